/*
 * Draws a route as two titled markers and one straight polyline between the endpoints, which the
 * constructor converts to LatLng once. addToMap draws, zoomToSpan frames both endpoints whether or
 * not anything has been drawn, and removeFromMap takes off what addToMap added.
 */
package ap.gaod.com.gaolibrary.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：起点、终点标记和两点间的路线，镜头对准整条路线。
 */
public class RouteOverlay {
    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    /**
     * Holds the markers from addToMap so that removeFromMap can remove them; calling addToMap
     * twice adds a second pair.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;

    public RouteOverlay(AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")));
        // Only the polyline from the latest addToMap call is kept in line.
        line = aMap.addPolyline(new PolylineOptions().add(start, end));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (line != null) {
            line.remove();
        }
    }

    public void zoomToSpan() {
        LatLngBounds bounds = LatLngBounds.builder().include(start).include(end).build();
        // The bounds run from the lower to the higher coordinates of the two endpoints, for
        // example latitudes 24.3 and 24.3268, and the 50-pixel padding keeps both markers away
        // from the edges of the view.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }
}
