/*
 * Shows a two-page ViewPager under a PagerTabStrip: the first page is ListPoiFragment and the
 * second is GaoDYFragment. The tab titles depend on ChString.sGaoDeMapType. onCreate asks for
 * coarse location permission before it builds the pages. The permission result either calls a
 * registered Permissionimpl with inMap(1) or closes the screen. The return button and the back key
 * both finish the activity and post the string "44" on the default EventBus.
 */
package ap.gaod.com.gaolibrary;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ap.gaod.com.gaolibrary.adapter.FragmentAdapter;
import ap.gaod.com.gaolibrary.fragment.GaoDYFragment;
import ap.gaod.com.gaolibrary.fragment.ListPoiFragment;
import ap.gaod.com.gaolibrary.impl.Permissionimpl;
import ap.gaod.com.gaolibrary.utils.ChString;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GaodActivity extends AppCompatActivity {
    private ViewPager viewpager;
    /**
     * Fragments in page order; the titles list is filled in the same order for the adapter.
     */
    private List<Fragment>list;
    private List<String> title ;
    private PagerTabStrip mPagerTabStrip;
    private TextView btnReturnHome;
    /**
     * Request code sent with the permission request; onRequestPermissionsResult does not check it.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;
    /**
     * Null until setPermissionimpl is called, so a grant that arrives before then is not passed
     * on.
     */
    private Permissionimpl permissionimpl;
    public static GaodActivity activity = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gaod_layout);
        // Static reference lets the return button and back key finish this instance; it is
        // replaced on each onCreate and cleared when this instance is destroyed.
        activity = this;
        list = new ArrayList<>();
        // The permission request is asynchronous, so the pages are built while the dialog may
        // still be open.
        initCall();
        list.add(new ListPoiFragment());
        list.add(new GaoDYFragment());
        title = new ArrayList<>();
        //判断小屋1，医院2，药店3
        if(ChString.sGaoDeMapType.equals("1")){
            title.add("  小屋导航  ");
        }
        if(ChString.sGaoDeMapType.equals("2")){
            title.add("  医院导航  ");
        }
        if(ChString.sGaoDeMapType.equals("3")){
            title.add("  药店导航  ");
        }
        // The second title always labels the nearby page.
        title.add("  附近  ");
        initView();
    }

    private void initView() {
        mPagerTabStrip=findViewById(R.id.pagertabstrip);
        mPagerTabStrip.setBackgroundColor(Color.WHITE);
        mPagerTabStrip.setTextColor(Color.BLACK);
        mPagerTabStrip.setTabIndicatorColor(Color.GRAY);
        mPagerTabStrip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);//设置字体大小
        viewpager = findViewById(R.id.viewpager);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list,title);
        viewpager.setAdapter(adapter);
        btnReturnHome = findViewById(R.id.btnReturnHome);
        btnReturnHome.setTextColor(Color.rgb(56,128,254));//颜色值
        btnReturnHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//设置字体大小
        btnReturnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static reference may point to a newer instance than this listener's, so that
                // instance is the one finished.
                if (activity!=null){
                    activity.finish();
                }
                // Posted after finish() is requested; finish only queues the close, so the post
                // still runs.
                EventBus.getDefault().post("44");
            }
        });
    }




    private void initCall() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    WRITE_COARSE_LOCATION_REQUEST_CODE);
        }

    }


    /**
     * 请求权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断定位权限是否已经授予
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionimpl != null) {
                // The argument 1 is passed on to inMap unchanged.
                permissionimpl.inMap(1);
            }
        } else {
            // 未授予权限则关闭页面
            finish();
        }
    }

    /**
     * Register before the permission result arrives, or the grant is not forwarded.
     */
    public void setPermissionimpl(Permissionimpl permissionimpl) {
        this.permissionimpl = permissionimpl;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts "44" on key down only. It still returns super.onKeyDown, so the default back
        // handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (activity!=null){
                activity.finish();
            }
            EventBus.getDefault().post("44");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points to this instance, so destroying an
        // older copy after a newer onCreate keeps the newer one.
        if (activity == this) {
            activity = null;
        }
    }
}
