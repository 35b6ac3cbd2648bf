/*
 * Starts walking turn-by-turn navigation between two points passed as intent extras. onCreate sets
 * up the navigation view and reads the coordinates. When the inherited navigator reports that it
 * is initialised, a walking route is requested, and a successful calculation starts GPS navigation
 * at once.
 */
package ap.gaod.com.gaolibrary;

import android.os.Bundle;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

public class WalkRouteCalculateActivity extends BaseActivity {

    private Double startLatitude;
    private Double startLongitude;
    private Double endLatitude;
    private Double endLongitude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        mAMapNaviView = findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(1);//北图模式

        // Missing extras default to 0.
        startLatitude = getIntent().getDoubleExtra("a", 0); //将要规划行走路线的起点
        startLongitude = getIntent().getDoubleExtra("b", 0);
        endLatitude = getIntent().getDoubleExtra("end_c", 0);  //将要规划行走路线的终点
        endLongitude = getIntent().getDoubleExtra("end_d", 0);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Uses the start and end coordinates read in onCreate.
        mAMapNavi.calculateWalkRoute(new NaviLatLng(startLatitude, startLongitude), new NaviLatLng(endLatitude, endLongitude));

    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Guides along the calculated route using real GPS positions rather than emulation.
        mAMapNavi.startNavi(NaviType.GPS);
    }

}
