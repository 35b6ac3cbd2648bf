/*
 * Base for navigation screens: onCreate takes the navigation instance from AMapNavi.getInstance
 * with the application context and registers the activity as its listener, and resume, pause and
 * destroy are passed on to mAMapNaviView. A subclass must assign mAMapNaviView before onResume,
 * because every lifecycle method here uses it without a check.
 */
package ap.gaod.com.gaolibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;

/**
 * 导航页基类：取得导航实例并监听它，把页面的生命周期交给导航视图（由子类找到），页面关闭时停止导航。
 */
public class BaseActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Assigned only by subclasses; onResume, onPause and onDestroy call into it directly.
     */
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // The view is destroyed first, then guidance is stopped, and only then is the instance
        // destroyed.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }
}
