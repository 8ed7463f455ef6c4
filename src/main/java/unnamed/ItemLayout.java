/*
 * Action row layout that inflates a fixed layout into itself and exposes its icon, action button
 * and left and right panels. Each lookup is cast to a widget type, so a different view type under
 * one of these ids fails at construction with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.view.ActionView;

public final class ItemLayout extends LinearLayout {

    public Button actionButton;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public ImageView icon;

    public ItemLayout(ActionView actionView, Context context) {
        super(context);
        inflate(context, 0x7f030003, this);
        leftPanel = (RelativeLayout) findViewById(0x7f0a0012);
        rightPanel = (RelativeLayout) findViewById(0x7f0a0015);
        icon = (ImageView) findViewById(0x7f0a0010);
        actionButton = (Button) findViewById(0x7f0a0011);
    }
}
