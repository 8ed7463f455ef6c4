/*
 * Pauses the map view held statically by CListMapView; the constructor ignores its argument.
 */
package unnamed;

import cn.sxypay.client3007275.view.CListMapView;

public class MapViewPauseHelper {
    public MapViewPauseHelper(CListMapView listMapView) {
    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
