/*
 * Robolectric tests of ListPoiActivity with the Geocoding shadow. With a fix at 24.3, 109.4, the
 * list holds every hut in the table, online or not, nearest first, and the title shows the
 * geocoded address. Without a fix, the title shows the prompt and no toast appears.
 */
package ap.gaod.com.gaolibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import ap.gaod.com.gaolibrary.bean.PoiYDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Geocoding.class)
public class ListPoiActivityTest {

    /**
     * setup runs create, start and resume, and draining the looper delivers the fix and the search
     * result before the list is read.
     */
    private static ListPoiActivity open() {
        ListPoiActivity activity = Robolectric.buildActivity(ListPoiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsEveryHutOfTheTableNearestFirst() {
        Device.place(24.3, 109.4, "柳州市城中区");
        ListPoiActivity activity = open();
        assertEquals("柳州市城中区", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = activity.findViewById(R.id.listview);
        // All five table rows appear, while GaodActivity's list page hides offline huts under its
        // default choice.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("城中村健康小屋", ((PoiYDetailBean) list.getAdapter().getItem(0)).getName());
        // The image URL reaches the bean unchanged.
        assertEquals("http://127.0.0.1/images/hx001.png", ((PoiYDetailBean) list.getAdapter().getItem(0)).getImg());
        assertEquals("洛埠镇健康小屋", ((PoiYDetailBean) list.getAdapter().getItem(4)).getName());
    }

    @Test
    public void withoutFixPromptsAndFindsNothing() {
        Device.grantLocation();
        ListPoiActivity activity = open();
        assertEquals("请检查定位是否开启", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }
}
