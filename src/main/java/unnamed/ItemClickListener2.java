/*
 * Calls the activity's selectItem with the position fixed when the listener was made and true, so
 * each item view needs its own instance.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;

public final class ItemClickListener2 implements View.OnClickListener {
    private BaseActivity activity;
    private int position;
    public ItemClickListener2(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        activity.selectItem(position, true);
    }
}
