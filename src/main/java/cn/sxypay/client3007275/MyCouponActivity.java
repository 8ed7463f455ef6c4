/*
 * Lists the user's coupons and draws new ones by code, with the load and draw tasks on plain
 * threads. onCreate builds the screen in code: a draw button, a coupon list with a refresh header
 * and a load-more footer, and an empty label, then starts the first load. An actionParam
 * containing ft= switches to filtered mode, where one task loads the coupons and rows are not
 * clickable; otherwise pages load one at a time. The tasks, handler and runnables reach the lists,
 * page counters, views and dialogs through the static getters and setters.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AcceptCouponTask;
import unnamed.ActionItem;
import unnamed.CloseDialogListener;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoadTask;
import unnamed.CouponListResponse;
import unnamed.CouponListView;
import unnamed.CouponPageLoadTask;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DismissDialogListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * The user's coupons, page by page (or, with a filter, the filtered ones at once), and the drawing
 * of a coupon by its code, which the user then accepts or rejects.
 */
public class MyCouponActivity extends Activity {
    public Button drawButton;
    private CouponHandler handler;
    private LoadingDialog progressDialog;
    private CouponListView listView;
    private TextView emptyView;
    private ArrayList coupons;
    private ArrayList filteredCoupons;
    private CouponListResponse couponResponse;
    /**
     * Pages count from 1; both the refresh header and reload set this back to 1 before loading.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    private boolean filtered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        setTitle(item.title);
        // For example an actionParam of id=3&ft=2 turns filtering on, and id=3 leaves it off.
        filtered = item.actionParam.indexOf("ft=") >= 0;
        handler = new CouponHandler(this);
        progressDialog = LoadingDialog.create(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        drawButton = new Button(this);
        drawButton.setText(R.string.coupon_draw);
        drawButton.setOnClickListener(view -> showCodeDialog());
        layout.addView(drawButton);
        listView = new CouponListView(this);
        TextView header = label(R.string.list_refresh);
        header.setOnClickListener(view -> {
            // The header starts over at the first page before refreshing.
            currentPage = 1;
            new CouponRefreshRunnable(this).run();
        });
        // Header and footer are added as not selectable, so only their own click listeners act on
        // them.
        listView.addHeaderView(header, null, false);
        TextView footer = label(R.string.list_more);
        footer.setOnClickListener(view -> {
            // The page only advances while the list view says it is not on its last page, so a tap
            // there does nothing.
            if (!listView.isLastPage) {
                currentPage++;
                new CouponReloadRunnable(this).run();
            }
        });
        listView.addFooterView(footer, null, false);
        // Only unfiltered coupons react to a tap; filtered rows stay inert.
        if (!filtered) {
            listView.setOnItemClickListener(new CouponItemClickListener(this));
        }
        // Zero height with weight 1 makes the list take all the space the button and empty label
        // leave.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        emptyView = label(R.string.coupon_empty);
        // Hidden at start; refreshList hides it again when coupons are shown.
        emptyView.setVisibility(View.GONE);
        layout.addView(emptyView);
        setContentView(layout);
        reload(this);
    }

    private TextView label(int text) {
        TextView label = new TextView(this);
        // Padding is in raw pixels, not dp.
        label.setPadding(16, 16, 16, 16);
        label.setTextColor(Color.rgb(0x61, 0x61, 0x61));
        label.setText(text);
        return label;
    }

    private void showCodeDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint(R.string.coupon_code_hint);
        layout.addView(input);
        // The confirm listener gets the input field and the dialog; cancel gets only the dialog.
        layout.addView(button(R.string.whole_confirm, new CouponCodeSubmitListener(this, input, dialog)));
        layout.addView(button(R.string.BUTTON_CANCEL, new CloseDialogListener(this, dialog)));
        dialog.setContentView(layout);
        dialog.show();
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows the coupon a code drew, to accept or reject; closing it only reloads the list. */
    public static void onCouponDrawn(final MyCouponActivity activity, final CouponItem coupon) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The label starts with the draw text and is then overwritten with the coupon's title.
        TextView title = activity.label(R.string.coupon_draw);
        title.setText(coupon.title);
        layout.addView(title);
        layout.addView(activity.button(R.string.coupon_accept, view -> {
            // Each choice dismisses the dialog first, then sends the coupon's logId to its task on
            // a new thread so the UI thread does not wait for it.
            dialog.dismiss();
            new Thread(new AcceptCouponTask(activity, coupon.logId)).start();
        }));
        layout.addView(activity.button(R.string.coupon_reject, view -> {
            dialog.dismiss();
            new Thread(new RejectCouponTask(activity, coupon.logId)).start();
        }));
        layout.addView(activity.button(R.string.close, new DismissDialogListener(activity, dialog)));
        dialog.setContentView(layout);
        dialog.show();
    }

    public static void drawCoupon(MyCouponActivity activity, String code) {
        // The dialog is shown here and is not dismissed anywhere in this class.
        activity.progressDialog.show();
        new Thread(new CouponDrawTask(activity, code)).start();
    }

    /** Loads the current page, or the filtered coupons. */
    public static void loadCoupons(MyCouponActivity activity) {
        // Filtered mode runs the list task, otherwise the page task; either runs on a new thread.
        new Thread(activity.filtered ? new CouponListLoadTask(activity) : new CouponPageLoadTask(activity)).start();
    }

    /** Loads again from the first page. */
    public static void reload(MyCouponActivity activity) {
        activity.currentPage = 1;
        loadCoupons(activity);
    }

    /** Shows the coupons loaded so far. */
    public static void refreshList(MyCouponActivity activity) {
        // Touches views, so it has to run on the UI thread; it swaps in a new adapter over the
        // current coupons each time rather than updating the old one.
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        activity.listView.setAdapter(new CouponAdapter(activity, activity, activity.coupons));
    }

    public static Context getContext(MyCouponActivity activity) {
        return activity;
    }

    public static CouponHandler getHandler(MyCouponActivity activity) {
        return activity.handler;
    }

    public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
        return activity.progressDialog;
    }

    public static CouponListView getListView(MyCouponActivity activity) {
        return activity.listView;
    }

    public static TextView getEmptyView(MyCouponActivity activity) {
        return activity.emptyView;
    }

    public static ArrayList getCoupons(MyCouponActivity activity) {
        // Null until setCoupons is called.
        return activity.coupons;
    }

    public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
        activity.coupons = coupons;
    }

    public static ArrayList getFilteredCoupons(MyCouponActivity activity) {
        return activity.filteredCoupons;
    }

    public static void setFilteredCoupons(MyCouponActivity activity, ArrayList coupons) {
        activity.filteredCoupons = coupons;
    }

    public static CouponListResponse getCouponResponse(MyCouponActivity activity) {
        return activity.couponResponse;
    }

    public static void setCouponResponse(MyCouponActivity activity, CouponListResponse response) {
        activity.couponResponse = response;
    }

    public static int getCurrentPage(MyCouponActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity activity, int page) {
        activity.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity activity) {
        return activity.pageCount;
    }

    public static void setPageCount(MyCouponActivity activity, int count) {
        activity.pageCount = count;
    }
}
