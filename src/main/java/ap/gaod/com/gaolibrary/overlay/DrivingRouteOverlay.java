/*
 * A driving overlay that ignores its context, DrivePath and list of through points, so it draws
 * only RouteOverlay's straight line from start to end.
 */
package ap.gaod.com.gaolibrary.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

public class DrivingRouteOverlay extends RouteOverlay {

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(aMap, start, end);
    }
}
