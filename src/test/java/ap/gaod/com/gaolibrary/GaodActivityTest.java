/*
 * Robolectric tests of GaodActivity and its two tab pages, run with the Geocoding shadow and with
 * the ChString map type reset to 1 before each test. open runs the screen through setup and drains
 * the main looper, so location, geocoding and search results have reached the views before
 * assertions run. A catch-all EventBus subscriber records each posted event, and page finds a
 * fragment of the screen by class. The expected names, distances and colours depend on the table
 * data the search reads.
 */
package ap.gaod.com.gaolibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ap.gaod.com.gaolibrary.bean.PoiYDetailBean;
import ap.gaod.com.gaolibrary.fragment.GaoDYFragment;
import ap.gaod.com.gaolibrary.fragment.ListPoiFragment;
import ap.gaod.com.gaolibrary.utils.ChString;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Geocoding.class)
public class GaodActivityTest {
    /**
     * Events posted during one test, in order; JUnit creates a new instance for every test method,
     * so the list always starts empty.
     */
    private final List<Object> posted = new ArrayList<>();

    @Before
    public void setUp() {
        // Reset because ChString is static and tabsFollowTheMapType leaves it at 3.
        ChString.sGaoDeMapType = "1";
        // Registered for each test and removed in tearDown, which runs even when a test fails, so
        // no instance stays subscribed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A parameter of type Object receives every posted event, whatever its class.
     */
    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    private static GaodActivity open() {
        GaodActivity activity = Robolectric.buildActivity(GaodActivity.class).setup().get();
        // Drains posted main-thread work so that asynchronous results are on screen before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the first fragment of the given class attached to the activity, and fails the test
     * when there is none.
     */
    private static <T extends Fragment> T page(GaodActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The cast fails the test if the adapter holds anything other than PoiYDetailBean
            // rows.
            names.add(((PoiYDetailBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void tabsFollowTheMapType() {
        String[] titles = {"  小屋导航  ", "  医院导航  ", "  药店导航  "};
        for (int type = 1; type <= 3; type++) {
            ChString.sGaoDeMapType = String.valueOf(type);
            // A new activity is opened for each value because the type is set before open.
            GaodActivity activity = open();
            PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
            assertEquals(2, tabs.getCount());
            assertEquals(titles[type - 1], tabs.getPageTitle(0));
            assertEquals("  附近  ", tabs.getPageTitle(1));
        }
    }

    @Test
    public void returnButtonAndBackKeyFinishAndPost44() {
        Device.grantLocation();
        GaodActivity activity = open();
        activity.findViewById(R.id.btnReturnHome).performClick();
        assertTrue(activity.isFinishing());

        GaodActivity again = open();
        // onKeyDown is called directly with a back-key press instead of going through key
        // dispatch.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(List.of("44", "44"), posted);
    }

    @Test
    public void permissionAnswerReachesTheListPageOrClosesTheScreen() throws Exception {
        String[] asked = {Manifest.permission.ACCESS_COARSE_LOCATION};
        GaodActivity activity = open();
        assertEquals(asked[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // flag is private, so it is read by reflection; renaming the field breaks this test.
        java.lang.reflect.Field flag = ListPoiFragment.class.getDeclaredField("flag");
        flag.setAccessible(true);
        assertEquals(1, flag.getInt(page(activity, ListPoiFragment.class)));
        assertFalse(activity.isFinishing());

        // The same screen then gets a denial, which must close it.
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listPageShowsOnlineHutsNearestFirstAndAllOnRequest() {
        Device.place(24.3, 109.4, "柳州市城中区");
        GaodActivity activity = open();
        // The title shows the address that the Geocoding shadow returns for the fix.
        assertEquals("柳州市城中区", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(List.of("城中村健康小屋", "河东村健康小屋"), names(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("500m", ((TextView) row.findViewById(R.id.distance)).getText().toString());
        // The nearest online row shows a distance of 500m and a black name.
        assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.name)).getCurrentTextColor());

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        // The selection change goes through posted work, so the looper is drained before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("城中村健康小屋", "河东村健康小屋", "柳南社区健康小屋", "石门村健康小屋"), names(list));
        // Row 3 is the offline hut, and its name is drawn in gray.
        View offline = list.getAdapter().getView(3, null, list);
        assertEquals(Color.GRAY, ((TextView) offline.findViewById(R.id.name)).getCurrentTextColor());

        // Tapping the row opens GaoDYActivity with that row's coordinates, address and name as
        // extras, here latposit 24.3 and longposit 109.331.
        offline.findViewById(R.id.nvia_layout_click).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GaoDYActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(24.3, opened.getDoubleExtra("latposit", 0), 1e-9);
        assertEquals(109.331, opened.getDoubleExtra("longposit", 0), 1e-9);
        assertEquals("石门村卫生室", opened.getStringExtra("address"));
        assertEquals("石门村健康小屋", opened.getStringExtra("title"));

        // Tapping littlehome posts that row's own bean object on the EventBus, which is checked by
        // identity rather than equality.
        offline.findViewById(R.id.littlehome).performClick();
        assertSame(list.getAdapter().getItem(3), posted.get(0));

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(0);
        // Going back to choice 0 drops the offline rows again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("城中村健康小屋", "河东村健康小屋"), names(list));
    }

    @Test
    public void listPageWithoutFixPromptsAndFindsNothing() {
        Device.grantLocation();
        GaodActivity activity = open();
        assertEquals("请检查定位是否开启", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void failedSearchShowsNoResults() {
        Device.place(24.3, 109.4, "柳州市城中区");
        // Calls the search callback directly with a null result and code 1804, as a failed search
        // would.
        page(open(), ListPoiFragment.class).onCloudSearched(null, 1804);
        assertEquals("无搜索结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheFixArrivesDropsIt() {
        Device.place(24.3, 109.4, "柳州市城中区");
        // The activity is torn down before the looper runs, so the pending fix arrives after
        // destroy; the test passes only if idle throws nothing.
        Robolectric.buildActivity(GaodActivity.class).setup().pause().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nearbyPageMarksTheHitsWithin10km() {
        Device.place(24.3, 109.4, "柳州市城中区");
        GaodActivity activity = open();
        MapView map = page(activity, GaoDYFragment.class).getView().findViewById(R.id.nearby_map);
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        assertEquals(List.of("城中村健康小屋", "河东村健康小屋", "柳南社区健康小屋", "石门村健康小屋"), titles);
    }
}
