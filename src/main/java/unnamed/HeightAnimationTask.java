package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopDetailPageView;

/**
 * Grows or shrinks the expand view in fixed steps, then flips the collapsed flag.
 */
public final class HeightAnimationTask extends AsyncTask<Object, Object, Object>
{
    private WeShopDetailPageView pageView;
    
    HeightAnimationTask(final WeShopDetailPageView pageView) {
        super();
        this.pageView = pageView;
    }
    
    @Override
    protected final Object doInBackground(final Object[] array) {
        return this.animateScroll((Integer[])array);
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        // Hidden only after a collapse, when the flag still says expanded.
        if (!WeShopDetailPageView.isCollapsed(this.pageView)) {
            WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()));
        WeShopDetailPageView.setAnimating(this.pageView, false);
        super.onPostExecute(o);
    }
    
    // Values are {total height, step, step number}; the last step is clipped to the remaining height.
    @Override
    protected final void onProgressUpdate(final Object[] array) {
        final Integer[] array2 = (Integer[])array;
        final int abs = Math.abs(array2[1]) * array2[2];
        // Height left after this step; e.g. total 100, step 15, step 7: 100 - 105 = -5, so the
        // last move is 15 - 5 = 10.
        final int n = array2[0] - abs;
        int n2;
        if (array2[1] < 0) {
            if (n > 0) {
                n2 = array2[1];
            }
            else {
                n2 = -(Math.abs(array2[1]) - Math.abs(n));
            }
        }
        else if (n > 0) {
            n2 = array2[1];
        }
        else {
            n2 = Math.abs(array2[1]) - Math.abs(n);
        }
        WeShopDetailPageView.changeExpandHeight(this.pageView, n2);
    }
    
    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.pageView, true);
        // Runs on the calling thread, the UI thread, not the worker.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
    
    // Publishes the height steps; when expanding, adds a short bounce of a tenth of the height.
    private Void animateScroll(final Integer... array) {
        // Anything but exactly two values publishes nothing.
        if (array.length == 2) {
            // Step count rounded up; e.g. 100 / 15 gives 6 remainder 10, so 7 steps.
            int n = array[0] / Math.abs(array[1]);
            if (array[0] % Math.abs(array[1]) != 0) {
                ++n;
            }
            for (int i = 0; i < n; ++i) {
                this.publishProgress(new Integer[] { array[0], array[1], i + 1 });
                try {
                    Thread.sleep(2L);
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            if (array[1] > 0) {
                final int n2 = array[0] * 10 / 100;
                // The bounce uses a quarter step; a step under 4 makes it 0 and divides by zero.
                int n3 = n2 / Math.abs(array[1] / 4);
                if (n2 % Math.abs(array[1] / 4) != 0) {
                    ++n3;
                }
                for (int j = 0; j < n3; ++j) {
                    this.publishProgress(new Integer[] { n2, -array[1] / 4, j + 1 });
                    try {
                        Thread.sleep(20L);
                    }
                    catch (InterruptedException ex2) {
                        ex2.printStackTrace();
                    }
                }
                for (int k = 0; k < n3; ++k) {
                    this.publishProgress(new Integer[] { n2, array[1] / 4, k + 1 });
                    try {
                        Thread.sleep(10L);
                    }
                    catch (InterruptedException ex3) {
                        ex3.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
