/*
 * Runs on the worker thread started by CityItemClickListener to fetch the child cities of the
 * tapped city and open the next picker level. When the fetch succeeds and returns cities, it
 * starts BaseActivity for result. The extras carry a CityListResponse whose list is prefixed by
 * the chosen-city path, the next level number and a copy of that path. A failed status or an empty
 * result shows an alert on the UI thread, and an exception shows an error message. In every path
 * the progress dialog shown by the click listener is dismissed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityListLoader implements Runnable {
    private CityItemClickListener clickHandler;

    CityListLoader(CityItemClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void run() {
        try {
            CityListResponse cityList = ApiClient.getCityList(WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView), ((CityInfo) this.clickHandler.adapter.cities.get(this.clickHandler.position)).id);
            if (!cityList.status.success) {
                // The dialog is built inside runOnUiThread because this code runs on the worker
                // thread.
                WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.apptitle).setMessage(cityList.status.message).setNeutralButton(R.string.whole_confirm, new CityErrorDialogListener(this)).show());
            } else if (cityList.hasCities) {
                // The tapped city is appended only while the extras are built and is removed again
                // below, so this picker's own path is unchanged if the user comes back to it.
                WeShopSelectCityView.getPreCities(this.clickHandler.adapter.selectCityView).add(this.clickHandler.adapter.cities.get(this.clickHandler.position));
                Intent newIntent = new Intent(WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView), BaseActivity.class);
                Bundle bundle = new Bundle();
                // Prepended so the next level's list starts with the path rows. Example: a path of
                // two cities plus three fetched cities gives a five-row list whose first two rows
                // are the path.
                cityList.cities.addAll(0, WeShopSelectCityView.getPreCities(this.clickHandler.adapter.selectCityView));
                bundle.putSerializable("cityListInfo", cityList);
                bundle.putInt("level", WeShopSelectCityView.getLevel(this.clickHandler.adapter.selectCityView) + 1);
                // A copy is stored so that the removal on the next line does not change what the
                // new picker receives.
                bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(this.clickHandler.adapter.selectCityView).clone());
                WeShopSelectCityView.getPreCities(this.clickHandler.adapter.selectCityView).remove(WeShopSelectCityView.getPreCities(this.clickHandler.adapter.selectCityView).size() - 1);
                newIntent.putExtras(bundle);
                ActionItem item = new ActionItem();
                // The new screen gets this action type in an ActionItem, and 60234 is the request
                // code CitySelectResultListener checks.
                item.actionType = 200005;
                newIntent.putExtra("ActionItem", item);
                WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView).startActivityForResult(newIntent, 60234);
            } else {
                WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.apptitle).setMessage(R.string.error_city_list).setNeutralButton(R.string.whole_confirm, new CityEmptyDialogListener(this)).show());
            }
            WeShopSelectCityView.getProgressDialog(this.clickHandler.adapter.selectCityView).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(this.clickHandler.adapter.selectCityView).dismiss();
            // Shown through ActionDispatcher.showMessage rather than an alert, with the same
            // error_city_list text as the empty-result case.
            ActionDispatcher.showMessage(WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView), WeShopSelectCityView.getActivity(this.clickHandler.adapter.selectCityView).getString(R.string.error_city_list), null);
            e.printStackTrace();
        }
    }
}
