/*
 * Connects VideoOrbitFragment's view fields to views in an inflated layout, and later clears them.
 * The constructor looks up each id in source, checks the view's type and assigns it to the
 * matching field; it fails, naming the field, if a view is missing. unbind sets the same fields to
 * null and may run only once per binding.
 */
package com.valrira.physicalsc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class VideoOrbitFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  public VideoOrbitFragment target;

  @UiThread
  public VideoOrbitFragment_ViewBinding(VideoOrbitFragment target, View source) {
    // Every view field is assigned here, so the fragment must not use them before this constructor
    // has run.
    this.target = target;

    // The quoted string names the field in the error thrown when the id is missing or the view has
    // the wrong type.
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ccvBgChart = Utils.findRequiredViewAsType(source, R.id.ccv_bg_chart, "field 'ccvBgChart'", BarChart.class);
    target.ccvWhatchTime = Utils.findRequiredViewAsType(source, R.id.ccv_whatch_time, "field 'ccvWhatchTime'", BarChart.class);
    target.tvTimeChoose = Utils.findRequiredViewAsType(source, R.id.tv_time_choose, "field 'tvTimeChoose'", TextView.class);
    target.chartVideoCountPie = Utils.findRequiredViewAsType(source, R.id.chart_videoCount_Pie, "field 'chartVideoCountPie'", PieChart.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_watched_video_num, "field 'tvWatchedVideoNum'", TextView.class);
    target.tvNotWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_not_watched_video_num, "field 'tvNotWatchedVideoNum'", TextView.class);
    target.tvWatchedVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_watched_video_time, "field 'tvWatchedVideoTime'", TextView.class);
    target.gvSubject = Utils.findRequiredViewAsType(source, R.id.gv_subject, "field 'gvSubject'", MyGridView.class);
    target.tvAllWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_all_watched_video_num, "field 'tvAllWatchedVideoNum'", TextView.class);
    target.tvAllWatchedVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_all_watched_video_time, "field 'tvAllWatchedVideoTime'", TextView.class);
    target.tvBeatStudentPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_student_percent, "field 'tvBeatStudentPercent'", TextView.class);
    target.llCheckLastStudyReport = Utils.findRequiredViewAsType(source, R.id.ll_check_last_study_report, "field 'llCheckLastStudyReport'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoOrbitFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding itself stops referring to the fragment.
    this.target = null;

    // After this, any fragment code that reads these fields gets null instead of the old views.
    target.crlRefresh = null;
    target.ccvBgChart = null;
    target.ccvWhatchTime = null;
    target.tvTimeChoose = null;
    target.chartVideoCountPie = null;
    target.tvPercent = null;
    target.tvSubject = null;
    target.tvWatchedVideoNum = null;
    target.tvNotWatchedVideoNum = null;
    target.tvWatchedVideoTime = null;
    target.gvSubject = null;
    target.tvAllWatchedVideoNum = null;
    target.tvAllWatchedVideoTime = null;
    target.tvBeatStudentPercent = null;
    target.llCheckLastStudyReport = null;
  }
}
