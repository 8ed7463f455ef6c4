/*
 * Inflates a header layout into this view and exposes its icon and title views as public fields,
 * so callers can change them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;

public final class HeaderView extends LinearLayout {
    public View icon;
    public TextView titleText;

    public HeaderView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, 2130903216, this);
        // Both views are looked up once, at construction.
        icon = findViewById(2131362538);
        titleText = (TextView) findViewById(2131362537);
    }
}
