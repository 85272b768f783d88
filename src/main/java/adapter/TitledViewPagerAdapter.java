/*
 * Pages a fixed list of views, adding each page's view to the container when it is shown and
 * removing it when dropped, with tab titles read from a parallel array that updateTitle can
 * rewrite.
 */
package adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.physicalsc.view.TabLayout.TabLayout;

import java.util.List;

public class TitledViewPagerAdapter extends PagerAdapter {
    public List<View> views;
    public String[] titles;

    public TitledViewPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    public void updateTitle(Context ctx, TabLayout tabLayout, int idx, String title) {
        // Out-of-range indexes and null titles are ignored, so the array keeps its length; a valid
        // change calls notifyDataSetChanged so the titles are read again.
        if (idx < 0 || idx >= titles.length || title == null) {
            return;
        }
        titles[idx] = title;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = views.get(position);
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
