/*
 * Loads a module page in the background and then presents it according to mode. The constructor
 * shows a loading dialog at once. doInBackground fetches the page from the item's URL with its
 * action parameter plus the path. On the UI thread, onPostExecute starts the page in BaseActivity
 * for mode 0, starts it for a result for mode 1, or adds it inline to the container for negative
 * modes. It shows the status message on failure and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.LayoutRelative;
import cn.sxypay.client3007275.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {

    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;

    @Override
    protected final Object doInBackground(Object[] args) {
        return fetchPage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null page means the fetch threw, and a generic error string is shown instead.
        if (page != null) {
            if (page.status.success) {
                // Zero and positive modes build the intent. It carries the page, the item, the
                // item's ids and parameter, and the inner item as extras.
                if (mode >= 0) {
                    intent = new Intent(context, cn.sxypay.client3007275.BaseActivity.class);
                    intent.putExtra("ModulePage", page);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zoneId);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Items not marked keepInHistory open with NO_HISTORY, so the page leaves the
                    // back stack once the user navigates away.
                    if (!actionItem.keepInHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Negative mode: show the page inline in the container
                    ModulePageView modulePageView = new ModulePageView(context);
                    modulePageView.setLayoutParams(params);
                    // This path needs a non-null container and params, and a context that is a
                    // BaseActivity.
                    modulePageView.bind((BaseActivity) context, actionItem, page);
                    container.addView(modulePageView);
                }
            } else {
                // Failure messages cast the context to Activity, so callers must pass one.
                ActionDispatcher.showMessage((Activity) context, page.status.message, page.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity) context, context.getString(0x7f07000f), null);
        }

        // The dialog is dismissed on every path, after the success or failure handling.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private String path;
    private ModulePage page;
    private LoadingDialog progressDialog;
    private Intent intent;

    public ModulePageLoadTask(Context context, ActionItem actionItem, String path,
            int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams params) {

        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
        this.path = path;
        // The dialog is shown during construction and dismissed only in onPostExecute. Build the
        // task on the UI thread and execute it, or the dialog stays up.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ModulePage fetchPage() {
        // The request parameter is the action parameter with the path appended directly, with no
        // separator added.
        try {
            page = ApiClient.fetchModulePage(context, actionItem.url, actionItem.actionParam + path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onPostExecute reads this page field rather than its result argument; both refer to the
        // same object, or both are null.
        return page;
    }
}
