/*
 * Fetches the first page of friend dynamics, 20 entries, on a background thread while a loading
 * dialog is shown, then acts on the UI thread according to mode. Mode 0 starts BaseActivity with
 * the result and the action item's fields as extras, and mode 1 starts it for a result under
 * request code 60234. Any other non-negative mode builds the intent without starting it, and a
 * negative mode adds a WeShopFriendDynamicView to the given container. A failed status shows the
 * status message; a null result, left when the request threw, shows a fixed string resource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.LayoutRelative;
import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask<Object, Object, Object>
{
    private Intent intent;
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private LoadingDialog progressDialog;
    private InnerItem innerItem;

    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    /**
     * Written by the background thread and read in onPostExecute; AsyncTask makes that write
     * visible on the UI thread.
     */
    private FriendDynamicPage result;
    
    @Override
    protected final Object doInBackground(final Object[] params) {
        return this.loadFriendDynamic();
    }
    
    @Override
    protected final void onPostExecute(final Object page) {
        if (this.result != null) {
            if (this.result.status.success) {
                if (this.mode >= 0) {
                    (this.intent = new Intent(this.context, BaseActivity.class)).putExtra("FriendDynamicList", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zoneId);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepInHistory the opened screen leaves no history entry, so it is
                    // finished once the user navigates away from it.
                    if (!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.mode == 1) {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else {
                    final WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(this.context);
                    friendDynamicView.setLayoutParams(this.layoutParams);
                    // In this mode the context must be a BaseActivity, or the cast fails.
                    friendDynamicView.setData((BaseActivity)this.context, this.result);
                    this.container.addView(friendDynamicView);
                }
            }
            else {
                ActionDispatcher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
            }
        }
        else {
            ActionDispatcher.showMessage((Activity)this.context, this.context.getString(2131165199), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(page);
    }
    
    public FriendDynamicLoadTask(final Context context, final ActionItem actionItem, final int mode, final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        (this.progressDialog = LoadingDialog.create(context)).show();
    }
    
    private FriendDynamicPage loadFriendDynamic() {
        try {
            this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.result;
    }
}
