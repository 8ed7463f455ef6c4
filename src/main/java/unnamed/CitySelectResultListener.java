/*
 * Chains results through nested city pickers launched with request code 60234. Result 10000 is
 * forwarded unchanged with its data and closes this picker too, so the final choice reaches the
 * first caller. Result 10001 only closes this picker, and any other result leaves it open.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {
    private WeShopSelectCityView selectCityView;

    public CitySelectResultListener(WeShopSelectCityView selectCityView) {
        this.selectCityView = selectCityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234) && (resultCode == 10000)) {
            WeShopSelectCityView.getActivity(this.selectCityView).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.selectCityView).finish();
        } else if ((requestCode == 60234) && (resultCode == 10001)) {
            WeShopSelectCityView.getActivity(this.selectCityView).finish();
        }
    }
}
