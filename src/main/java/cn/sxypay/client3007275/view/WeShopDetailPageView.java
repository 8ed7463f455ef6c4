/*
 * Shows one goods' detail page in a scroll view. Its single child, content, stacks a picture
 * gallery, the name, a hidden cart badge, the price, an expandable buy panel, a tab bar and three
 * tab containers. bind builds every view, shows tab 0 and starts controller.load on a new thread.
 * setItems later fills the page from a GoodsDetail, and only after that can openComments, getSkuId
 * and getProductInfo use the model. Click, touch and adapter helpers, the controller, and the
 * slideshow and owner loaders all receive this view and work on its fields through the static
 * accessors; changeExpandHeight moves the buy panel through its top margin.
 */
package cn.sxypay.client3007275.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AlbumPicItemClickListener;
import unnamed.ApiClient;
import unnamed.BuyCountView;
import unnamed.CartCountTask;
import unnamed.CommentAdapter2;
import unnamed.CommentSendClickListener;
import unnamed.DisplayUtil;
import unnamed.DetailExpandClickListener;
import unnamed.DetailTab1ClickListener;
import unnamed.DetailTab2ClickListener;
import unnamed.ExpandToggleClickListener;
import unnamed.GoodsDetail;
import unnamed.ImageListAdapter2;
import unnamed.NoticeLoadTask;
import unnamed.PicGridAdapter;
import unnamed.PicItem;
import unnamed.ShopDetailController;
import unnamed.ShopHpUidClickListener;
import unnamed.ShopHpUidSecondaryClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopOwnerLoadRunnable;
import unnamed.ShopItem;
import unnamed.ShopItemClickListener0;
import unnamed.ShopItemClickListener1;
import unnamed.ShopItemClickListener2;
import unnamed.ShopLinkClickListener;
import unnamed.ShopLinkClickListenerAlt;
import unnamed.ShopPicturesClickListener;
import unnamed.ShopTouchListener;
import unnamed.SlideGallery;
import unnamed.SlideshowRunnable;
import unnamed.TabZeroClickListener;
import unnamed.WeShopDetailLoader;

/**
 * A goods' detail page: its pictures, the buy panel, and three tabs: the latest comments with the
 * comment box, the shop, and the shop's visitors.
 */
public class WeShopDetailPageView extends ScrollView {
    private BaseActivity activity;
    private ActionItem actionItem;
    private GoodsDetail model;
    /**
     * Bound to the main looper; helpers fetch it with getUiHandler to run work on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private InputMethodManager inputMethodManager;
    private LinearLayout content;
    private SlideGallery gallery;
    private boolean manualScroll;
    private boolean scrollingBack;
    private TextView nameText;
    private TextView priceText;
    private LinearLayout expandView;
    private ImageView arrowView;
    /**
     * A boxed Boolean that starts TRUE, matching the buy panel, which starts invisible.
     */
    private Boolean collapsed = Boolean.TRUE;
    private boolean animating;
    private Spinner spinner;
    private BuyCountView buyCountView;
    /**
     * One container per tab: index 0 holds the comments, 1 the shop and 2 the visitors. setTab
     * makes only the chosen one visible.
     */
    private LinearLayout[] tabs = new LinearLayout[3];
    private ListView listView;
    private CommentAdapter2 adapter;
    private LinearLayout emptyView;
    private TextView emptyTextView;
    private EditText commentInput;
    private String replyPrefix;
    private long replyAuthorId;
    private long replyCommentId;
    private LinearLayout headerView;
    private ImageView ownerImage;
    private TextView ownerName;
    private LinearLayout shopBlock;
    private GridView picGrid;
    private ShopDetailController controller;
    private TextView cartView;
    /**
     * Both tasks are null until helpers call setCartCountTask and setNoticeLoadTask.
     */
    private CartCountTask cartCountTask;
    private NoticeLoadTask noticeLoadTask;

    public WeShopDetailPageView(Context context) {
        super(context);
    }

    /** Builds the page, then loads the goods off the UI thread. */
    public void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes one direct child, so every part of the page goes into content.
        addView(content);
        gallery = new SlideGallery(activity);
        // Height is 739/1000 of the screen width: a screen 1080 pixels wide gives 1080 * 739 /
        // 1000 = 798 pixels.
        content.addView(gallery, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenWidth * 739 / 1000));
        gallery.setOnItemClickListener(new AlbumPicItemClickListener(this));
        nameText = text(content, "");
        cartView = text(content, "");
        // The cart badge stays GONE until a helper shows it.
        cartView.setVisibility(View.GONE);
        priceText = text(content, "");
        arrowView = new ImageView(activity);
        arrowView.setImageResource(R.drawable.ic_launcher);
        arrowView.setOnClickListener(new ExpandToggleClickListener(this));
        content.addView(arrowView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        expandView = new LinearLayout(activity);
        expandView.setOrientation(LinearLayout.VERTICAL);
        // INVISIBLE rather than GONE, so the panel keeps its space in the layout while hidden.
        expandView.setVisibility(View.INVISIBLE);
        // MODE_DIALOG shows the choices in a dialog rather than a drop-down.
        spinner = new Spinner(activity, Spinner.MODE_DIALOG);
        expandView.addView(spinner);
        buyCountView = new BuyCountView(activity);
        expandView.addView(buyCountView);
        content.addView(expandView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button buy = new Button(activity);
        buy.setText(R.string.detail_buy);
        buy.setOnClickListener(new DetailExpandClickListener(this));
        content.addView(buy);
        LinearLayout tabBar = new LinearLayout(activity);
        // Each tab button gets width 0 and weight 1, so the three buttons share the bar equally.
        tabButton(tabBar, R.string.detail_tab_comments).setOnClickListener(new TabZeroClickListener(this));
        tabButton(tabBar, R.string.detail_tab_shop).setOnClickListener(new DetailTab1ClickListener(this));
        tabButton(tabBar, R.string.detail_tab_visitors).setOnClickListener(new DetailTab2ClickListener(this));
        content.addView(tabBar);
        // The containers are added after the tab bar, in index order, so setTab only has to toggle
        // their visibility.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = new LinearLayout(activity);
            tabs[i].setOrientation(LinearLayout.VERTICAL);
            content.addView(tabs[i]);
        }
        listView = new ListView(activity);
        // Fixed at 360 dp through DisplayUtil.dipToPx, because a ListView inside a ScrollView does
        // not grow to fit its rows.
        tabs[0].addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPx(activity, 360)));
        emptyView = new LinearLayout(activity);
        emptyTextView = text(emptyView, activity.getString(R.string.comment_empty));
        tabs[0].addView(emptyView);
        // The list shows emptyView in its place while it has no adapter or an empty one, which
        // includes the time before setItems.
        listView.setEmptyView(emptyView);
        Button more = new Button(activity);
        more.setText(R.string.detail_more_comments);
        more.setOnClickListener(v -> openComments());
        tabs[0].addView(more);
        commentInput = new EditText(activity);
        commentInput.setBackgroundResource(R.drawable.weshop_btn_input);
        tabs[0].addView(commentInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button send = new Button(activity);
        send.setText(R.string.comment_send);
        CommentSendClickListener sendListener = new CommentSendClickListener(this);
        send.setOnClickListener(sendListener);
        // The controller is built around the send listener, and its load runs on the thread
        // started at the end of bind.
        controller = new ShopDetailController(sendListener);
        tabs[0].addView(send);
        headerView = new LinearLayout(activity);
        ownerImage = new ImageView(activity);
        // The owner picture is screenWidth / 8 square, e.g. 135 pixels on a screen 1080 pixels
        // wide; showOwner loads the avatar at the same size.
        headerView.addView(ownerImage, new LinearLayout.LayoutParams(activity.screenWidth / 8, activity.screenWidth / 8));
        ownerName = text(headerView, "");
        headerView.setOnClickListener(new ShopHpUidClickListener(this));
        tabs[1].addView(headerView);
        shopBlock = new LinearLayout(activity);
        shopBlock.setOrientation(LinearLayout.VERTICAL);
        tabs[1].addView(shopBlock);
        picGrid = new GridView(activity);
        // Six columns, and half the screen width high.
        picGrid.setNumColumns(6);
        tabs[2].addView(picGrid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenWidth / 2));
        Button pictures = new Button(activity);
        pictures.setText(R.string.detail_pictures);
        pictures.setOnClickListener(new ShopPicturesClickListener(this));
        tabs[2].addView(pictures);
        // Touches on the page go to ShopTouchListener through the activity's window.
        activity.window.setTouchEventListener(new ShopTouchListener(this));
        // Tab 0 is shown first; the other two start GONE.
        setTab(0);
        // The goods are fetched off the UI thread; setItems changes views, so it must run on the
        // UI thread.
        new Thread(controller::load).start();
    }

    /**
     * Creates a TextView with the given text, appends it to parent and returns it for further
     * setup.
     */
    private TextView text(LinearLayout parent, String value) {
        TextView view = new TextView(activity);
        view.setText(value);
        parent.addView(view);
        return view;
    }

    private Button tabButton(LinearLayout bar, int title) {
        Button button = new Button(activity);
        button.setText(title);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Fills the page with the goods, its shop and its comments, and starts the slideshow. */
    public static void setItems(WeShopDetailPageView view, BaseActivity activity, GoodsDetail data) {
        // The model is stored first, because the listeners, adapters and threads set up below read
        // it back through getModel.
        view.model = data;
        view.nameText.setText(data.goodsInfo.name);
        view.priceText.setText(data.goodsInfo.price);
        view.gallery.setAdapter(new ImageListAdapter2(view, data.goodsInfo.picUrls));
        view.spinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_item, data.goodsInfo.skuNames));
        // Hidden when the goods has no kinds, and getSkuId then returns "" because it checks this
        // visibility. When the spinner is shown, its selected position indexes skuIds, so skuIds
        // must list the kinds in the same order as skuNames.
        view.spinner.setVisibility(data.goodsInfo.skuNames.isEmpty() ? View.GONE : View.VISIBLE);
        view.adapter = new CommentAdapter2(view, data.detail.items);
        view.listView.setAdapter(view.adapter);
        // Cleared first, so a second call to setItems replaces the shop rows instead of adding
        // another set.
        view.shopBlock.removeAllViews();
        TextView shopName = view.text(view.shopBlock, data.shop.name);
        shopName.setOnClickListener(new ShopIdClickListener(view));
        view.text(view.shopBlock, activity.getString(R.string.detail_shop_link)).setOnClickListener(new ShopLinkClickListener(view));
        view.ownerName.setOnClickListener(new ShopLinkClickListenerAlt(view));
        // The partner row appears only for a positive secondaryHpUid; zero or less adds nothing.
        if (data.shop.secondaryHpUid > 0) {
            view.text(view.shopBlock, activity.getString(R.string.detail_shop_partner)).setOnClickListener(new ShopHpUidSecondaryClickListener(view));
        }
        View.OnClickListener[] itemListeners = {new ShopItemClickListener0(view), new ShopItemClickListener1(view), new ShopItemClickListener2(view)};
        // At most three shop items get rows, one for each listener: with five items, only the
        // first three appear.
        for (int i = 0; i < data.shopItems.size() && i < itemListeners.length; i++) {
            view.text(view.shopBlock, ((ShopItem) data.shopItems.get(i)).title).setOnClickListener(itemListeners[i]);
        }
        view.picGrid.setAdapter(new PicGridAdapter(view, data.pictures));
        activity.setPageTitle(data.goodsInfo.name);
        // The slideshow and the owner lookup each run on a thread of their own.
        new Thread(new SlideshowRunnable(view)).start();
        new Thread(new ShopOwnerLoadRunnable(view)).start();
        // The activity's refreshCallback is replaced with a loader for this data source and called
        // at once.
        activity.refreshCallback = new WeShopDetailLoader(view, data.dataSource);
        activity.refreshCallback.onCallback();
    }

    /** The goods' pictures on a screen of their own (查看全部), shown as the detail page shows them. */
    public static GridView pictureGrid(BaseActivity activity, java.util.ArrayList pictures) {
        // A detail view is created here only to own the PicGridAdapter; bind is never called on
        // it, so only its activity field is set.
        WeShopDetailPageView view = new WeShopDetailPageView(activity);
        view.activity = activity;
        GridView grid = new GridView(activity);
        grid.setNumColumns(6);
        grid.setAdapter(new PicGridAdapter(view, pictures));
        return grid;
    }

    /** Opens all comments on the goods. */
    private void openComments() {
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.COMMENT_LIST;
        item.title = getContext().getString(R.string.detail_tab_comments);
        // Builds the "&hpUid=N&shopId=M" form that the comment list parses: goodsId 42 and shopId
        // 7 give "&hpUid=42&shopId=7". setItems must have set model first.
        item.actionParam = "&hpUid=" + model.goodsInfo.goodsId + "&shopId=" + model.shop.shopId;
        ActionDispatcher.dispatch(activity, item, null);
    }

    /** Shows the tab: 0 the comments, 1 the shop, 2 the visitors. */
    public void setTab(int tab) {
        // A tab outside 0 to 2 matches no container, so all three are hidden.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
    }

    public static void showOwner(WeShopDetailPageView view, PicItem owner) {
        view.ownerName.setText(owner.name);
        // Loaded at screenWidth / 8 square, the size ownerImage was given in bind.
        view.activity.imageLoader.loadImage(view.activity, owner.avatarUrl, view.ownerImage, view.activity.screenWidth / 8,
                view.activity.screenWidth / 8, null, 0);
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        // Passes the given activity, not the view's own, to ActionDispatcher.
        ActionDispatcher.showMessage(activity, message, null);
    }

    /** Slides the buy panel by the amount, through its top margin. */
    public static void changeExpandHeight(WeShopDetailPageView view, int amount) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.expandView.getLayoutParams();
        // Adds amount to the top margin but never goes above 0: from -300, +120 gives -180, while
        // +400 would give 100 and is held at 0. Negative totals have no lower limit.
        params.topMargin = Math.min(0, params.topMargin + amount);
        view.expandView.setLayoutParams(params);
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static GoodsDetail getModel(WeShopDetailPageView view) {
        return view.model;
    }

    public static GoodsDetail getDetailData(WeShopDetailPageView view) {
        // Returns the same object as getModel.
        return view.model;
    }

    public static ActionItem getProductInfo(WeShopDetailPageView view) {
        // Reads productInfo from the model, so it throws NullPointerException before setItems has
        // run.
        return view.model.productInfo;
    }

    /** The chosen kind of the goods, or "" where it has none. */
    public static String getSkuId(WeShopDetailPageView view) {
        // Example: with kinds shown and the second one selected, position 1 picks skuIds.get(1).
        return isSpinnerEnabled(view) ? (String) view.model.goodsInfo.skuIds.get(view.spinner.getSelectedItemPosition()) : "";
    }

    public static BuyCountView getBuyCountView(WeShopDetailPageView view) {
        return view.buyCountView;
    }

    public static SlideGallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static void setManualScroll(WeShopDetailPageView view, boolean manual) {
        view.manualScroll = manual;
    }

    public static boolean isScrollingBack(WeShopDetailPageView view) {
        return view.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
        view.scrollingBack = back;
    }

    public static LinearLayout getExpandView(WeShopDetailPageView view) {
        return view.expandView;
    }

    public static Boolean isCollapsed(WeShopDetailPageView view) {
        return view.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
        view.collapsed = collapsed;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    public static ImageView getArrowView(WeShopDetailPageView view) {
        return view.arrowView;
    }

    public static Spinner getSpinner(WeShopDetailPageView view) {
        return view.spinner;
    }

    public static boolean isSpinnerEnabled(WeShopDetailPageView view) {
        // After setItems, the spinner is VISIBLE only when the goods has kinds; before setItems,
        // it keeps its default VISIBLE state.
        return view.spinner.getVisibility() == View.VISIBLE;
    }

    public static LinearLayout getHeaderView(WeShopDetailPageView view) {
        return view.headerView;
    }

    public static EditText getCommentInput(WeShopDetailPageView view) {
        return view.commentInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        return view.inputMethodManager;
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyAuthorId(WeShopDetailPageView view) {
        return view.replyAuthorId;
    }

    public static void setReplyAuthorId(WeShopDetailPageView view, long id) {
        view.replyAuthorId = id;
    }

    public static long getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long id) {
        view.replyCommentId = id;
    }

    public static ListView getListView(WeShopDetailPageView view) {
        return view.listView;
    }

    public static CommentAdapter2 getAdapter(WeShopDetailPageView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopDetailPageView view, CommentAdapter2 adapter) {
        view.adapter = adapter;
    }

    /** The comments' list: hidden, with the empty view shown, once its last comment is deleted. */
    public static ListView getCommentContainer(WeShopDetailPageView view) {
        // Returns the same list as getListView.
        return view.listView;
    }

    public static LinearLayout getEmptyView(WeShopDetailPageView view) {
        return view.emptyView;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView view) {
        return view.emptyTextView;
    }

    /** The cart badge: the number of goods in the cart. */
    public static TextView getCartView(WeShopDetailPageView view) {
        return view.cartView;
    }

    public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
        return view.cartCountTask;
    }

    public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
        view.cartCountTask = task;
    }

    public static NoticeLoadTask getNoticeLoadTask(WeShopDetailPageView view) {
        return view.noticeLoadTask;
    }

    public static void setNoticeLoadTask(WeShopDetailPageView view, NoticeLoadTask task) {
        view.noticeLoadTask = task;
    }

    public static Handler getUiHandler(WeShopDetailPageView view) {
        return view.uiHandler;
    }
}
