/*
 * Row layout that inflates a fixed layout resource into itself and exposes its check box through a
 * public field for callers to read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.view.ActionView;

public final class CheckBoxItemLayout extends LinearLayout {

    public CheckBox checkBox;

    public CheckBoxItemLayout(ActionView actionView, Context context) {
        super(context);
        inflate(context, 0x7f030001, this);
        checkBox = (CheckBox) findViewById(0x7f0a0009);
    }
}
