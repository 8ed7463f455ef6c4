/*
 * Loads one shop location's details in the background, then either adds a detail view into a given
 * layout or opens a BaseActivity with the shop. The constructor creates and shows a loading
 * dialog, and doInBackground fetches the detail by shopLocId. onPostExecute then decides by
 * target: below 0 embeds the view, 0 calls startActivity, and 1 calls startActivityForResult with
 * request code 60234. A null result, or one without a shop, shows the error_shop_detail_fail
 * message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.component.LayoutRelative;
import cn.sxypay.client3007275.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask
{
    private ActionItem actionItem;
    private Context context;
    private Intent intent;
    private InnerItem innerItem;
    private int shopLocId;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private ShopDetailResult detail;
    private LoadingDialog progressDialog;
    private int target;

    public AroundShopDetailTask(Context context, ActionItem actionItem, int target, int shopLocId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
    {
        this.actionItem = actionItem;
        this.context = context;
        this.target = target;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.shopLocId = shopLocId;
        // The dialog is shown as soon as the task is built, before execute is called, and
        // onPostExecute dismisses it.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * Returns the detail field, which stays null when the device is offline or the request throws.
     * onPostExecute then takes the error branch.
     */
    private ShopDetailResult loadShopDetail()
    {
        try
        {
            if (DisplayUtil.isConnected(this.context)) {
                String baseUrl = UrlConfig.getBaseUrl(this.context, "");
                // The URL is the base URL, the wslocdetails path with UrlConfig.extension, the
                // locId query parameter, then the common params.
                String url = baseUrl + "/weshop/shoploc/wslocdetails." + UrlConfig.extension + "?locId=" + this.shopLocId + UrlConfig.getCommonParams(this.context);
                this.detail = new ShopDetailResult(HttpClient.request(this.context, url, 0, true, false));
            } else {
                ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.network_unavailable), null);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.detail;
    }

    protected final Object doInBackground(Object[] params)
    {
        return loadShopDetail();
    }

    protected final void onPostExecute(Object result)
    {
    	ShopDetailResult shopDetail = (ShopDetailResult)result;
        if ((shopDetail != null) && (shopDetail.shop != null)) {
            // Any negative target embeds the view. A target above 1 builds the intent but starts
            // nothing.
            if (this.target < 0) {
                WeShopAroundDetailView aroundDetailView = new WeShopAroundDetailView(this.context);
                aroundDetailView.setLayoutParams(this.layoutParams);
                aroundDetailView.setShop((BaseActivity)this.context, shopDetail.shop);
                this.layout.addView(aroundDetailView);
            }
            else {
                ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + this.actionItem.actionType);
                ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + shopDetail);
                // Besides the shop, the intent carries the whole ActionItem, copies of its zoneId,
                // actionId, sourceId and actionParam under separate keys, and the InnerItem.
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("AroundShopDetail", shopDetail.shop);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zoneId);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                if (!this.actionItem.keepInHistory) {
                    // Unless keepInHistory is set the opened screen is not kept in the back stack.
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (this.target == 0) {
                    this.context.startActivity(this.intent);
                }
                else if (this.target == 1){
                    ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
            }
        }
        else {
            ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.error_shop_detail_fail), null);
        }

        // The dialog is dismissed on both branches, after the view is added or the activity is
        // started.
        this.progressDialog.dismiss();
        super.onPostExecute(shopDetail);
    }
}
