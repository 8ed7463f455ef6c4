// Stand-in for Google Maps' map view (not served by Maven Central): an empty view whose map
// only keeps what it is told.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    /**
     * Never null here, unlike Play services, whose getMap gives null when the map is not ready.
     */
    public final GoogleMap getMap() {
        return map;
    }
}
