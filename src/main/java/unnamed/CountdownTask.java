/*
 * Drives the send-code button's countdown. onPreExecute disables the button, the background loop
 * publishes the remaining seconds once per second, and each update writes the count into the
 * button text. onPostExecute re-enables the button and restores its label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.sxypay.client3007275.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    private WeShopLoginView loginView;

    CountdownTask(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    protected final Object doInBackground(Object[] integers) {
        return this.countdown((Integer[]) integers);
    }

    @Override
    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(2131165630);
    }

    @Override
    protected final void onProgressUpdate(Object[] integers) {
        Integer[] args = (Integer[]) integers;
        // Every '#' in the format string is replaced by the published count.
        WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(2131165609).replace("#", String.valueOf(args[0])));
    }

    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }

    /**
     * Counts from seconds[0] down to 0 inclusive, so a start of 60 publishes 61 values over about
     * 61 seconds; an interrupted sleep is logged and the loop goes on.
     */
    private Void countdown(Integer... seconds) {
        for (int i = seconds[0]; i >= 0; i--) {
            this.publishProgress(new Integer[]{Integer.valueOf(i)});
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
