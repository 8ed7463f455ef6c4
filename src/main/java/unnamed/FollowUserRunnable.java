/*
 * Run off the UI thread. The task sends the follow request with the host context and the member's
 * user id, then posts a FollowUserUpdater to the view's handler only on success. Any exception is
 * only printed, which leaves the screen as it was.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * Background task that follows the page's member and hands a success result to the UI thread.
 */
public final class FollowUserRunnable implements Runnable
{
    final WeShopPersonalCenterView view;
    
    public FollowUserRunnable(final WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        try {
            final DetailResponse result = ApiClient.followUser(WeShopPersonalCenterView.getHostContext(this.view), WeShopPersonalCenterView.getMemberState(this.view).session.userId);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new FollowUserUpdater(this, result));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
