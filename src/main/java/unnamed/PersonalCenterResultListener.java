/*
 * Reacts to any result for request code 60234, whatever its result code, by starting a
 * ReloadDataTask on a new thread when the view reports that a reload is needed.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class PersonalCenterResultListener implements ActivityResultListener {
    
    final WeShopPersonalCenterView personalView;
    
    public PersonalCenterResultListener(WeShopPersonalCenterView personalView) {
        this.personalView = personalView;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 60234) {
            return;
        }
        if (WeShopPersonalCenterView.isReloadNeeded(this.personalView)) {
            // The flag is cleared before the thread starts, so further results start no second
            // reload until the flag is set again.
            WeShopPersonalCenterView.setReloadNeeded(this.personalView, false);
            new Thread(new ReloadDataTask(this)).start();
        }
    }
}
