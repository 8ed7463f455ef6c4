/*
 * Runnable that calls showTabCounts on the personal center view when run; it keeps no state apart
 * from that view.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    
    private WeShopPersonalCenterView personalView;
    
    public PersonalCenterRefreshTask(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.showTabCounts(this.personalView);
    }
}
