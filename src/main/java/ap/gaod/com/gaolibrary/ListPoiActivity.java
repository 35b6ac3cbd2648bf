/*
 * Gets one high-accuracy location fix and shows its address in the title. It then cloud-searches
 * the table ChString.sGaoDeTableID around that point and lists the hits. Control runs onCreate →
 * initView → initCall → initMap, then onLocationChanged → initData → onCloudSearched →
 * updateListview. resultData is the list the adapter holds, so it is changed in place and never
 * replaced.
 */
package ap.gaod.com.gaolibrary;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ap.gaod.com.gaolibrary.adapter.SearchCloudAdapter;
import ap.gaod.com.gaolibrary.adapter.SearchResultAdapter;
import ap.gaod.com.gaolibrary.bean.PoiYDetailBean;
import ap.gaod.com.gaolibrary.utils.ChString;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/* 数据管理，附近poi，定位调用等功能文件
* poi云图，根据当前位置搜索周边数据
*
* */

public class ListPoiActivity extends AppCompatActivity implements AMapLocationListener, CloudSearch.OnCloudSearchListener{
    private ListView listView;
    private TextView title;
    private SearchCloudAdapter searchCloudAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Shared with searchCloudAdapter; replacing the object would disconnect the list from the
     * view.
     */
    private List<PoiYDetailBean> resultData;//云图搜索返回的结果
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;

    //云搜索
    private CloudSearch mCloudSearch;
    private CloudSearch.Query mQuery;
    /**
     * The client that actually locates and reports to onLocationChanged.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_poi_layout);
        resultData = new ArrayList<>();
        initView();
        initCall();
        initMap();
    }
    /**
     * Builds new clients on each call, so earlier clients must be destroyed first, as
     * onRequestPermissionsResult does.
     */
    private void initMap(){
        locationClient = new AMapLocationClient(getApplicationContext());
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        // One-shot mode: each startLocation gives a single onLocationChanged callback, which then
        // triggers a single search.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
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
        // Runs whether or not permission was granted. onCreate has already called initMap, so its
        // clients are destroyed and new ones locate again.
        mlocationClient.onDestroy();
        locationClient.onDestroy();
        initMap();
    }

    /**
     * 根据周边的POI搜索
    */
    private void initData(Double latpoint,Double longpoint) {
        // A new CloudSearch and query are built for each fix; the listener is this activity.
        String mTableID = ChString.sGaoDeTableID;//云图编号
        mCloudSearch = new CloudSearch(this);
        mCloudSearch.setOnCloudSearchListener(this);
        // The bound is centred on the fix, latitude first, with a radius of 4000000.
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound(new LatLonPoint(latpoint,longpoint), 4000000);
        try {
            // An empty keyword matches every item in the table inside the bound.
            mQuery = new CloudSearch.Query(mTableID, "", bound);
            // A page size of 100000 is meant to return the whole result set in one page.
            mQuery.setPageSize(100000);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mCloudSearch.searchCloudAsyn(mQuery);
    }
    /**
     * The adapter is bound to the still-empty resultData, so the list stays blank until the first
     * search result.
     */
    private void initView() {
        listView = findViewById(R.id.listview);
        title = findViewById(R.id.title);
        searchCloudAdapter = new SearchCloudAdapter(this,resultData);
        listView.setAdapter(searchCloudAdapter);

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null address shows a prompt to check location. A failed fix (non-zero error code) lies
        // at 0,0, so nothing is searched around it.
        title.setText(aMapLocation.getAddress()==null?"请检查定位是否开启":aMapLocation.getAddress());

        if (aMapLocation.getErrorCode() == 0) {
            initData(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }

    }


    @Override
    public void onCloudSearched(CloudResult cloudResult, int rCode) {
        // Each cloud item becomes one bean. The distance and title are made into strings by "" +
        // value, so a null title shows as "null". The snippet is used as the address.
        List<PoiYDetailBean> listPoi = new ArrayList<>();
        if (cloudResult != null && cloudResult.getClouds() != null) {
            for(int i = 0;i<cloudResult.getClouds().size(); i++) {
                PoiYDetailBean bean = new PoiYDetailBean();
                bean.setLatpoint(cloudResult.getClouds().get(i).getLatLonPoint().getLatitude());
                bean.setLongpoint(cloudResult.getClouds().get(i).getLatLonPoint().getLongitude());
                bean.setDistance(""+cloudResult.getClouds().get(i).getDistance());
                bean.setName(""+cloudResult.getClouds().get(i).getTitle());
                bean.setAdress(cloudResult.getClouds().get(i).getSnippet());
                // Only the first image URL is kept. Items with no images leave img unset.
                if (cloudResult.getClouds().get(i).getCloudImage().size()!=0){
                    bean.setImg(cloudResult.getClouds().get(i).getCloudImage().get(0).getUrl());
                }
                listPoi.add(bean);
            }
        }
        // Only a non-empty result replaces the list. A null or empty result shows a toast and
        // keeps the previous rows.
        if(cloudResult!=null&&cloudResult.getClouds()!=null&&cloudResult.getClouds().size()>0) {
            updateListview(listPoi);
        }else {
            Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int i) {

    }

    /**
     * Clears and refills the shared list in place, then notifyDataSetChanged redraws the ListView
     * from it.
     */
    private void updateListview(List<PoiYDetailBean> poiItems){
        resultData.clear();
        resultData.addAll(poiItems);
        searchCloudAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both clients created by the last initMap call are released here.
        mlocationClient.onDestroy();
        locationClient.onDestroy();
    }
}
