/*
 * Reads start and end coordinates from intent extras and calculates a cycling route once
 * navigation is ready. It then starts GPS navigation when the route succeeds. The map view and
 * navigator are inherited from BaseActivity, which also receives the view's callbacks.
 */
package ap.gaod.com.gaolibrary;

import android.os.Bundle;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

public class RideRouteCalculateActivity extends BaseActivity{
    private Double startLatitude,startLongitude,endLatitude,endLongitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basic_navi);
        mAMapNaviView = findViewById(R.id.navi_view);
        // The map view must get the activity's lifecycle calls, starting with onCreate and its
        // saved state.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        // A missing extra gives 0.0, so that coordinate becomes 0.
        startLatitude = this.getIntent().getDoubleExtra("a",0.0);
        startLongitude = this.getIntent().getDoubleExtra("b",0.0);
        endLatitude = this.getIntent().getDoubleExtra("end_c",0.0);
        endLongitude = this.getIntent().getDoubleExtra("end_d",0.0);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // The route is requested only after the navigator reports it is ready.
        mAMapNavi.calculateRideRoute(new NaviLatLng(startLatitude,startLongitude), new NaviLatLng(endLatitude,endLongitude));
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // NaviType.GPS follows the device's real position rather than a simulation.
        mAMapNavi.startNavi(NaviType.GPS);
    }
}
