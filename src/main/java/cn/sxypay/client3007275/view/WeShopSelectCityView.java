/*
 * Shows one level of a region picker as a full-height list of the regions carried in the intent.
 * The constructor reads three extras: the level, the regions chosen at earlier levels and the
 * region list. It hands the region list to an adapter built with this view. Activity results go to
 * a listener that is also built with this view, and the adapter and the listener both read the
 * shared state through the static getters.
 */
package cn.sxypay.client3007275.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.ActivityResultListener;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker: the regions of the "cityListInfo" extra, after the ones already
 * chosen ("preCity").
 */
public class WeShopSelectCityView extends LinearLayout implements ActivityResultListener {
    private BaseActivity activity;
    private int level;
    private Dialog progressDialog;
    private ArrayList preCities;
    private ActivityResultListener resultListener;

    public WeShopSelectCityView(BaseActivity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        // Defaults to 0 when the intent has no "level" extra.
        level = intent.getIntExtra("level", 0);
        progressDialog = LoadingDialog.create(activity);
        // Never null afterward: without "preCity" this is a new empty list.
        preCities = intent.hasExtra("preCity") ? intent.getParcelableArrayListExtra("preCity") : new ArrayList();
        ListView listView = new ListView(activity);
        // This extra is required; without it cityListInfo is null and reading cities throws
        // NullPointerException.
        CityListResponse cityListInfo = (CityListResponse) intent.getSerializableExtra("cityListInfo");
        listView.setAdapter(new CityListAdapter(this, activity, cityListInfo.cities));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resultListener = new CitySelectResultListener(this);
    }

    public static BaseActivity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    public static int getLevel(WeShopSelectCityView view) {
        return view.level;
    }

    public static Dialog getProgressDialog(WeShopSelectCityView view) {
        return view.progressDialog;
    }

    public static ArrayList getPreCities(WeShopSelectCityView view) {
        return view.preCities;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every code and intent unchanged to the listener built in the constructor.
        resultListener.onActivityResult(requestCode, resultCode, data);
    }
}
