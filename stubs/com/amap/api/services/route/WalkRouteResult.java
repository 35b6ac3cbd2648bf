/*
 * Stand-in for the AMap route search SDK (a routing server, not rebuilt): the result of this mode.
 */
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult<WalkPath> {
}
