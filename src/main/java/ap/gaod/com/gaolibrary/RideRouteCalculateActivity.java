package ap.gaod.com.gaolibrary;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

public class RideRouteCalculateActivity extends BaseActivity{
    private Double latposition_a,latposition_b,latposition_c,latposition_d;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basic_navi);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        // "a"/"b" are start latitude/longitude and "end_c"/"end_d" the end. Missing extras default
        // to 0.0.
        latposition_a = this.getIntent().getDoubleExtra("a",0.0);
        latposition_b = this.getIntent().getDoubleExtra("b",0.0);
        latposition_c = this.getIntent().getDoubleExtra("end_c",0.0);
        latposition_d = this.getIntent().getDoubleExtra("end_d",0.0);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // The route is requested only after navigation init succeeds. Guidance then starts in
        // onCalculateRouteSuccess.
        mAMapNavi.calculateRideRoute(new NaviLatLng(latposition_a,latposition_b), new NaviLatLng(latposition_c,latposition_d));
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        mAMapNavi.startNavi(NaviType.GPS);
    }
}
