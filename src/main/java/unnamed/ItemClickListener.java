/*
 * Calls the activity's selectItem with the position captured at construction and true, so each
 * item view needs its own instance.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;

public final class ItemClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;
    public ItemClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        activity.selectItem(position, true);
    }
}
