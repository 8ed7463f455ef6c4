package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

/**
 * The send button of a conversation: sends the typed message in the background.
 */
public final class MessageHistoryController implements View.OnClickListener {
    final WeShopMessageHistroyListView historyView;

    public MessageHistoryController(WeShopMessageHistroyListView historyView) {
        this.historyView = historyView;
    }

    @Override
    public final void onClick(View view) {
        // Each tap starts a new thread, keeping the send off the UI thread; repeated taps send
        // again.
        new Thread(new MessageSendTask(this)).start();
    }
}
