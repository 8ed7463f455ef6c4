/*
 * Shows one stored receiver address read-only, taken from the "ReceiverInfo" intent extra, as
 * seven stacked labels followed by an edit button and a set-default button. Each button and the
 * activity results go to a listener object built with this view. Those listeners read and replace
 * the shown address and its labels through the static accessors. setReceiverInfo swaps only the
 * stored object and does not touch the labels, so a caller that changes it must also refresh the
 * labels through their getters to keep the two in step.
 */
package cn.sxypay.client3007275.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActivityResultListener;
import unnamed.AddressDetailEditClickListener;
import unnamed.AddressDetailResultListener;
import unnamed.AddressDetailSaveClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address of the "ReceiverInfo" extra: region, detail, name, mobile and post code,
 * with buttons to edit it and to make it the default.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener {
    private BaseActivity activity;
    /**
     * Bound to the main looper, so work posted from other threads can update the labels.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;
    private ReceiverInfo receiverInfo;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private TextView addressText;
    private TextView nameText;
    private TextView mobileText;
    private TextView postCodeText;
    private ActivityResultListener resultListener;

    public WeShopReceiverAddressDetailView(BaseActivity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        loadingDialog = LoadingDialog.create(activity);
        // The extra is required: without it this is null and the fullAddress read below throws
        // NullPointerException.
        receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
        // The order of these calls is the on-screen order, because text() appends to this layout;
        // the buttons are added after all seven labels.
        provinceText = text();
        cityText = text();
        districtText = text();
        addressText = text();
        nameText = text();
        mobileText = text();
        postCodeText = text();
        // Uses the same space-separated format as the add form: "A B C" fills the province, city
        // and district labels, and fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] region = receiverInfo.fullAddress.split(" ");
        provinceText.setText(region[0]);
        cityText.setText(region[1]);
        districtText.setText(region[2]);
        addressText.setText(receiverInfo.address);
        nameText.setText(receiverInfo.receiverName);
        mobileText.setText(receiverInfo.mobileNumber);
        postCodeText.setText(receiverInfo.postCode);
        Button editButton = new Button(activity);
        editButton.setText(R.string.receiver_edit);
        editButton.setOnClickListener(new AddressDetailEditClickListener(this));
        addView(editButton);
        Button defaultButton = new Button(activity);
        defaultButton.setText(R.string.receiver_set_default);
        defaultButton.setOnClickListener(new AddressDetailSaveClickListener(this));
        addView(defaultButton);
        resultListener = new AddressDetailResultListener(this);
    }

    /**
     * Appends a plain label with 16 px side padding and 8 px top and bottom padding. It has no
     * hint, so an empty value shows as blank space.
     */
    private TextView text() {
        TextView text = new TextView(activity);
        text.setPadding(16, 8, 16, 8);
        addView(text);
        return text;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView view) {
        return view.handler;
    }

    public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
        return view.loadingDialog;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    /**
     * Only the field changes; the labels keep their old text until they are set through their
     * getters.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo receiverInfo) {
        view.receiverInfo = receiverInfo;
    }

    public static TextView getProvinceText(WeShopReceiverAddressDetailView view) {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressDetailView view) {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressDetailView view) {
        return view.districtText;
    }

    public static TextView getAddressText(WeShopReceiverAddressDetailView view) {
        return view.addressText;
    }

    public static TextView getNameText(WeShopReceiverAddressDetailView view) {
        return view.nameText;
    }

    public static TextView getMobileText(WeShopReceiverAddressDetailView view) {
        return view.mobileText;
    }

    public static TextView getPostCodeText(WeShopReceiverAddressDetailView view) {
        return view.postCodeText;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every request code, result code and intent unchanged to the listener built in the
        // constructor.
        resultListener.onActivityResult(requestCode, resultCode, data);
    }
}
