/*
 * Lists the paths of the album view's current folder as check boxes, one per position, with the
 * checked flags kept in a parallel list at the same index. A click adds the picture to the album
 * view's image list or removes it, keeps the parallel flag in step, then refreshes the
 * selected-picture adapter and the count text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.sxypay.client3007275.view.WeShopAlbumView;

/**
 * The device's pictures, each with a check that chooses it; at most 9 are chosen.
 */
public final class AlbumPickerAdapter extends BaseAdapter {
    private WeShopAlbumView albumView;

    public AlbumPickerAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public int getCount() {
        return WeShopAlbumView.getAlbumData(albumView).paths.size();
    }

    @Override
    public Object getItem(int position) {
        return WeShopAlbumView.getAlbumData(albumView).paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox box = new CheckBox(WeShopAlbumView.getActivity(albumView));
        final String path = (String) getItem(position);
        box.setText(new java.io.File(path).getName());
        // checked must hold one Boolean per path, at the same position as the path.
        box.setChecked(((Boolean) WeShopAlbumView.getAlbumData(albumView).checked.get(position)).booleanValue());
        box.setOnClickListener(v -> {
            // The box has already toggled when the listener runs, so isChecked gives the new
            // state.
            if (!box.isChecked()) {
                WeShopAlbumView.getImageList(albumView).remove(indexOf(path));
            } else if (WeShopAlbumView.getImageList(albumView).size() < 10) {
                WeShopAlbumView.addImage(albumView, path);
            } else {
                box.setChecked(false);
                WeShopAlbumView.getLimitView(albumView).startAnimation(WeShopAlbumView.getLimitAnimation(albumView));
            }
            // Saved after any undo, so a refused pick stays unchecked when the row is drawn again.
            WeShopAlbumView.getAlbumData(albumView).checked.set(position, Boolean.valueOf(box.isChecked()));
            // The count comes from the selected adapter, not from the checks, and is shown over 9.
            WeShopAlbumView.setImageCount(albumView, WeShopAlbumView.getSelectedAdapter(albumView).getCount());
            WeShopAlbumView.getCountText(albumView).setText(WeShopAlbumView.getImageCount(albumView) + "/9");
            WeShopAlbumView.getSelectedAdapter(albumView).notifyDataSetChanged();
        });
        return box;
    }

    /**
     * Only type 1 entries match, so the add entry is never found; the result is -1 when no entry
     * has the path.
     */
    private int indexOf(String path) {
        for (int i = 0; i < WeShopAlbumView.getImageList(albumView).size(); i++) {
            AlbumImage image = (AlbumImage) WeShopAlbumView.getImageList(albumView).get(i);
            if (image.type == 1 && image.path.equals(path)) {
                return i;
            }
        }
        return -1;
    }
}
