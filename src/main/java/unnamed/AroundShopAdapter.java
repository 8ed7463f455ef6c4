/*
 * Binds the shared list of nearby shops to list rows through the base list adapter. Each row shows
 * a photo, name, opening hours, description and a discount badge. A row is inflated once and
 * recycled, with its views kept in a holder in its tag. The list given here is the one the load
 * task appends to, so notifyDataSetChanged on this adapter shows newly loaded pages.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.component.RoundImageView;
import cn.sxypay.client3007275.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter
  extends BaseListAdapter
{
  private ArrayList<AroundShop> shops = new ArrayList();
  private LayoutInflater inflater;
  private BaseActivity activity;
  private WeShopAroundView aroundView;
  
  /**
   * The base adapter gets the config and the list, and this class keeps its own reference to the
   * same list for counting and binding.
   */
  AroundShopAdapter(WeShopAroundView view, BaseActivity baseActivity, ListAdapterConfig config, ArrayList<AroundShop> shopList, ListView listView)
  {
    super(baseActivity, config, shopList);
    aroundView = view;
    activity = baseActivity;
    shops = shopList;
    inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
  
  @Override
  public final Object getItem(int position)
  {
    return shops.get(position);
  }
  
  @Override
  public final int getCount()
  {
    return shops.size();
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    AroundShopViewHolder holder;
    if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof AroundShopViewHolder))
    {
      holder = (AroundShopViewHolder)convertView.getTag();
    }
    else
    {
      convertView = inflater.inflate(2130903174, null);
      holder = new AroundShopViewHolder(aroundView);
      holder.photo = (RoundImageView)convertView.findViewById(2131362267);
      holder.discountText = (TextView)convertView.findViewById(2131362282);
      holder.nameText = (TextView)convertView.findViewById(2131362269);
      holder.hoursText = (TextView)convertView.findViewById(2131362270);
      holder.tagText = (TextView)convertView.findViewById(2131362271);
      convertView.setTag(holder);
    }
    AroundShop shop = shops.get(position);
    if (shop != null)
    {
      // The image URL, name, hours and description must be non-null, since each is compared with
      // equals. An empty URL skips loading, which leaves a recycled row's old photo in place.
      if (!shop.imageUrl.equals("")) {
        activity.imageLoader.loadImage(activity, shop.imageUrl, holder.photo, 70, 70, "", 0);
      }
      // The shop name goes into the name field. On reused rows, empty fields keep the previous
      // shop's text.
      if (!shop.name.equals("")) {
        holder.nameText.setText(shop.name);
      }
      // Unlike the other text fields, the hours line is written on every bind, and an empty value
      // gets a fixed placeholder, so recycled rows never show stale hours.
      if (!shop.openHours.equals("")) {
        holder.hoursText.setText("营业时间: " + shop.openHours);
      } else {
        holder.hoursText.setText("营业时间: 暂无");
      }
      if (!shop.description.equals("")) {
        holder.tagText.setText(shop.description);
      }
      // Only discount type 1 shows the badge, with a fixed character and background colour. Any
      // other value makes it INVISIBLE, which keeps its space in the layout.
      switch (shop.discountType)
      {
      case 1: 
        holder.discountText.setVisibility(View.VISIBLE);
        holder.discountText.setText("折");
        holder.discountText.setBackgroundColor(aroundView.getResources().getColor(2131230808));
        break;
      default: 
        holder.discountText.setVisibility(View.INVISIBLE);
        break;
      }
    }
    return convertView;
  }
}
