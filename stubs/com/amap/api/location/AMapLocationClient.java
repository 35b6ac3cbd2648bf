/*
 * Stand-in for the AMap location SDK (a device, not rebuilt): a start takes the device's last
 * known location from Android's LocationManager and its address from android.location.Geocoder,
 * and hands that one fix to the listener on the main looper, unless the client is destroyed first.
 * Without a location the fix lies at 0,0 with no address and a non-zero error code, as AMap's
 * error fix does.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private static final int NO_FIX = 12;
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation fix = locate();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                listener.onLocationChanged(fix);
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getAllProviders()) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                return new AMapLocation(last, addressOf(last), 0);
            }
        }
        return new AMapLocation(new Location(LocationManager.PASSIVE_PROVIDER), null, NO_FIX);
    }

    private String addressOf(Location fix) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
        } catch (IOException e) {
            return null;
        }
    }
}
