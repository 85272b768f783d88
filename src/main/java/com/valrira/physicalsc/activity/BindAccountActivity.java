/*
 * Hosts two tabbed pages for account binding, one for users who already have an account and one
 * for users who do not. initData copies openid, type and access_token from the launching intent
 * into fields. initViewPager then hands those values to both fragments in one shared Bundle.
 * Finally it attaches the pager to the tab strip, which labels the pages from titles in fragment
 * order.
 */
package com.valrira.physicalsc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.fragment.HaveAccountBindFragment;
import com.valrira.physicalsc.fragment.NoAccountBindFragment;
import com.valrira.physicalsc.view.TabLayout.TabLayout;

import adapter.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BindAccountActivity extends BaseActivity {
    @BindView(R.id.tl_bind_account)
    public TabLayout tlBindAccount;
    @BindView(R.id.vp_bind_account)
    public ViewPager vpBindAccount;
    /**
     * Index 0 labels haveAccountFragment and index 1 labels noAccountFragment, so this order must
     * match the order of the fragments list.
     */
    public static final String[] titles = new String[]{"已有物理精讲精练账号", "没有物理精讲精练账号"};

    public List<Fragment> fragments;
    public String openid, type, accessToken;
    public HaveAccountBindFragment haveAccountFragment;
    public NoAccountBindFragment noAccountFragment;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindaccount;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, the three fields stay null, and both fragments still receive the same
        // keys with null values.
        if (bundle != null) {
            openid = bundle.getString("openid");
            type = bundle.getString("type");
            accessToken = bundle.getString("access_token");
        }

        initViewPager();
    }

    private void initViewPager() {
        Bundle bundle = new Bundle();
        bundle.putString("openid", openid);
        bundle.putString("access_token", accessToken);
        bundle.putString("type", type);
        haveAccountFragment = new HaveAccountBindFragment();
        haveAccountFragment.setArguments(bundle);
        noAccountFragment = new NoAccountBindFragment();
        noAccountFragment.setArguments(bundle);

        fragments = new ArrayList<>();
        fragments.add(haveAccountFragment);
        fragments.add(noAccountFragment);
        vpBindAccount.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        tlBindAccount.setIndicatorAutoFitText(true);
        tlBindAccount.setupWithViewPager(vpBindAccount);
    }
}
