/*
 * Stand-in for the AMap route search SDK (a routing server, not rebuilt): a path's length in
 * metres and its time in seconds.
 */
package com.amap.api.services.route;

public class Path {
    private float distance;
    private long duration;

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    void set(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }
}
