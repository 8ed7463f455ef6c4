package unnamed;

import cn.sxypay.client3007275.view.ActionView;

/**
 * Holder for two strings set by the constructor and exposed as public fields; callers may
 * overwrite either one.
 */
public final class TextPair {

    public String first;
    public String second;

    public TextPair(ActionView actionView, String first, String second) {
        this.first = first;
        this.second = second;
    }
}
