/*
 * Builds the picture picker over the caller's list of chosen pictures, which it edits in place and
 * returns as "SelectedPics" when done is pressed. bind gathers candidate paths into albumData with
 * a parallel list of chosen flags. It then lays out the count, limit notice, chosen grid, source
 * chooser, picker grid and done button. The adapters and chooser receive this view and reach its
 * state through static accessors; a camera photo comes back through onActivityResult and addImage.
 */
package cn.sxypay.client3007275.view;

import java.io.File;
import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter2;
import unnamed.AlbumData;
import unnamed.AlbumImage;
import unnamed.AlbumPickerAdapter;
import unnamed.AlbumSourceChooser;

/**
 * The picture picker: the chosen pictures (at most 9; a tap removes one), the device's pictures
 * to choose from, and the camera. Done hands the choice back with result 50000.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener {
    private BaseActivity activity;
    /**
     * Holds the caller's list itself, so every change here shows in the caller's list too.
     */
    private ArrayList imageList;
    private final AlbumData albumData = new AlbumData();
    private AlbumPickerAdapter pickerAdapter;
    private AlbumAdapter2 selectedAdapter;
    private TextView countText;
    private int imageCount;
    private String photoPath = "";
    private TextView limitView;
    private Animation limitAnimation;

    public WeShopAlbumView(Context context) {
        super(context);
    }

    /** Shows the pictures chosen so far; the list ends with a cell that is no picture. */
    public void bind(BaseActivity activity, ArrayList selected) {
        this.activity = activity;
        this.imageList = selected;
        setOrientation(VERTICAL);
        // The opener's album ("CoverInfo") where it gives one, else the camera's pictures.
        AlbumData cover = (AlbumData) activity.getIntent().getSerializableExtra("CoverInfo");
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        // The cover check sits in the loop condition, so a given album skips the camera folder
        // entirely. listFiles gives null when the folder is missing or unreadable, and then
        // nothing is added.
        for (int i = 0; cover == null && files != null && i < files.length; i++) {
            albumData.paths.add(files[i].getAbsolutePath());
        }
        // Adds the album's paths, or nothing when there is none.
        albumData.paths.addAll(cover == null ? new ArrayList() : cover.paths);
        for (Object path : albumData.paths) {
            // checked stays index-aligned with paths: entry i says whether path i is already among
            // the chosen pictures.
            albumData.checked.add(Boolean.valueOf(isChosen((String) path)));
        }
        countText = new TextView(activity);
        addView(countText);
        limitView = new TextView(activity);
        limitView.setText(R.string.album_limit);
        addView(limitView);
        // A 300 ms horizontal slide from 10 px left to 10 px right, exposed for playing on the
        // limit notice.
        limitAnimation = new TranslateAnimation(-10, 10, 0, 0);
        limitAnimation.setDuration(300);
        GridView selectedGrid = new GridView(activity);
        selectedGrid.setNumColumns(5);
        selectedAdapter = new AlbumAdapter2(this);
        selectedGrid.setAdapter(selectedAdapter);
        addView(selectedGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(new AlbumSourceChooser(this));
        GridView pickerGrid = new GridView(activity);
        pickerGrid.setNumColumns(4);
        pickerAdapter = new AlbumPickerAdapter(this);
        pickerGrid.setAdapter(pickerAdapter);
        // Weights 1 and 2 split the leftover height: with 900 px spare, the chosen grid gets 300
        // and the picker 600.
        addView(pickerGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 2));
        Button done = new Button(activity);
        done.setText(R.string.whole_confirm);
        done.setOnClickListener(v -> {
            activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", imageList));
            activity.finish();
        });
        addView(done);
        setImageCount(this, selectedAdapter.getCount());
        // Shows the count against the limit of 9, for example "4/9".
        countText.setText(imageCount + "/9");
    }

    private boolean isChosen(String path) {
        for (Object each : imageList) {
            // Only type 1 entries, the type addImage gives pictures, are compared by path; other
            // cells never match.
            if (((AlbumImage) each).type == 1 && ((AlbumImage) each).path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** A photo taken with the camera joins the chosen pictures. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 50001 adds a photo; photoPath, set through
        // setPhotoPath, must already name the file the camera wrote.
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
            addImage(this, photoPath);
        }
    }

    /** Puts the picture before the trailing cell. */
    public static void addImage(WeShopAlbumView view, String path) {
        // Inserting at size() - 1 keeps the trailing cell last: a list of two pictures and the
        // cell takes the new one at index 2. The list needs at least that cell, or the index is -1
        // and add throws.
        view.imageList.add(view.imageList.size() - 1, new AlbumImage(1, path));
        setImageCount(view, view.selectedAdapter.getCount());
        view.countText.setText(view.imageCount + "/9");
        view.selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessors that take the view, for the adapters and chooser built in bind, each of
     * which receives this view.
     */
    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static ArrayList getImageList(WeShopAlbumView view) {
        return view.imageList;
    }

    public static AlbumData getAlbumData(WeShopAlbumView view) {
        return view.albumData;
    }

    public static AlbumPickerAdapter getPickerAdapter(WeShopAlbumView view) {
        return view.pickerAdapter;
    }

    public static AlbumAdapter2 getSelectedAdapter(WeShopAlbumView view) {
        return view.selectedAdapter;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static int getImageCount(WeShopAlbumView view) {
        return view.imageCount;
    }

    public static void setImageCount(WeShopAlbumView view, int count) {
        view.imageCount = count;
    }

    public static String getPhotoPath(WeShopAlbumView view) {
        return view.photoPath;
    }

    public static void setPhotoPath(WeShopAlbumView view, String path) {
        view.photoPath = path;
    }

    public static TextView getLimitView(WeShopAlbumView view) {
        return view.limitView;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        return view.limitAnimation;
    }
}
