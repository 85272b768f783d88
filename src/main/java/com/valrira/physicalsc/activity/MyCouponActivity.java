/*
 * Shows the user's coupons as two swipeable tabs, each a MyCouponFragment, when the screen is
 * opened with the "order" or "dialog" type extra. initViews reads the type and the order id from
 * the launching intent. It builds both fragments with argument bundles that differ only in their
 * "type" value, hands them to a pager adapter whose tab titles come from a string array resource,
 * and links the tab strip to the pager. The top bar's right-hand text opens UselessCouponActivity.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.fragment.MyCouponFragment;
import com.valrira.physicalsc.view.TabLayout.TabLayout;
import com.valrira.physicalsc.view.TopBar;

import adapter.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.tl_my_coupon)
    TabLayout tlMyCoupon;
    @BindView(R.id.vp_my_coupon)
    ViewPager vpMyCoupon;
    @BindView(R.id.topbar_my_coupon)
    TopBar topBar;

    /**
     * Launch mode from the "type" extra; it picks the switch branch in initViews.
     */
    private String type;
    /**
     * Pages in tab order: index 0 is the coupon fragment and index 1 the exchange fragment,
     * matched by position to the titles in arr_my_coupon.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private MyCouponFragment couponFragment;
    private MyCouponFragment exchangeFragment;
    /**
     * Order the coupons are listed for; it stays 0 when the extra is absent.
     */
    private int orderId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initViews() {
        Intent intent=getIntent();
        if(intent!=null){
            type=intent.getStringExtra("type");
            orderId=intent.getIntExtra("orderId",0);
        }
        switch (type){

            // From an order, both fragments get inWay 1 and the order id.
            case "order":
                couponFragment=new MyCouponFragment();
                exchangeFragment=new MyCouponFragment();
                Bundle couponBundle=new Bundle();
                couponBundle.putString("type","coupon");
                couponBundle.putInt("inWay",1);
                couponBundle.putInt("orderId",orderId);
                couponFragment.setArguments(couponBundle);
                Bundle exchangeBundle=new Bundle();
                exchangeBundle.putInt("inWay",1);
                exchangeBundle.putInt("orderId",orderId);
                exchangeBundle.putString("type","exchangeCoupon");
                exchangeFragment.setArguments(exchangeBundle);
                fragments.add(couponFragment);
                fragments.add(exchangeFragment);
                vpMyCoupon.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                        fragments,getResources().getStringArray(R.array.arr_my_coupon)));
                tlMyCoupon.setIndicatorAutoFitText(true);
                tlMyCoupon.setupWithViewPager(vpMyCoupon);
                break;
            // Same two tabs as the order case, but with inWay 0 and no orderId in either bundle.
            case "dialog"://弹窗
                couponFragment=new MyCouponFragment();
                exchangeFragment=new MyCouponFragment();
                Bundle couponBundle1=new Bundle();
                couponBundle1.putString("type","coupon");
                couponBundle1.putInt("inWay",0);
                couponFragment.setArguments(couponBundle1);
                Bundle exchangeBundle1=new Bundle();
                exchangeBundle1.putInt("inWay",0);
                exchangeBundle1.putString("type","exchangeCoupon");
                exchangeFragment.setArguments(exchangeBundle1);
                fragments.add(couponFragment);
                fragments.add(exchangeFragment);
                vpMyCoupon.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                        fragments,getResources().getStringArray(R.array.arr_my_coupon)));
                tlMyCoupon.setIndicatorAutoFitText(true);
                tlMyCoupon.setupWithViewPager(vpMyCoupon);
                break;
            // For "expire" and any other type, no fragments are built and the pager is given no
            // adapter.
            case "expire":

                break;
            default:
                break;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
      topBar.getTv_right().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent=new Intent(context, UselessCouponActivity.class);
              startActivity(intent);
          }
      });
    }
}
