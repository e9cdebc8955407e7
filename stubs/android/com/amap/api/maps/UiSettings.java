// Stand-in for AMap's UiSettings, written for this project: keeps the zoom-controls flag
// (the stand-in MapView draws no controls).
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
