/*
 * Manual launcher: places the device at 24.3, 109.4 with a geocoded address, opens GaodActivity,
 * drains the main looper and prints the two tab titles, the title text, and each list row's name,
 * subtitle and distance. It asserts nothing, so it fails only if an exception is thrown.
 */
package ap.gaod.com.gaolibrary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts GaodActivity in its host, Robolectric, on stubs/' table at a place it sets, and prints
 * what the screen shows. Run as README says; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Geocoding.class)
public class GaodStart {

    @Test
    public void start() {
        Device.place(24.3, 109.4, "广西柳州市城中区城中村");
        GaodActivity activity = Robolectric.buildActivity(GaodActivity.class).setup().get();
        // Drained before reading so that the fix, the geocoded address and the search results are
        // on screen.
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        System.out.println("tabs: [" + tabs.getPageTitle(0) + "] [" + tabs.getPageTitle(1) + "]");
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.title)).getText());
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing no recycled view makes the adapter inflate a fresh row for every position.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("row: " + ((TextView) row.findViewById(R.id.name)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.text_title_sub)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.distance)).getText());
        }
    }
}
