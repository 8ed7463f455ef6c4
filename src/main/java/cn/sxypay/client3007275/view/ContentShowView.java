package cn.sxypay.client3007275.view;

import java.util.Stack;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener2;
import unnamed.ApiResult2;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentBackAction;
import unnamed.ContentInfo;
import unnamed.ContentLoader;
import unnamed.ContentReloadAction;
import unnamed.ContentShowInfo;
import unnamed.ContentTouchListener;
import unnamed.DialogShowTask;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserListener;
import unnamed.RefreshClickListener;
import unnamed.ShareClickListener;
import unnamed.ShowImgMenuListener;
import unnamed.TextSizeMenuListener;

/**
 * A content page read in pages: its HTML in a WebView, drawn with the reader's settings (night
 * mode, text size, pictures), a bar to go back, read on and reload, and a back button that can be
 * dragged up and down.
 */
public class ContentShowView extends LinearLayout {
    public BaseActivity context;
    public ContentShowInfo contentshowInfo;
    public WebView webView;
    public boolean loading;
    public int CurrentPage = 1;
    public StringBuilder webcontent = new StringBuilder();
    public SharedPreferences preferences;
    public boolean NightMode;
    public ContentInfo pageInfo = new ContentInfo();
    public String url = "";
    public String NavID = "";
    public String Refresh = "0";
    public int screenwidth;
    public int screenHeight;
    public LoadingDialog progressDialog;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public LinearLayout menu;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public Menu mMenu;
    public String OrgURL = "";
    public ContentLoader loadContent;
    public String webUrl;
    public AlertDialog dialog;
    public Button share;

    public ContentShowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        context = activity;
        preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        screenwidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        pageInfo.channelId = String.valueOf(item.actionId);
        pageInfo.itemId = item.sourceId;
        pageInfo.source = item.actionParam;
        url = item.url;
        progressDialog = LoadingDialog.create(activity);
        loadContent = new ContentLoader(this);
        LinearLayout bar = new LinearLayout(activity);
        Button tool = button(bar, R.string.back);
        tool.setClickable(true);
        tool.setOnTouchListener(new ContentTouchListener(this));
        menu = new LinearLayout(activity);
        bar.addView(menu);
        button(menu, R.string.back).setOnClickListener(new BackClickListener(this));
        button(menu, R.string.forward).setOnClickListener(new ForwardClickListener(this));
        button(menu, R.string.menu_refresh).setOnClickListener(new RefreshClickListener(this));
        share = button(menu, R.string.share);
        share.setVisibility(GONE);
        addView(bar);
        webView = new WebView(activity);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        activity.refreshCallback = new ContentBackAction(this);
        activity.setMenuAction(new ContentReloadAction(this));
        // The item shown first is the bottom entry, so back() always has one below the top to peek
        // at.
        historyback.push(new HistoryItem(pageInfo.itemId, true, false));
        progressDialog.show();
        new Thread(loadContent).start();
    }

    private Button button(LinearLayout parent, int text) {
        Button button = new Button(context);
        button.setText(text);
        parent.addView(button);
        return button;
    }

    /** The pages read so far, in the reader's colours, text size and with or without pictures. */
    public String getHtml() {
        // The size is stored as a style resource id, not as pixels.
        int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Small gives 14px and Medium gives 18px; any other stored value gives 22px.
        String style = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22) + "px;"
                + (NightMode ? "background:#000000;color:#B0B0B0;" : "") + "}"
                + (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
        // The settings go in a head style around webcontent, so changing them only needs the page
        // drawn again, not loaded again.
        return "<html><head><style>" + style + "</style></head><body>" + webcontent + "</body></html>";
    }

    /** Goes back to the item read before, from its first page. */
    public void back() {
        // This needs at least two entries. With only one, the pop empties the stack and peek
        // throws EmptyStackException.
        historyback.pop();
        // The url field of the entry is used as the item id.
        pageInfo.itemId = historyback.peek().url;
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** Reads on: the next page is added under the ones read, if there is one. */
    public void forward() {
        // contentshowInfo stays null until the first answer arrives, so reading on does nothing
        // before that. Reading also stops at pageCount.
        if (contentshowInfo != null && CurrentPage < contentshowInfo.pageCount) {
            CurrentPage++;
            // Every page pushes the same item id. A back after reading on therefore peeks that
            // same item and loads it from page 1.
            historyback.push(new HistoryItem(pageInfo.itemId, true, false));
            progressDialog.show();
            new Thread(loadContent).start();
        }
    }

    /** Loads the item again from its first page, past any cache. */
    public void refresh() {
        // The refresh flag is a string. It is not cleared here, so later loads still send "1".
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** Offers to share a loaded page that the server gives a share action. */
    public void showShare(ContentShowInfo info) {
        // The button is hidden when there is no share action. Its old listener then cannot be used
        // for this page.
        share.setVisibility(info.share == null ? GONE : VISIBLE);
        if (info.share != null) {
            share.setOnClickListener(new ShareClickListener(this, info.share, info.shareContent));
        }
    }

    /** Fills the options menu with the reader's settings, each titled by its current state. */
    public void reloadMenu(boolean withUrl) {
        // mMenu must be set before this is called. Clearing first keeps repeated calls from adding
        // the items twice.
        mMenu.clear();
        // The title follows the stored "NightMode" setting, not the NightMode field.
        mMenu.add(preferences.getBoolean("NightMode", false) ? R.string.nightmodetexton : R.string.nightmodetextoff)
                .setOnMenuItemClickListener(new NightModeMenuListener(this));
        mMenu.add(R.string.slogan).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.hideimgtext : R.string.showimgtext)
                .setOnMenuItemClickListener(new ShowImgMenuListener(this));
        mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.nooptimizetext : R.string.optimizetext)
                .setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
        if (withUrl) {
            mMenu.add(R.string.openinbrowser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
        }
        mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
    }

    /** Offers a failed load's actions, and a reload unless the answer forbids it; built on the worker thread. */
    public void GetActionDialog(Context context, ApiResult2 info) {
        // loading is cleared before the dialog, so a reload picked from it can start.
        loading = false;
        CharSequence[] items = rowsOf(context, info);
        // The dialog is built on the worker thread, but it is shown through mHandler on the main
        // looper.
        mHandler.post(new DialogShowTask(this, new AlertDialog.Builder(context).setTitle(info.message)
                .setItems(items, new ActionItemClickListener2(this, info, context, items))));
    }

    /** A failed answer's dialog rows: its actions' titles, then a refresh row unless the answer forbids one. */
    public static CharSequence[] rowsOf(Context context, ApiResult2 info) {
        // For example, 2 actions with refresh allowed give 3 rows, and the refresh row is at index
        // 2. With refresh disabled there are 2 rows. A row index below actions.size() always means
        // an action.
        int count = info.actions.size() + (info.refreshDisabled ? 0 : 1);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < info.actions.size(); i++) {
            items[i] = ((ActionItem) info.actions.get(i)).title;
        }
        if (!info.refreshDisabled) {
            // The refresh row is always last, at count - 1, so click handlers can tell it apart by
            // index.
            items[count - 1] = context.getString(R.string.menu_refresh);
        }
        return items;
    }
}
