/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, with tab titles read from a
 * parallel array at the same position.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;


public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments;
    public String[] titles;

    public FragmentTitlePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles array gives every page a null title; otherwise the array must be at least
        // as long as the fragment list.
        return titles == null ? null : titles[position];
    }
}
