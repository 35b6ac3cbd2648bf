/*
 * Test helper that fakes the device for Robolectric. grantLocation grants coarse location to the
 * application. place also stores a GPS last-known fix and the address text. The Geocoding shadow
 * answers every Geocoder.getFromLocation call with that one stored address, and only in test
 * classes that list it in @Config.
 */
package ap.gaod.com.gaolibrary;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sets up the host's device for a test or the start example: location permission, the last known
 * location and the address its geocoder finds there (with @Config(shadows = Device.Geocoding.class)).
 */
public class Device {

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void place(double latitude, double longitude, String address) {
        grantLocation();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Static so that the shadow instance Robolectric creates can read it; the value stays set
        // for later tests in the same JVM until place is called again.
        Geocoding.address = address;
    }

    @Implements(Geocoder.class)
    public static class Geocoding {
        static String address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            Address line = new Address(Locale.CHINA);
            line.setAddressLine(0, address);
            found.add(line);
            return found;
        }
    }
}
