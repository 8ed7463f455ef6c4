package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;

public final class ItemClickListener2 implements View.OnClickListener {
    private BaseActivity activity;
    private int position;
    public ItemClickListener2(BaseActivity activity, int j) {
        this.activity = activity;
        position = j;
    }

    @Override
    public final void onClick(View view) {
        activity.selectItem(position, true);
    }
}
