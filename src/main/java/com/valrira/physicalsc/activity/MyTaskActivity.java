package com.valrira.physicalsc.activity;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;

/**
 * All hooks are empty; the layout is an empty page.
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
        return R.layout.activity_my_task;
    }
}
