/*
 * Click handler that expands or collapses a section of the detail page by running
 * HeightAnimationTask over the section's current height. It ignores clicks while an animation is
 * running. The collapsed flag is flipped by the task when it finishes, not here.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class ExpandToggleClickListener implements View.OnClickListener
{
    private WeShopDetailPageView pageView;
    
    public ExpandToggleClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!WeShopDetailPageView.isAnimating(this.pageView)) {
            if (WeShopDetailPageView.isCollapsed(this.pageView)) {
                // Made visible before the animation starts, so the section shows while it grows.
                WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so on older devices the arrow keeps its
                // rotation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(180.0f);
                }
                new HeightAnimationTask(this.pageView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.pageView).getHeight())), Integer.valueOf(15) });
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(360.0f);
                }
                new HeightAnimationTask(this.pageView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.pageView).getHeight())), Integer.valueOf(-22) });
            }
        }
    }
}
