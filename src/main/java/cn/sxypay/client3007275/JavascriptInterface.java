package cn.sxypay.client3007275;

/**
 * The object that HTML mode pages reach as "zhuievent"; the pages call no method of it yet.
 */
public class JavascriptInterface {
    private HtmlModeActivity activity;

    /**
     * Holds the HTML mode activity that the pages run in.
     */
    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }
}
