/*
 * Feeds a list rows that each hold an array of ProductInfo cells. A row's cells are laid side by
 * side with equal weight, and each cell shows its title and has a click listener for its item.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

/**
 * The rows of a goods or pictures tab: two cells a row, each opening its item's action.
 */
public final class PersonalCenterGridAdapter extends BaseAdapter {
    final Context context;
    final WeShopPersonalCenterView view;
    public List rows;

    public PersonalCenterGridAdapter(WeShopPersonalCenterView view, Context context, List rows) {
        this.view = view;
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call, and convertView is never reused.
        ProductInfo[] cells = (ProductInfo[]) rows.get(position);
        LinearLayout row = new LinearLayout(context);
        // The loop stops at the first null cell. With {a, null}, only a is added, and as the only
        // weighted child it fills the row.
        for (int i = 0; i < cells.length && cells[i] != null; i++) {
            TextView cell = new TextView(context);
            cell.setText(cells[i].title);
            cell.setPadding(16, 16, 16, 16);
            // The first cell gets PersonalCenterItemClickListener and each later cell gets
            // PersonalCenterItemClickListener2.
            cell.setOnClickListener(i == 0 ? new PersonalCenterItemClickListener(this, cells[i]) : new PersonalCenterItemClickListener2(this, cells[i]));
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
