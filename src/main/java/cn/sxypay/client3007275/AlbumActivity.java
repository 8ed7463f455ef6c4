/*
 * Hosts an AlbumView in the base screen's page area and holds the album's state: the picture list,
 * the gallery, the counter view and the adapter. That state sits in private fields that are
 * reached only through the static setters and getters, which take the activity as their first
 * argument.
 */
package cn.sxypay.client3007275;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/**
 * The pictures of the "piclist" extra, one a screen, with an "n/total" counter.
 */
public class AlbumActivity extends BaseActivity {
    public int imageWidth;
    public int imageHeight;
    private String[] picList;
    private Gallery gallery;
    private TextView picNumView;
    private AlbumAdapter albumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pictures are sized as squares as wide as the screen, so a 1080 px wide screen gives 1080
        // by 1080.
        imageWidth = screenWidth;
        imageHeight = screenWidth;
        // super.onCreate has already built the header and container, so the album goes into the
        // container below the header.
        pageView = new AlbumView(this, this);
        container.addView(pageView);
    }

    /** The header's title; the album shows no menu of its own. */
    public void initTitle(String title, ArrayList menuItems) {
        // A null title is shown as an empty string, and menuItems is never read.
        setPageTitle(title == null ? "" : title);
    }

    public static void setPicList(AlbumActivity activity, String[] list) {
        activity.picList = list;
    }

    public static String[] getPicList(AlbumActivity activity) {
        return activity.picList;
    }

    public static void setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    public static void setPicNumView(AlbumActivity activity, TextView view) {
        activity.picNumView = view;
    }

    public static TextView getPicNumView(AlbumActivity activity) {
        return activity.picNumView;
    }

    public static void setAlbumAdapter(AlbumActivity activity, AlbumAdapter adapter) {
        activity.albumAdapter = adapter;
    }

    public static AlbumAdapter getAlbumAdapter(AlbumActivity activity) {
        return activity.albumAdapter;
    }
}
