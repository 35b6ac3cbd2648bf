/*
 * A riding overlay that ignores its context and RidePath, so it draws only RouteOverlay's straight
 * line from start to end.
 */
package ap.gaod.com.gaolibrary.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

public class RideRouteOverlay extends RouteOverlay {

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, start, end);
    }
}
