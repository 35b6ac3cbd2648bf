/*
 * Shows one point taken from the intent: latposit and longposit set its position, title and
 * address fill the marker, address also fills the text below the map, and the camera is centred on
 * the point at zoom 16. Every lifecycle call the activity receives goes on to the MapView,
 * starting with onCreate before the map is used.
 */
package ap.gaod.com.gaolibrary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 列表中点开的一个点：地图以它为中心并标出，下方显示地址。
 */
public class GaoDYActivity extends AppCompatActivity {
    private MapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gaody_activity);
        mapView = findViewById(R.id.poi_map);
        // Runs before getMap so that the map is created with the saved state before markers are
        // added.
        mapView.onCreate(savedInstanceState);
        // A missing coordinate extra reads as 0, so an intent without coordinates puts the marker
        // at 0, 0.
        LatLng point = new LatLng(getIntent().getDoubleExtra("latposit", 0), getIntent().getDoubleExtra("longposit", 0));
        String address = getIntent().getStringExtra("address");
        mapView.getMap().addMarker(new MarkerOptions().position(point).title(getIntent().getStringExtra("title")).snippet(address));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
        ((TextView) findViewById(R.id.poi_address)).setText(address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
