package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopSelectCityView;

/**
 * Passes results for request 60234 up through the city selection chain.
 */
public final class CitySelectResultListener implements ActivityResultListener {
    private WeShopSelectCityView selectCityView;

    public CitySelectResultListener(WeShopSelectCityView paramWeShopSelectCityView) {
        this.selectCityView = paramWeShopSelectCityView;
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        if ((paramInt1 == 60234) && (paramInt2 == 10000)) {
            // Result 10000 carries the chosen cities on to this screen's caller, so each level
            // closes in turn.
            WeShopSelectCityView.getActivity(this.selectCityView).setResult(10000, paramIntent);
            WeShopSelectCityView.getActivity(this.selectCityView).finish();
        } else if ((paramInt1 == 60234) && (paramInt2 == 10001)) {
            // Result 10001 closes this level without a result.
            WeShopSelectCityView.getActivity(this.selectCityView).finish();
        }
    }
}
