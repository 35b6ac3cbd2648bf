package ap.gaod.com.gaolibrary;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;

/**
 * Walking navigation between two points passed in the intent, started automatically once a route
 * is found.
 */
public class WalkRouteCalculateActivity extends BaseActivity {

    private Double latposition_a;
    private Double latposition_b;
    private Double latposition_c;
    private Double latposition_d;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(1);//北图模式

        // A missing extra becomes 0.
        latposition_a = getIntent().getDoubleExtra("a", 0); //将要规划行走路线的起点
        latposition_b = getIntent().getDoubleExtra("b", 0);
        latposition_c = getIntent().getDoubleExtra("end_c", 0);  //将要规划行走路线的终点
        latposition_d = getIntent().getDoubleExtra("end_d", 0);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // The route is calculated only after navigation reports successful init.
        mAMapNavi.calculateWalkRoute(new NaviLatLng(latposition_a, latposition_b), new NaviLatLng(latposition_c, latposition_d));

    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Navigation begins as soon as a route is calculated, with no further user step.
        mAMapNavi.startNavi(1);
    }

}
