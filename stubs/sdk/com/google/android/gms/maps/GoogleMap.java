// Stand-in for Google Maps' map (not served by Maven Central): it keeps the my-location flag and
// the last camera move, and draws nothing.
package com.google.android.gms.maps;

public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private CameraUpdate camera;

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
