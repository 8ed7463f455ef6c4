/*
 * Adapter that shows ProductInfo entries in an MListView using the maikuorderlistitem row layout.
 * Each row stores a ListItemHolder in its view tag, so findViewById runs only when the row is
 * first inflated. Each bind shows or hides the icon, title and summary from the item's data and
 * hides the other four slots. It then attaches a listener that dispatches the item's action.
 * ListUpdater replaces the items field before calling notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.MListView;

import java.util.List;

public final class ListAdapter extends BaseListAdapter  {
	final MListView listView;
	private LayoutInflater inflater;
	List items;
	private BaseActivity activity;

	public ListAdapter(MListView listView, BaseActivity activity, ListAdapterConfig listAdapterConfig, List items){
		super(activity,listAdapterConfig,items);
		this.listView=listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items; 
	}
	
	@Override
	public final int getCount() {
		// Counts the local items field, which ListUpdater may reassign after construction, not the
		// list given to the superclass.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so an item's id changes when items are added before it.
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent) {
		ProductInfo info = (ProductInfo)items.get(position);
		ListItemHolder holder;
		if(convertView == null){
			holder = new ListItemHolder(listView);
			convertView = inflater.inflate(R.layout.maikuorderlistitem, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
			holder.summary = (TextView)convertView.findViewById(R.id.summary);
			holder.extra = (TextView)convertView.findViewById(R.id.extra);
			holder.extraImage = (ImageView)convertView.findViewById(R.id.extra_image);
			holder.extraText = (TextView)convertView.findViewById(R.id.extra_text);
			convertView.setTag(holder);
		}
		else
		{
			// A recycled row already carries its holder, so its child views are reused without
			// another lookup.
			holder = (ListItemHolder)convertView.getTag();
		}
		

		// Only the first image URL is used, and an empty string hides the icon.
		if(!info.imageUrls.get(0).equals("")){
			holder.icon.setVisibility(View.VISIBLE);
			// The same 95 dp square, converted to pixels by DisplayUtil, sizes both the requested
			// image URL and the loaded image.
			int imgwidth=DisplayUtil.dipToPx(activity, 95);
			int imgheight=DisplayUtil.dipToPx(activity, 95);
			activity.imageLoader.loadImage(activity,ApiClient.getImageUrl(activity,(String)info.imageUrls.get(0),imgwidth,imgheight), holder.icon, activity.defaultImage,imgwidth,imgheight,null,0);
		}
		else
		{
			holder.icon.setVisibility(View.GONE);
		}
		
		if(!info.title.equals("")){
			holder.title.setVisibility(View.VISIBLE);
			// Titles are parsed as HTML, so any markup in them is rendered rather than shown as
			// text.
			holder.title.setText(Html.fromHtml(info.title));	
		}
		else
		{
			holder.title.setVisibility(View.GONE);
		}	
		
		// The summary is shown whenever detail is non-null, while the title is checked against an
		// empty string.
		if(info.detail != null){
			holder.summary.setVisibility(View.VISIBLE);
			holder.summary.setText(info.detail.getText());
		}
		else
		{
			holder.summary.setVisibility(View.GONE);
		}
		// These slots are hidden on every bind, so a recycled row never shows them.
		holder.subtitle.setVisibility(View.GONE);
		holder.extra.setVisibility(View.GONE);
		holder.extraImage.setVisibility(View.GONE);
		holder.extraText.setVisibility(View.GONE);
		// A new listener on each bind ties the recycled row to the item it shows now.
		convertView.setOnClickListener(new ListItemClickListener(this,info));
		return convertView;
	}
	
}
