/*
 * Selects a logistics tab. Every item in the shared list is cleared, the clicked one is marked,
 * the tab row is redrawn through showTabs, and LogisticLoadTask then runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopLogisticView;

import java.util.List;

public final class LogisticTabClickListener implements View.OnClickListener {
    final WeShopLogisticView logisticView;
    final ActionItem item;
    private List items;

    public LogisticTabClickListener(WeShopLogisticView logisticView, List items, ActionItem actionItem) {
        this.logisticView = logisticView;
        this.items = items;
        this.item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < this.items.size(); i++) {
            ((ActionItem) this.items.get(i)).selected = false;
        }
        // This is set after the loop, so the clicked item stays selected even though it is also in
        // items.
        this.item.selected = true;
        this.logisticView.showTabs(this.items, WeShopLogisticView.getTabContainer(this.logisticView));
        new Thread(new LogisticLoadTask(this)).start();
    }
}
