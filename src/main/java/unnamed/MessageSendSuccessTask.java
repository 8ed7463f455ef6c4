/*
 * Runs on the history view's handler after a message is accepted. It decides whether the new
 * message shows its timestamp, appends it to the view's message list, creates or refreshes the
 * adapter, and clears the input. The view's last-time field keeps the previous message's time text
 * and is updated even when this message's time is blanked.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageSendSuccessTask implements Runnable {

    private MessageSendTask task;
    private MessageResponse response;

    MessageSendSuccessTask(MessageSendTask task, MessageResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        // With no stored last time, lastTime stays 0, so the gap is the whole epoch time and the
        // stamp is kept.
        long lastTime = 0, thisTime = 0;
        try {
            if (WeShopMessageHistroyListView.getLastTime(this.task.owner.historyView) != null
                    && !WeShopMessageHistroyListView.getLastTime(this.task.owner.historyView).equals("")) {
                lastTime = WeShopMessageHistroyListView.getTimeFormat(this.task.owner.historyView).parse(WeShopMessageHistroyListView.getLastTime(this.task.owner.historyView)).getTime();
            }
            // If this parse fails, the stored last time is not updated and the message keeps its
            // time text.
            thisTime = WeShopMessageHistroyListView.getTimeFormat(this.task.owner.historyView).parse(this.response.item.time).getTime();

            WeShopMessageHistroyListView.setLastTime(this.task.owner.historyView, this.response.item.time);

            // Hide the timestamp when the previous message is less than 20 minutes older
            if ((thisTime-lastTime)/1000/60 < 20) {
                // Example: a gap of 19 min 59 s truncates to 19 and is blanked, while exactly 20
                // minutes keeps the stamp.
                this.response.item.time = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        WeShopMessageHistroyListView.getMessages(this.task.owner.historyView).add(this.response.item);

        // When no adapter exists yet, one is built over the message list and bound. Later sends
        // only notify the adapter and scroll to the new last row.
        if (this.task.owner.historyView.adapter == null) {
            this.task.owner.historyView.adapter = new MessageAdapter(this.task.owner.historyView, WeShopMessageHistroyListView.getActivity(this.task.owner.historyView), WeShopMessageHistroyListView.getMessages(this.task.owner.historyView));
            WeShopMessageHistroyListView.getListView(this.task.owner.historyView).setAdapter(this.task.owner.historyView.adapter);
        } else {
            this.task.owner.historyView.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.task.owner.historyView).setSelection(WeShopMessageHistroyListView.getMessages(this.task.owner.historyView).size() - 1);
        }
        // The input is cleared only on this success path.
        WeShopMessageHistroyListView.getMessageInput(this.task.owner.historyView).setMessage("");
    }
}
