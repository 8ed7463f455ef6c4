/*
 * Lists the comments on one target and lets the user post new ones. bind parses the target's hpUid
 * from the action parameters, builds the filter icon, a pull list and an input bar, hooks the
 * activity's notifyCallback, and loads page 1. Loading, refreshing, submitting and filtering run
 * on new threads through helper tasks that receive this view, and their results reach the list on
 * the UI thread through the main-looper handler. Paging depends on pageNumber and the loading
 * flag: onScroll advances the page, loadComments sets the flag, and the helpers clear it with
 * setLoading.
 */
package cn.sxypay.client3007275.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CommentActivityResultListener;
import unnamed.CommentAdapter;
import unnamed.CommentDialogDismissListener;
import unnamed.CommentListAppendRunnable;
import unnamed.CommentLoadRunnable;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentQuery;
import unnamed.CommentRefreshRunnable;
import unnamed.CommentReloadTask;
import unnamed.CommentRetryTask;
import unnamed.CommentSubmitTask;
import unnamed.ListAdapterConfig;
import unnamed.LoadingDialog;
import unnamed.PullListView;
import unnamed.ScrollCallback;

/**
 * The comments on a page (the action's hpUid), 20 a page, loading on as the list reaches its end;
 * the filter shows only the user's own. Mode 222 lists the evaluations, which users approve.
 */
public class WeShopCommentListView extends LinearLayout implements ActivityResultListener, ScrollCallback {
    private BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One query object shared by all the helpers; getParams and getRequestInfo both return it.
     */
    private final CommentQuery query = new CommentQuery();
    private String baseParams;
    private boolean selfOnly;
    private ImageView filterIcon;
    private LoadingDialog progressDialog;
    private PullListView listView;
    private CommentAdapter adapter;
    private final ListAdapterConfig adapterConfig = new ListAdapterConfig(this);
    /**
     * Raw list, shared with the helpers through getComments.
     */
    private final ArrayList comments = new ArrayList();
    private CommentPage commentPage;
    /**
     * Starts at 1. onScroll increments it, notifyCallback puts it back to 1, and isRefreshing
     * reports whether it is 1 or lower.
     */
    private int pageNumber = 1;
    private int totalPages;
    private boolean loading;
    private EditText commentInput;
    private InputMethodManager inputMethodManager;
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;
    private CommentActivityResultListener resultListener;

    public WeShopCommentListView(Context context) {
        super(context);
    }

    /** Builds the list for the action (actionParam "&hpUid=N&shopId=M"), then loads its first page. */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        setOrientation(VERTICAL);
        query.mode = item.mode;
        // Prefixing "?" lets Uri read the parameters as a query string: "&hpUid=42&shopId=7"
        // becomes "?&hpUid=42&shopId=7", whose hpUid is "42".
        String hpUid = Uri.parse("?" + item.actionParam).getQueryParameter("hpUid");
        // A missing or empty hpUid gives 0; a non-numeric one makes Long.parseLong throw
        // NumberFormatException out of bind.
        query.hpUid = hpUid == null || hpUid.equals("") ? 0 : Long.parseLong(hpUid);
        // The raw parameters are kept in baseParams, apart from query.params, which helpers can
        // reach and change through getParams.
        baseParams = item.actionParam;
        query.params = baseParams;
        progressDialog = LoadingDialog.create(activity);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        filterIcon = new ImageView(activity);
        filterIcon.setImageResource(R.drawable.filter_all);
        // The progress dialog is shown before the load thread starts, so it appears at once.
        filterIcon.setOnClickListener(v -> {
            progressDialog.show();
            new Thread(new CommentLoadTask(this)).start();
        });
        addView(filterIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        listView = new PullListView(activity);
        // adapterConfig was built with this view as its ScrollCallback, so the list's scroll
        // events reach onScroll.
        listView.setOnScrollListener(adapterConfig);
        // Zero height with weight 1 gives the list all the height left between the filter icon and
        // the input bar.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        commentInput = new EditText(activity);
        commentInput.setBackgroundResource(R.drawable.weshop_btn_input);
        bar.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(R.string.comment_send);
        send.setOnClickListener(v -> new Thread(new CommentSubmitTask(this)).start());
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Created here, so onActivityResult must not be called before bind.
        resultListener = new CommentActivityResultListener(this);
        // When the activity notifies, paging returns to page 1 before the reload is posted, so
        // isRefreshing is true while the reload runs.
        activity.notifyCallback = () -> {
            pageNumber = 1;
            handler.post(new CommentReloadTask(this));
        };
        // Loads the first page at once, while pageNumber is still 1.
        loadComments(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        resultListener.onActivityResult(requestCode, resultCode, data);
    }

    /** At the end of the list, loads the next page while there is one. */
    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: firstVisibleItem 15, 5 visible and 20 in total gives 20 >= 20, so page 2 loads
        // unless a load is running or the list reports its last page. The check totalItemCount > 0
        // stops an empty list, where 0 + 0 >= 0, from requesting pages.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !loading && !listView.isLastPage) {
            pageNumber++;
            loadComments(this);
        }
    }

    public static void loadComments(WeShopCommentListView view) {
        // The flag is set before the thread starts, so scroll events during the load do not start
        // a second load.
        view.loading = true;
        new Thread(new CommentLoadRunnable(view)).start();
    }

    public static void refreshComments(WeShopCommentListView view) {
        // Unlike loadComments, this leaves the loading flag untouched.
        new Thread(new CommentRefreshRunnable(view)).start();
    }

    public static void refreshView(WeShopCommentListView view) {
        // Runs CommentListAppendRunnable on the UI thread, where the list must be changed.
        view.handler.post(new CommentListAppendRunnable(view));
    }

    /** A message with a retry of the load. */
    public static void showMessage(WeShopCommentListView view, Context context, String message) {
        // Confirm goes to CommentDialogDismissListener; retry posts a CommentRetryTask to the
        // main-looper handler.
        new AlertDialog.Builder(context).setTitle(R.string.apptitle).setMessage(message)
                .setPositiveButton(R.string.whole_confirm, new CommentDialogDismissListener(view))
                .setNegativeButton(R.string.retry, (dialog, which) -> view.handler.post(new CommentRetryTask(view))).show();
    }

    public static BaseActivity getActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopCommentListView view) {
        return view.handler;
    }

    public static CommentQuery getParams(WeShopCommentListView view) {
        return view.query;
    }

    public static CommentQuery getRequestInfo(WeShopCommentListView view) {
        return view.query;
    }

    public static String getBaseParams(WeShopCommentListView view) {
        return view.baseParams;
    }

    public static boolean isSelfOnly(WeShopCommentListView view) {
        return view.selfOnly;
    }

    public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
        view.selfOnly = selfOnly;
    }

    public static ImageView getFilterIcon(WeShopCommentListView view) {
        return view.filterIcon;
    }

    public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static PullListView getListView(WeShopCommentListView view) {
        return view.listView;
    }

    public static CommentAdapter getAdapter(WeShopCommentListView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
        view.adapter = adapter;
    }

    public static ListAdapterConfig getAdapterConfig(WeShopCommentListView view) {
        return view.adapterConfig;
    }

    public static ArrayList getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static CommentPage getCommentPage(WeShopCommentListView view) {
        return view.commentPage;
    }

    public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
        view.commentPage = page;
    }

    public static int getPageNumber(WeShopCommentListView view) {
        return view.pageNumber;
    }

    public static void setPageNumber(WeShopCommentListView view, int page) {
        view.pageNumber = page;
    }

    public static void setTotalPages(WeShopCommentListView view, int pages) {
        view.totalPages = pages;
    }

    /**
     * Returns totalPages as stored by setTotalPages; it starts at 0.
     */
    public static int getLastPage(WeShopCommentListView view) {
        return view.totalPages;
    }

    /** The first page replaces what the list shows. */
    public static boolean isRefreshing(WeShopCommentListView view) {
        // Example: after notifyCallback sets pageNumber to 1 this is true; once onScroll moves to
        // page 2 it is false.
        return view.pageNumber <= 1;
    }

    public static void setLoading(WeShopCommentListView view, boolean loading) {
        view.loading = loading;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        return view.inputMethodManager;
    }

    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, long id) {
        view.replyUserId = id;
    }
}
