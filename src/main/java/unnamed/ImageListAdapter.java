/*
 * List adapter for the image viewer's action list. Each ActionItem becomes a row with an icon and
 * a label, and clicking the row either opens the main screen or starts a reload of the viewer.
 * Rows are inflated once and reused through a ViewHolder stored in the view's tag. Item IDs are
 * simply list positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sxypay.client3007275.ImageViewerActivity;
import cn.sxypay.client3007275.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {

    // field
    final ImageViewerActivity activity;        // Viewer activity
    /**
     * Read by OpenMainClickListener to start the main screen, just as the activity field is read
     * by StartLoadClickListener.
     */
    Context               context;         // data context
    private LayoutInflater inflater;             // view inflater
    private ArrayList      items;                // data item list


    // constructor
    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        super();
        this.activity  = activity;
        this.context   = context;
        this.items     = items;
        this.inflater  = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }


    // proc
    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem( int position ) {
        return this.items.get( position );
    }

    @Override
    public final long getItemId( int position ) {
        return position;
    }


    // view holder
    @Override
    public final View getView( int position, View convertView, ViewGroup parent ) {

        ViewHolder holder;
        // A recycled view is reused only if its tag is a ViewHolder. Otherwise a new row is
        // inflated with a null parent and tagged with a fresh holder.
        if ( convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder ) {
            holder = (ViewHolder)convertView.getTag();
        }
        else {
            holder = new ViewHolder( this );
            convertView = this.inflater.inflate( 2130903111, null );
            holder.icon = (ImageView)convertView.findViewById( R.id.listitem_viewdialog_icon );
            holder.label = (TextView)convertView.findViewById( R.id.listitem_viewdialog_label );
            convertView.setTag( holder );
        }

        // data setup
        switch ( ( (ActionItem)items.get( position ) ).actionType ) {

            // 100: open main screen
            case 100:
                holder.icon.setBackgroundDrawable( activity.getResources().getDrawable( 2130837617 ) );
                holder.label.setText( activity.getResources().getString( 2131165266 ) );
                convertView.setOnClickListener( new OpenMainClickListener( this ) );
                break;

            // 105: reload
            case 105:
                holder.icon.setBackgroundDrawable( activity.getResources().getDrawable( 2130837625 ) );
                holder.label.setText( activity.getResources().getString( 2131165342 ) );
                convertView.setOnClickListener( new StartLoadClickListener( this ) );
                break;
        }
        // Action types other than 100 and 105 reach this point untouched, so a reused row keeps
        // the previous item's icon, label and click listener.
        return convertView;
    }
}
