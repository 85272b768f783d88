/*
 * Runs a three-page onboarding pager and then hands off to LoginActivity. Setup stores the current
 * day of the year and an interval of 3 in preferences, then fills the pager with three guide
 * fragments. There are three exits: the login button, the register button, and a drag on the last
 * page that ends without settling. Each exit sets IS_NOT_FIRST_RUN to true, starts LoginActivity
 * and finishes this activity. The settled flag is written only by the scroll-state callback.
 * Resume and pause report the same page name to the analytics agent.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.view.AutoHeightViewpager;
import com.umeng.analytics.MobclickAgent;

import adapter.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import fragment.GuideFirstFragment;
import fragment.GuideSecondFragment;
import fragment.GuideThirdFragment;

import prefs.SpUtils;

public class GuideActivity extends BaseActivity {

    /*------------- View绑定 -------------*/
    @BindView(R.id.viewPager_guide) public AutoHeightViewpager viewPagerGuide;
    /**
     * The four view fields are filled by GuideActivity_ViewBinding and set back to null by its
     * unbind, so they are null after unbinding.
     */
    @BindView(R.id.tv_register)     public TextView tvRegister;
    @BindView(R.id.tv_login)        public TextView tvLogin;
    @BindView(R.id.ll_button)       public RelativeLayout llButton;

    /*------------- 变量定义 -------------*/
    public FragmentTitlePagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;
    /**
     * False only between a drag starting and the pager going idle with
     * no settle in between. It starts false, but the first idle on the third page can only follow
     * a swipe there.
     */
    public boolean settled;

    /**
     * This layout must contain all four ids the binding looks up, or the binding throws when the
     * activity is created.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews() {
        Calendar cal = Calendar.getInstance();
        String timeText = "" + cal;
        // Calendar.DAY_OF_YEAR runs from 1 to 366, so 1 February is stored as 32.
        SpUtils.putInt(this, "lastTime", cal.get(Calendar.DAY_OF_YEAR));
        SpUtils.putInt(this, "intervalTime", 3);
        GuideFirstFragment guideFirstFragment = new GuideFirstFragment();
        GuideSecondFragment guideSecondFragment = new GuideSecondFragment();
        GuideThirdFragment guideThirdFragment = new GuideThirdFragment();
        fragments = new ArrayList<>();
        fragments.add(guideFirstFragment);
        fragments.add(guideSecondFragment);
        fragments.add(guideThirdFragment);
        // The order of this list fixes the page indices 0 to 2, and the last-page check in the
        // scroll listener relies on index 2.
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments,null);
        viewPagerGuide.setAdapter(pagerAdapter);
        setWatchDisabled(true);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListeners() {
        viewPagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Swiping from page 2 to page 3 gives DRAGGING (false), then SETTLING (true), then
                // IDLE, so nothing happens. Dragging past the end of page 3 gives DRAGGING (false)
                // and then IDLE with no settle in between, so the login screen opens.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // A drag on the last page that ends without settling opens the login screen
                        if (!settled && viewPagerGuide.getCurrentItem() == 2) {
                            // The flag is written before startActivity and finish, the same order
                            // the two buttons use.
                            SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                            // Finishing removes the guide from the back stack, so pressing Back on
                            // the login screen does not come back here.
                            finish();
                        }
                        // Resetting to true here means a later idle that no drag preceded cannot
                        // trigger the hand-off.
                        settled = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        settled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        settled = true;
                        break;
                }
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // This does the same as the login button, and only the Intent constructor form differs.
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * The page name must match the one in onResume so the analytics library can pair the start and
     * end of this screen.
     */
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GuideScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GuideScreen");
        super.onResume();
    }
}
