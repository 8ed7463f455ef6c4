package unnamed;

import android.os.AsyncTask;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.MyApplication;

/**
 * Loads the shop's notice once: a loaded notice sets the application's flag, and a notice with a
 * text is shown with its actions.
 */
public final class NoticeLoadTask extends AsyncTask {
    private BaseActivity activity;

    public NoticeLoadTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return ApiClient.fetchNotice(activity);
        } catch (Exception e) {
            // A failed fetch returns null, which onPostExecute treats like an unsuccessful notice.
            ApiClient.logError("NoticeLoadTask", "notice", e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ApiResult notice = (ApiResult) result;
        if (notice != null && notice.status.success) {
            // Set even when the notice has no text; the flag stays unset when the fetch fails or
            // fails on the server.
            MyApplication.noticeLoaded = true;
            // An empty message shows nothing.
            if (!notice.status.message.equals("")) {
                ActionDispatcher.showMessage(activity, notice.status.message, notice.status);
            }
        }
    }
}
