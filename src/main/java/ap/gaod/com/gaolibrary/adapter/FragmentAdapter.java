/*
 * Serves a fixed list of fragments to a ViewPager and reads each tab title from a second list at
 * the same index.
 */
package ap.gaod.com.gaolibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages and their tab titles, matched by index.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> title;

    public FragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> title) {
        super(fm);
        this.list = list;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Both lists must be the same length, or a page past the end of the title list throws
        // IndexOutOfBoundsException.
        return title.get(position);
    }
}
