/*
 * Stand-in for the AMap navigation SDK (a navigation engine, not rebuilt): the kinds of navigation.
 */
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
