// Stand-in for the Baidu map SDK's map view (the SDK is not served by any registry): an empty
// view that draws no map and keeps no state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
    public MapView(Context context) {
        super(context);
    }

    /**
     * Does nothing, unlike the Baidu SDK's MapView, which pauses its map here.
     */
    public void onPause() {
    }

    public void onRestoreInstanceState(Bundle state) {
    }
}
