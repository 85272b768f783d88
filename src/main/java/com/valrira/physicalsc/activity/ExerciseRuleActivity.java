package com.valrira.physicalsc.activity;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 练习规则介绍
 */
public class ExerciseRuleActivity extends BaseActivity {

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ExerciseRuleScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("ExerciseRuleScreen");
        super.onResume();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_rule;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

}
