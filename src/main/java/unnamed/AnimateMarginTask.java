/*
 * Moves the personal center view's pull header by changing its top margin in small steps. The
 * background loop works out each step and sleeps 10 ms between them, and onProgressUpdate applies
 * each step to the layout params on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Slides the pulled-down header back: moves its top margin by the step until the distance is
 * covered.
 */
public final class AnimateMarginTask extends AsyncTask {
    private WeShopPersonalCenterView view;

    public AnimateMarginTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        int distance = (Integer) params[0];
        int step = (Integer) params[1];
        // left counts down by the step, and the last move is clipped to what is left: distance 25
        // with step -10 publishes -10, -10, -5, a total of -25. A step of 0 or more never ends the
        // loop.
        for (int left = distance; left > 0; left += step) {
            publishProgress(Math.max(step, -left));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt, as from cancel(true), stops the slide where it is.
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // The header's layout params must be LinearLayout.LayoutParams; each update adds to the
        // current margin, so the moves accumulate.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getPullHeader(view).getLayoutParams();
        params.topMargin += (Integer) values[0];
        WeShopPersonalCenterView.getPullHeader(view).setLayoutParams(params);
    }
}
