package com.valrira.physicalsc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ExerciseOnlineActivity$FeedBackViewHolder_ViewBinding implements Unbinder {

  public ExerciseOnlineActivity.FeedBackViewHolder target;

  @UiThread
  public ExerciseOnlineActivity$FeedBackViewHolder_ViewBinding(
      ExerciseOnlineActivity.FeedBackViewHolder target, View source) {
    this.target = target;

    target.iconFeedbackClose = Utils
        .findRequiredViewAsType(source, R.id.icon_feedback_close, "field 'iconFeedbackClose'",
            TextView.class);
    target.rvQuestionType = Utils
        .findRequiredViewAsType(source, R.id.rv_question_type, "field 'rvQuestionType'",
            RecyclerView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'",
        EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseOnlineActivity.FeedBackViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iconFeedbackClose = null;
    target.rvQuestionType = null;
    target.editDesc = null;
    target.tvSure = null;
  }
}
