/*
 * Submits an order in the background while a loading dialog is shown. The request goes to the
 * order-submit path with the action's parameters. On success the OrderFinishResult and the
 * ActionItem are put into an Intent that starts BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.sxypay.client3007275.BaseActivity;

/**
 * Submits a confirmed order, then opens the page that shows it.
 */
public final class OrderFinishTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    private LoadingDialog progressDialog;

    public OrderFinishTask(Context context, ActionItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;
        // The dialog is shown in the constructor, so it appears as soon as the task is created,
        // before execute is called.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return new OrderFinishResult(HttpClient.request(context, ApiClient.url(context, "", "/weshop/order/WsOrderSubmit", actionItem.actionParam), 0, true, false));
        } catch (Exception e) {
            ApiClient.logError("OrderFinishTask", "order submit", e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        OrderFinishResult finish = (OrderFinishResult) result;
        // The dialog is dismissed before any branch runs, so it closes on failure too.
        progressDialog.dismiss();
        // A null result means the request or the parse threw, so a generic message is shown in
        // place of a server message.
        if (finish == null) {
            // The Context must be an Activity here, or the cast fails.
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.m199), null);
        } else if (!finish.status.success) {
            ActionDispatcher.showMessage((Activity) context, finish.status.message, finish.status);
        } else {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("WsOrderFinish", finish);
            intent.putExtra("ActionItem", actionItem);
            context.startActivity(intent);
        }
    }
}
