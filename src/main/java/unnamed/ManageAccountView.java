/*
 * Builds the manage-account screen. It inflates its layout, stores the list view in the activity's
 * listView field, fills the list with four strings from resources and sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.ManageAccountActivity;
import cn.sxypay.client3007275.R;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, 2130903147, this);
        activity.listView = (ListView) findViewById(R.id.maccountlist);
        // Divider height is given in pixels, so each divider is one pixel thick.
        activity.listView.setDividerHeight(1);
        activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1,
                new String[]{activity.getString(2131165349), activity.getString(2131165249), activity.getString(2131165351), activity.getString(2131165352)}));
        // The entry order above decides which activity each position opens in
        // ManageAccountItemListener.
        activity.listView.setOnItemClickListener(new ManageAccountItemListener(this, activity));
        activity.setHeader(getResources().getString(R.string.menu_manage_account), null);
    }
}
