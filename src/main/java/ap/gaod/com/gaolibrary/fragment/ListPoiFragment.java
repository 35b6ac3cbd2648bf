/*
 * Lists cloud-table points within 10 km of the device's location, with a spinner that filters
 * them. Each resume starts a one-shot location fix through initMap. onLocationChanged shows the
 * address in the title and, on success, starts an asynchronous cloud search around the fix.
 * onCloudSearched turns the results into PoiYDetailBean rows, and updateListview stores the full
 * set in allResults and the filtered set in resultData, the list the adapter draws. A spinner
 * change refilters from allResults, and a littlehome tap posts that row's bean on the default
 * EventBus.
 */
package ap.gaod.com.gaolibrary.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ap.gaod.com.gaolibrary.GaodActivity;
import ap.gaod.com.gaolibrary.R;
import ap.gaod.com.gaolibrary.adapter.SearchCloudAdapter;
import ap.gaod.com.gaolibrary.adapter.SearchResultAdapter;
import ap.gaod.com.gaolibrary.bean.PoiYDetailBean;
import ap.gaod.com.gaolibrary.impl.Permissionimpl;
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

import org.greenrobot.eventbus.EventBus;

public class ListPoiFragment extends Fragment implements AMapLocationListener, CloudSearch.OnCloudSearchListener,Permissionimpl{
    private ListView listView;
    private SearchResultAdapter searchResultAdapter;
    private SearchCloudAdapter searchCloudAdapter;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient locationClient;

    /**
     * Rebuilt for every search in initData.
     */
    private CloudSearch.Query mQuery;
    private CloudSearch mCloudSearch;

    private Spinner spinner;
    private List<String> spinnerItems;
    private TextView title;


    private int flag;
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;
    private List<PoiYDetailBean> resultData;
    /**
     * allResults holds the full last result, and resultData is the filtered list shared with the
     * adapter. Both are cleared and refilled in place, because replacing resultData would leave
     * the adapter showing the old list.
     */
    List<PoiYDetailBean> allResults=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_poi_layout,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initView because the adapter keeps this exact list reference.
        resultData = new ArrayList<>();
        ((GaodActivity)getActivity()).setPermissionimpl(this);
        initView();

    }


    private void initMap() {
        locationClient = new AMapLocationClient(getActivity());
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //只定位一次。
        mLocationOption.setOnceLocation(true);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        // With once-location set, each start gives one onLocationChanged call. Since initMap runs
        // on every onResume and onPause destroys the clients, each resume starts a fresh fix and a
        // fresh search.
        mlocationClient.startLocation();

    }

    @Override
    public void onResume() {
        super.onResume();
        initMap();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both clients are rebuilt by initMap in onResume, so each pause releases the pair the
        // last resume created.
        mlocationClient.onDestroy();
        locationClient.onDestroy();
    }

    private void initCall() {
        // The fix starts here only when coarse location is already granted; otherwise a permission
        // request is sent with request code 0.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    WRITE_COARSE_LOCATION_REQUEST_CODE);
        } else {
            initMap();

        }
    }

    private void initData(Double latpoint,Double longpoint) {
        final String mTableID = ChString.sGaoDeTableID;
        mCloudSearch = new CloudSearch(getActivity());
        mCloudSearch.setOnCloudSearchListener(this);
        // A circle of radius 10000 around the fix, given as latitude then longitude; the AMap
        // bound takes metres, so this is 10 km.
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound(new LatLonPoint(latpoint, longpoint), 10000);//区域查询
        try {//构造请求
            // An empty keyword string, so the circular bound alone selects the rows.
            mQuery = new CloudSearch.Query(mTableID, "", bound);
            // Asks for pages of up to 100000 rows, and only the first page is requested.
            mQuery.setPageSize(100000);
        } catch (AMapException e) {
            e.printStackTrace();
        }//调用查询
        // The search runs asynchronously, and the result comes back in onCloudSearched through the
        // listener set above.
        mCloudSearch.searchCloudAsyn(mQuery);

    }

    private void initView() {
        // The order matters: index 0 is the filtered view and index 1 shows all rows, and both
        // onItemSelected and updateListview test those indexes.
        spinnerItems=new ArrayList<>();
        spinnerItems.add("已上线");
        spinnerItems.add("全部");
        // The list, spinner and title are looked up through the activity's views, not this
        // fragment's own view.
        listView=getActivity().findViewById(R.id.listview);
        spinner=getActivity().findViewById(R.id.spinner);
        title=getActivity().findViewById(R.id.title);
        searchCloudAdapter=new SearchCloudAdapter(getActivity(),resultData);
        searchCloudAdapter.Click(new SearchCloudAdapter.setClickItemImpl() {
            @Override
            public void impl(View view, int position) {
                // position indexes resultData, the list the adapter shows, so it stays correct
                // while the list is filtered.
                EventBus.getDefault().post(resultData.get(position));
            }
        });
        listView.setAdapter(searchCloudAdapter);

        ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,spinnerItems);
        spinner.setAdapter(adapter);
//为spinner绑定监听器
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
             // Both branches rebuild from allResults. Index 0 keeps only rows with a non-empty
             // orgid, and index 1 shows everything.
             if(i==0){
                 resultData.clear();
                 for(int a=0;a<allResults.size();a++){
                     if(!(allResults.get(a).getOrgid()==null||allResults.get(a).getOrgid().equals(""))){
                         resultData.add(allResults.get(a));
                     }

                 }
                 // The adapter redraws from the same resultData object that was refilled above.
                 searchCloudAdapter.notifyDataSetChanged();
             }else if(i==1){
               resultData.clear();
               resultData.addAll(allResults);
                 searchCloudAdapter.notifyDataSetChanged();
             }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }



    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The title update is posted to the UI thread because it changes a view.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null address is replaced by a prompt to check that location is turned on.
                title.setText(aMapLocation.getAddress()==null?"请检查定位是否开启":aMapLocation.getAddress());
            }
        });

        // A failed fix (non-zero error code) lies at 0,0, so nothing is searched around it.
        if(aMapLocation.getErrorCode()==0){
            initData(aMapLocation.getLatitude(),aMapLocation.getLongitude());
        }
    }

    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {
        // Built fresh for each search, so rows from an earlier search never mix in.
        List<PoiYDetailBean> listPoi=new ArrayList<>();
        // A failed search (null result) or a null clouds list skips the loop and falls through to
        // the "no results" toast below.
        for(int a=0;cloudResult!=null&&cloudResult.getClouds()!=null&&a<cloudResult.getClouds().size();a++){

            PoiYDetailBean  yDetailBean=new PoiYDetailBean();
            yDetailBean.setLatpoint(cloudResult.getClouds().get(a).getLatLonPoint().getLatitude());
            yDetailBean.setLongpoint(cloudResult.getClouds().get(a).getLatLonPoint().getLongitude());
            // The numeric distance becomes text here, so 350 is stored as "350".
            yDetailBean.setDistance(cloudResult.getClouds().get(a).getDistance()+"");
            // Concatenating with "" turns a null title into the text "null".
            yDetailBean.setName(cloudResult.getClouds().get(a).getTitle()+"");
            yDetailBean.setAdress(cloudResult.getClouds().get(a).getSnippet());
            // A missing orgid key gives null, so the row shows grey and is dropped by the index-0
            // filter.
            yDetailBean.setOrgid(cloudResult.getClouds().get(a).getCustomfield().get("orgid"));
            // Only the first cloud image is used, and a row with no images keeps a null image.
            if(cloudResult.getClouds().get(a).getCloudImage().size()!=0){
                yDetailBean.setImg(cloudResult.getClouds().get(a).getCloudImage().get(0).getUrl());
            }
            listPoi.add(yDetailBean);

        }
        // An empty result shows the toast and leaves the current list unchanged.
        if(cloudResult!=null&&cloudResult.getClouds()!=null&&cloudResult.getClouds().size()>0){
            updateListview(listPoi);
        }else{
            Toast.makeText(getActivity(),"无搜索结果", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int i) {

    }

    /**
     * Both lists are cleared and refilled in place. For example, with index 0 selected and rows
     * whose orgids are "a", "" and null, resultData gets the first row and allResults gets all
     * three.
     */
    private void updateListview(List<PoiYDetailBean> poiItems) {
        resultData.clear();
        allResults.clear();
        // A new result is shown as the spinner says: all rows, or only rows with an orgid.
        for(int a=0;a<poiItems.size();a++){
               if(spinner.getSelectedItemPosition()==1||!(poiItems.get(a).getOrgid()==null||poiItems.get(a).getOrgid().equals(""))){
                  resultData.add(poiItems.get(a));
               }
        }
        // The full result is kept so that a later spinner change can refilter without searching
        // again.
        allResults.addAll(poiItems);
        searchCloudAdapter.notifyDataSetChanged();
    }

    @Override
    public void inMap(int a) {
   flag=a;
    }
}
