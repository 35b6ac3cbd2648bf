/*
 * Stand-in for the AMap location SDK (a device, not rebuilt): one fix of the device with the
 * address found for it, null when there is none.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String address;

    public AMapLocation(Location fix, String address) {
        super(fix);
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
