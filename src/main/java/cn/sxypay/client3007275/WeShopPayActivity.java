package cn.sxypay.client3007275;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.ActionItem;

/**
 * Pays a shop order, given by its number (TID) or the user to pay (toUID), in one of the ways
 * listed; the page closes with the given result code.
 */
public class WeShopPayActivity extends PaylistActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        actionItem = new ActionItem();
        actionItem.title = getString(R.string.order_pay);
        // A missing TID or toUID is sent as 0. Example: TID 12 with no toUID gives
        // "&TID=12&toUID=0".
        actionItem.extraParams = "&TID=" + getIntent().getLongExtra("TID", 0) + "&toUID=" + getIntent().getLongExtra("toUID", 0);
        actionItem.payTypeList = (ArrayList) getIntent().getSerializableExtra("PayTypeList");
        actionItem.uiControl = getIntent().getIntExtra("ResultCode", 0);
        // Every action item field is filled before the parent's onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
