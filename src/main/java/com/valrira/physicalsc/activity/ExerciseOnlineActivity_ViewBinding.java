package com.valrira.physicalsc.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ExerciseOnlineActivity_ViewBinding implements Unbinder {

  public ExerciseOnlineActivity target;

  @UiThread
  public ExerciseOnlineActivity_ViewBinding(ExerciseOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseOnlineActivity_ViewBinding(ExerciseOnlineActivity target, View source) {
    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TopBar.class);
    target.iconHard = Utils.findRequiredViewAsType(source, R.id.icon_hard, "field 'iconHard'",
        IconTextView.class);
    target.tvHard = Utils.findRequiredViewAsType(source, R.id.tv_hard, "field 'tvHard'",
        TextView.class);
    target.iconCridits = Utils.findRequiredViewAsType(source, R.id.icon_cridits, "field 'iconCridits'",
        IconTextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'",
        TextView.class);
    target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'",
        IconTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
        TextView.class);
    target.iconRightrate = Utils
        .findRequiredViewAsType(source, R.id.icon_rightrate, "field 'iconRightrate'", IconTextView.class);
    target.tvCorrectDegree = Utils
        .findRequiredViewAsType(source, R.id.tv_correct_degree, "field 'tvCorrectDegree'", TextView.class);
    target.webviewExercise = Utils
        .findRequiredViewAsType(source, R.id.webview_exercise, "field 'webviewExercise'", WebView.class);
    target.btnEnd = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'btnEnd'", Button.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'",
        ImageView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'",
        TextView.class);
    target.rlMultiple = Utils.findRequiredViewAsType(source, R.id.rl_multiple, "field 'rlMultiple'",
        RelativeLayout.class);
    target.rlBuleBg = Utils.findRequiredViewAsType(source, R.id.rl_bule_bg, "field 'rlBuleBg'",
        RelativeLayout.class);
    target.ivAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_answer_result, "field 'ivAnswerResult'",
        ImageView.class);
    target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'",
        TextView.class);
    target.rlAnswerResult = Utils.findRequiredViewAsType(source, R.id.rl_answer_result, "field 'rlAnswerResult'",
        RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseOnlineActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tb = null;
    target.iconHard = null;
    target.tvHard = null;
    target.iconCridits = null;
    target.tvCredits = null;
    target.iconTime = null;
    target.tvTime = null;
    target.iconRightrate = null;
    target.tvCorrectDegree = null;
    target.webviewExercise = null;
    target.btnEnd = null;
    target.tvCount = null;
    target.btnNext = null;
    target.ivMultiple = null;
    target.tvMultiple = null;
    target.rlMultiple = null;
    target.rlBuleBg = null;
    target.ivAnswerResult = null;
    target.tvAnswerResult = null;
    target.rlAnswerResult = null;
  }
}
