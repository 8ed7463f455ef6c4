/*
 * Gives a city row pressed-state feedback. The row takes the touched colour on press and, on any
 * later event other than a move, gets back the background the adapter gives that row at the
 * current level. Returning false leaves the event unconsumed, so the click listener set by
 * CityListAdapter still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Up and cancel restore the colour; a move keeps it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getColor resolves the resource to an ARGB int, unlike the string lookup that
            // Color.parseColor reads for the restore colours below.
            view.setBackgroundColor(view.getResources().getColor(R.color.city_touched));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // This switch must match the one in CityListAdapter.getView; if they differ, a row's
            // colour changes after it is pressed.
            switch (WeShopSelectCityView.getLevel(this.adapter.selectCityView)) {
                case 1:
                    if (this.position == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_confirmed)));
                        break;
                    }
                    // Opaque white restores normal rows here, while the adapter uses the
                    // city_item_bg resource for the same rows.
                    view.setBackgroundColor(Color.WHITE);
                    break;
                case 2:
                    if (this.position == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_confirmed)));
                        break;
                    }
                    if (this.position == 1) {
                        // This has an effect only when the colour string contains "#ff"; otherwise
                        // the row gets the plain confirmed colour.
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_confirmed).replace("#ff", "#7f")));
                        break;
                    }
                    view.setBackgroundColor(Color.WHITE);
                    break;
                default:
                    view.setBackgroundColor(Color.WHITE);
            }
        }
        return false;
    }
}
