package com.valrira.physicalsc.activity;

import com.valrira.physicalsc.baseclass.BaseActivity;

/**
 * All hooks are empty and no layout is given yet.
 */
public class MyTaskActivity extends BaseActivity {
    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // 0 is returned as the layout id, so there is no real layout resource.
        return 0;
    }
}
