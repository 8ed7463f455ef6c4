/*
 * Sends the evaluation on a background thread and reports back only by posting runnables to the
 * page's handler. A comment-only action item posts a comment through ApiClient; any other item
 * requests the order-finish URL and parses its StatusInfo. Success and failure each post their own
 * runnable, and any exception posts ShowExceptionRunnable.
 */
package unnamed;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitEvaluationTask implements Runnable
{
    private String picIds;
    final SubmitEvaluationClickListener outer;
    
    SubmitEvaluationTask(final SubmitEvaluationClickListener outer, final String picIds) {
        this.outer = outer;
        this.picIds = picIds;
    }
    
    @Override
    public final void run() {
        try {
            String editable = WeShopEvaluationView.getContentEdit(this.outer.pageView).getText().toString();
            // Text is required only when there are no pictures: an empty message with pictures is
            // replaced by a fixed string resource.
            if (editable.equals("") && !this.picIds.equals("")) {
                editable = WeShopEvaluationView.getHostActivity(this.outer.pageView).getString(2131165316);
            }
            if (this.outer.item.commentOnly) {
                final ShopDetailBundle result = ApiClient.postComment(WeShopEvaluationView.getHostActivity(this.outer.pageView), 0L, editable, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.outer.pageView));
                if (!result.status.success) {
                    WeShopEvaluationView.getHandler(this.outer.pageView).post(new ShowSubmitErrorRunnable(this, result));
                    return;
                }
                // Success here finishes the screen with result code 222, while the order path uses
                // 60235.
                WeShopEvaluationView.getHandler(this.outer.pageView).post(new SubmitSuccessRunnable(this));
            }
            else {
                final BaseActivity activity = WeShopEvaluationView.getHostActivity(this.outer.pageView);
                final String orderParams = WeShopEvaluationView.getOrderParams(this.outer.pageView);
                // The message and picture ids are URL-encoded; the order parameters are appended
                // without encoding.
                final String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + UrlConfig.extension + "?" + orderParams + "&msg=" + URLEncoder.encode(editable) + "&PicIds=" + URLEncoder.encode(picIds) + UrlConfig.getCommonParams(activity);
                // The response body is decoded as UTF-8 and must be a JSON object holding a
                // StatusInfo object, otherwise the exception path runs.
                final ApiResult2 apiResult2 = new ApiResult2(new org.json.JSONObject(new String(HttpClient.request(activity, url, 0, true, false), "UTF-8")).getJSONObject("StatusInfo"));
                if (!apiResult2.success) {
                    WeShopEvaluationView.getHandler(this.outer.pageView).post(new ShowSubmitResultErrorRunnable(this, apiResult2));
                    return;
                }
                WeShopEvaluationView.getHandler(this.outer.pageView).post(new SubmitFinishRunnable(this));
            }
        }
        catch (Exception ex) {
            WeShopEvaluationView.getHandler(this.outer.pageView).post(new ShowExceptionRunnable(this, ex));
        }
    }
}
