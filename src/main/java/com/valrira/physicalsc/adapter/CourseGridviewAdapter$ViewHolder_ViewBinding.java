/*
 * Fills a course grid ViewHolder's image field and three text fields from a row view, and nulls
 * them again on unbind, which can succeed only once per binding.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class CourseGridviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CourseGridviewAdapter.ViewHolder target;

    @UiThread
    public CourseGridviewAdapter$ViewHolder_ViewBinding(CourseGridviewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a row layout that lacks one of these ids, or holds a view of
        // another type, fails with an exception naming the field.
        target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
        target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
        target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
        target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseGridviewAdapter.ViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoursePic = null;
        target.tvCourseDesc = null;
        target.tvVideoNum = null;
        target.tvExerciseNum = null;
    }
}
