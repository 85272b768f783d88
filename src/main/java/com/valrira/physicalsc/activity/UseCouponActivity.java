/*
 * Shows the user's coupons on two ViewPager pages, both MyCouponFragment instances, with a custom
 * TabLayout above them. One page gets type "course" and the other "package", and both receive the
 * optional "ticket_id" intent extra. initViews relies on the @BindView fields already being filled
 * by the generated binding. It builds the fragments, then the adapter, and links the tabs last.
 */
package com.valrira.physicalsc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import adapter.FragmentTitlePagerAdapter;
import app.util.DensityUtils;
import app.util.ScreenUtil;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.fragment.MyCouponFragment;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class UseCouponActivity extends BaseActivity {

    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.vp_use_coupon)
    public ViewPager vpUseCoupon;
    @BindView(R.id.tl_use_coupon)
    public TabLayout tlUseCoupon;
    /**
     * Page order here is the tab order: index 0 is course and index 1 is package. The titles are
     * taken in the same order from arr_use_coupon.
     */
    public List<Fragment> fragments=new ArrayList<>();
    public MyCouponFragment courseFragment;
    public MyCouponFragment packageFragment;

    @Override
    public int getLayoutId() {
        // The status bar colour is set here, so it applies whenever the base class asks for the
        // layout id. context comes from BaseActivity.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context, R.color.bg_blue));
        return R.layout.activity_use_coupon;
    }

    @Override
    public void initViews() {
        courseFragment = new MyCouponFragment();
        packageFragment = new MyCouponFragment();
        Bundle courseBundle = new Bundle();
        Bundle packageBundle = new Bundle();
        courseBundle.putString("type", "course");
        packageBundle.putString("type", "package");
        String ticket_id = getIntent().getStringExtra("ticket_id");
        // Without the extra, the value is null and neither fragment's arguments contain a
        // ticket_id key.
        if (ticket_id!=null){
            LogUtil.d("testerror",ticket_id);
            courseBundle.putString("ticket_id", ticket_id);
            packageBundle.putString("ticket_id", ticket_id);
        }
        // Arguments are attached before the fragments reach the adapter, so each page can read its
        // type when it is created.
        courseFragment.setArguments(courseBundle);
        packageFragment.setArguments(packageBundle);
        fragments.add(courseFragment);
        fragments.add(packageFragment);
        vpUseCoupon.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),fragments,
                getResources().getStringArray(R.array.arr_use_coupon)));
        tlUseCoupon.setIndicatorAutoFitText(true);
        tlUseCoupon.setMyCustomViewId(R.layout.layout_use_coupon_tab_item);
        // Each tab is at least half the screen width
        tlUseCoupon.setRequestedTabMinWidth(DensityUtils.dpToPx(context,
                DensityUtils.pxToDp(context, ScreenUtil.getScreenWidth(context) / 2)));
        // This runs after the adapter and the tab options are set, so those are already in place
        // when the tabs are linked to the pager.
        tlUseCoupon.setupWithViewPager(vpUseCoupon);
    }

    @Override
    public void initListeners() {
        itvBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back icon simply finishes the activity.
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
