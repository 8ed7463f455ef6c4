/*
 * Supplies shop categories to an Android list view, one row per category showing its name. Each
 * row is inflated from a fixed layout once and then recycled. A holder kept in the row's tag lets
 * later binds skip the view lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter
  extends BaseAdapter
{
  /**
   * The constructor replaces this with the caller's list reference, so the adapter reads and
   * counts that same list.
   */
  private ArrayList<ShopCategory> categories = new ArrayList();
  private LayoutInflater inflater;
  private WeShopAroundView aroundView;
  
  public AroundCategoryAdapter(WeShopAroundView view, BaseActivity activity, ArrayList<ShopCategory> categoryList)
  {
    aroundView = view;
    categories = categoryList;
    inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
  
  @Override
  public final Object getItem(int position)
  {
    return categories.get(position);
  }
  
  @Override
  public final int getCount()
  {
    return categories.size();
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so an id belongs to a slot and not to a category.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AroundCategoryViewHolder holder;
    // A recycled view is reused only when its tag holds this adapter's holder type; otherwise a
    // fresh row is inflated and tagged.
    if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof AroundCategoryViewHolder))
    {
      holder = (AroundCategoryViewHolder)convertView.getTag();
    }
    else
    {
      convertView = inflater.inflate(2130903173, null);
      holder = new AroundCategoryViewHolder(aroundView);
      holder.nameText = (TextView)convertView.findViewById(2131362286);
      convertView.setTag(holder);
    }
    ShopCategory category = categories.get(position);
    // A null entry leaves the text untouched, so a recycled row keeps the previous category's
    // name.
    if (category != null) {
      holder.nameText.setText(category.name);
    }
    return convertView;
  }
}
