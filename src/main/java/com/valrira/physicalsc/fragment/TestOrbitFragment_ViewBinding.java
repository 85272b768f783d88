/*
 * Connects TestOrbitFragment's annotated fields to views in the inflated layout. The constructor
 * looks up each view by id in source, checks its type, and assigns it to the matching fragment
 * field. unbind clears both the target and every field, and it can only succeed once.
 */
package com.valrira.physicalsc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class TestOrbitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private TestOrbitFragment target;

  @UiThread
  public TestOrbitFragment_ViewBinding(TestOrbitFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes these lookups throw, naming the field in the
    // message.
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ccvBgChart = Utils.findRequiredViewAsType(source, R.id.ccv_bg_chart, "field 'ccvBgChart'", BarChart.class);
    target.ccvTestNum = Utils.findRequiredViewAsType(source, R.id.ccv_test_num, "field 'ccvTestNum'", BarChart.class);
    target.tvTimeChoose = Utils.findRequiredViewAsType(source, R.id.tv_time_choose, "field 'tvTimeChoose'", TextView.class);
    target.chartTestCountPie = Utils.findRequiredViewAsType(source, R.id.chart_testCount_Pie, "field 'chartTestCountPie'", PieChart.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvCompleteQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_question_num, "field 'tvCompleteQuestionNum'", TextView.class);
    target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'tvRightRate'", TextView.class);
    target.tvDoQueationTime = Utils.findRequiredViewAsType(source, R.id.tv_do_queation_time, "field 'tvDoQueationTime'", TextView.class);
    target.gvSubject = Utils.findRequiredViewAsType(source, R.id.gv_subject, "field 'gvSubject'", MyGridView.class);
    target.tvTotalCompleteQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_total_complete_question_num, "field 'tvTotalCompleteQuestionNum'", TextView.class);
    target.tvTotalTightRate = Utils.findRequiredViewAsType(source, R.id.tv_total_tight_rate, "field 'tvTotalTightRate'", TextView.class);
    target.tvBeatStudentPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_student_percent, "field 'tvBeatStudentPercent'", TextView.class);
    target.llCheckLastStudyReport = Utils.findRequiredViewAsType(source, R.id.ll_check_last_study_report, "field 'llCheckLastStudyReport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOrbitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the check above rather
    // than running twice.
    this.target = null;

    target.crlRefresh = null;
    target.ccvBgChart = null;
    target.ccvTestNum = null;
    target.tvTimeChoose = null;
    target.chartTestCountPie = null;
    target.tvPercent = null;
    target.tvSubject = null;
    target.tvCompleteQuestionNum = null;
    target.tvRightRate = null;
    target.tvDoQueationTime = null;
    target.gvSubject = null;
    target.tvTotalCompleteQuestionNum = null;
    target.tvTotalTightRate = null;
    target.tvBeatStudentPercent = null;
    target.llCheckLastStudyReport = null;
  }
}
