/*
 * Shows the static agreement layout and reports its start and end as a page to Umeng analytics;
 * the view, listener and data hooks have nothing to do.
 */
package com.valrira.physicalsc.activity;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class UseAgreementActivity extends BaseActivity {
    @Override
    public void onPause() {
        // The page name must match the onPageStart call in onResume exactly, since Umeng pairs
        // start and end by name.
        MobclickAgent.onPageEnd("用户协议页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("用户协议页面");
        super.onResume();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_useagreement;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }
}
