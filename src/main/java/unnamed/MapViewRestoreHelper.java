/*
 * Restores the map view held statically by CListMapView from a saved Bundle; the constructor keeps
 * nothing.
 */
package unnamed;

import android.os.Bundle;

import cn.sxypay.client3007275.view.CListMapView;

public class MapViewRestoreHelper {
    public MapViewRestoreHelper(CListMapView listMapView) {
    }

    public void restoreMapState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
