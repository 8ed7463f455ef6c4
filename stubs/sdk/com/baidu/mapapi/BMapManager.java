// Stand-in for the Baidu map SDK's manager: it keeps the listener and reports nothing, as no map
// service is reachable here.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }
}
