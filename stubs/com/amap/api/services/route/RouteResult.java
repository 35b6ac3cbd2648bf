/*
 * Stand-in for the AMap route search SDK (a routing server, not rebuilt): the paths found from the
 * start to the target.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RouteResult<P extends Path> {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<P> paths = Collections.emptyList();

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<P> getPaths() {
        return paths;
    }

    void set(LatLonPoint startPos, LatLonPoint targetPos, P path) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        // Always one path here, where AMap's server may return several for one query.
        this.paths = Collections.singletonList(path);
    }
}
