package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopSelectCityView;

/**
 * Shows a pressed colour on touch down and restores the level-based background on any other action
 * except move.
 */
final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter paramCityListAdapter, int paramInt) {
        this.adapter = paramCityListAdapter;
        this.position = paramInt;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Up and cancel restore the colour; a move keeps it.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            paramView.setBackgroundColor(paramView.getResources().getColor(R.color.city_touched));
        } else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            switch (WeShopSelectCityView.getLevel(this.adapter.selectCityView)) {
                case 1:
                    if (this.position == 0) {
                        paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_confirmed)));
                        break;
                    }
                    // Opaque white restores normal rows here, while the adapter uses the
                    // city_item_bg resource for the same rows.
                    paramView.setBackgroundColor(Color.WHITE);
                    break;
                case 2:
                    if (this.position == 0) {
                        paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_confirmed)));
                        break;
                    }
                    if (this.position == 1) {
                        // This gives the half-alpha tint that the adapter uses for row 1 at level
                        // 2.
                        paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_confirmed).replace("#ff", "#7f")));
                        break;
                    }
                    paramView.setBackgroundColor(Color.WHITE);
                    break;
                default:
                    paramView.setBackgroundColor(Color.WHITE);
            }
        }
        // Returning false lets the click listener still receive the event.
        return false;
    }
}
