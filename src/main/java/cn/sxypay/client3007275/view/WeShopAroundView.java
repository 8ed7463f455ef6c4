/*
 * Lists nearby shops under a bar that holds a category label, a search icon and a single-line
 * search box. The constructor builds nothing; bind creates the views, the category popup and the
 * listeners, then starts two background threads, one fetching categories and one running an
 * AroundShopsLoadTask. The search, scroll, item-click and category listeners, the load task and
 * AroundShopsUpdateTask all receive this view, and they read or change its paging, keyword, flags
 * and lists through the static accessors. postUpdate hands a finished load to the UI thread, and
 * showError puts up a message dialog.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryClickListener;
import unnamed.AroundItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShop;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsResult;
import unnamed.AroundShopsUpdateTask;
import unnamed.DismissDialogListener2;
import unnamed.ListAdapterConfig;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopCategory;

/**
 * Nearby shops, ten a page, with a category popup and a keyword search; it loads itself.
 */
public class WeShopAroundView extends LinearLayout {
    /**
     * Static, so every instance shares it: each bind replaces it, getCategoryPopup returns the one
     * from the latest bind, and every category label shows whichever popup is current.
     */
    private static PopupWindow categoryPopup;

    /**
     * Set in bind; null before it.
     */
    public InputMethodManager inputMethodManager;
    private BaseActivity activity;
    private ActionItem actionItem;
    private AroundShopsResult aroundResult;
    private final ArrayList<ShopCategory> categories = new ArrayList<>();
    /**
     * Null until a helper calls setCategory; the label starts on the all-categories text.
     */
    private ShopCategory category;
    private TextView categoryLabel;
    /**
     * Paging starts at page 1 of 1; nextPage adds one, and the load task and the listeners read
     * and reset these through the accessors.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private int lastVisibleItem;
    /**
     * Starts empty; the search listeners change it through setKeyword.
     */
    private String keyword = "";
    /**
     * These flags are written through setLoading and setRefreshing by the load and scroll helpers.
     */
    private boolean loading;
    private boolean refreshing;
    private EditText searchInput;
    private ImageView searchIcon;
    private AroundShopsLoadTask loadTask;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListAdapterConfig scrollListener;
    /**
     * Null until setShopAdapter is called, so callers of getShopAdapter must allow for that.
     */
    private AroundShopAdapter shopAdapter;
    private ListView shopListView;
    /**
     * Holds the shops loaded so far; getShops returns this same list, not a copy.
     */
    private final ArrayList<AroundShop> shops = new ArrayList<>();

    public WeShopAroundView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Must run once before any listener, popup or accessor-using helper is used, because every
     * child view and the input manager are created here.
     */
    public void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout bar = new LinearLayout(activity);
        categoryLabel = new TextView(activity);
        categoryLabel.setText(R.string.all_categories);
        categoryLabel.setPadding(16, 16, 16, 16);
        bar.addView(categoryLabel);
        searchIcon = new ImageView(activity);
        searchIcon.setImageResource(R.drawable.ic_launcher);
        bar.addView(searchIcon, new LayoutParams(48, 48));
        searchInput = new EditText(activity);
        searchInput.setSingleLine(true);
        // IME_ACTION_SEARCH puts a search key on the keyboard, and SearchEditorActionListener
        // receives that key press.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHint(R.string.search_hint);
        searchInput.setCursorVisible(false);
        searchInput.setOnClickListener(new SearchBoxClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // Zero width with weight 1 makes the box take the space that the label and the 48-pixel
        // icon leave.
        bar.addView(searchInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shopListView = new ListView(activity);
        // AroundScrollListener is wrapped in ListAdapterConfig. The wrapper is set on the list and
        // also kept in scrollListener, where helpers reach it through getScrollListener.
        scrollListener = new ListAdapterConfig(new AroundScrollListener(this));
        shopListView.setOnScrollListener(scrollListener);
        shopListView.setOnItemClickListener(new AroundItemClickListener(this));
        addView(shopListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The adapter is built over the categories list itself, so entries added later appear
        // after notifyDataSetChanged.
        final AroundCategoryAdapter categoryAdapter = new AroundCategoryAdapter(this, activity, categories);
        ListView categoryList = new ListView(activity);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new AroundCategoryClickListener(this));
        // Half the screen wide, as tall as its content, and focusable (the last argument), so it
        // takes key and touch input while open.
        categoryPopup = new PopupWindow(categoryList, activity.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        categoryLabel.setOnClickListener(v -> categoryPopup.showAsDropDown(categoryLabel));
        // Categories are fetched off the UI thread. The result is added on the main looper because
        // the adapter's list must only change there. On failure the error is logged and the popup
        // stays empty.
        new Thread(() -> {
            try {
                final ArrayList<ShopCategory> loaded = ApiClient.fetchShopCategories(activity);
                handler.post(() -> {
                    categories.addAll(loaded);
                    categoryAdapter.notifyDataSetChanged();
                });
            } catch (Exception e) {
                ApiClient.logError("WeShopAroundView", "categories", e);
            }
        }).start();
        // The task is kept for getLoadTask and started at once, so the first page loads without
        // any user input.
        loadTask = new AroundShopsLoadTask(this);
        new Thread(loadTask).start();
    }

    public static BaseActivity activityOf(WeShopAroundView view) {
        return view.activity;
    }

    public static ActionItem getActionInfo(WeShopAroundView view) {
        return view.actionItem;
    }

    public static AroundShopsResult getAroundResult(WeShopAroundView view) {
        return view.aroundResult;
    }

    public static void setAroundResult(WeShopAroundView view, AroundShopsResult result) {
        view.aroundResult = result;
    }

    public static ArrayList<ShopCategory> getCategories(WeShopAroundView view) {
        return view.categories;
    }

    public static ShopCategory getCategory(WeShopAroundView view) {
        return view.category;
    }

    public static void setCategory(WeShopAroundView view, ShopCategory category) {
        view.category = category;
    }

    public static TextView getCategoryLabel(WeShopAroundView view) {
        return view.categoryLabel;
    }

    public static PopupWindow getCategoryPopup() {
        return categoryPopup;
    }

    public static int getCurrentPage(WeShopAroundView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopAroundView view, int page) {
        view.currentPage = page;
    }

    public static int getTotalPages(WeShopAroundView view) {
        return view.totalPages;
    }

    public static void setTotalPages(WeShopAroundView view, int pages) {
        view.totalPages = pages;
    }

    public static int getLastVisibleItem(WeShopAroundView view) {
        return view.lastVisibleItem;
    }

    public static void setLastVisibleItem(WeShopAroundView view, int item) {
        view.lastVisibleItem = item;
    }

    public static String getKeyword(WeShopAroundView view) {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword) {
        view.keyword = keyword;
    }

    /**
     * Only advances the counter; it loads nothing.
     */
    public static void nextPage(WeShopAroundView view) {
        view.currentPage++;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading) {
        view.loading = loading;
    }

    public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static EditText getSearchInput(WeShopAroundView view) {
        return view.searchInput;
    }

    public static ImageView getSearchIcon(WeShopAroundView view) {
        return view.searchIcon;
    }

    public static AroundShopsLoadTask getLoadTask(WeShopAroundView view) {
        return view.loadTask;
    }

    /** Hands a finished load to the UI thread. */
    public static void postUpdate(WeShopAroundView view) {
        // AroundShopsUpdateTask runs on the UI thread, so a background load can call this to apply
        // its result to the list.
        view.handler.post(new AroundShopsUpdateTask(view));
    }

    public static ListAdapterConfig getScrollListener(WeShopAroundView view) {
        return view.scrollListener;
    }

    public static AroundShopAdapter getShopAdapter(WeShopAroundView view) {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
        view.shopAdapter = adapter;
    }

    public static ListView getShopListView(WeShopAroundView view) {
        return view.shopListView;
    }

    public static ArrayList<AroundShop> getShops(WeShopAroundView view) {
        return view.shops;
    }

    /**
     * The confirm button gets a DismissDialogListener2 tied to this view.
     */
    public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message)
                .setPositiveButton(R.string.whole_confirm, new DismissDialogListener2(view)).show();
    }
}
