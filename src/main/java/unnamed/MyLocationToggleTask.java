/*
 * Runs on the map view's handler to flip the map's my-location mode. Each call switches the
 * location layer, the locate button image, the compass and the stored flag together, so they stay
 * in step. Turning the mode on also opens the location settings when location is unavailable, or
 * else centres the camera on the last known fix.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationToggleTask implements Runnable {

    /**
     * Reaches the map view through the listener's package-visible mapView field.
     */
    private GMapLocateClickListener listener;

    MyLocationToggleTask(GMapLocateClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // The stored flag, not the map's own state, decides which way the toggle goes.
        if (CListGMapView.isMyLocationOn(listener.mapView)) {
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(0x7f02011c);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
            CListGMapView.setMyLocationOn(listener.mapView, false);
        } else {
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(0x7f02011d);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setMyLocationOn(listener.mapView, true);
            // The on-state is already committed here, so it stays on while the user is sent to
            // settings, and the next click turns it off.
            if (!CListGMapView.isLocationEnabled(listener.mapView)) {
                // Location services are off: open the system settings
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // Started from the map view, so that view must be able to launch activities.
                listener.mapView.startActivity(intent);
            } else {
                // The camera only moves when the client exists, is connected and has a fix;
                // otherwise the layer is enabled without recentring.
                if (CListGMapView.getLocationClient(listener.mapView) != null && CListGMapView.getLocationClient(listener.mapView).isConnected()
                        && CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null) {
                    // Zoom level 14 is fixed.
                    CListGMapView.getMap(listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLongitude()), 14F));
                }
            }
        }
    }
}
