/*
 * A bus route overlay that ignores its context and BusPath, so it draws only RouteOverlay's
 * straight line from start to end.
 */
package ap.gaod.com.gaolibrary.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

public class BusRouteOverlay extends RouteOverlay {

    public BusRouteOverlay(Context context, AMap aMap, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, start, end);
    }
}
