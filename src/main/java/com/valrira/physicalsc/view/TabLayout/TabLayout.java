package com.valrira.physicalsc.view.TabLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏：每页一个标签(文字取 adapter 的 getPageTitle)，点标签切页，
 * 翻页时底部指示条(由 TabStripLayout 绘制)跟着移动。标签放得下时平分宽度，放不下时可横向滚动。
 * setMyCustomViewId 可指定标签布局(文字放在 id 为 android:id/text1 的 TextView，没有时用第一个 TextView)。
 * 选中的标签 setSelected(true)，颜色为主题的 colorAccent。
 */
public class TabLayout extends HorizontalScrollView {

    private final TabStripLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int selectedColor;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver adapterObserver;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private boolean indicatorAutoFitText;
    private int customViewId;
    private int requestedTabMinWidth;
    private int selectedPosition;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStripLayout(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            selectedColor = value.data;
        } else {
            selectedColor = Color.BLUE;
        }
        indicatorPaint.setColor(selectedColor);
        tabStrip.setPaint(indicatorPaint);
    }

    /**
     * true 时指示条与标签文字同宽，false 时与整个标签同宽
     */
    public void setIndicatorAutoFitText(boolean autoFitText) {
        this.indicatorAutoFitText = autoFitText;
        updateIndicator(selectedPosition, 0);
    }

    /**
     * 标签使用的布局
     */
    public void setMyCustomViewId(int layoutId) {
        this.customViewId = layoutId;
        populateTabs();
    }

    /**
     * 每个标签的最小宽度(px)
     */
    public void setRequestedTabMinWidth(int minWidth) {
        this.requestedTabMinWidth = minWidth;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setMinimumWidth(minWidth);
        }
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    /**
     * 第 position 个标签的视图
     */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null && adapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        pagerAdapter = pager == null ? null : pager.getAdapter();
        if (pager == null) {
            tabStrip.removeAllViews();
            return;
        }
        if (pagerAdapter != null) {
            adapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateTabs();
                }

                @Override
                public void onInvalidated() {
                    populateTabs();
                }
            };
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        populateTabs();
    }

    private void populateTabs() {
        tabStrip.removeAllViews();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = createTab(pagerAdapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            tab.setMinimumWidth(requestedTabMinWidth);
            tabStrip.addView(tab, lp);
        }
        selectTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private View createTab(CharSequence title) {
        View tab;
        TextView textView;
        if (customViewId != 0) {
            tab = LayoutInflater.from(getContext()).inflate(customViewId, tabStrip, false);
            textView = findTitleView(tab);
        } else {
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            textView.setPadding(padding, 0, padding, 0);
            tab = textView;
        }
        if (textView != null) {
            textView.setText(title);
        }
        return tab;
    }

    private static TextView findTitleView(View view) {
        View text = view.findViewById(android.R.id.text1);
        if (text instanceof TextView) {
            return (TextView) text;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTitleView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            TextView textView = findTitleView(tab);
            if (textView != null && customViewId == 0) {
                textView.setTextColor(selected ? selectedColor : Color.DKGRAY);
            }
        }
        updateIndicator(position, 0);
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    /**
     * 指示条放在 position 与 position+1 之间 offset 处
     */
    private void updateIndicator(final int position, final float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        if (tab.getWidth() == 0) {
            // 尚未布局，布局后再放
            post(new Runnable() {
                @Override
                public void run() {
                    View t = tabStrip.getChildAt(position);
                    if (t != null && t.getWidth() > 0) {
                        updateIndicator(position, offset);
                    }
                }
            });
            return;
        }
        float[] from = indicatorBounds(tab);
        float left = from[0];
        float right = from[1];
        View next = tabStrip.getChildAt(position + 1);
        if (next != null && offset > 0f) {
            float[] to = indicatorBounds(next);
            left += (to[0] - left) * offset;
            right += (to[1] - right) * offset;
        }
        int bottom = tabStrip.getHeight();
        tabStrip.setRectF(new RectF(left, bottom - indicatorHeight, right, bottom));
    }

    private float[] indicatorBounds(View tab) {
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorAutoFitText) {
            TextView textView = findTitleView(tab);
            if (textView != null) {
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                float center = (left + right) / 2f;
                left = center - textWidth / 2f;
                right = center + textWidth / 2f;
            }
        }
        return new float[]{left, right};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            updateIndicator(selectedPosition, 0);
        }
    }
}
