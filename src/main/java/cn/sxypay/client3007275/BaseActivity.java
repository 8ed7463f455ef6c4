/*
 * Builds one fixed layout in onCreate and then fills its page area from the intent. A FrameLayout
 * holds the menu bar at two thirds of the screen width under a full-size window, and the window
 * stacks the header, a container below it and a centred progress bar. buildView picks the page
 * view from the ActionItem's extras or action type. Later hooks pass lifecycle, menu, touch,
 * result and key events to that page when it implements the matching interface. moveBy reveals the
 * menu by shifting the window's margins, and openPage and pageIntent build the intents that start
 * this screen.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.component.LayoutRelative;
import android.content.Context;
import android.view.Menu;
import cn.sxypay.client3007275.view.ActionView;
import cn.sxypay.client3007275.view.BaseMenuBar;
import cn.sxypay.client3007275.view.CListFullView;
import cn.sxypay.client3007275.view.CListGridImgTxtView;
import cn.sxypay.client3007275.view.CListMapView;
import cn.sxypay.client3007275.view.ContentShowView;
import cn.sxypay.client3007275.view.InnerWebView;
import cn.sxypay.client3007275.view.MListView;
import cn.sxypay.client3007275.view.PersonDetailPageView;
import unnamed.ActionCallback;
import unnamed.ContentShowInfo;
import unnamed.CouponListResult;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;
import unnamed.MenuHolder;
import cn.sxypay.client3007275.view.ModulePageView;
import cn.sxypay.client3007275.view.WeShopAroundDetailView;
import cn.sxypay.client3007275.view.WeShopAroundView;
import cn.sxypay.client3007275.view.WeShopFriendDynamicView;
import cn.sxypay.client3007275.view.WeShopMessageHistroyListView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.BackKeyListener;
import unnamed.BaseActivityTouchListener;
import unnamed.Callback;
import unnamed.FriendDynamicPage;
import unnamed.HeaderView;
import unnamed.HideProgressClickListener;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.NotifyCallback;
import unnamed.PageInfo;
import unnamed.Session;
import unnamed.ShopInfo;
import unnamed.MyOrderResult;
import unnamed.OrderDetailResult;
import unnamed.LogisticResult;
import cn.sxypay.client3007275.view.WeShopMyOrderView;
import cn.sxypay.client3007275.view.WeShopOrderDetailPage;
import cn.sxypay.client3007275.view.WeShopLogisticView;
import cn.sxypay.client3007275.view.WeShopEvaluationView;
import unnamed.TouchEventListener;

/**
 * The screen that hosts every page: a header with the menu button, the page, and the slide-out
 * menu behind it. The page is built from the intent's extras.
 */
public class BaseActivity extends Activity {
    public ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    public View progressView;
    /**
     * Display width in pixels, read first in onCreate. It sizes the menu bar, and subclasses such
     * as AlbumActivity size their content from it.
     */
    public int screenWidth;
    /**
     * The layer that covers the menu bar; moveBy slides it by changing its margins.
     */
    public LayoutRelative window;
    /**
     * Run by refresh(); while it is null, refresh does nothing.
     */
    public NotifyCallback notifyCallback;
    /**
     * Run on every onResume when set, the first resume after onCreate included.
     */
    public Callback refreshCallback;
    protected LayoutRelative container;
    protected HeaderView header;
    protected BaseMenuBar menuBar;
    /**
     * The page chosen by buildView or set by a subclass; it stays null when the intent carries no
     * ActionItem and no subclass sets one. The lifecycle, menu, touch, result and key hooks check
     * its type before forwarding to it.
     */
    protected View pageView;
    private boolean scrolling;
    public Session session = new Session();
    /**
     * Receives every activity result after the page view has had it.
     */
    public ActivityResultListener activityResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        FrameLayout root = new FrameLayout(this);
        menuBar = new BaseMenuBar(this);
        // The menu starts hidden until toggled. It is added first, so it lies under the window,
        // which the FrameLayout draws on top of it.
        menuBar.setVisibility(View.GONE);
        // The menu is two thirds of the screen wide, so a 1080 px screen gives 720 px.
        root.addView(menuBar, new FrameLayout.LayoutParams(screenWidth * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        window = new LayoutRelative(this);
        window.setBackgroundColor(Color.WHITE);
        window.setTouchEventListener(new BaseActivityTouchListener(this));
        root.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        header = new HeaderView(this, this);
        // A generated id lets the container below be placed BELOW the header.
        header.setId(View.generateViewId());
        header.icon.setOnClickListener(new MenuBarClickListener(menuBar));
        header.titleText.setOnTouchListener(new ActivityTouchListener(this));
        window.addView(header, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new LayoutRelative(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, header.getId());
        window.addView(container, params);
        // The progress bar starts hidden and is added after the container, so when shown it draws
        // centred above the page.
        progressView = new ProgressBar(this);
        progressView.setVisibility(View.GONE);
        progressView.setOnClickListener(new HideProgressClickListener(this));
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        window.addView(progressView, progressParams);
        setContentView(root);
        // buildView runs last, once the header and container exist, because it sets the header
        // title and adds the page into the container.
        buildView(getIntent());
    }

    /** Builds the page that the extras carry, with the setters that the inline path uses. */
    private void buildView(Intent intent) {
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        // Without an ActionItem no page is built and pageView stays null. This is the path for
        // subclasses such as AlbumActivity that add their own view after super.onCreate.
        if (item == null) {
            return;
        }
        setPageTitle(item.title);
        // One LayoutParams object is shared by whichever branches below match.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The checks are independent, not else-if. When several match, each builds its view, but
        // the last one becomes pageView and only that one is added to the container.
        if (intent.hasExtra("ModulePage")) {
            ModulePageView view = new ModulePageView(this);
            view.setLayoutParams(params);
            view.bind(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
            pageView = view;
        }
        if (intent.hasExtra("GoodsDetail")) {
            cn.sxypay.client3007275.view.WeShopDetailPageView view = new cn.sxypay.client3007275.view.WeShopDetailPageView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("Pictures")) {
            View view = cn.sxypay.client3007275.view.WeShopDetailPageView.pictureGrid(this, (java.util.ArrayList) intent.getSerializableExtra("Pictures"));
            view.setLayoutParams(params);
            pageView = view;
        }
        if (intent.hasExtra("CommentList")) {
            cn.sxypay.client3007275.view.WeShopCommentListView view = new cn.sxypay.client3007275.view.WeShopCommentListView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("ShopHome")) {
            cn.sxypay.client3007275.view.WeShopShopHomeView view = new cn.sxypay.client3007275.view.WeShopShopHomeView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("SelectedPics")) {
            cn.sxypay.client3007275.view.WeShopAlbumView view = new cn.sxypay.client3007275.view.WeShopAlbumView(this);
            view.setLayoutParams(params);
            view.bind(this, intent.getParcelableArrayListExtra("SelectedPics"));
            pageView = view;
        }
        if (intent.hasExtra("Order")) {
            WeShopMyOrderView view = new WeShopMyOrderView(this);
            view.setLayoutParams(params);
            view.setData(this, (MyOrderResult) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam"));
            pageView = view;
        }
        if (intent.hasExtra("OrderDetailInfo")) {
            WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
            view.setLayoutParams(params);
            view.setData(this, (OrderDetailResult) intent.getSerializableExtra("OrderDetailInfo"));
            pageView = view;
        }
        if (intent.hasExtra("LogisticInfo")) {
            WeShopLogisticView view = new WeShopLogisticView(this);
            view.setLayoutParams(params);
            view.setData(this, (LogisticResult) intent.getSerializableExtra("LogisticInfo"));
            pageView = view;
        }
        if (intent.hasExtra("Evaluation")) {
            WeShopEvaluationView view = new WeShopEvaluationView(this);
            view.setLayoutParams(params);
            view.setData(this, item, intent.getStringExtra("Evaluation"));
            pageView = view;
        }
        if (intent.hasExtra("AroundShops")) {
            WeShopAroundView view = new WeShopAroundView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("AroundShopDetail")) {
            WeShopAroundDetailView view = new WeShopAroundDetailView(this);
            view.setLayoutParams(params);
            view.setShop(this, (ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
            pageView = view;
        }
        if (intent.hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setLayoutParams(params);
            view.setData(this, (FriendDynamicPage) intent.getSerializableExtra("FriendDynamicList"));
            pageView = view;
        }
        if (intent.hasExtra("MessageHistory")) {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("HomePage")) {
            cn.sxypay.client3007275.view.WeShopPersonalCenterView view = new cn.sxypay.client3007275.view.WeShopPersonalCenterView(this);
            view.setLayoutParams(params);
            view.init(this, item, (unnamed.PagedResponse) intent.getSerializableExtra("HomePage"));
            pageView = view;
        }
        if (intent.hasExtra("WeShopLogin")) {
            cn.sxypay.client3007275.view.WeShopLoginView view = new cn.sxypay.client3007275.view.WeShopLoginView(this);
            view.setLayoutParams(params);
            pageView = view;
        }
        // These branches choose by the item's action type rather than by an extra. Types 211 and
        // 213 share one view class, and this view and the two after it are built without a bind
        // call; the last three are given the intent directly.
        if (item.actionType == unnamed.ActionDispatcher.ADDRESS_LIST) {
            View view = new cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView(this);
            view.setLayoutParams(params);
            pageView = view;
        }
        if (item.actionType == 211 || item.actionType == 213) {
            View view = new cn.sxypay.client3007275.view.WeShopReceiverAddressAddView(this, intent);
            view.setLayoutParams(params);
            pageView = view;
        }
        if (item.actionType == 200004) {
            View view = new cn.sxypay.client3007275.view.WeShopReceiverAddressDetailView(this, intent);
            view.setLayoutParams(params);
            pageView = view;
        }
        if (item.actionType == 200005) {
            View view = new cn.sxypay.client3007275.view.WeShopSelectCityView(this, intent);
            view.setLayoutParams(params);
            pageView = view;
        }
        if (intent.hasExtra("ShopCartListInfo")) {
            cn.sxypay.client3007275.view.WeShopCartView view = new cn.sxypay.client3007275.view.WeShopCartView(this);
            view.setLayoutParams(params);
            view.setData(this, (unnamed.ShopCartResult) intent.getSerializableExtra("ShopCartListInfo"));
            pageView = view;
        }
        if (intent.hasExtra("OrderCartInfo")) {
            cn.sxypay.client3007275.view.WeShopOrderCartView view = new cn.sxypay.client3007275.view.WeShopOrderCartView(this);
            view.setLayoutParams(params);
            view.setData(this, (unnamed.ShopCart) intent.getSerializableExtra("OrderCartInfo"));
            pageView = view;
        }
        if (intent.hasExtra("WsOrderInfo")) {
            cn.sxypay.client3007275.view.WeShopOrderSubmitView view = new cn.sxypay.client3007275.view.WeShopOrderSubmitView(this);
            view.setLayoutParams(params);
            view.setData(this, (unnamed.OrderSubmitResult) intent.getSerializableExtra("WsOrderInfo"));
            pageView = view;
        }
        if (intent.hasExtra("WsOrderFinish")) {
            cn.sxypay.client3007275.view.WeShopFinishView view = new cn.sxypay.client3007275.view.WeShopFinishView(this);
            view.setLayoutParams(params);
            view.setData(this, (unnamed.OrderFinishResult) intent.getSerializableExtra("WsOrderFinish"));
            pageView = view;
        }
        if (intent.hasExtra("Shake")) {
            cn.sxypay.client3007275.view.CShakeView view = new cn.sxypay.client3007275.view.CShakeView(this, item);
            view.setLayoutParams(params);
            pageView = view;
        }
        if (intent.hasExtra("useCouponList")) {
            MListView view = new MListView(this);
            view.setLayoutParams(params);
            view.setData(this, item, (CouponListResult) intent.getSerializableExtra("useCouponList"));
            pageView = view;
        }
        if (intent.hasExtra("FileList")) {
            CListFullView view = new CListFullView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("ImageGrid")) {
            CListGridImgTxtView view = new CListGridImgTxtView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("ContentShow")) {
            ContentShowView view = new ContentShowView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("ActionPage")) {
            ActionView view = new ActionView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("PersonDetail")) {
            PersonDetailPageView view = new PersonDetailPageView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("MapList")) {
            CListMapView view = new CListMapView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        if (intent.hasExtra("InnerWeb")) {
            InnerWebView view = new InnerWebView(this);
            view.setLayoutParams(params);
            view.bind(this, item);
            pageView = view;
        }
        // Only the final pageView is attached; if nothing matched, the container stays empty.
        if (pageView != null) {
            container.addView(pageView);
        }
    }

    /** Opens a page that loads its own data, with the extras that the load tasks give theirs. */
    public static void openPage(android.content.Context context, ActionItem item, unnamed.InnerItem innerItem, String page) {
        // Starts this class from the given Context. pageIntent adds no FLAG_ACTIVITY_NEW_TASK,
        // which Android requires when the Context is not an Activity.
        context.startActivity(pageIntent(context, item, innerItem, page));
    }

    /** A screen for the item's page, which loads itself; the named extra says which page it is. */
    public static Intent pageIntent(android.content.Context context, ActionItem item, unnamed.InnerItem innerItem, String page) {
        // The page name goes in as an extra set to true. buildView only tests hasExtra, so the
        // value itself is never read. The item's zone, action and source ids and its action
        // parameter are also copied into extras of their own, beside the item.
        Intent intent = new Intent(context, BaseActivity.class).putExtra(page, true).putExtra("ActionItem", item)
                .putExtra("ZID", item.zoneId).putExtra("ActionID", item.actionId).putExtra("SourceID", item.sourceId)
                .putExtra("ActionParam", item.actionParam).putExtra("InnerItem", innerItem);
        // An item not kept in history opens with FLAG_ACTIVITY_NO_HISTORY, so the screen is
        // finished once the user leaves it and back does not return to it.
        if (!item.keepInHistory) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen in a static field of MyApplication on each resume, so the field
        // holds the screen most recently brought to the front.
        MyApplication.currentActivity = this;
        // Runs on every resume, so a page that sets it is refreshed each time the user comes back
        // to this screen.
        if (refreshCallback != null) {
            refreshCallback.onCallback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a map list page has its map paused, through a new helper object each time.
        if (pageView instanceof CListMapView) {
            new MapViewPauseHelper((CListMapView) pageView).pauseMap();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The map state is restored only when the page built in onCreate is a map list.
        if (pageView instanceof CListMapView) {
            new MapViewRestoreHelper((CListMapView) pageView).restoreMapState(savedInstanceState);
        }
    }

    /** A content page's options menu holds the reader's settings. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Other pages leave the menu as the framework prepared it.
        if (pageView instanceof ContentShowView) {
            new MenuHolder((ContentShowView) pageView).updateMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** Takes a content page's title and menu, once it has loaded. */
    public void showContentInfo(ContentShowInfo info) {
        // A null info is ignored; otherwise only its page info is used.
        if (info != null) {
            updatePageInfo(info.pageInfo);
        }
    }

    /** Takes a detail page's title and menu, once it has loaded. */
    public void updatePage(ContentShowInfo data) {
        // A detail page goes through the same path as a content page.
        showContentInfo(data);
    }

    /** What the menu's action item runs. */
    public void setMenuAction(ActionCallback action) {
        BaseMenuBar.setActionListener(menuBar, action);
    }

    /** A touch on the title closes the open menu. */
    public void handleTouch() {
        // toggleMenu is called only while the menu is shown, so a touch on the title never opens
        // it.
        if (BaseMenuBar.isMenuShown(menuBar)) {
            menuBar.toggleMenu();
        }
    }

    /** Any touch on the page goes on to the page, if it listens. */
    public void onUserTouch() {
        // The page gets null instead of a MotionEvent, so a listening page's onTouchEvent must
        // accept null.
        if (pageView instanceof TouchEventListener) {
            ((TouchEventListener) pageView).onTouchEvent(null);
        }
    }

    /** Runs the menu item at the position, closing the menu first if asked. */
    public void selectItem(int position, boolean closeMenu) {
        // toggleMenu flips the menu's state, so callers pass closeMenu as true only while the menu
        // is shown. The toggle happens before the dispatch, and the item comes from the menu bar
        // at that position.
        if (closeMenu) {
            menuBar.toggleMenu();
        }
        unnamed.ActionDispatcher.dispatch(this, menuBar.getItem(position), null);
    }

    /** Reloads the page on screen. */
    public void refresh() {
        // With no notifyCallback set, nothing reloads.
        if (notifyCallback != null) {
            notifyCallback.onNotify();
        }
    }

    /** Sets the title of a form screen; no form passes a view for the header's right side. */
    public void setHeader(String title, View right) {
        // right is never used; only the title is set.
        setPageTitle(title);
    }

    public void setPageTitle(String title) {
        // Both the header text and the activity's own title change.
        header.titleText.setText(title);
        setTitle(title);
    }

    /** Takes the page's title, where it has one, and its menu. */
    public void updatePageInfo(PageInfo pageInfo) {
        // A null page info changes neither the title nor the menu.
        if (pageInfo == null) {
            return;
        }
        // An empty title keeps the current one. title must not be null, because equals is called
        // on it.
        if (!pageInfo.title.equals("")) {
            setPageTitle(pageInfo.title);
        }
        // The menu gets the header's current text, which is the new title or, when that was empty,
        // the previous one.
        menuBar.setItems(pageInfo.menuItems, header.titleText.getText().toString());
    }

    public static void setScrolling(BaseActivity activity, boolean scrolling) {
        activity.scrolling = scrolling;
    }

    /** Slides the page sideways, uncovering or covering the menu behind it. */
    public static void moveBy(BaseActivity activity, int amount) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.window.getLayoutParams();
        // Moving both margins by the same amount keeps the window's width. From margins 0 and 0,
        // amount 100 gives left 100 and right -100, which shifts the window 100 px right and
        // uncovers the menu bar at its left; a later -100 moves it back.
        params.leftMargin += amount;
        params.rightMargin -= amount;
        activity.window.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page sees the result before activityResultListener, and both get it when both are
        // present.
        if (pageView instanceof ActivityResultListener) {
            ((ActivityResultListener) pageView).onActivityResult(requestCode, resultCode, data);
        }
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the menu is shown only closes the menu and is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && BaseMenuBar.isMenuShown(menuBar)) {
            menuBar.toggleMenu();
            return true;
        }
        // A listening page gets every key, not only back, and the key is then reported as handled,
        // so the default back behaviour never runs for such a page.
        if (pageView instanceof BackKeyListener) {
            ((BackKeyListener) pageView).onKeyDown(keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
