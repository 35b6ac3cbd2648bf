/*
 * Stand-in for the AMap location SDK (a device, not rebuilt): receives the fixes of a client.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
