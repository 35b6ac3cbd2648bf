/*
 * Stand-in for the AMap 3D map SDK (a renderer, not rebuilt): what feeds the map's location layer.
 */
package com.amap.api.maps;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
    }
}
