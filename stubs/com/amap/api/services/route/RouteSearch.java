/*
 * Stand-in for the AMap route search SDK (a routing server, not rebuilt): each query gives one
 * path from its start to its target, as long as the straight line between them, timed at a speed
 * for its mode, handed to the listener on the main looper with code 1000.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
    private static final double WALK_KMH = 5, RIDE_KMH = 15, BUS_KMH = 20, DRIVE_KMH = 40;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final WalkRouteResult result = plan(new WalkRouteResult(), new WalkPath(), query.fromAndTo, WALK_KMH);
        // Code 1000 is AMap's success code; this stub posts it every time, where AMap reports
        // other codes when a search fails.
        main.post(() -> listener.onWalkRouteSearched(result, 1000));
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final BusRouteResult result = plan(new BusRouteResult(), new BusPath(), query.fromAndTo, BUS_KMH);
        main.post(() -> listener.onBusRouteSearched(result, 1000));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result = plan(new DriveRouteResult(), new DrivePath(), query.fromAndTo, DRIVE_KMH);
        main.post(() -> listener.onDriveRouteSearched(result, 1000));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final RideRouteResult result = plan(new RideRouteResult(), new RidePath(), query.fromAndTo, RIDE_KMH);
        main.post(() -> listener.onRideRouteSearched(result, 1000));
    }

    private static <P extends Path, R extends RouteResult<P>> R plan(R result, P path, FromAndTo fromAndTo, double kmh) {
        float metres = fromAndTo.from.distanceTo(fromAndTo.to);
        // Time is straight-line metres over a fixed speed in m/s, where AMap times the path it
        // routed: 1000 m walking at 5 km/h is 1000 / 1.389, about 720 s.
        path.set(metres, Math.round(metres / (kmh / 3.6)));
        result.set(fromAndTo.from, fromAndTo.to, path);
        return result;
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** The mode, city and night flag pick among a server's bus lines; the one path here has none. */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** The mode, points passed and areas and roads avoided shape a server's roads; the one path here has none. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }
}
