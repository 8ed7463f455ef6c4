/*
 * Grid item listener for the detail page that opens AlbumActivity over all of the goods' picture
 * URLs, converted from the detail data's list into a String array.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sxypay.client3007275.AlbumActivity;
import cn.sxypay.client3007275.view.WeShopDetailPageView;

public final class AlbumPicItemClickListener implements AdapterView.OnItemClickListener
{
    private WeShopDetailPageView pageView;
    
    public AlbumPicItemClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        final Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // Position and id are not used, so every item opens the same full list of pictures.
        intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetailData(this.pageView).goodsInfo.picUrls.toArray(new String[0]));
        WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
    }
}
