/*
 * A walking overlay that ignores its context and WalkPath, so it draws only RouteOverlay's
 * straight line from start to end.
 */
package ap.gaod.com.gaolibrary.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, start, end);
    }
}
