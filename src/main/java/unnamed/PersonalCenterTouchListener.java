/*
 * Drives the pull-down header of the personal center from touch events. On a move with a negative
 * pull distance, the header's top margin follows half the distance, and the indicator appears past
 * -100. On release or cancel, an AnimateMarginTask starts with the remaining offset, and a release
 * past -100 also reloads the tab.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class PersonalCenterTouchListener implements View.OnTouchListener {
    
    private WeShopPersonalCenterView personalView;
    
    public PersonalCenterTouchListener(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 1 is ACTION_UP. Past -100 the view's method reloadTab runs; otherwise the indicator view
        // is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (WeShopPersonalCenterView.getPull(this.personalView).distance < -100) {
                WeShopPersonalCenterView.reloadTab(this.personalView);
            } else {
                WeShopPersonalCenterView.getIndicator(this.personalView).setVisibility(View.GONE);
            }
        }
        final LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getPullHeader(this.personalView).getLayoutParams();
        if (WeShopPersonalCenterView.getPull(this.personalView).distance < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopPersonalCenterView.getPull(this.personalView).distance < -100) {
                WeShopPersonalCenterView.getIndicator(this.personalView).setVisibility(View.VISIBLE);
            }
            // For example, if 150 dip is 300 px and the distance is -200, the margin is -(300 +
            // -100) = -200. Integer division truncates an odd distance toward zero.
            listParams.setMargins(0, -(DisplayUtil.dipToPx(WeShopPersonalCenterView.getHostContext(this.personalView), 150.0f) + WeShopPersonalCenterView.getPull(this.personalView).distance / 2), 0, 0);
            WeShopPersonalCenterView.getPullHeader(this.personalView).setLayoutParams(listParams);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // For example, with a top margin of -200 and 150 dip at 300 px, the value is 300 - 200
            // = 100, which is passed with -10 to the animation task.
            final int times = DisplayUtil.dipToPx(WeShopPersonalCenterView.getHostContext(this.personalView), 150.0f) - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getPullHeader(this.personalView).getLayoutParams()).topMargin);
            new AnimateMarginTask(this.personalView).execute(new Integer[] { times, -10 });
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
