/*
 * Animates the detail page's expandable section by publishing fixed-size height steps from a
 * background thread; each step is applied on the UI thread through changeExpandHeight. The
 * animating flag is set before the work starts and cleared at the end, and
 * ExpandToggleClickListener checks it to drop clicks. The collapsed flag is flipped only at the
 * end.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class HeightAnimationTask extends AsyncTask<Object, Object, Object>
{
    private WeShopDetailPageView pageView;
    
    HeightAnimationTask(final WeShopDetailPageView pageView) {
        super();
        this.pageView = pageView;
    }
    
    @Override
    protected final Object doInBackground(final Object[] params) {
        return this.animateScroll((Integer[])params);
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        // The flag still holds its state from before the animation, so not collapsed means the
        // section has just been collapsed and can be hidden.
        if (!WeShopDetailPageView.isCollapsed(this.pageView)) {
            WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()));
        WeShopDetailPageView.setAnimating(this.pageView, false);
        super.onPostExecute(result);
    }
    
    // Values are {total height, step, step number}; the last step is clipped to the remaining height.
    @Override
    protected final void onProgressUpdate(final Object[] progress) {
        final Integer[] values = (Integer[])progress;
        // Example, collapsing 100 px in steps of -22: the 5th update has moved 110, leaving
        // remaining -10, so amount is -(22 - 10) = -12 and the total comes to -88 - 12 = -100.
        final int moved = Math.abs(values[1]) * values[2];
        final int remaining = values[0] - moved;
        int amount;
        if (values[1] < 0) {
            if (remaining > 0) {
                amount = values[1];
            }
            else {
                amount = -(Math.abs(values[1]) - Math.abs(remaining));
            }
        }
        else if (remaining > 0) {
            amount = values[1];
        }
        else {
            amount = Math.abs(values[1]) - Math.abs(remaining);
        }
        WeShopDetailPageView.changeExpandHeight(this.pageView, amount);
    }
    
    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.pageView, true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
    
    // Publishes the height steps; when expanding, adds a short bounce of a tenth of the height.
    private Void animateScroll(final Integer... values) {
        if (values.length == 2) {
            // Rounds up: 100 / 15 gives 6 full steps plus a partial one, 7 in all.
            int steps = values[0] / Math.abs(values[1]);
            if (values[0] % Math.abs(values[1]) != 0) {
                ++steps;
            }
            for (int i = 0; i < steps; ++i) {
                this.publishProgress(new Integer[] { values[0], values[1], i + 1 });
                try {
                    Thread.sleep(2L);
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            // Only an expanding, positive step bounces. For height 100 and step 15 the bounce is
            // 10 and the quarter step is 3, giving 4 steps of -3, -3, -3, -1 and then the same
            // back up, so the net change is zero.
            if (values[1] > 0) {
                final int bounce = values[0] * 10 / 100;
                // Integer division: the quarter step is 15 / 4 = 3 for the step
                // ExpandToggleClickListener passes.
                int bounceSteps = bounce / Math.abs(values[1] / 4);
                if (bounce % Math.abs(values[1] / 4) != 0) {
                    ++bounceSteps;
                }
                for (int j = 0; j < bounceSteps; ++j) {
                    this.publishProgress(new Integer[] { bounce, -values[1] / 4, j + 1 });
                    try {
                        Thread.sleep(20L);
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                for (int k = 0; k < bounceSteps; ++k) {
                    this.publishProgress(new Integer[] { bounce, values[1] / 4, k + 1 });
                    try {
                        Thread.sleep(10L);
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
