/*
 * Stand-in for the AMap navigation SDK (a navigation engine, not rebuilt): what the navigation
 * view reports. The stand-in view reports nothing.
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {
}
