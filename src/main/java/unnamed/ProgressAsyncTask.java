/*
 * Moves the activity's content by a distance in steps. The background pass publishes one update
 * per step, and each update moves by a full step or by the leftover part. The activity's scrolling
 * flag is set from onPreExecute until onPostExecute. The params are the distance and the signed
 * step; updates add the 1-based step number.
 */
package unnamed;

import android.os.AsyncTask;

import cn.sxypay.client3007275.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask {
    private BaseActivity activity;
    public ProgressAsyncTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Integer[] args = (Integer[]) params;
        // number of steps, rounded up
        int steps = args[0].intValue() / Math.abs(args[1].intValue());
        // Example: a distance of 100 with step 30 gives 3 steps plus one for the 10 left over, so
        // 4. A step of 0 makes the division throw ArithmeticException.
        if (args[0].intValue() % Math.abs(args[1].intValue()) != 0) {
            steps++;
        }
        int i = 0;
        while (i < steps) {
            publishProgress(new Integer[]{args[0], args[1], Integer.valueOf(i + 1)});
            i++;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        BaseActivity.setScrolling(activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        int amount;
        Integer[] args = (Integer[]) values;
        int remaining = args[0].intValue() - (Math.abs(args[1].intValue()) * args[2].intValue());
        // a full step while distance remains, otherwise only the leftover part
        if (args[1].intValue() < 0) {
            // Example with step -30 and distance 100: updates 1 to 3 move -30, then update 4 has
            // remaining -20 and moves -10, for a total of -100.
            amount = remaining > 0 ? args[1].intValue() : -(Math.abs(args[1].intValue()) - Math.abs(remaining));
        } else {
            amount = remaining > 0 ? args[1].intValue() : Math.abs(args[1].intValue()) - Math.abs(remaining);
        }
        BaseActivity.moveBy(activity, amount);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setScrolling(activity, true);
        // setThreadPriority acts on the thread running onPreExecute, which is the thread that
        // called execute.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
