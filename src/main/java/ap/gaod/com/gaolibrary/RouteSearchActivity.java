/*
 * Shows a route between two points on an AMap map and lets the user switch the travel mode. The
 * coordinates arrive as intent extras. A checked segment button starts an asynchronous drive,
 * walk, bus or ride query on one shared RouteSearch. The matching on*Searched callback writes a
 * distance and time summary into the top text view and redraws the map with that mode's overlay,
 * using formatDateTime for the time. Every lifecycle call must be forwarded to the MapView, and
 * map.onCreate must run before initMap asks it for the AMap.
 */
package ap.gaod.com.gaolibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;
import android.widget.TextView;

import ap.gaod.com.gaolibrary.overlay.BusRouteOverlay;
import ap.gaod.com.gaolibrary.overlay.DrivingRouteOverlay;
import ap.gaod.com.gaolibrary.overlay.RideRouteOverlay;
import ap.gaod.com.gaolibrary.overlay.WalkRouteOverlay;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

/**
 * The activity acts as its own location source and as the listener for every route search, so all
 * four result callbacks arrive here.
 */
public class RouteSearchActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {
    
    private String[] items = {"驾车", "步行", "公交","骑行"};
    private SegmentedGroup segmentedGroup;
    /**
     * Start latitude from the "lat" extra; with lng it forms the origin of every query, while
     * latitude and longitude form the destination.
     */
    private double lat;
    private MapView map;
    private UiSettings mUiSettings;
    private AMap aMap;

    private TextView button_tv_top;
    /**
     * Destination latitude from the "latitude" extra, boxed and compared with -1 in each route
     * method; it is 0 when the extra is missing.
     */
    private Double latitude;
    private Double longitude;
    private double lng;
    /**
     * Created lazily by the first route request and then shared by all four modes.
     */
    private RouteSearch routeSearch;
    /**
     * Origin and destination of the last query; each route method rebuilds it, and keeps the
     * previous pair when a destination coordinate is -1.
     */
    private RouteSearch.FromAndTo fromAndTo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_nav_layout);
        map = findViewById(R.id.map);
        // Passes the saved state to the MapView before initMap calls getMap on it.
        map.onCreate(savedInstanceState);
        initView();
        initMap();
    }

    private void initView() {

        // Missing extras default to 0, so an intent without them gives the point (0, 0) rather
        // than an error.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        button_tv_top = findViewById(R.id.content);

        segmentedGroup = findViewById(R.id.segmentedGroup);


        // No search runs until a segment becomes checked; the checked id picks the mode, and any
        // other id is ignored.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.drive) {
                    //驾车
                    calculateCarRoute();
                } else if (i == R.id.walk) {
                    //步行
                    calculateWalkRoute();
                } else if (i == R.id.bus) {
                    //公交
                    calculateBusRoute();
                }else if(i == R.id.ride){
                    //骑行
                    calculateRideRoute();
                }
            }
        });
    }

    /**
     * 计算步行路线规划
     */
    private void calculateWalkRoute() {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
        }
        // The pair is rebuilt from the current fields only when neither destination coordinate is
        // -1.
        if (latitude != -1 && longitude != -1) {
            fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(lat, lng), new LatLonPoint(latitude, longitude));
        }
        // Set on each call so the result reaches this activity even when another mode created the
        // shared RouteSearch.
        routeSearch.setRouteSearchListener(this);
        RouteSearch.WalkRouteQuery walkRouteQuery =
                new RouteSearch.WalkRouteQuery(fromAndTo);
        // Returns at once; the route arrives later in onWalkRouteSearched.
        routeSearch.calculateWalkRouteAsyn(walkRouteQuery);
    }

    /**
     * 公交路线规划
     */
    private void calculateBusRoute() {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
        }
        if (latitude != -1 && longitude != -1) {
            fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(lat, lng), new LatLonPoint(latitude, longitude));
        }
        routeSearch.setRouteSearchListener(this);
        // Bus queries take extra arguments beyond the two points, and these values are passed to
        // the library unchanged.
        RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 0, "0335", 1);
        routeSearch.calculateBusRouteAsyn(busRouteQuery);
    }

    /**
     * 驾车路线规划
     */
    private void calculateCarRoute() {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
        }
        if (latitude != -1 && longitude != -1) {
            fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(lat, lng), new LatLonPoint(latitude, longitude));
        }
        routeSearch.setRouteSearchListener(this);
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(
                fromAndTo, 10, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The result comes back later in onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }


    /**
     * 骑行路线规划
     */
    private void calculateRideRoute() {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
        }
        if (latitude != -1 && longitude != -1) {
            fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(lat, lng), new LatLonPoint(latitude, longitude));
        }
        routeSearch.setRouteSearchListener(this);
        RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
        // The result comes back later in onRideRouteSearched.
        routeSearch.calculateRideRouteAsyn(rideRouteQuery);


    }



    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        // Only error code 1000 with at least one path is handled; any other code, or no path as
        // when no bus runs there, leaves the text and the map as they were.
        if (errorCode == 1000 && !busRouteResult.getPaths().isEmpty()) {
            // Only the first returned path is shown.
            BusPath busPath = busRouteResult.getPaths().get(0);

            float distance = busPath.getDistance();
            long duration = busPath.getDuration();

            // Metres are rounded to a whole number, then to tenths of a kilometre: 2149.6 m gives
            // 2150, 2150 / 100 = 21.5, Math.round gives 22, and 22 / 10.0 shows as "2.2".
            int dis = Math.round(distance);
            String km = String.valueOf(Math.round((double) dis / 100) / 10.0);//距离目的地约2.1公里
            String time = formatDateTime(duration);
            button_tv_top.setText("距离目的地约" + km + "公里" + "，" + "公交预计" + time + "后到达");

            BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this, aMap,
                    busPath, busRouteResult.getStartPos(),
                    busRouteResult.getTargetPos());
            // Clearing first removes the earlier mode's lines and markers, so switching modes
            // leaves only the new path on the map before this overlay is drawn and zoomToSpan is
            // called.
            aMap.clear();
            busRouteOverlay.removeFromMap();
            busRouteOverlay.addToMap();
            busRouteOverlay.zoomToSpan();
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Handled like the bus result: only code 1000 with at least one path, only the first path
        // is shown, and the same kilometre rounding applies.
        if (errorCode == 1000 && !driveRouteResult.getPaths().isEmpty()) {

            DrivePath drivePath = driveRouteResult.getPaths().get(0);

            float distance = drivePath.getDistance();
            long duration = drivePath.getDuration();

            int dis = Math.round(distance);

            String km = String.valueOf(Math.round((double) dis / 100) / 10.0);//距离目的地约2.1公里

            String time = formatDateTime(duration);


            button_tv_top.setText("距离目的地约" + km + "公里" + "，" + "驾车预计" + time + "后到达");


            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    this, aMap, drivePath,
                    driveRouteResult.getStartPos(),
                    driveRouteResult.getTargetPos(), null);
            aMap.clear();
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();


        }


    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // A failed or empty walk search leaves the earlier summary and route on screen.
        if (errorCode == 1000 && !walkRouteResult.getPaths().isEmpty()) {

            WalkPath walkPath = walkRouteResult.getPaths()
                    .get(0);

            float distance = walkPath.getDistance();
            long duration = walkPath.getDuration();

            int dis = Math.round(distance);

            String km = String.valueOf(Math.round((double) dis / 100) / 10.0);//距离目的地约2.1公里

            String time = formatDateTime(duration);


            button_tv_top.setText("距离目的地约" + km + "公里" + "，" + "步行预计" + time + "后到达");


            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath,
                    walkRouteResult.getStartPos(),
                    walkRouteResult.getTargetPos());
            aMap.clear();
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
        }
    }


    /**
     * 骑行路线规划结果回调
     *
     * @param rideRouteResult
     * @param errorCode
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        if (errorCode == 1000 && !rideRouteResult.getPaths().isEmpty()) {
            // Same handling as the bus result, with the riding overlay.
            RidePath ridePath = rideRouteResult.getPaths().get(0);
            int dis = Math.round(ridePath.getDistance());
            String km = String.valueOf(Math.round((double) dis / 100) / 10.0);
            String time = formatDateTime(ridePath.getDuration());
            button_tv_top.setText("距离目的地约" + km + "公里" + "，" + "骑行预计" + time + "后到达");

            RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this, aMap, ridePath,
                    rideRouteResult.getStartPos(),
                    rideRouteResult.getTargetPos());
            aMap.clear();
            rideRouteOverlay.removeFromMap();
            rideRouteOverlay.addToMap();
            rideRouteOverlay.zoomToSpan();
        }
    }


    /**
     * 传入秒数，得到格式化的时长
     *
     * @param totalSeconds
     */
    public static String formatDateTime(long totalSeconds) {
        // Splits the seconds into whole days, hours, minutes and seconds: 3725 gives 0 days, 1
        // hour, 125 / 60 = 2 minutes and 5 seconds.
        long days = totalSeconds / (60 * 60 * 24);
        long hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / 60;
        long seconds = totalSeconds % 60;

        String DateTimes = null;
        // The largest non-zero unit decides where the text starts, and every smaller unit is then
        // written even when it is zero: 3725 gives "1小时2分钟5秒", 86400 gives "1天0小时0分钟0秒", and 0
        // gives "0秒".
        if (days > 0) {
            DateTimes = days + "天"
                    + hours + "小时" + minutes + "分钟"
                    + seconds + "秒";
        } else if (hours > 0) {
            DateTimes = hours + "小时" + minutes + "分钟"
                    + seconds + "秒";
        } else if (minutes > 0) {
            DateTimes = minutes + "分钟" + seconds + "秒";
        } else {
            DateTimes = seconds + "秒";
        }
        return DateTimes;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get resume, pause, destroy and save-state calls forwarded to stay in
        // step with the activity.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    private void initMap() {
        // The null check limits the gesture, zoom and location setup to one run per activity
        // instance.
        if (aMap == null) {
            aMap = map.getMap();
            mUiSettings = aMap.getUiSettings();
            //滑动手势
            mUiSettings.setScrollGesturesEnabled(true);
            // 是否启用缩放手势
            mUiSettings.setZoomGesturesEnabled(true);

            // Sets the camera to zoom level 20 before any route is drawn.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(20));

            setUpMap();
        }
    }

    private void setUpMap() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));//设置定位蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Registers this activity as the location provider, then turns on the my-location button
        // and layer with the style set above.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);//保存地图当前的状态
    }

}
