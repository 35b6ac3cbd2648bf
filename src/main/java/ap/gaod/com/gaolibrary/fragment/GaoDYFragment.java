/*
 * Nearby tab: onViewCreated creates the map, and each onResume starts a new one-shot,
 * high-accuracy location request. The first good fix moves the camera there at zoom 13 and starts
 * an asynchronous cloud search. When the search answers, the map is cleared and gets one marker
 * per cloud item, with its title and snippet. The location client lives from onResume to onPause
 * and the MapView from onViewCreated to onDestroyView, and each gets the matching lifecycle call.
 */
package ap.gaod.com.gaolibrary.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ap.gaod.com.gaolibrary.R;
import ap.gaod.com.gaolibrary.utils.ChString;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

/**
 * 附近：定位一次，在云图中搜索周边 10 公里，结果标在地图上。
 */
public class GaoDYFragment extends Fragment implements AMapLocationListener, CloudSearch.OnCloudSearchListener {
    private MapView mapView;
    private AMap aMap;
    /**
     * Replaced on every onResume and destroyed in onPause, so at most one client runs while the
     * page is visible.
     */
    private AMapLocationClient locationClient;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gaody_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.nearby_map);
        mapView.onCreate(savedInstanceState);
        // Kept so that the location and search callbacks can move the camera and add markers.
        aMap = mapView.getMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // A new client is made on each resume because onPause destroys the previous one.
        locationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption option = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        // Once-location mode delivers a single fix, so the search below runs at most once per
        // resume.
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Destroying the client here means a fix that has not arrived by the time the page pauses
        // never reaches onLocationChanged.
        locationClient.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A nonzero error code means there is no usable fix, so the camera and the search are left
        // as they were.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        LatLng here = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 13));
        CloudSearch cloudSearch = new CloudSearch(getActivity());
        cloudSearch.setOnCloudSearchListener(this);
        // A circle of 10000 metres centred on the fix, built from a LatLonPoint because the search
        // API does not take LatLng.
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound(new LatLonPoint(here.latitude, here.longitude), 10000);
        try {
            // The empty keyword puts no text filter on the search; the table comes from
            // ChString.sGaoDeTableID, so that value must be set before a fix arrives.
            CloudSearch.Query query = new CloudSearch.Query(ChString.sGaoDeTableID, "", bound);
            // Asks for up to 100000 hits on the first page, and only that page is ever requested.
            query.setPageSize(100000);
            cloudSearch.searchCloudAsyn(query);
        } catch (AMapException e) {
            // If the query cannot be built, the stack trace is printed and the map stays centred
            // on the fix with no markers.
            e.printStackTrace();
        }
    }

    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {
        // A null result returns before the clear, so the map keeps what it showed before.
        if (cloudResult == null) {
            return;
        }
        // clear removes every marker and overlay on this map, not only the hits from an earlier
        // search.
        aMap.clear();
        for (CloudItem item : cloudResult.getClouds()) {
            // Each cloud item's LatLonPoint is copied into a LatLng because the marker options
            // take a LatLng.
            LatLng position = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            aMap.addMarker(new MarkerOptions().position(position).title(item.getTitle()).snippet(item.getSnippet()));
        }
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int i) {

    }
}
