package unnamed;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Sends the typed message to the server in the background, then posts either a success task or a
 * failure task.
 */
public final class MessageSendTask implements Runnable {

    final MessageHistoryController owner;

    public MessageSendTask(MessageHistoryController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.owner.historyView);
            String token = WeShopMessageHistroyListView.getParams(this.owner.historyView).queryString;
            String message = WeShopMessageHistroyListView.getMessageInput(this.owner.historyView).getMessage();
            // The message is URL-encoded, so spaces and symbols survive in the query string. The
            // token comes from the view's params and goes in before Msg.
            String url = UrlConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlConfig.pageSuffix + "?"
                    + token + "&Msg=" + URLEncoder.encode(message) + UrlConfig.getCommonParams(activity);

            MessageResponse response = new MessageResponse(HttpHelper.request(activity, url, 0, true, false));
            if (!response.status.success) {
                WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(new MessageSendFailTask(this, response));
            } else {
                WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(new MessageSendSuccessTask(this, response));
            }
        } catch (Exception e) {
            // A network or parse error is only logged; no UI task is posted and the input keeps
            // its text.
            e.printStackTrace();
        }
    }
}
