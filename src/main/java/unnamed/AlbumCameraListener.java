/*
 * Starts the camera to add a photo to the album while the image list holds fewer than 10 entries,
 * writing the shot to a fixed file under the app's external files directory. The path is stored on
 * the album view before the capture intent is sent with request code 50001. Without mounted
 * external storage it shows the storage state in a dialog; with a full list it plays the limit
 * animation instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.sxypay.client3007275.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class AlbumCameraListener implements View.OnClickListener {
	private AlbumSourceChooser owner;
	
	AlbumCameraListener(AlbumSourceChooser owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// 获取图片张数
		// 调用拍照
		if (WeShopAlbumView.getImageList(owner.albumView).size() < 10) {
			String state = Environment.getExternalStorageState();  
			if(state.equals(Environment.MEDIA_MOUNTED)) {
				// 设置存放照片的路径
				WeShopAlbumView.setPhotoPath(owner.albumView, Environment.getExternalStorageDirectory().getAbsolutePath()
							+ File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(owner.albumView).getPackageName()
							+ "/files/camera.jpg");
				
				final File photo = new File(WeShopAlbumView.getPhotoPath(owner.albumView));
				
				try {
					// Creating the parent folders and an empty file first gives the camera an
					// existing target; a failure here is only logged and the capture still starts.
					if (!photo.exists()) {
						photo.getParentFile().mkdirs();
						photo.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.logError("ZhuiDebug", "Could not create file.", e);
				}
				ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getPhotoPath(owner.albumView));
				Uri uri = Uri.fromFile(photo);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
				WeShopAlbumView.getActivity(owner.albumView).startActivityForResult(intent, 50001);
			} else {
				new AlertDialog.Builder(WeShopAlbumView.getActivity(owner.albumView)).setMessage(WeShopAlbumView.getActivity(owner.albumView).getString(2131165372)+state)
				.setCancelable(true).create().show();
			}
		} else {
			WeShopAlbumView.getLimitView(owner.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(owner.albumView));
		}
	}
}
