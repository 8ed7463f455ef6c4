/*
 * Builds an action page inside a scroll view. bind sets up a loading dialog and starts an
 * ActionPageLoader on its own thread, and render turns the loaded page's groups into rows. Group
 * type 1 becomes a text input with a button, type 2 a check box, and any other type a row with
 * left and right text, an icon and a button. The click listeners and the loader receive this view
 * and reach its state through the static accessors.
 */
package cn.sxypay.client3007275.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionPageLoader;
import unnamed.ActionPageResult;
import unnamed.ApiResult2;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxItemLayout;
import unnamed.ImagePreviewClickListener;
import unnamed.InputItemLayout;
import unnamed.ItemLayout;
import unnamed.LoadingDialog;
import unnamed.TextPair;

/**
 * An action page: rows of buttons that open their group's first action, inputs of up to 140
 * characters with a counter, and check boxes.
 */
public class ActionView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem currentItem;
    private LoadingDialog progressDialog;
    private ActionPageLoader loadMoreTask;
    private LinearLayout rows;

    public ActionView(Context context) {
        super(context);
    }

    /**
     * Must run before render, since render uses the rows container and activity set here; the
     * dialog is shown before the loader thread starts, so the wait is visible at once.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        currentItem = item;
        progressDialog = LoadingDialog.create(activity);
        loadMoreTask = new ActionPageLoader(this);
        ScrollView scroll = new ScrollView(activity);
        rows = new LinearLayout(activity);
        rows.setOrientation(VERTICAL);
        scroll.addView(rows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog.show();
        new Thread(loadMoreTask).start();
    }

    public void render(ActionPageResult page) {
        // Each render replaces every row, so rendering a page twice does not duplicate it.
        rows.removeAllViews();
        for (Object each : page.groups) {
            ActionGroup group = (ActionGroup) each;
            // For type 1 the group's title becomes the hint and its left text the button label;
            // the button runs the group through ActionItemClickListener.
            if (group.type == 1) {
                InputItemLayout input = new InputItemLayout(this, activity);
                input.input.setHint(group.title);
                input.input.addTextChangedListener(new CharCountWatcher(this, input));
                input.button.setText(group.left);
                input.button.setOnClickListener(new ActionItemClickListener(this, group));
                rows.addView(input);
            } else if (group.type == 2) {
                // Check box rows carry only the title and get no click handler here.
                CheckBoxItemLayout check = new CheckBoxItemLayout(this, activity);
                check.checkBox.setText(group.title);
                rows.addView(check);
            } else {
                ItemLayout row = new ItemLayout(this, activity);
                // TextPair takes the group's left and right strings and supplies the two texts
                // placed in the side panels.
                TextPair texts = new TextPair(this, group.left, group.right);
                row.leftPanel.addView(text(texts.first));
                row.rightPanel.addView(text(texts.second));
                row.actionButton.setText(group.title);
                row.actionButton.setOnClickListener(new ActionItemClickListener(this, group));
                // An empty icon address skips loading, so the icon keeps its laid-out look.
                if (!group.iconUrl.equals("")) {
                    activity.imageLoader.loadImage(activity, group.iconUrl, row.icon, activity.defaultImage, 0, 0, null, 0);
                }
                // Only rows that carry an image get a tap handler on the icon, which previews that
                // image.
                if (group.image != null) {
                    row.icon.setOnClickListener(new ImagePreviewClickListener(this, group.image));
                }
                rows.addView(row);
            }
        }
    }

    private TextView text(String value) {
        TextView view = new TextView(activity);
        view.setText(value);
        return view;
    }

    /** Offers a failed load's actions, a "more" row that loads again unless it was the last page, and a close row. */
    public void showResultActions(ApiResult2 result) {
        // One slot per action, plus the close row, plus the "more" row when pages remain: three
        // actions on a last page give 4 items, otherwise 5.
        int count = result.actions.size() + (result.isLastPage ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = ((ActionItem) result.actions.get(i)).title;
        }
        if (!result.isLastPage) {
            items[result.actions.size()] = activity.getString(R.string.more);
        }
        // Close always takes the final slot, so when "more" is present it sits directly after the
        // actions.
        items[count - 1] = activity.getString(R.string.close);
        // ActionDialogClickListener receives the result and the same items array the dialog shows,
        // to act on the picked position.
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new ActionDialogClickListener(this, result, items)).show();
    }

    /**
     * These static accessors let the helper objects that hold this view reach its fields.
     */
    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionItem getCurrentItem(ActionView view) {
        return view.currentItem;
    }

    public static ActionPageLoader getLoadMoreTask(ActionView view) {
        return view.loadMoreTask;
    }

    public static LoadingDialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    /** Runs the action in the given zone. */
    public static void openAction(ActionView view, BaseActivity activity, ActionItem item, int zoneId) {
        // The zone id is written into the item itself before dispatch, so the item keeps it
        // afterwards.
        item.zoneId = zoneId;
        ActionDispatcher.dispatch(activity, item, null);
    }
}
