/*
 * Stand-in for the AMap 3D map SDK (a renderer, not rebuilt): makes map images from resources.
 */
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
