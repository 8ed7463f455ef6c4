/*
 * Gallery adapter that shows one picture per path. It sizes each image view to the album screen's
 * image width and height, turns the path into an image URL, and hands the URL to the screen's
 * image loader. An empty path gets a bare row with no picture.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.sxypay.client3007275.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter
{
    private AlbumActivity activity;
    private Context context;
    private LayoutInflater inflater;
    private String[] paths;
    /**
     * Holds the view of the row handled most recently; each getView call overwrites it before use.
     */
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity activity, Context context, String paths[])
    {
        this.activity = activity;
        this.context = context;
        this.paths = paths;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return paths.length;
    }

    public final Object getItem(int position)
    {
        return paths[position];
    }

    public final long getItemId(int position)
    {
        // Every item reports id 0, so ids can't tell rows apart.
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        String url = this.paths[position];
        // An empty path gets a row of its own with no picture loaded.
        if (!url.equals(""))
        {
            // Only rows that carry a tag are reused. Rows built for empty paths are never tagged,
            // so they are never recycled for a picture.
            if (convertView != null && convertView.getTag() != null)
            {
                imageView = (ImageView) convertView.getTag();
            }
            else
            {
                convertView = inflater.inflate(R.layout.gallery_item, null);
                imageView = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(imageView);
            }

            // The width and height set here are the same ones passed to the URL and to the loader
            // below.
            imageView.getLayoutParams().width = activity.imageWidth;
            imageView.getLayoutParams().height = activity.imageHeight;

            // Derives the URL to load from the path and the target size.
            url = ApiClient.getImageUrl(context, url, activity.imageWidth, activity.imageHeight);
            activity.imageLoader.loadImage(context, url, imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
        }
        else
        {
            convertView = inflater.inflate(R.layout.gallery_item, null);
        }

        return convertView;
    }
}
