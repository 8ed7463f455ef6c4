/*
 * Feeds the city picker's list. Each row shows one CityInfo name and gets a background chosen by
 * row position and the picker's level. Each row also gets a new touch and click listener bound to
 * its position. Those listeners reach back through the package-visible selectCityView and cities
 * fields, so these fields are state shared with CityItemClickListener, CityItemTouchListener and
 * CityListLoader. Rows are reused through a CityViewHolder stored as the view tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * Replaced in the constructor by the caller's list, so the adapter reads that same list object
     * rather than a copy.
     */
    public ArrayList cities = new ArrayList();
    private LayoutInflater inflater;
    final WeShopSelectCityView selectCityView;

    public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cities) {
        this.selectCityView = view;
        this.cities = cities;
        // The same service LayoutInflater.from(context) returns, looked up by its string name.
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.cities.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows move in the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        CityViewHolder viewHolder = null;
        CityInfo cityInfo = (CityInfo) this.cities.get(position);
        View itemView;
        if (cityInfo != null) {
            // A convert view is reused only if its tag is a CityViewHolder; any other view is
            // replaced by a newly inflated row.
            if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CityViewHolder))) {
                viewHolder = (CityViewHolder) convertView.getTag();
                itemView = convertView;
            } else {
                viewHolder = new CityViewHolder(this, (byte) 0);
                itemView = this.inflater.inflate(R.layout.select_city_list_item, null);
                viewHolder.nameView = ((TextView) itemView.findViewById(R.id.select_city_item_text_view));
                itemView.setTag(viewHolder);
            }
            // An empty name is set too, so a recycled row does not keep its previous name.
            viewHolder.nameView.setText(cityInfo.name);
            // Listeners are replaced on every bind because a recycled row may now stand at a
            // different position.
            itemView.setOnTouchListener(new CityItemTouchListener(this, position));
            // Example: at level 2, row 0 gets city_confirmed, row 1 the altered colour, and rows
            // from 2 up city_item_bg. Any level other than 1 or 2 gives every row city_item_bg.
            switch (WeShopSelectCityView.getLevel(this.selectCityView)) {
                case 1:
                    if (position == 0) {
                        itemView.setBackgroundResource(R.color.city_confirmed);
                        break;
                    }
                    itemView.setBackgroundResource(R.color.city_item_bg);
                    break;
                case 2:
                    if (position == 0) {
                        itemView.setBackgroundResource(R.color.city_confirmed);
                        break;
                    }
                    if (position == 1) {
                        // same color with the alpha lowered to half
                        itemView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.selectCityView).getString(R.color.city_confirmed).replace("#ff", "#7f")));
                        break;
                    }
                    itemView.setBackgroundResource(R.color.city_item_bg);
                    break;
                default:
                    itemView.setBackgroundResource(R.color.city_item_bg);
                    break;
            }
            itemView.setOnClickListener(new CityItemClickListener(this, position));
        } else {
            itemView = convertView;
        }
        return itemView;
    }
}
