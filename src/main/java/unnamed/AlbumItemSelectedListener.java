/*
 * Reacts to gallery selection. The album window takes touches only while the first picture is
 * selected, and the "n/total" counter is updated to the selected picture.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.sxypay.client3007275.AlbumActivity;

/**
 * 选中的时候
 */
final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    private AlbumView albumView;

    AlbumItemSelectedListener(AlbumView albumView, AlbumActivity albumActivity)
    {
        this.albumView = albumView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Touch is turned on only at position 0; every other position turns it off.
        if (position == 0)
        {
            this.albumView.albumActivity.window.setTouchable(true);
        }
        else
        {
            this.albumView.albumActivity.window.setTouchable(false);
        }

        // The counter is one-based: selecting position 2 of five pictures shows "3/5".
        AlbumActivity.getPicNumView(this.albumView.albumActivity).setText((position + 1) + "/" + AlbumActivity.getPicList(this.albumView.albumActivity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
