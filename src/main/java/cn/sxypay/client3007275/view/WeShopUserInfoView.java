/*
 * Builds the account page in code, top to bottom: avatar, user name, a progress bar, a row of five
 * order-state labels each followed by a hidden count badge, a home-page button, an options button
 * and the featured block. Once the views are in place, it posts the avatar load to the main thread
 * and starts a worker thread that fetches the order counts; refresh starts another such fetch. The
 * listener, task and fetcher objects it builds are given this view, and the static accessors at
 * the bottom expose its private fields to code outside the class. Activity results are handed on
 * unchanged to a UserInfoActivityResultListener.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.OptionListActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActivityResultListener;
import unnamed.AvatarLoadTask;
import unnamed.CategoryInfo;
import unnamed.Featured;
import unnamed.FeaturedInfo;
import unnamed.FilterTypeClickListener;
import unnamed.OrderCountFetcher;
import unnamed.ProductClickListener;
import unnamed.UserInfo;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoResponse;

/**
 * The account page: avatar and name, the order counts, the entries to the own home page and the
 * options, and the featured block.
 */
public class WeShopUserInfoView extends LinearLayout implements ActivityResultListener {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whichever thread
     * posts it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Built in the field initializer with this view; onActivityResult passes every result to it.
     */
    private final ActivityResultListener resultListener = new UserInfoActivityResultListener(this);
    private final UserInfo userInfo;
    private final ImageView avatarView;
    private final ProgressBar loadingView;
    /**
     * One badge per order state; its length of 5 sets how many labels the constructor reads from
     * order_states.
     */
    private final TextView[] badges = new TextView[5];
    private final LinearLayout featuredLayout;
    /**
     * Not final: setFeaturedInfo may replace it after construction, while the constructor takes it
     * from the response.
     */
    private FeaturedInfo featuredInfo;
    /**
     * Stays 0 until setActionType stores a value; it is read back through getActionType.
     */
    private int actionType;

    public WeShopUserInfoView(BaseActivity activity, UserInfoResponse response) {
        super(activity);
        this.activity = activity;
        // Only the response's user is kept here; the featured info is taken separately below.
        this.userInfo = response.user;
        setOrientation(VERTICAL);
        avatarView = new ImageView(activity);
        addView(avatarView);
        TextView name = new TextView(activity);
        name.setText(userInfo.userName);
        addView(name);
        loadingView = new ProgressBar(activity);
        addView(loadingView);
        LinearLayout orders = new LinearLayout(activity);
        // The labels come from one string split at single spaces, so it must hold at least five
        // words or states[i] goes out of bounds.
        String[] states = activity.getString(R.string.order_states).split(" ");
        for (int i = 0; i < badges.length; i++) {
            TextView label = new TextView(activity);
            label.setText(states[i]);
            // Only the fourth label, index 3, reacts to clicks, through a FilterTypeClickListener.
            if (i == 3) {
                label.setOnClickListener(new FilterTypeClickListener(this));
            }
            orders.addView(label);
            badges[i] = new TextView(activity);
            // Badges start hidden; the badge accessors below let other code fill them and show
            // them.
            badges[i].setVisibility(GONE);
            orders.addView(badges[i]);
        }
        addView(orders);
        Button homePage = new Button(activity);
        homePage.setText(R.string.menu_user_home);
        homePage.setOnClickListener(new ActionClickListener(this, ActionDispatcher.HOME_PAGE));
        addView(homePage);
        Button options = new Button(activity);
        options.setText(R.string.menu_options);
        // Opens the options for a result with request code 60234, the same code ActionDispatcher
        // uses, and sets the isFromUserInfo extra.
        options.setOnClickListener(v -> activity.startActivityForResult(new Intent(activity, OptionListActivity.class).putExtra("isFromUserInfo", true), 60234));
        addView(options);
        featuredLayout = new LinearLayout(activity);
        featuredLayout.setOrientation(VERTICAL);
        addView(featuredLayout);
        featuredInfo = response.featuredInfo;
        // The block is drawn only when both the info and its featured entry exist; otherwise the
        // empty container is hidden.
        if (featuredInfo != null && featuredInfo.featured != null) {
            showFeatured(featuredInfo.featured, featuredInfo.featured.content);
        } else {
            featuredLayout.setVisibility(GONE);
        }
        // Posted rather than run directly, so the avatar load happens on the UI thread after the
        // constructor returns.
        uiHandler.post(new AvatarLoadTask(this));
        // The order counts are fetched on a new thread, and the constructor does not wait for
        // them.
        new Thread(new OrderCountFetcher(this)).start();
    }

    /** Lists the featured block's categories, each opening its first product. */
    public void showFeatured(Featured featured, ArrayList content) {
        // Cleared first, so a second call replaces the block instead of appending to it.
        featuredLayout.removeAllViews();
        TextView title = new TextView(activity);
        title.setText(featured.title);
        featuredLayout.addView(title);
        for (int i = 0; i < content.size(); i++) {
            TextView category = new TextView(activity);
            // Every element of content must be a CategoryInfo, or the cast throws
            // ClassCastException.
            category.setText(((CategoryInfo) content.get(i)).title);
            category.setPadding(0, 16, 0, 16);
            // Each row's listener gets this view and that row's own category.
            category.setOnClickListener(new ProductClickListener(this, (CategoryInfo) content.get(i)));
            featuredLayout.addView(category);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        resultListener.onActivityResult(requestCode, resultCode, data);
    }

    /** Loads the order counts again. */
    public static void refresh(WeShopUserInfoView view) {
        // Shows the progress bar again, then starts a fresh fetch thread; each call starts one
        // more thread.
        view.loadingView.setVisibility(VISIBLE);
        new Thread(new OrderCountFetcher(view)).start();
    }

    /**
     * Shows the message in a dialog with only the confirm button, since no status is passed.
     */
    public static void showMessage(WeShopUserInfoView view, BaseActivity activity, String message) {
        ActionDispatcher.showMessage(activity, message, null);
    }

    /**
     * Each static accessor below takes the view as its first argument and reads or writes one
     * private field.
     */
    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static int getActionType(WeShopUserInfoView view) {
        return view.actionType;
    }

    public static void setActionType(WeShopUserInfoView view, int actionType) {
        view.actionType = actionType;
    }

    public static ImageView getAvatarView(WeShopUserInfoView view) {
        return view.avatarView;
    }

    public static UserInfo getUserInfo(WeShopUserInfoView view) {
        return view.userInfo;
    }

    public static ProgressBar getLoadingView(WeShopUserInfoView view) {
        return view.loadingView;
    }

    /**
     * The five badge getters map one to one onto badges 0 to 4, in label order.
     */
    public static TextView getFirstBadge(WeShopUserInfoView view) {
        return view.badges[0];
    }

    public static TextView getSecondBadge(WeShopUserInfoView view) {
        return view.badges[1];
    }

    public static TextView getThirdBadge(WeShopUserInfoView view) {
        return view.badges[2];
    }

    public static TextView getFourthBadge(WeShopUserInfoView view) {
        return view.badges[3];
    }

    public static TextView getFifthBadge(WeShopUserInfoView view) {
        return view.badges[4];
    }

    public static LinearLayout getFeaturedLayout(WeShopUserInfoView view) {
        return view.featuredLayout;
    }

    public static FeaturedInfo getFeaturedInfo(WeShopUserInfoView view) {
        return view.featuredInfo;
    }

    public static void setFeaturedInfo(WeShopUserInfoView view, FeaturedInfo featuredInfo) {
        view.featuredInfo = featuredInfo;
    }

    public static Handler getUiHandler(WeShopUserInfoView view) {
        return view.uiHandler;
    }
}
