/*
 * Runnable that only asks the friend-dynamic view to refresh itself, so that the refresh can be
 * posted or delayed as a task.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopFriendDynamicView;

public final class FriendDynamicCheckTask implements Runnable {

	private WeShopFriendDynamicView view;

	public FriendDynamicCheckTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.refreshView(view);
	}
}
