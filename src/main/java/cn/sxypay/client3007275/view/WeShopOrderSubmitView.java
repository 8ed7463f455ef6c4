/*
 * Shows the order being confirmed and keeps its running total. The constructor stacks the quantity
 * text, the promotion list, the coupon text, the total text and the submit button. setData reads
 * the host intent's ActionItem extra, installs a CouponPickListener as the host's result listener
 * and lets it show the first answer. bindSubmitResult takes each answer and recomputes totalAmount
 * as the answer's total less the coupon and promotion discounts held here. Other classes move the
 * total with applyDiscount and restoreDiscount and record the discounts with their setters.
 */
package cn.sxypay.client3007275.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.component.MyRange;
import unnamed.ActionItem;
import unnamed.CouponInfo;
import unnamed.CouponListTask;
import unnamed.CouponPickListener;
import unnamed.DialogDismissListener3;
import unnamed.DismissClickListener2;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitResult;
import unnamed.PromotionListAdapter;
import unnamed.RangeDialogClickListener;
import unnamed.SelectionInfo;

/**
 * The order to confirm: quantity, promotions, the coupon to use and the sum to pay, with the button
 * that submits it.
 */
public class WeShopOrderSubmitView extends LinearLayout {
    public TextView quantityText;
    public TextView couponText;
    public TextView totalText;
    public ListView promotionList;
    public Button submitButton;
    private BaseActivity activity;
    private ActionItem actionItem;
    private OrderSubmitResult orderInfo;
    /**
     * Holds the chosen quantity; setData seeds it from the first answer, and the quantity dialog
     * works from it.
     */
    private SelectionInfo orderParams = new SelectionInfo(null);
    private CouponInfo couponInfo = new CouponInfo(this);
    private double totalAmount;
    /**
     * The two discounts are held apart from the total, so each new answer can take them off again.
     */
    private double couponDiscount;
    private double promotionDiscount;

    public WeShopOrderSubmitView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // text() adds each view as it is created, so these calls fix the vertical order: quantity,
        // promotions, coupon, total, then the button.
        quantityText = text(Color.rgb(0x21, 0x21, 0x21));
        quantityText.setOnClickListener(view -> showRangeDialog());
        promotionList = new ListView(context);
        addView(promotionList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        couponText = text(Color.rgb(0x2E, 0x7D, 0x32));
        // Reads orderInfo when clicked, so it depends on bindSubmitResult having stored an answer;
        // the task runs the action carried by the answer's coupons.
        couponText.setOnClickListener(view -> new CouponListTask(activity, orderInfo.coupons.action, 1, null, null, null).execute());
        totalText = text(Color.rgb(0xC6, 0x28, 0x28));
        submitButton = new Button(context);
        submitButton.setText(R.string.order_submit);
        submitButton.setOnClickListener(new OrderSubmitClickListener(this));
        addView(submitButton);
    }

    private TextView text(int color) {
        TextView text = new TextView(getContext());
        text.setPadding(16, 16, 16, 16);
        text.setTextColor(color);
        addView(text);
        return text;
    }

    public void setData(BaseActivity activity, OrderSubmitResult result) {
        this.activity = activity;
        this.actionItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
        CouponPickListener listener = new CouponPickListener(this);
        activity.activityResultListener = listener;
        // Set before listener.show, since showing the answer writes this quantity into
        // quantityText.
        orderParams.quantity = result.quantity;
        listener.show(result);
    }

    /** Shows an order answer: its sum, less the discounts taken off so far. */
    public static void bindSubmitResult(WeShopOrderSubmitView view, OrderSubmitResult result) {
        view.orderInfo = result;
        // Example: total 100 with a coupon discount of 10 and a promotion discount of 5 gives 85.
        view.totalAmount = result.total - view.couponDiscount - view.promotionDiscount;
        view.quantityText.setText(String.format(view.getResources().getString(R.string.quantity_format), view.orderParams.quantity));
        view.promotionList.setAdapter(new PromotionListAdapter(view, view.getContext(), result.promotions));
        view.couponText.setText(result.coupons.selected != null ? result.coupons.selected.title : view.getResources().getString(R.string.order_coupon));
        // Two decimals after the currency symbol; e.g. 85 becomes the symbol followed by "85.00".
        view.totalText.setText(getCurrencySymbol(view) + String.format("%.2f", view.totalAmount));
    }

    private void showRangeDialog() {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(VERTICAL);
        MyRange range = new MyRange(activity);
        // The range holds the quantity less one: e.g. quantity 3 is set as progress 2, and the max
        // of 98 stands for quantity 99.
        range.setMax(98);
        range.setProgress(orderParams.quantity - 1);
        layout.addView(range);
        Button ok = new Button(activity);
        ok.setText(R.string.whole_confirm);
        ok.setOnClickListener(new RangeDialogClickListener(this, dialog, range));
        layout.addView(ok);
        Button cancel = new Button(activity);
        cancel.setText(R.string.BUTTON_CANCEL);
        cancel.setOnClickListener(new DialogDismissListener3(this, dialog));
        layout.addView(cancel);
        dialog.setContentView(layout);
        dialog.show();
    }

    public static void showErrorDialog(WeShopOrderSubmitView view, Activity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message).setPositiveButton(R.string.whole_confirm, new DismissClickListener2(view)).show();
    }

    public static BaseActivity getHostActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopOrderSubmitView view) {
        return view.actionItem;
    }

    public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView view) {
        return view.orderInfo;
    }

    public static SelectionInfo getOrderParams(WeShopOrderSubmitView view) {
        return view.orderParams;
    }

    public static CouponInfo getCouponInfo(WeShopOrderSubmitView view) {
        return view.couponInfo;
    }

    public static TextView getQuantityText(WeShopOrderSubmitView view) {
        return view.quantityText;
    }

    public static TextView getTotalView(WeShopOrderSubmitView view) {
        return view.totalText;
    }

    public static String getCurrencySymbol(WeShopOrderSubmitView view) {
        return view.getResources().getString(R.string.currency_symbol);
    }

    public static double getTotalAmount(WeShopOrderSubmitView view) {
        return view.totalAmount;
    }

    /** Puts a discount back on the sum. */
    public static void restoreDiscount(WeShopOrderSubmitView view, double amount) {
        // Used with applyDiscount to swap one discount for another; e.g. a total of 85 with a
        // coupon of 10 restored is 95, and then applying 15 gives 80.
        view.totalAmount += amount;
    }

    /** Takes a discount off the sum. */
    public static void applyDiscount(WeShopOrderSubmitView view, double amount) {
        view.totalAmount -= amount;
    }

    public static double getCouponDiscount(WeShopOrderSubmitView view) {
        return view.couponDiscount;
    }

    public static void setCouponDiscount(WeShopOrderSubmitView view, double amount) {
        // Only records the amount; the total moves only through applyDiscount, restoreDiscount or
        // the next bindSubmitResult.
        view.couponDiscount = amount;
    }

    public static double getPromotionDiscount(WeShopOrderSubmitView view) {
        return view.promotionDiscount;
    }

    public static void setPromotionDiscount(WeShopOrderSubmitView view, double amount) {
        view.promotionDiscount = amount;
    }
}
