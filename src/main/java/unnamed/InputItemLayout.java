/*
 * Row layout for a text input item. It inflates a fixed layout into itself and keeps public
 * handles to its icon, button, edit field and counter for callers to fill. CharCountWatcher reads
 * and updates the input and counter fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.ActionView;

public final class InputItemLayout extends LinearLayout {

    public ImageView icon;
    public Button button;
    public EditText input;
    public TextView counter;

    public InputItemLayout(ActionView actionView, Context context) {
        super(context);
        inflate(context, 0x7f030002, this);
        icon = (ImageView) findViewById(0x7f0a000b);
        button = (Button) findViewById(0x7f0a000c);
        input = (EditText) findViewById(0x7f0a000d);
        counter = (TextView) findViewById(0x7f0a000e);
    }
}
