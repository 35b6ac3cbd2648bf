/*
 * Stand-in for the AMap 3D map SDK (a renderer, not rebuilt): an image for the map. Nothing is
 * drawn here, so it holds nothing.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
