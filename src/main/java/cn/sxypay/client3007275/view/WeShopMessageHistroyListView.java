/*
 * Shows a conversation as pages of messages that are fetched on a background thread and then added
 * on the main thread to the front of one shared list. bind builds the list above an input bar and
 * hands this view to a scroll listener, a send controller and a back listener. It then calls
 * startLoading, which sets the loading flag and raises the page from 0 to 1, and starts
 * loadMoreTask. The task fetches 20 messages of currentPage and posts showPage; on an exception it
 * posts a step back of the page and an error message. showPage records the page count and either
 * creates the adapter or refreshes it, keeping the rows the user was looking at in place.
 */
package cn.sxypay.client3007275.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.BackKeyListener;
import unnamed.HistoryBackListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageAdapter;
import unnamed.MessageHistoryController;
import unnamed.MessageInput;
import unnamed.MessageListResult;
import unnamed.NoopClickListener;

/**
 * A conversation: the newest messages first shown, older pages above them as the list reaches its
 * top, and a box to send a message. The action's param names the conversation.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements BackKeyListener {
    public MessageAdapter adapter;
    private BaseActivity activity;
    private ActionItem params;
    /**
     * Bound to the main looper, so the results that loadMoreTask posts from its worker thread run
     * where the list and adapter can be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each fetched page is inserted at index 0, so later pages sit above earlier ones; the adapter
     * is built on this same list, so it changes only inside posted main-thread code.
     */
    private final ArrayList messages = new ArrayList();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String lastTime;
    /**
     * Starts at 0; startLoading raises it before every fetch, so the first request asks for page
     * 1, and a failed fetch lowers it again.
     */
    private int currentPage;
    /**
     * Holds 1 until the first successful answer replaces it with the server's page count.
     */
    private int pageCount = 1;
    /**
     * Set by startLoading and cleared by showPage or by the failure path of loadMoreTask.
     */
    private boolean loading;
    private ListView listView;
    private MessageInput messageInput;
    private HistoryBackListener backListener;

    /** Fetches the page that startLoading chose and puts it above the messages shown. */
    private final Runnable loadMoreTask = () -> {
        try {
            // Reads currentPage on the worker thread as it was left by startLoading, with a page
            // size of 20.
            MessageListResult result = ApiClient.fetchMessages(activity, params.actionParam, currentPage, 20);
            handler.post(() -> showPage(result));
        } catch (Exception e) {
            ApiClient.logError("WeShopMessageHistroyListView", "history", e);
            handler.post(() -> {
                // Undoes the increment so the same page is asked for again; e.g. a failed page 3
                // returns currentPage to 2, and the next startLoading makes it 3 again.
                currentPage--;
                loading = false;
                showError(this, activity, activity.getString(R.string.m199));
            });
        }
    };

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.params = item;
        backListener = new HistoryBackListener(this);
        listView = new ListView(activity);
        listView.setOnScrollListener(new HistoryScrollListener(this));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(activity);
        inputBar.setOnClickListener(new NoopClickListener(this));
        messageInput = new MessageInput(activity);
        inputBar.addView(messageInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(R.string.send);
        send.setOnClickListener(new MessageHistoryController(this));
        inputBar.addView(send);
        addView(inputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // startLoading must run before the thread starts, because the task reads currentPage and
        // must see 1 for the first request.
        startLoading(this);
        new Thread(loadMoreTask).start();
    }

    private void showPage(MessageListResult result) {
        // Cleared before the status check, so a failed answer also ends the load.
        loading = false;
        if (!result.status.success) {
            // A failed status is handled like an exception: the page goes back one and the
            // server's message is shown.
            currentPage--;
            showError(this, activity, result.status.message);
            return;
        }
        pageCount = result.paging.pageCount;
        messages.addAll(0, result.messages);
        if (adapter == null) {
            adapter = new MessageAdapter(this, activity, messages);
            listView.setAdapter(adapter);
            // On the first page the list is scrolled to its last row, so the conversation opens at
            // its bottom.
            listView.setSelection(messages.size() - 1);
        } else {
            adapter.notifyDataSetChanged();
            // After N rows are prepended, the row that was first is now at position N; e.g. with
            // 20 older messages added, selecting 20 keeps the previous top row in view instead of
            // jumping to the oldest.
            listView.setSelection(result.messages.size());
        }
    }

    /** Back leaves the conversation with result 60235. */
    @Override
    public void onKeyDown(int keyCode) {
        // The listener sees every key first; only the back key then also finishes the activity.
        backListener.onKeyDown(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopMessageHistroyListView view) {
        return view.handler;
    }

    public static ActionItem getParams(WeShopMessageHistroyListView view) {
        return view.params;
    }

    public static MessageInput getMessageInput(WeShopMessageHistroyListView view) {
        return view.messageInput;
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView view) {
        return view.messages;
    }

    public static ListView getListView(WeShopMessageHistroyListView view) {
        return view.listView;
    }

    public static SimpleDateFormat getTimeFormat(WeShopMessageHistroyListView view) {
        return view.timeFormat;
    }

    public static String getLastTime(WeShopMessageHistroyListView view) {
        return view.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView view, String time) {
        view.lastTime = time;
    }

    public static int getCurrentPage(WeShopMessageHistroyListView view) {
        return view.currentPage;
    }

    public static int getPageCount(WeShopMessageHistroyListView view) {
        return view.pageCount;
    }

    public static boolean isLoading(WeShopMessageHistroyListView view) {
        return view.loading;
    }

    /** Marks a load as running and moves to the next older page. */
    public static void startLoading(WeShopMessageHistroyListView view) {
        // The increment happens before the fetch is started, so a caller must call this and only
        // then run getLoadMoreTask on a thread.
        view.loading = true;
        view.currentPage++;
    }

    public static Runnable getLoadMoreTask(WeShopMessageHistroyListView view) {
        return view.loadMoreTask;
    }

    public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
        ActionDispatcher.showMessage(activity, message, null);
    }
}
