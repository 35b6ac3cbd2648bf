/*
 * Robolectric tests of the map screens: GaoDYActivity's marker and camera, RouteSearchActivity's
 * four travel-mode tabs, its handling of empty results and its time formatting, and the walk and
 * ride navigation screens built on BaseActivity. Every screen gets its input as extras on an
 * explicit intent. The navigation tests read BaseActivity's protected mAMapNavi field directly,
 * which works because this class is in the same package.
 */
package ap.gaod.com.gaolibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkRouteResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    /**
     * An explicit intent to the screen under test, using the test application as context.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void poiScreenCentresAndMarksThePoint() {
        Intent intent = intent(GaoDYActivity.class).putExtra("latposit", 24.3045).putExtra("longposit", 109.4)
                .putExtra("address", "城中村文化楼一层").putExtra("title", "城中村健康小屋");
        GaoDYActivity activity = Robolectric.buildActivity(GaoDYActivity.class, intent).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.poi_map)).getMap();
        // The screen adds exactly one marker, so index 0 is that marker.
        Marker marker = map.getMapScreenMarkers().get(0);
        assertEquals("城中村健康小屋", marker.getTitle());
        assertEquals(24.3045, marker.getPosition().latitude, 0);
        // The camera target matches the point because the activity moves the camera onto it.
        assertEquals(109.4, map.getCamera().target.longitude, 0);
        assertEquals("城中村文化楼一层", ((TextView) activity.findViewById(R.id.poi_address)).getText().toString());
    }

    @Test
    public void routeTabsShowDistanceTimeAndTheRoute() {
        // The two points share longitude 109.4 and are 0.0268 degrees of latitude apart.
        Intent intent = intent(RouteSearchActivity.class).putExtra("lat", 24.3).putExtra("lng", 109.4)
                .putExtra("latitude", 24.3268).putExtra("longitude", 109.4);
        RouteSearchActivity activity = Robolectric.buildActivity(RouteSearchActivity.class, intent).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // The my-location layer must be on, along with the scroll, zoom and my-location-button
        // controls.
        assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isScrollGesturesEnabled()
                && map.getUiSettings().isZoomGesturesEnabled() && map.getUiSettings().isMyLocationButtonEnabled());
        int[] tabs = {R.id.drive, R.id.walk, R.id.bus, R.id.ride};
        String[] modes = {"驾车", "步行", "公交", "骑行"};
        for (int i = 0; i < tabs.length; i++) {
            // Each tab starts its own route search, and draining the looper delivers the result
            // before the text is read.
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String top = ((TextView) activity.findViewById(R.id.content)).getText().toString();
            // the 2.98 km between the points show as 3.0
            assertTrue(top, top.matches("距离目的地约3\\.0公里，" + modes[i] + "预计\\d+分钟\\d+秒后到达"));
            // Each tab's route replaces the last one, so exactly two markers and one line remain
            // rather than a growing set.
            assertEquals(2, map.getMapScreenMarkers().size());
            assertEquals(1, map.getPolylines().size());
            // The camera frames both endpoints: the southwest and northeast latitudes equal the
            // two points' latitudes.
            LatLngBounds bounds = map.getCamera().bounds;
            assertEquals(24.3, bounds.southwest.latitude, 0);
            assertEquals(24.3268, bounds.northeast.latitude, 0);
        }
        // After index 12 the text holds the mode and the time; the ride tab was clicked last, and
        // its 715 seconds, which is 11 times 60 plus 55, print as 11分钟55秒.
        assertEquals("骑行预计11分钟55秒后到达", ((TextView) activity.findViewById(R.id.content)).getText().toString().substring(12));
    }

    @Test
    public void routeWithoutPathLeavesTheScreenAsItWas() {
        RouteSearchActivity activity = Robolectric.buildActivity(RouteSearchActivity.class, intent(RouteSearchActivity.class)).setup().get();
        activity.onBusRouteSearched(new BusRouteResult(), 1000);
        activity.onDriveRouteSearched(new DriveRouteResult(), 1000);
        activity.onWalkRouteSearched(new WalkRouteResult(), 1000);
        activity.onRideRouteSearched(new RideRouteResult(), 1000);
        assertEquals("", ((TextView) activity.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void formatDateTimePrintsFromTheLargestUnitOn() {
        assertEquals("1天0小时0分钟5秒", RouteSearchActivity.formatDateTime(86405));
        assertEquals("1小时2分钟5秒", RouteSearchActivity.formatDateTime(3725));
        assertEquals("1分钟0秒", RouteSearchActivity.formatDateTime(60));
        assertEquals("0秒", RouteSearchActivity.formatDateTime(0));
    }

    /**
     * Opens the screen with the start at a, b and the end at end_c, end_d, checks that navigation
     * is running with the expected type, then tears the screen down and checks that navigation has
     * stopped.
     */
    private static AMapNavi navigate(Class<? extends BaseActivity> screen, int naviType) {
        Intent intent = intent(screen).putExtra("a", 24.3).putExtra("b", 109.4).putExtra("end_c", 24.31).putExtra("end_d", 109.41);
        ActivityController<? extends BaseActivity> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AMapNavi navi = controller.get().mAMapNavi;
        assertEquals(24.3, navi.getFrom().getLatitude(), 0);
        assertEquals(109.41, navi.getTo().getLongitude(), 0);
        assertTrue(navi.isNavigating());
        assertEquals(naviType, navi.getNaviType());
        // Navigation must stop on destroy, which BaseActivity.onDestroy does through stopNavi.
        controller.pause().stop().destroy();
        assertFalse(navi.isNavigating());
        return navi;
    }

    @Test
    public void walkNavigationStartsOnTheCalculatedWalkRoute() {
        // The walk screen is checked against the literal type 1, while the ride screen is checked
        // against NaviType.GPS.
        assertEquals(AMapNavi.WALK, navigate(WalkRouteCalculateActivity.class, 1).getRouteMode());
    }

    @Test
    public void rideNavigationStartsOnTheCalculatedRideRouteWithGps() {
        assertEquals(AMapNavi.RIDE, navigate(RideRouteCalculateActivity.class, NaviType.GPS).getRouteMode());
    }
}
