// Stand-in for the Baidu map SDK's general listener (the SDK is not served by any registry).
package com.baidu.mapapi;

public interface MKGeneralListener {
    int ERROR_PERMISSION_DENIED = 300;

    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
