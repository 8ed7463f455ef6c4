// Stand-in for Google Maps' UI settings (not served by Maven Central): it keeps the compass flag.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
