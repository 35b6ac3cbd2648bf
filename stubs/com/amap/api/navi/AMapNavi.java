/*
 * Stand-in for the AMap navigation SDK (a navigation engine, not rebuilt): reports its init to
 * each listener on the main looper, takes a walk or ride route between two points as calculated
 * and reports it, and starts navigation of the given type. It keeps what it was handed, so that it
 * can be read.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final String WALK = "walk", RIDE = "ride";
    private static AMapNavi instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int routes;
    private String routeMode;
    private NaviLatLng from;
    private NaviLatLng to;
    private int naviType;
    private boolean navigating;

    public static AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        main.post(listener::onInitNaviSuccess);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(WALK, from, to);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(RIDE, from, to);
    }

    private boolean calculate(String mode, NaviLatLng from, NaviLatLng to) {
        this.routeMode = mode;
        this.from = from;
        this.to = to;
        final int[] ids = {++routes};
        main.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(ids);
            }
        });
        return true;
    }

    public boolean startNavi(int naviType) {
        this.naviType = naviType;
        navigating = true;
        return true;
    }

    public void stopNavi() {
        navigating = false;
    }

    public void destroy() {
        listeners.clear();
        instance = null;
    }

    public String getRouteMode() {
        return routeMode;
    }

    public NaviLatLng getFrom() {
        return from;
    }

    public NaviLatLng getTo() {
        return to;
    }

    public int getNaviType() {
        return naviType;
    }

    public boolean isNavigating() {
        return navigating;
    }
}
