/*
 * Stand-in for the AMap route search SDK (a routing server, not rebuilt): a path of this mode.
 */
package com.amap.api.services.route;

public class BusPath extends Path {
}
