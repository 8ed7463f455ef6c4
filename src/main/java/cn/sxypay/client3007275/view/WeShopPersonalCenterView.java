/*
 * Builds and drives a user's home page on the main thread, while loader tasks run on worker
 * threads and are given this view, with its fields exposed through the static accessors. The
 * constructor lays out a pull header hidden above the view by a negative top margin, the profile
 * header, four tab titles split from one string, a progress bar, one shared PageList and an
 * empty-state text. init takes the first goods page from its caller, posts the header fill, the
 * loading-view hider and the refresh task in that order, and starts LoadDetailTask. Each tab keeps
 * its own page, last page, items and adapter. showTab resets the tab's page to 1 and loadMore
 * raises it; both then call load, which shows the progress dialog and starts that tab's loader.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;
import java.util.List;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.FollowUserRunnable;
import unnamed.DisplayUtil;
import unnamed.LoadDefaultDataTask;
import unnamed.LoadDetailTask;
import unnamed.LoadKid2DataTask;
import unnamed.LoadKid3DataTask;
import unnamed.LoadKid4DataTask;
import unnamed.LoadingDialog;
import unnamed.LoadingViewHider;
import unnamed.PagedResponse;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterGridAdapter;
import unnamed.PersonalCenterHeader;
import unnamed.PersonalCenterHeaderHolder;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterResultListener;
import unnamed.PersonalCenterTouchListener;
import unnamed.ProductInfo;

/**
 * A user's home page: the header (avatar, name, detail, follow button and fans count) under a
 * pull-to-refresh strip, and four paged tabs: goods, pictures, follows and fans. The static
 * accessors are the page's state as its tasks read and set it.
 */
public class WeShopPersonalCenterView extends LinearLayout implements ActivityResultListener {
    /** The list, with whether its tab's last page is shown. */
    public static class PageList extends ListView {
        /**
         * Set in init from the first page's count; while it is true, the scroll listener does not
         * ask for another page.
         */
        public boolean lastPageShown;
        private final Pull pull;
        /**
         * The y of the most recent ACTION_DOWN; later moves in the same gesture measure from it.
         */
        private float downY;

        PageList(Context context, Pull pull) {
            super(context);
            this.pull = pull;
        }

        /** Measures the pull (negative downwards) while the list is at its top, before the touch listener reads it. */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
            }
            // The list counts as at its top when the first item is visible and not scrolled above
            // the list's edge; an empty list also counts.
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            // Example: down at y=100 and now at y=160 gives -60, a pull of 60 px downwards;
            // anywhere below the top the distance is 0.
            pull.distance = atTop ? (int) (downY - event.getY()) : 0;
            boolean handled = super.dispatchTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Cleared after the up event has been dispatched, so a finished gesture leaves no
                // stale pull behind.
                pull.distance = 0;
            }
            return handled;
        }
    }

    /** How far the list is pulled. */
    public static class Pull {
        public int distance;
    }

    /** The home page's query ("&hpUid=N"). */
    public static class Query {
        /**
         * Empty until init copies the action's param into it.
         */
        public String pageUrl = "";
    }

    private BaseActivity activity;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Shown by load; the scroll listener will not start another page while it is showing, so page
     * requests do not overlap.
     */
    private final ProgressDialog dialog;
    private final Query query = new Query();
    private final Pull pull = new Pull();
    private final PageList list;
    private final TextView empty;
    private final ProgressBar loadingView;
    private final LinearLayout pullHeader;
    private final TextView indicator;
    private final PersonalCenterHeaderHolder header = new PersonalCenterHeaderHolder(this);
    private final TextView statusView;
    private final TextView countView;
    /**
     * Scales from 1 to 1.2 on both axes; no duration is set here.
     */
    private final Animation followAnimation = new ScaleAnimation(1, 1.2F, 1, 1.2F);
    private final TextView[] tabs = new TextView[4];
    private int tab;
    private boolean refreshing;
    private boolean reloadNeeded;
    private PersonalCenterHeader memberState;
    private int followCount;
    private int fansCount;
    /**
     * Every page and last page starts at 1, so a tab with no answer yet counts as already on its
     * last page.
     */
    private int defaultPage = 1, defaultLast = 1, picturesPage = 1, picturesLast = 1, followsPage = 1, followsLast = 1, fansPage = 1, fansLast = 1;
    private ArrayList defaultItems = new ArrayList(), pictures = new ArrayList(), follows = new ArrayList(), fans = new ArrayList();
    /**
     * Goods and pictures are kept both as items and as two-cell rows for the grid adapters;
     * follows and fans are shown one item per row.
     */
    private ArrayList defaultRows = new ArrayList(), pictureRows = new ArrayList();
    private PersonalCenterGridAdapter defaultAdapter, picturesAdapter;
    private PersonalCenterAdapter followsAdapter, fansAdapter;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        dialog = LoadingDialog.create(context);
        pullHeader = new LinearLayout(context);
        indicator = new TextView(context);
        indicator.setText(R.string.hp_release_refresh);
        indicator.setVisibility(GONE);
        pullHeader.addView(indicator);
        LayoutParams pullParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPx(context, 150));
        // A height of 150 dp with a top margin of -150 dp puts the pull header entirely above the
        // view's top edge, so it is out of sight until it is moved.
        pullParams.topMargin = -DisplayUtil.dipToPx(context, 150);
        addView(pullHeader, pullParams);
        header.topLayout = new LinearLayout(context);
        header.avatarImage = new ImageView(context);
        header.topLayout.addView(header.avatarImage, new LayoutParams(DisplayUtil.dipToPx(context, 60), DisplayUtil.dipToPx(context, 60)));
        header.nameText = new TextView(context);
        header.tagText = new TextView(context);
        statusView = new TextView(context);
        statusView.setPadding(24, 0, 24, 0);
        statusView.setOnClickListener(v -> {
            // A click does nothing once the user is already followed; otherwise the follow request
            // runs on a new thread.
            if (!memberState.updated) {
                new Thread(new FollowUserRunnable(this)).start();
            }
        });
        countView = new TextView(context);
        header.topLayout.addView(header.nameText);
        header.topLayout.addView(header.tagText);
        header.topLayout.addView(statusView);
        header.topLayout.addView(countView);
        addView(header.topLayout);
        LinearLayout tabRow = new LinearLayout(context);
        // The tab string must hold at least four words separated by single spaces; with fewer,
        // titles[i] throws ArrayIndexOutOfBoundsException.
        String[] titles = context.getString(R.string.hp_tabs).split(" ");
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the index for the click lambda, since i itself changes.
            final int which = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(titles[i]);
            tabs[i].setPadding(16, 16, 16, 16);
            tabs[i].setOnClickListener(v -> showTab(which));
            tabRow.addView(tabs[i]);
        }
        addView(tabRow);
        loadingView = new ProgressBar(context);
        addView(loadingView);
        list = new PageList(context, pull);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Loads the next page when the last row is visible, the list is not empty, the tab
                // is not on its last page and no load is showing; e.g. first 14, visible 6, total
                // 20 gives 20 >= 20, which triggers a load.
                if (total > 0 && first + visible >= total && !list.lastPageShown && !dialog.isShowing()) {
                    loadMore();
                }
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        empty = new TextView(context);
        empty.setText(R.string.no_content);
        empty.setVisibility(GONE);
        addView(empty);
    }

    public void init(BaseActivity activity, ActionItem item, PagedResponse response) {
        this.activity = activity;
        query.pageUrl = item.actionParam;
        memberState = response.extra;
        defaultLast = response.pageCount;
        followCount = response.summary.followCount;
        fansCount = response.summary.fansCount;
        defaultItems = response.items;
        // The goods arrive as single items and are paired into rows for the grid adapter.
        defaultRows = pairRows(this, defaultItems);
        defaultAdapter = new PersonalCenterGridAdapter(this, activity, defaultRows);
        // Example: a pageCount of 1 gives 1 >= 1, so no further goods page is requested.
        list.lastPageShown = defaultPage >= defaultLast;
        list.setAdapter(defaultAdapter);
        list.setOnTouchListener(new PersonalCenterTouchListener(this));
        // Posted rather than called, so the three tasks run one after another on the main thread
        // once the current work finishes.
        uiHandler.post(new PersonalCenterLoader(this));
        uiHandler.post(new LoadingViewHider(this));
        uiHandler.post(new PersonalCenterRefreshTask(this));
        new Thread(new LoadDetailTask(this)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to a new PersonalCenterResultListener given this view.
        new PersonalCenterResultListener(this).onActivityResult(requestCode, resultCode, data);
    }

    /** Shows a tab from its first page. */
    private void showTab(int which) {
        tab = which;
        // Marks that this load starts again from page 1; the flag is exposed through isRefreshing
        // and setRefreshing.
        refreshing = true;
        if (which == 0) {
            defaultPage = 1;
            list.setAdapter(defaultAdapter);
        } else if (which == 1) {
            picturesPage = 1;
            // Until a loader has set it, the pictures adapter is null and the list shows nothing;
            // the same holds for follows and fans.
            list.setAdapter(picturesAdapter);
        } else if (which == 2) {
            followsPage = 1;
            list.setAdapter(followsAdapter);
        } else {
            fansPage = 1;
            list.setAdapter(fansAdapter);
        }
        load();
    }

    private void loadMore() {
        // Only the tab on screen advances; the other tabs keep their page numbers.
        if (tab == 0) {
            defaultPage++;
        } else if (tab == 1) {
            picturesPage++;
        } else if (tab == 2) {
            followsPage++;
        } else {
            fansPage++;
        }
        load();
    }

    private void load() {
        // Shown before the thread starts, so the scroll listener cannot fire a second load while
        // this one runs.
        dialog.show();
        // The array is indexed by tab, so tab must stay between 0 and 3; a fresh runnable is made
        // on every call.
        Runnable[] loaders = {new LoadDefaultDataTask(this), new LoadKid2DataTask(this), new LoadKid3DataTask(this), new LoadKid4DataTask(this)};
        new Thread(loaders[tab]).start();
    }

    /** Fills the header from the member state. */
    public static void loadPersonalCenter(WeShopPersonalCenterView view) {
        PersonalCenterHeader state = view.memberState;
        view.header.nameText.setText(state.session.userName);
        // Without data the tag still shows a space on each side of an empty text.
        view.header.tagText.setText(" " + (state.data == null ? "" : state.data.detail) + " ");
        // A user who is already followed reads as followed; otherwise the follow text is followed
        // by "TA".
        view.statusView.setText(state.updated ? view.getResources().getString(R.string.hp_followed) : view.getResources().getString(R.string.hp_follow) + "TA");
        view.countView.setText(view.getResources().getString(R.string.hp_fans) + " " + state.count);
        // The 60 dp avatar size in pixels is used both for the size asked for in the image URL and
        // for the loaded bitmap.
        int size = DisplayUtil.dipToPx(view.activity, 60);
        view.activity.imageLoader.loadImage(view.activity, ApiClient.getImageUrl(view.activity, state.session.avatarUrl, size), view.header.avatarImage, size, size, null, 0);
    }

    /** Shows the last follow and fans counts in the tabs' titles. */
    public static void showTabCounts(WeShopPersonalCenterView view) {
        String[] titles = view.getResources().getString(R.string.hp_tabs).split(" ");
        // Example: a title T with a follow count of 12 is shown as "T(12)"; the goods and pictures
        // titles are left as they are.
        view.tabs[2].setText(titles[2] + "(" + view.followCount + ")");
        view.tabs[3].setText(titles[3] + "(" + view.fansCount + ")");
    }

    /** A pull past the mark: loads the tab on screen again from its first page. */
    public static void reloadTab(WeShopPersonalCenterView view) {
        view.indicator.setVisibility(GONE);
        // Calling showTab with the current tab resets its page to 1 and loads it again.
        view.showTab(view.tab);
    }

    /** Pairs the items into rows of two cells. */
    public static ArrayList pairRows(WeShopPersonalCenterView view, List items) {
        ArrayList rows = new ArrayList();
        // Steps by two, so an odd count leaves the last row with a null second cell; e.g. 5 items
        // give 3 rows, the last being [item 5, null].
        for (int i = 0; i < items.size(); i += 2) {
            rows.add(new ProductInfo[]{(ProductInfo) items.get(i), i + 1 < items.size() ? (ProductInfo) items.get(i + 1) : null});
        }
        return rows;
    }

    public static Context getHostContext(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopPersonalCenterView view) {
        return view.uiHandler;
    }

    public static ProgressDialog getDialog(WeShopPersonalCenterView view) {
        return view.dialog;
    }

    public static Query getQuery(WeShopPersonalCenterView view) {
        return view.query;
    }

    public static PageList getList(WeShopPersonalCenterView view) {
        return view.list;
    }

    public static View getEmptyView(WeShopPersonalCenterView view) {
        return view.empty;
    }

    public static View getLoadingView(WeShopPersonalCenterView view) {
        return view.loadingView;
    }

    public static boolean isRefreshing(WeShopPersonalCenterView view) {
        return view.refreshing;
    }

    public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static boolean isReloadNeeded(WeShopPersonalCenterView view) {
        return view.reloadNeeded;
    }

    /** Marks that the header is to be loaded again when an opened screen returns. */
    public static void setReloadNeeded(WeShopPersonalCenterView view, boolean reloadNeeded) {
        view.reloadNeeded = reloadNeeded;
    }

    public static PersonalCenterHeader getMemberState(WeShopPersonalCenterView view) {
        return view.memberState;
    }

    public static void setMemberState(WeShopPersonalCenterView view, PersonalCenterHeader memberState) {
        view.memberState = memberState;
    }

    public static TextView getStatusView(WeShopPersonalCenterView view) {
        return view.statusView;
    }

    public static TextView getCountView(WeShopPersonalCenterView view) {
        return view.countView;
    }

    public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
        return view.followAnimation;
    }

    public static Pull getPull(WeShopPersonalCenterView view) {
        return view.pull;
    }

    public static View getIndicator(WeShopPersonalCenterView view) {
        return view.indicator;
    }

    public static LinearLayout getPullHeader(WeShopPersonalCenterView view) {
        return view.pullHeader;
    }

    // The goods tab: page, last page, items, adapter, rows, counts and answer.
    public static int getDefaultPage(WeShopPersonalCenterView view) {
        return view.defaultPage;
    }

    public static int getDefaultLast(WeShopPersonalCenterView view) {
        return view.defaultLast;
    }

    public static ArrayList getDefaultItems(WeShopPersonalCenterView view) {
        return view.defaultItems;
    }

    public static PersonalCenterGridAdapter getDefaultAdapter(WeShopPersonalCenterView view) {
        return view.defaultAdapter;
    }

    public static ArrayList getDefaultRows(WeShopPersonalCenterView view) {
        return view.defaultRows;
    }

    public static void setDefaultItems(WeShopPersonalCenterView view, ArrayList items) {
        view.defaultItems = items;
    }

    public static void setDefaultRows(WeShopPersonalCenterView view, ArrayList rows) {
        view.defaultRows = rows;
    }

    public static void setFollowCount(WeShopPersonalCenterView view, int count) {
        view.followCount = count;
    }

    public static void setFansCount(WeShopPersonalCenterView view, int count) {
        view.fansCount = count;
    }

    public static void setDefaultLast(WeShopPersonalCenterView view, PagedResponse response) {
        // Takes the whole answer and keeps only its page count as the goods tab's last page.
        view.defaultLast = response.pageCount;
    }

    // The pictures tab (kid=2).
    public static int getPicturesPage(WeShopPersonalCenterView view) {
        return view.picturesPage;
    }

    public static int getPicturesLast(WeShopPersonalCenterView view) {
        return view.picturesLast;
    }

    public static ArrayList getPictures(WeShopPersonalCenterView view) {
        return view.pictures;
    }

    public static PersonalCenterGridAdapter getPicturesAdapter(WeShopPersonalCenterView view) {
        return view.picturesAdapter;
    }

    public static ArrayList getPictureRows(WeShopPersonalCenterView view) {
        return view.pictureRows;
    }

    public static void setPictureRows(WeShopPersonalCenterView view, ArrayList rows) {
        view.pictureRows = rows;
    }

    public static void setPicturesAdapter(WeShopPersonalCenterView view, PersonalCenterGridAdapter adapter) {
        view.picturesAdapter = adapter;
    }

    public static void setPicturesLast(WeShopPersonalCenterView view, PagedResponse response) {
        view.picturesLast = response.pageCount;
    }

    // The follows tab (kid=3).
    public static int getFollowsPage(WeShopPersonalCenterView view) {
        return view.followsPage;
    }

    public static int getFollowsLast(WeShopPersonalCenterView view) {
        return view.followsLast;
    }

    public static ArrayList getFollows(WeShopPersonalCenterView view) {
        return view.follows;
    }

    public static PersonalCenterAdapter getFollowsAdapter(WeShopPersonalCenterView view) {
        return view.followsAdapter;
    }

    public static void setFollows(WeShopPersonalCenterView view, ArrayList items) {
        view.follows = items;
    }

    public static void setFollowsAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
        view.followsAdapter = adapter;
    }

    public static void setFollowsLast(WeShopPersonalCenterView view, PagedResponse response) {
        view.followsLast = response.pageCount;
    }

    // The fans tab (kid=4).
    public static int getFansPage(WeShopPersonalCenterView view) {
        return view.fansPage;
    }

    public static int getFansLast(WeShopPersonalCenterView view) {
        return view.fansLast;
    }

    public static ArrayList getFans(WeShopPersonalCenterView view) {
        return view.fans;
    }

    public static PersonalCenterAdapter getFansAdapter(WeShopPersonalCenterView view) {
        return view.fansAdapter;
    }

    public static void setFans(WeShopPersonalCenterView view, ArrayList items) {
        view.fans = items;
    }

    public static void setFansAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
        view.fansAdapter = adapter;
    }

    public static void setFansLast(WeShopPersonalCenterView view, PagedResponse response) {
        view.fansLast = response.pageCount;
    }
}
