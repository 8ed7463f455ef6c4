/*
 * Builds the tracking screen: a row of equal-width tabs, a countdown text below it, and a list fed
 * by a LogisticAdapter that starts empty. setData must run first. It lays out these views, draws
 * the tabs through showTabs, and then clicks each selected tab; every tab's
 * LogisticTabClickListener gets the whole tab list. Those listeners reach the progress dialog,
 * handler, date format, date fields, adapter and countdown view through the static accessors.
 */
package cn.sxypay.client3007275.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.DismissClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticResult;
import unnamed.LogisticTabClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The tracking of an order: a tab per parcel, the time on the way, and the entries of the chosen
 * parcel under day headings.
 */
public class WeShopLogisticView extends RelativeLayout {
    private BaseActivity activity;
    private LinearLayout tabContainer;
    /**
     * Created in setData before the first showTabs call, which shows it.
     */
    private LoadingDialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance per view. SimpleDateFormat is not thread-safe, so only one thread at a time may
     * use it.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * year, month and day are never set by setData; they stay 0 until setYear, setMonth or setDay
     * runs.
     */
    private int year;
    private int month;
    private int day;
    private LogisticAdapter adapter;
    private TextView countdownView;

    public WeShopLogisticView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, LogisticResult result) {
        this.activity = activity;
        progressDialog = LoadingDialog.create(activity);
        tabContainer = new LinearLayout(activity);
        // Generated ids let the later BELOW rules stack the tabs, then the countdown, then the
        // list.
        tabContainer.setId(generateViewId());
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countdownView = new TextView(activity);
        countdownView.setId(generateViewId());
        countdownView.setPadding(20, 20, 20, 20);
        LayoutParams countdownParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countdownParams.addRule(BELOW, tabContainer.getId());
        addView(countdownView, countdownParams);
        ListView listView = new ListView(activity);
        // The list starts empty and is given to the adapter as its data.
        adapter = new LogisticAdapter(this, activity, new ArrayList());
        listView.setAdapter(adapter);
        LayoutParams listParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.addRule(BELOW, countdownView.getId());
        addView(listView, listParams);
        showTabs(result.tabs, tabContainer);
        // Only a tab's load gives the entries their day headings, so the chosen tab is clicked.
        for (int i = 0; i < result.tabs.size(); i++) {
            // Child i matches tab i because showTabs adds one view per tab in list order. Several
            // selected tabs are each clicked in turn, and with none selected nothing is clicked.
            if (((ActionItem) result.tabs.get(i)).selected) {
                tabContainer.getChildAt(i).performClick();
            }
        }
    }

    /** Draws the tabs, the chosen one highlighted; the tabs are drawn as a tab's entries start loading. */
    public void showTabs(List tabs, ViewGroup container) {
        // Old tab views are removed first, so a redraw doesn't stack a second row.
        container.removeAllViews();
        for (Object each : tabs) {
            ActionItem tab = (ActionItem) each;
            TextView view = new TextView(activity);
            view.setText(tab.title);
            view.setGravity(Gravity.CENTER);
            view.setPadding(10, 20, 10, 20);
            // The selected tab gets a blue background with white text, the others light grey with
            // dark grey text.
            view.setBackgroundColor(tab.selected ? Color.parseColor("#1E88E5") : Color.parseColor("#EEEEEE"));
            view.setTextColor(tab.selected ? Color.WHITE : Color.DKGRAY);
            view.setOnClickListener(new LogisticTabClickListener(this, tabs, tab));
            // Width 0 with weight 1 splits the row evenly, so three tabs take a third each.
            container.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Shown at the end of every draw, including the first one from setData.
        progressDialog.show();
    }

    public static ViewGroup getTabContainer(WeShopLogisticView view) {
        return view.tabContainer;
    }

    public static BaseActivity getContext(WeShopLogisticView view) {
        return view.activity;
    }

    public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(WeShopLogisticView view) {
        return view.handler;
    }

    public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
        return view.dateFormat;
    }

    public static int getYear(WeShopLogisticView view) {
        return view.year;
    }

    public static void setYear(WeShopLogisticView view, int year) {
        view.year = year;
    }

    public static int getMonth(WeShopLogisticView view) {
        return view.month;
    }

    public static void setMonth(WeShopLogisticView view, int month) {
        view.month = month;
    }

    public static int getDay(WeShopLogisticView view) {
        return view.day;
    }

    public static void setDay(WeShopLogisticView view, int day) {
        view.day = day;
    }

    public static LogisticAdapter getAdapter(WeShopLogisticView view) {
        return view.adapter;
    }

    public static TextView getCountdownView(WeShopLogisticView view) {
        return view.countdownView;
    }

    public static void showError(WeShopLogisticView view, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in, and the confirm button's listener is
        // given the view.
        new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message)
                .setPositiveButton(R.string.whole_confirm, new DismissClickListener(view)).show();
    }
}
