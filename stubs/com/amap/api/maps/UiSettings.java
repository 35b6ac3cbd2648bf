/*
 * Stand-in for the AMap 3D map SDK (a renderer, not rebuilt): the map's gesture and button settings.
 */
package com.amap.api.maps;

public class UiSettings {
    /**
     * Gestures start off here; in AMap, scroll and zoom gestures start on.
     */
    private boolean scrollGesturesEnabled;
    private boolean zoomGesturesEnabled;
    private boolean myLocationButtonEnabled;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
