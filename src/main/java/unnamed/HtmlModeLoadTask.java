/*
 * AsyncTask that shows a loading dialog as soon as it is constructed. It then fetches the page
 * config for the action's url and source id in the background. Back on the UI thread, it either
 * shows an error message or starts HtmlModeActivity with the action and the config as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.sxypay.client3007275.HtmlModeActivity;

/**
 * Fetches an HTML mode page's config off the UI thread, then opens the page.
 */
public final class HtmlModeLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    private LoadingDialog progressDialog;

    public HtmlModeLoadTask(Context context, ActionItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        try {
            return ApiClient.fetchHtmlMode(context, actionItem.url, actionItem.sourceId);
        } catch (Exception e) {
            // Errors are logged and turned into null, which onPostExecute reports with a generic
            // message.
            ApiClient.logError("HtmlModeLoadTask", actionItem.sourceId, e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        HtmlModeConfig config = (HtmlModeConfig) result;
        // The dialog is dismissed before any branch runs, so it closes on success and on failure
        // alike.
        progressDialog.dismiss();
        if (config == null) {
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.m199), null);
        } else if (!config.status.success) {
            ActionDispatcher.showMessage((Activity) context, config.status.message, config.status);
        } else {
            Intent intent = new Intent(context, HtmlModeActivity.class);
            intent.putExtra("ActionItem", actionItem);
            intent.putExtra("HtmlModeConfig", config);
            context.startActivity(intent);
        }
    }
}
