/*
 * Shows the order number and sum with a pay button and a done button, and takes key presses
 * through BackKeyListener. setData must run before any key or click arrives, because it stores the
 * activity that onKeyDown and the done button finish. Both ways out run their listener first and
 * only then finish the activity, so the listener's work comes before the screen closes.
 */
package cn.sxypay.client3007275.view;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionDispatcher;
import unnamed.BackKeyListener;
import unnamed.FinishBackListener;
import unnamed.FinishClickListener;
import unnamed.OrderFinishResult;

/**
 * The submitted order, with its number and sum: the user pays it or is done. Leaving tells the
 * screen before with result 1.
 */
public class WeShopFinishView extends LinearLayout implements BackKeyListener {
    public Button payButton;
    public Button doneButton;
    private BaseActivity activity;
    private FinishBackListener backListener = new FinishBackListener(this);
    private FinishClickListener clickListener = new FinishClickListener(this);

    public WeShopFinishView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, final OrderFinishResult result) {
        this.activity = activity;
        TextView text = new TextView(activity);
        text.setPadding(16, 16, 16, 16);
        text.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        // order_no is a format string filled with result.tid, then result.amount, in that order.
        text.setText(String.format(getResources().getString(R.string.order_no), result.tid, result.amount));
        addView(text);
        payButton = new Button(activity);
        payButton.setText(R.string.order_pay);
        // Pay hands result.payAction to ActionDispatcher with null as the third argument and
        // leaves this screen open.
        payButton.setOnClickListener(view -> ActionDispatcher.dispatch(activity, result.payAction, null));
        addView(payButton);
        doneButton = new Button(activity);
        doneButton.setText(R.string.order_done);
        doneButton.setOnClickListener(view -> {
            clickListener.onClick();
            activity.finish();
        });
        addView(doneButton);
    }

    @Override
    public void onKeyDown(int keyCode) {
        // The listener sees every key code; only the back key also closes the screen.
        backListener.onKeyDown(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
