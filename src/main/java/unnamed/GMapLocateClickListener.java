/*
 * Click listener that posts a my-location toggle task to the map view's handler, so the toggle
 * runs on that handler's thread. The package-visible mapView field is what the task reads.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.CListGMapView;

public final class GMapLocateClickListener implements android.view.View.OnClickListener {

    final CListGMapView mapView;

    public GMapLocateClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    public final void onClick(View v) {
        mapView.handler.post(new MyLocationToggleTask(this));
    }
}
