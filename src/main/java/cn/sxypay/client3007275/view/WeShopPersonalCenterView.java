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
import unnamed.BalanceLoader;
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
 * pull-to-refresh strip, and four paged tabs: goods, pictures, follows and fans. The one-letter
 * members are the page's state as its tasks read and set it.
 */
public class WeShopPersonalCenterView extends LinearLayout implements ActivityResultListener {
    /** The list, with whether its tab's last page is shown. */
    public static class PageList extends ListView {
        public boolean a;
        private final Pull pull;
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
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            pull.a = atTop ? (int) (downY - event.getY()) : 0;
            boolean handled = super.dispatchTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                pull.a = 0;
            }
            return handled;
        }
    }

    /** How far the list is pulled. */
    public static class Pull {
        public int a;
    }

    /** The home page's query ("&hpUid=N"). */
    public static class Query {
        public String pageUrl = "";
    }

    private BaseActivity activity;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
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
    private final Animation followAnimation = new ScaleAnimation(1, 1.2F, 1, 1.2F);
    private final TextView[] tabs = new TextView[4];
    private int tab;
    private boolean refreshing;
    private boolean reloadNeeded;
    private PersonalCenterHeader memberState;
    private int followCount;
    private int fansCount;
    private int defaultPage = 1, defaultLast = 1, kid2Page = 1, kid2Last = 1, kid3Page = 1, kid3Last = 1, kid4Page = 1, kid4Last = 1;
    private ArrayList defaultItems = new ArrayList(), kid2Pictures = new ArrayList(), kid3Items = new ArrayList(), kid4Items = new ArrayList();
    private ArrayList defaultRows = new ArrayList(), kid2Rows = new ArrayList();
    private PersonalCenterGridAdapter defaultAdapter, kid2Adapter;
    private PersonalCenterAdapter kid3Adapter, kid4Adapter;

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
            if (!memberState.updated) {
                new Thread(new BalanceLoader(this)).start();
            }
        });
        countView = new TextView(context);
        header.topLayout.addView(header.nameText);
        header.topLayout.addView(header.tagText);
        header.topLayout.addView(statusView);
        header.topLayout.addView(countView);
        addView(header.topLayout);
        LinearLayout tabRow = new LinearLayout(context);
        String[] titles = context.getString(R.string.hp_tabs).split(" ");
        for (int i = 0; i < tabs.length; i++) {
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
                if (total > 0 && first + visible >= total && !list.a && !dialog.isShowing()) {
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
        defaultRows = d(this, defaultItems);
        defaultAdapter = new PersonalCenterGridAdapter(this, activity, defaultRows);
        list.a = defaultPage >= defaultLast;
        list.setAdapter(defaultAdapter);
        list.setOnTouchListener(new PersonalCenterTouchListener(this));
        uiHandler.post(new PersonalCenterLoader(this));
        uiHandler.post(new LoadingViewHider(this));
        uiHandler.post(new PersonalCenterRefreshTask(this));
        new Thread(new LoadDetailTask(this)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        new PersonalCenterResultListener(this).onActivityResult(requestCode, resultCode, data);
    }

    /** Shows a tab from its first page. */
    private void showTab(int which) {
        tab = which;
        refreshing = true;
        if (which == 0) {
            defaultPage = 1;
            list.setAdapter(defaultAdapter);
        } else if (which == 1) {
            kid2Page = 1;
            list.setAdapter(kid2Adapter);
        } else if (which == 2) {
            kid3Page = 1;
            list.setAdapter(kid3Adapter);
        } else {
            kid4Page = 1;
            list.setAdapter(kid4Adapter);
        }
        load();
    }

    private void loadMore() {
        if (tab == 0) {
            defaultPage++;
        } else if (tab == 1) {
            kid2Page++;
        } else if (tab == 2) {
            kid3Page++;
        } else {
            kid4Page++;
        }
        load();
    }

    private void load() {
        dialog.show();
        Runnable[] loaders = {new LoadDefaultDataTask(this), new LoadKid2DataTask(this), new LoadKid3DataTask(this), new LoadKid4DataTask(this)};
        new Thread(loaders[tab]).start();
    }

    /** Fills the header from the member state. */
    public static void loadPersonalCenter(WeShopPersonalCenterView view) {
        PersonalCenterHeader state = view.memberState;
        view.header.nameText.setText(state.session.userName);
        view.header.tagText.setText(" " + (state.data == null ? "" : state.data.detail) + " ");
        view.statusView.setText(state.updated ? view.getResources().getString(R.string.hp_followed) : view.getResources().getString(R.string.hp_follow) + "TA");
        view.countView.setText(view.getResources().getString(R.string.hp_fans) + " " + state.count);
        int size = DisplayUtil.dipToPx(view.activity, 60);
        view.activity.imageLoader.loadImage(view.activity, ApiClient.getImageUrl(view.activity, state.session.avatarUrl, size), view.header.avatarImage, size, size, null, 0);
    }

    /** Shows the last follow and fans counts in the tabs' titles. */
    public static void a(WeShopPersonalCenterView view) {
        String[] titles = view.getResources().getString(R.string.hp_tabs).split(" ");
        view.tabs[2].setText(titles[2] + "(" + view.followCount + ")");
        view.tabs[3].setText(titles[3] + "(" + view.fansCount + ")");
    }

    /** A pull past the mark: loads the tab on screen again from its first page. */
    public static void B(WeShopPersonalCenterView view) {
        view.indicator.setVisibility(GONE);
        view.showTab(view.tab);
    }

    /** Pairs the items into rows of two cells. */
    public static ArrayList d(WeShopPersonalCenterView view, List items) {
        ArrayList rows = new ArrayList();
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

    public static ProgressDialog g(WeShopPersonalCenterView view) {
        return view.dialog;
    }

    public static Query b(WeShopPersonalCenterView view) {
        return view.query;
    }

    public static PageList f(WeShopPersonalCenterView view) {
        return view.list;
    }

    public static View k(WeShopPersonalCenterView view) {
        return view.empty;
    }

    public static View getLoadingView(WeShopPersonalCenterView view) {
        return view.loadingView;
    }

    public static boolean j(WeShopPersonalCenterView view) {
        return view.refreshing;
    }

    public static void a(WeShopPersonalCenterView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static boolean E(WeShopPersonalCenterView view) {
        return view.reloadNeeded;
    }

    /** Marks that the header is to be loaded again when an opened screen returns. */
    public static void setMenuVisible(WeShopPersonalCenterView view, boolean reloadNeeded) {
        view.reloadNeeded = reloadNeeded;
    }

    public static PersonalCenterHeader getMemberState(WeShopPersonalCenterView view) {
        return view.memberState;
    }

    public static void a(WeShopPersonalCenterView view, PersonalCenterHeader memberState) {
        view.memberState = memberState;
    }

    public static TextView getStatusView(WeShopPersonalCenterView view) {
        return view.statusView;
    }

    public static TextView getCountView(WeShopPersonalCenterView view) {
        return view.countView;
    }

    public static Animation H(WeShopPersonalCenterView view) {
        return view.followAnimation;
    }

    public static View I(WeShopPersonalCenterView view) {
        return view.statusView;
    }

    public static Pull A(WeShopPersonalCenterView view) {
        return view.pull;
    }

    public static View C(WeShopPersonalCenterView view) {
        return view.indicator;
    }

    public static LinearLayout D(WeShopPersonalCenterView view) {
        return view.pullHeader;
    }

    // The goods tab: page, last page, items, adapter, rows, counts and answer.
    public static int v(WeShopPersonalCenterView view) {
        return view.defaultPage;
    }

    public static int w(WeShopPersonalCenterView view) {
        return view.defaultLast;
    }

    public static ArrayList x(WeShopPersonalCenterView view) {
        return view.defaultItems;
    }

    public static PersonalCenterGridAdapter y(WeShopPersonalCenterView view) {
        return view.defaultAdapter;
    }

    public static ArrayList z(WeShopPersonalCenterView view) {
        return view.defaultRows;
    }

    public static void f(WeShopPersonalCenterView view, ArrayList items) {
        view.defaultItems = items;
    }

    public static void e(WeShopPersonalCenterView view, ArrayList rows) {
        view.defaultRows = rows;
    }

    public static void g(WeShopPersonalCenterView view, int count) {
        view.followCount = count;
    }

    public static void h(WeShopPersonalCenterView view, int count) {
        view.fansCount = count;
    }

    public static void d(WeShopPersonalCenterView view, PagedResponse response) {
        view.defaultLast = response.pageCount;
    }

    // The pictures tab (kid=2).
    public static int q(WeShopPersonalCenterView view) {
        return view.kid2Page;
    }

    public static int r(WeShopPersonalCenterView view) {
        return view.kid2Last;
    }

    public static ArrayList s(WeShopPersonalCenterView view) {
        return view.kid2Pictures;
    }

    public static PersonalCenterGridAdapter t(WeShopPersonalCenterView view) {
        return view.kid2Adapter;
    }

    public static ArrayList u(WeShopPersonalCenterView view) {
        return view.kid2Rows;
    }

    public static void c(WeShopPersonalCenterView view, ArrayList rows) {
        view.kid2Rows = rows;
    }

    public static void a(WeShopPersonalCenterView view, PersonalCenterGridAdapter adapter) {
        view.kid2Adapter = adapter;
    }

    public static void e(WeShopPersonalCenterView view, int count) {
        view.followCount = count;
    }

    public static void f(WeShopPersonalCenterView view, int count) {
        view.fansCount = count;
    }

    public static void c(WeShopPersonalCenterView view, PagedResponse response) {
        view.kid2Last = response.pageCount;
    }

    // The follows tab (kid=3).
    public static int m(WeShopPersonalCenterView view) {
        return view.kid3Page;
    }

    public static int n(WeShopPersonalCenterView view) {
        return view.kid3Last;
    }

    public static ArrayList o(WeShopPersonalCenterView view) {
        return view.kid3Items;
    }

    public static PersonalCenterAdapter p(WeShopPersonalCenterView view) {
        return view.kid3Adapter;
    }

    public static void b(WeShopPersonalCenterView view, ArrayList items) {
        view.kid3Items = items;
    }

    public static void b(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
        view.kid3Adapter = adapter;
    }

    public static void c(WeShopPersonalCenterView view, int count) {
        view.followCount = count;
    }

    public static void d(WeShopPersonalCenterView view, int count) {
        view.fansCount = count;
    }

    public static void b(WeShopPersonalCenterView view, PagedResponse response) {
        view.kid3Last = response.pageCount;
    }

    // The fans tab (kid=4).
    public static int d(WeShopPersonalCenterView view) {
        return view.kid4Page;
    }

    public static int e(WeShopPersonalCenterView view) {
        return view.kid4Last;
    }

    public static ArrayList h(WeShopPersonalCenterView view) {
        return view.kid4Items;
    }

    public static PersonalCenterAdapter i(WeShopPersonalCenterView view) {
        return view.kid4Adapter;
    }

    public static void a(WeShopPersonalCenterView view, ArrayList items) {
        view.kid4Items = items;
    }

    public static void a(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
        view.kid4Adapter = adapter;
    }

    public static void a(WeShopPersonalCenterView view, int count) {
        view.followCount = count;
    }

    public static void b(WeShopPersonalCenterView view, int count) {
        view.fansCount = count;
    }

    public static void a(WeShopPersonalCenterView view, PagedResponse response) {
        view.kid4Last = response.pageCount;
    }
}
