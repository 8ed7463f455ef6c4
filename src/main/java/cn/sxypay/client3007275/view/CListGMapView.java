/*
 * Shows a full-size map in the activity container with a locate button laid over it, and connects
 * a LocationClient on creation. The button's GMapLocateClickListener can reach the map, the
 * button, the client and the myLocationOn flag through the static accessors. isLocationEnabled
 * lets callers check the providers first.
 */
package cn.sxypay.client3007275.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.GMapLocateClickListener;

/**
 * A map screen with a locate button that shows or hides the user's position.
 */
public class CListGMapView extends BaseActivity {
    /**
     * A public main-looper handler for posting view work from other threads.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private GoogleMap map;
    private Button locateButton;
    private LocationClient locationClient;
    private boolean myLocationOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = new MapView(this);
        // The map fills the container; the button is added after it, so it is drawn on top.
        container.addView(mapView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        map = mapView.getMap();
        locateButton = new Button(this);
        // Starts with the off image, matching myLocationOn starting false.
        locateButton.setBackgroundResource(cn.sxypay.client3007275.R.drawable.gmap_locate_off);
        locateButton.setOnClickListener(new GMapLocateClickListener(this));
        container.addView(locateButton);
        locationClient = new LocationClient(this);
        // Connecting is asynchronous, so the client gives locations only once the connection
        // completes.
        locationClient.connect();
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static Button getLocateButton(CListGMapView view) {
        return view.locateButton;
    }

    public static boolean isMyLocationOn(CListGMapView view) {
        return view.myLocationOn;
    }

    public static void setMyLocationOn(CListGMapView view, boolean on) {
        view.myLocationOn = on;
    }

    /** Whether any location provider is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either GPS or the network provider is on; no other provider is checked.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static LocationClient getLocationClient(CListGMapView view) {
        return view.locationClient;
    }
}
