/*
 * Builds a vertical form for one receiver address and, in edit mode, fills it from the address
 * passed in the intent. The constructor lays out, top to bottom, a tappable row of three region
 * labels, four text fields, a default checkbox and a save button. It then wires the row, the
 * button and activity results to separate listener objects, each given this view. Those listeners
 * reach the private widgets and the cached city list only through the static accessors below, so
 * that state is what they share.
 */
package cn.sxypay.client3007275.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActivityResultListener;
import unnamed.AddressCityPickClickListener;
import unnamed.AddressCityPickResultListener;
import unnamed.AddressSaveClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The form that adds a receiver address, or edits the one of the "ReceiverInfo" extra when
 * "IsModify" is set: the region row opens the city picker, save checks and sends the form.
 */
public class WeShopReceiverAddressAddView extends LinearLayout implements ActivityResultListener {
    public Dialog loadingDialog;
    private BaseActivity activity;
    /**
     * Bound to the main looper, so work posted through it from a worker thread runs where the
     * form's views may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the intent's object in edit mode and a new one otherwise, so later code can read it in
     * both modes.
     */
    private ReceiverInfo receiverInfo;
    private boolean editMode;
    private CheckBox defaultCheck;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private EditText detailAddressEdit;
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText postCodeEdit;
    /**
     * Starts null and is set and read only through setCityList and getCityList.
     */
    private ArrayList cityList;
    private ActivityResultListener resultListener;

    public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        loadingDialog = LoadingDialog.create(activity);
        // Defaults to false, so an intent without "IsModify" opens an empty form for a new
        // address.
        editMode = intent.getBooleanExtra("IsModify", false);
        receiverInfo = editMode ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
        LinearLayout regionRow = new LinearLayout(activity);
        provinceText = regionText(regionRow, R.string.receiver_province);
        cityText = regionText(regionRow, R.string.receiver_city);
        districtText = regionText(regionRow, R.string.receiver_district);
        // The whole row takes the click rather than each label, so a tap on any of the three
        // region labels starts the pick.
        regionRow.setOnClickListener(new AddressCityPickClickListener(this));
        addView(regionRow);
        detailAddressEdit = edit(R.string.receiver_address);
        nameEdit = edit(R.string.receiver_name);
        mobileEdit = edit(R.string.receiver_mobile);
        postCodeEdit = edit(R.string.receiver_post_code);
        defaultCheck = new CheckBox(activity);
        defaultCheck.setText(R.string.receiver_set_default);
        addView(defaultCheck);
        Button saveButton = new Button(activity);
        saveButton.setText(R.string.receiver_save);
        saveButton.setOnClickListener(new AddressSaveClickListener(this));
        addView(saveButton);
        resultListener = new AddressCityPickResultListener(this);
        if (editMode) {
            // Expects fullAddress as space-separated parts with the province first: "A B C" puts
            // A, B and C in the three labels. Extra parts are ignored, and fewer than three throws
            // ArrayIndexOutOfBoundsException.
            String[] region = receiverInfo.fullAddress.split(" ");
            provinceText.setText(region[0]);
            cityText.setText(region[1]);
            districtText.setText(region[2]);
            detailAddressEdit.setText(receiverInfo.address);
            nameEdit.setText(receiverInfo.receiverName);
            mobileEdit.setText(receiverInfo.mobileNumber);
            postCodeEdit.setText(receiverInfo.postCode);
            // The checkbox only starts from the stored flag; isDefaultChecked reads the box
            // itself, so the user's later taps decide what it returns.
            defaultCheck.setChecked(receiverInfo.isDefault);
        }
    }

    /**
     * Adds a label with the given hint resource to the row. Width 0 with weight 1 gives each of
     * the three labels an equal third of the row, whatever their text length. The padding is in
     * pixels.
     */
    private TextView regionText(LinearLayout row, int hint) {
        TextView text = new TextView(activity);
        text.setHint(hint);
        text.setPadding(16, 24, 16, 24);
        row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    /**
     * Adds a full-width input with the hint directly to this form, so the fields appear below the
     * region row in the order of these calls.
     */
    private EditText edit(int hint) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        addView(edit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return edit;
    }

    /**
     * These static accessors, each taking the view, give the listener classes reach into the
     * private fields. They return the live widgets, so callers read and change the form itself.
     */
    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressAddView view) {
        return view.handler;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static boolean isEditMode(WeShopReceiverAddressAddView view) {
        return view.editMode;
    }

    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
        return view.defaultCheck.isChecked();
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView view) {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
        return view.districtText;
    }

    public static EditText getDetailAddressEdit(WeShopReceiverAddressAddView view) {
        return view.detailAddressEdit;
    }

    public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
        return view.nameEdit;
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
        return view.mobileEdit;
    }

    public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
        return view.postCodeEdit;
    }

    public static ArrayList getCityList(WeShopReceiverAddressAddView view) {
        return view.cityList;
    }

    /**
     * Replaces the cached list, and passing null clears it.
     */
    public static void setCityList(WeShopReceiverAddressAddView view, ArrayList cityList) {
        view.cityList = cityList;
    }

    /** Shows the message in a dialog that only closes. */
    public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
        // Builds the dialog on the activity passed in, which need not be this view's own. The only
        // button is a neutral one whose listener is built with the view.
        new AlertDialog.Builder(activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.apptitle).setMessage(message)
                .setNeutralButton(R.string.whole_confirm, new EmptyDialogClickListener(view)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes on with all three values unchanged to the listener created in the
        // constructor.
        resultListener.onActivityResult(requestCode, resultCode, data);
    }
}
