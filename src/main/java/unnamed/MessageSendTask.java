/*
 * Sends the text in the history view's input box from a background thread. It then posts
 * MessageSendSuccessTask or MessageSendFailTask on the view's handler, depending on the response
 * status. An exception posts the error display instead.
 */
package unnamed;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {

    /**
     * Lets the posted tasks reach the history view as owner.historyView.
     */
    final MessageHistoryController owner;

    public MessageSendTask(MessageHistoryController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.owner.historyView);
            String token = WeShopMessageHistroyListView.getParams(this.owner.historyView).actionParam;
            String message = WeShopMessageHistroyListView.getMessageInput(this.owner.historyView).getMessage();
            // The action parameter goes straight after '?' without encoding, so it must already be
            // a query fragment. Only the message is encoded, using URLEncoder's platform-default
            // charset.
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlConfig.extension + "?"
                    + token + "&Msg=" + URLEncoder.encode(message) + UrlConfig.getCommonParams(activity);

            MessageResponse response = new MessageResponse(HttpClient.request(activity, url, 0, true, false));
            if (!response.status.success) {
                WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(new MessageSendFailTask(this, response));
            } else {
                WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(new MessageSendSuccessTask(this, response));
            }
        } catch (Exception e) {
            // A network or parse error is shown as a failed history load is; the input keeps its text.
            e.printStackTrace();
            WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(() -> WeShopMessageHistroyListView.showError(this.owner.historyView,
                    WeShopMessageHistroyListView.getActivity(this.owner.historyView), WeShopMessageHistroyListView.getActivity(this.owner.historyView).getString(R.string.m199)));
        }
    }
}
