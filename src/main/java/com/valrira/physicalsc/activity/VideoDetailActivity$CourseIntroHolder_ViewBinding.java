/*
 * Binds the views of VideoDetailActivity's course-introduction holder to that holder's fields. The
 * constructor searches the given source view for each layout id and stores the typed view in the
 * matching holder field. unbind reverses this by dropping the target and nulling the same fields.
 * The two methods share only the target reference, so they run in that order, and unbind may run
 * once per instance because a second call throws.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class VideoDetailActivity$CourseIntroHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  public VideoDetailActivity.CourseIntroHolder target;

  /**
   * Lookups search only inside source, so the holder's own view tree must contain every id below.
   * A lookup that finds no view, or a view of another type, throws with the quoted field
   * description in its message. Fields assigned on earlier lines stay set, so a failure part-way
   * leaves the holder half-bound.
   */
  @UiThread
  public VideoDetailActivity$CourseIntroHolder_ViewBinding(VideoDetailActivity.CourseIntroHolder target,
      View source) {
    this.target = target;

    target.llEvaluateAllContainer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_all_container, "field 'llEvaluateAllContainer'", LinearLayout.class);
    target.llEvaluateContainer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_container, "field 'llEvaluateContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // itvDetailShare and itvToRank are checked against the app's IconTextView, so the layout must
    // use that class at both ids.
    target.itvDetailShare = Utils.findRequiredViewAsType(source, R.id.itv_detail_share, "field 'itvDetailShare'", IconTextView.class);
    target.llUserEvaluateResultAllContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_evaluate_result_all_container, "field 'llUserEvaluateResultAllContainer'", LinearLayout.class);
    target.llEvaluateResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_result_container, "field 'llEvaluateResultContainer'", LinearLayout.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvLearnedNum = Utils.findRequiredViewAsType(source, R.id.tv_learned_num, "field 'tvLearnedNum'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.tvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
    target.llVideoProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_progress_container, "field 'llVideoProgressContainer'", LinearLayout.class);
    // pb_video_learn and pb_exercise_complete are checked as ProgressBar here, so a layout that
    // puts another widget at either id fails at binding time rather than at first use.
    target.pbVideoLearn = Utils.findRequiredViewAsType(source, R.id.pb_video_learn, "field 'pbVideoLearn'", ProgressBar.class);
    target.tvVideoLearned = Utils.findRequiredViewAsType(source, R.id.tv_video_learned, "field 'tvVideoLearned'", TextView.class);
    target.tvVideoTotal = Utils.findRequiredViewAsType(source, R.id.tv_video_total, "field 'tvVideoTotal'", TextView.class);
    target.llExerciseProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_progress_container, "field 'llExerciseProgressContainer'", LinearLayout.class);
    target.pbExerciseComplete = Utils.findRequiredViewAsType(source, R.id.pb_exercise_complete, "field 'pbExerciseComplete'", ProgressBar.class);
    target.tvExerciseComplete = Utils.findRequiredViewAsType(source, R.id.tv_exercise_complete, "field 'tvExerciseComplete'", TextView.class);
    target.tvExerciseTotal = Utils.findRequiredViewAsType(source, R.id.tv_exercise_total, "field 'tvExerciseTotal'", TextView.class);
    target.llUserEvaluateResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_evaluate_result_container, "field 'llUserEvaluateResultContainer'", LinearLayout.class);
    target.tvUserEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_user_evaluate_num, "field 'tvUserEvaluateNum'", TextView.class);
    target.itvToRank = Utils.findRequiredViewAsType(source, R.id.itv_to_rank, "field 'itvToRank'", IconTextView.class);
    target.llStudentRankContainer = Utils.findRequiredViewAsType(source, R.id.ll_student_rank_container, "field 'llStudentRankContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the nulling below reach the holder after the binding's own reference is
    // already gone.
    VideoDetailActivity.CourseIntroHolder target = this.target;
    // The first call sets target to null on the next line, so any later call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls exactly the fields set in the constructor. A field added there must also be added
    // here, or the holder keeps that view after unbind.
    target.llEvaluateAllContainer = null;
    target.llEvaluateContainer = null;
    target.tvTitle = null;
    target.itvDetailShare = null;
    target.llUserEvaluateResultAllContainer = null;
    target.llEvaluateResultContainer = null;
    target.tvEvaluateNum = null;
    target.tvLearnedNum = null;
    target.tvTeacherName = null;
    target.tvVideoNum = null;
    target.tvExerciseNum = null;
    target.tvCourseIntro = null;
    target.llVideoProgressContainer = null;
    target.pbVideoLearn = null;
    target.tvVideoLearned = null;
    target.tvVideoTotal = null;
    target.llExerciseProgressContainer = null;
    target.pbExerciseComplete = null;
    target.tvExerciseComplete = null;
    target.tvExerciseTotal = null;
    target.llUserEvaluateResultContainer = null;
    target.tvUserEvaluateNum = null;
    target.itvToRank = null;
    target.llStudentRankContainer = null;
  }
}
