/*
 * Stand-in for the AMap location SDK (a device, not rebuilt): one fix of the device with the
 * address found for it, null when there is none, and error code 0, or another code when the device
 * had no fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String address;
    private final int errorCode;

    public AMapLocation(Location fix, String address, int errorCode) {
        super(fix);
        this.address = address;
        this.errorCode = errorCode;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
