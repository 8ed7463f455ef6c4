/*
 * Holds one receiver address, either blank for entry or filled from a JSON object, with the region
 * ids, the contact fields and whether it is the default address.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A receiver address: the picked region, the detail address and who receives there.
 */
public final class ReceiverInfo implements Serializable {
    public int id;
    public int provinceId;
    public int cityId;
    public int districtId;
    public boolean isDefault;
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    public String address = "";
    public String fullAddress = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";

    /**
     * Leaves every id at 0, isDefault false and every text field empty.
     */
    public ReceiverInfo() {
    }

    /**
     * Absent keys fall back to org.json defaults: 0 for the ids, false for isDefault and an empty
     * string for the texts.
     */
    public ReceiverInfo(JSONObject json) {
        id = json.optInt("id");
        provinceId = json.optInt("provinceId");
        cityId = json.optInt("cityId");
        districtId = json.optInt("districtId");
        isDefault = json.optBoolean("isDefault");
        receiverName = json.optString("receiverName");
        mobileNumber = json.optString("mobileNumber");
        postCode = json.optString("postCode");
        address = json.optString("address");
        fullAddress = json.optString("fullAddress");
        areaCode = json.optString("areaCode");
        phoneNumber = json.optString("phoneNumber");
        phoneExt = json.optString("phoneExt");
    }
}
