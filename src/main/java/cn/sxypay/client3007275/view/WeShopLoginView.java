/*
 * Builds the login form in the constructor, so every field is final and set as soon as the view
 * exists. The views are stacked top to bottom in one vertical LinearLayout. Each click listener is
 * given this view and uses the static accessors to reach the activity, the two inputs, the
 * send-code button, the keyboard service and a main-looper handler. showMessage gives them a
 * titled dialog with a single confirm button.
 */
package cn.sxypay.client3007275.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.LoginClickListener2;
import unnamed.NoOpDialogClickListener;
import unnamed.SecondaryLinkClickListener;
import unnamed.SendCodeClickListener;
import unnamed.ServiceLinkClickListener;

/**
 * The phone-and-code login: the phone number, a button that sends the code, the code and the
 * login button, with the service and secondary links below.
 */
public class WeShopLoginView extends RelativeLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so work posted here from other threads runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final EditText phoneInput;
    private final EditText codeInput;
    /**
     * Created as a Button but held and handed out as a TextView.
     */
    private final TextView sendCodeButton;

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        phoneInput = new EditText(activity);
        // Brings up the phone keypad; the hint shown while empty is the login_phone_empty string.
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint(R.string.login_phone_empty);
        form.addView(phoneInput);
        sendCodeButton = new Button(activity);
        sendCodeButton.setText(R.string.login_get_code);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        form.addView(sendCodeButton);
        codeInput = new EditText(activity);
        // Brings up a number keyboard for the code.
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        form.addView(codeInput);
        Button login = new Button(activity);
        login.setText(R.string.menu_login);
        login.setOnClickListener(new LoginClickListener2(this));
        form.addView(login);
        form.addView(link(R.string.login_service, new ServiceLinkClickListener(this)));
        form.addView(link(R.string.login_secondary, new SecondaryLinkClickListener(this)));
        addView(form);
    }

    /**
     * Only top padding, 24 pixels, so each link sits apart from the view above it.
     */
    private TextView link(int title, OnClickListener listener) {
        TextView link = new TextView(activity);
        link.setText(title);
        link.setPadding(0, 24, 0, 0);
        link.setOnClickListener(listener);
        return link;
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static InputMethodManager getInputManager(WeShopLoginView view) {
        // Looked up from the activity on each call.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static TextView getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static Handler getUiHandler(WeShopLoginView view) {
        return view.uiHandler;
    }

    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in, and the confirm button's listener is
        // given the view.
        new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message)
                .setPositiveButton(R.string.whole_confirm, new NoOpDialogClickListener(view)).show();
    }
}
