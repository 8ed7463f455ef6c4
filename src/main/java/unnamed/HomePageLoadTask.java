/*
 * Loads page 1 of a home page for an ActionItem in the background while a loading dialog is shown,
 * then presents the result. With mode 0 or 1 the result goes in extras to a new BaseActivity,
 * started plainly or for a result. With a negative mode, a WeShopPersonalCenterView is built from
 * the result and added to the given layout. A failed status shows the server message, a missing
 * result shows a generic one, and onPostExecute dismisses the dialog on each of these paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.LayoutRelative;
import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;
    private PagedResponse homePage;
    private InnerItem innerItem;
    private Intent intent;
    private Context context;
    private LayoutRelative layout;
    private ActionItem action;
    /**
     * Chooses how the result is presented: a negative value embeds a view, 0 calls startActivity,
     * and 1 calls startActivityForResult.
     */
    private int mode;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.fetchHomePage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // homePage stays null when the fetch threw, because fetchHomePage assigns it only when the
        // call returns.
        if (this.homePage != null) {
            if (this.homePage.status.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HomePage", this.homePage);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zoneId);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.action.keepInHistory) {
                        // FLAG_ACTIVITY_NO_HISTORY
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // context is cast to Activity for mode 1 and for the message calls, and to
                    // BaseActivity for the embedded view, so callers of those paths must pass an
                    // activity of that type.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopPersonalCenterView view = new WeShopPersonalCenterView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.init((BaseActivity) this.context, this.action, this.homePage);
                    this.layout.addView(view);
                }
            } else {
                ActionDispatcher.showMessage((Activity) this.context, this.homePage.status.message, this.homePage.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity) this.context, this.context.getString(2131165199), null);
        }
        this.dialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * The dialog is shown here, at construction, so it is up before execute starts the background
     * work.
     */
    public HomePageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layoutRelative;
        this.layoutParams = layoutParams;
        this.dialog = LoadingDialog.create(this.context);
        this.dialog.show();
    }

    private PagedResponse fetchHomePage() {
        try {
            // actionParam is passed with the literal arguments 1 and 20; an exception leaves
            // homePage as it was and closes the dialog early.
            this.homePage = ApiClient.getHomePage(this.context, this.action.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        return this.homePage;
    }
}
