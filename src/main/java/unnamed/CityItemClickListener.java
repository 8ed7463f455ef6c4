/*
 * Handles a tap on a city picker row, choosing by the row position compared with the picker's
 * current level. Positions at or past the level are real cities. Below level 2 a CityListLoader
 * thread fetches the next level; at level 2 the tapped city is appended to the chosen-city path
 * and returned to the caller. Lower positions are header rows that close the picker.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Every branch that does not start a loader falls through to the dismiss at the end.
        WeShopSelectCityView.getProgressDialog(this.adapter.selectCityView).show();
        // Example: at level 2, a tap on position 1 takes the else branch below and only finishes,
        // while position 2 or higher ends the selection with the city at that position.
        if (this.position >= WeShopSelectCityView.getLevel(this.adapter.selectCityView)) {
            if (WeShopSelectCityView.getLevel(this.adapter.selectCityView) < 2) {
                new Thread(new CityListLoader(this)).start();
                // CityListLoader dismisses the dialog when the load is done.
                return;
            } else {
                // The whole path is sent under "preCity" with result 10000, which
                // CitySelectResultListener passes unchanged up through parent pickers.
                WeShopSelectCityView.getPreCities(this.adapter.selectCityView).add(this.adapter.cities.get(this.position));
                Intent newIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.selectCityView));
                newIntent.putExtras(bundle);
                WeShopSelectCityView.getActivity(this.adapter.selectCityView).setResult(10000, newIntent);
                WeShopSelectCityView.getActivity(this.adapter.selectCityView).finish();
            }
        } else if (this.position != 1) {
            if (this.position == 0) {
                // At level 2, position 0 also sets result 10001, which makes the parent picker
                // finish through CitySelectResultListener; at lower levels only this picker
                // closes.
                if (WeShopSelectCityView.getLevel(this.adapter.selectCityView) == 2)
                    WeShopSelectCityView.getActivity(this.adapter.selectCityView).setResult(10001);
                WeShopSelectCityView.getActivity(this.adapter.selectCityView).finish();
            }
        } else
            WeShopSelectCityView.getActivity(this.adapter.selectCityView).finish();
        WeShopSelectCityView.getProgressDialog(this.adapter.selectCityView).dismiss();
    }
}
