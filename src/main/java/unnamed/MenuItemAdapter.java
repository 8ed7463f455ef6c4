/*
 * List adapter for the menu bar's entries, each an ActionItem drawn as an icon and a label in a
 * recycled row. Action types 100, 101, 102 and 105 get fixed icons, labels and their own click
 * listeners; 100 returns to the main activity and 102 calls the menu bar's action listener. Any
 * other type picks a bundled icon by action id and title text, or else loads the item's remote
 * icon. A click on such a row opens the item through an ItemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

    /**
     * Package-visible so the click listeners created in getView can reach the menu bar.
     */
    final BaseMenuBar menuBar;

    public MenuItemAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
        super();
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        this.title = title;
        // The inflater is looked up once here and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position doubles as the id, so ids follow list order rather than the items.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        ActionItem item = (ActionItem) items.get(position);

        // A null entry skips all binding and returns the passed view unchanged.
        if (item != null) {
            MenuItemHolder holder;

            // A recycled view is reused only if its tag is a MenuItemHolder. Otherwise a new row
            // is inflated and given a fresh holder.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof MenuItemHolder)) {
                holder = new MenuItemHolder(this);
                view = inflater.inflate(0x7f030047, null);
                holder.icon = (ImageView) view.findViewById(0x7f0a012b);
                holder.label = (TextView) view.findViewById(0x7f0a0022);
                view.setTag(holder);
            } else {
                holder = (MenuItemHolder) view.getTag();
            }

            // Unlisted types fall to default, which binds data-driven rows; the numbered cases
            // below are fixed entries.
            switch (item.actionType) {
                default:
                    // Pick a built-in icon from the action id and title, else load the remote one
                    int resId = 0;
                    // Any exception while matching, such as a null title, leaves resId at 0, so
                    // the remote icon path is used.
                    try {
                        int zoneId = item.zoneId;
                        int actionId = item.actionId;
                        String title = item.title;

                        // The checks run in order and the first match wins. Action id 401 gets its
                        // icon whatever the title, while 500 with none of the listed titles falls
                        // through to the generic 500 icon.
                        if (actionId == 401) {
                            resId = 0x7f02006c;
                        } else if (zoneId == 5 && actionId == 1 && title.indexOf(activity.getString(0x7f070037)) != -1) {
                            resId = 0x7f020061;
                        } else if (actionId == 500 && title.indexOf(activity.getString(0x7f07008c)) != -1) {
                            resId = 0x7f02007e;
                        } else if (actionId == 500 && title.indexOf(activity.getString(0x7f070038)) != -1) {
                            resId = 0x7f02006f;
                        } else if (actionId == 800) {
                            resId = 0x7f02006d;
                        } else if (actionId == 500 && title.indexOf(activity.getString(0x7f07008d)) != -1) {
                            resId = 0x7f020078;
                        } else if (actionId == 500 && title.indexOf(activity.getString(0x7f07002b)) != -1) {
                            resId = 0x7f020077;
                        } else if (actionId == 500 && title.indexOf(activity.getString(0x7f07002e)) != -1) {
                            resId = 0x7f020070;
                        } else if (title.indexOf(activity.getString(0x7f07002f)) != -1 ||
                                    title.indexOf(activity.getString(0x7f070030)) != -1) {
                            resId = 0x7f02006a;
                        } else if (title.indexOf(activity.getString(0x7f070031)) != -1) {
                            resId = 0x7f020074;
                        } else if (title.indexOf(activity.getString(0x7f070032)) != -1) {
                            resId = 0x7f020080;
                        } else if (title.indexOf(activity.getString(0x7f070033)) != -1) {
                            resId = 0x7f02007f;
                        } else if (actionId == 500) {
                            resId = 0x7f020082;
                        } else {
                            resId = 0;
                        }
                    } catch (Exception e) {
                    }

                    if (resId != 0) {
                        holder.icon.setBackgroundResource(resId);
                    } else {
                        // With no bundled icon, a non-empty URL has 32x32 swapped for 64x64 and is
                        // loaded at 128 by 128. The swap is written back into the item, so later
                        // binds find nothing more to replace. An empty URL leaves the recycled
                        // icon as it was.
                        if (!item.iconUrl.equals("")) {
                            item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                            BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon,
                                    null, 128, 128, null, 0);
                        }
                    }

                    // An empty title leaves the label a recycled row already showed.
                    if (!item.title.equals("")) {
                        holder.label.setText(item.title);
                    }

                    // Each bind sets a new listener carrying this position, replacing the recycled
                    // row's old one. The activity must be a BaseActivity.
                    view.setOnClickListener(new ItemClickListener((BaseActivity) activity, position));
                    break;

                case 100:
                    holder.icon.setBackgroundResource(0x7f020071);
                    holder.label.setText(menuBar.getResources().getString(0x7f070052));
                    view.setOnClickListener(new HomeClickListener(this));
                    break;

                case 101:
                    holder.icon.setBackgroundResource(0x7f020073);
                    holder.label.setText(menuBar.getResources().getString(0x7f07003a));
                    view.setOnClickListener(new SettingsOpener(this));
                    break;

                case 102:
                    holder.icon.setBackgroundResource(0x7f020076);
                    holder.label.setText(menuBar.getResources().getString(0x7f070039));
                    view.setOnClickListener(new MenuActionClickListener(this));
                    break;

                case 105:
                    holder.icon.setBackgroundResource(0x7f020079);
                    holder.label.setText(menuBar.getResources().getString(0x7f07009e));
                    view.setOnClickListener(new MenuRefreshClickListener(this));
                    break;
            }
        }

        return view;
    }

    /**
     * Holds the caller's list itself, and every element is cast to ActionItem in getView.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    Activity activity;
    String title;
}
