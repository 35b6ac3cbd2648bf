/*
 * Stand-in for the AMap 3D map SDK (a renderer, not rebuilt): a line on a map, until removed.
 */
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> onMap;

    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void remove() {
        onMap.remove(this);
    }
}
