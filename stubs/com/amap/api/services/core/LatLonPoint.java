/*
 * Stand-in for the AMap search SDK's point type (the servers behind it can't be reached here).
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres to another point along the earth's surface (haversine); used by the stand-in servers. */
    public float distanceTo(LatLonPoint other) {
        double h = Math.pow(Math.sin(Math.toRadians(other.latitude - latitude) / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(other.latitude))
                * Math.pow(Math.sin(Math.toRadians(other.longitude - longitude) / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
