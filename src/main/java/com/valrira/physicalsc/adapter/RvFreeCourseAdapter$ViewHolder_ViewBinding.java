/*
 * Wires the four views of a free course row into RvFreeCourseAdapter.ViewHolder by id when the
 * holder calls ButterKnife.bind, and clears them again in unbind.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvFreeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvFreeCourseAdapter.ViewHolder target;

    @UiThread
    public RvFreeCourseAdapter$ViewHolder_ViewBinding(RvFreeCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not of the given
        // type.
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_have_buy, "field 'tvHaveBuy'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tv_have_see, "field 'tvHaveSee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvFreeCourseAdapter.ViewHolder target = this.target;
        // unbind may run only once per instance; after the first call the holder reference is
        // null, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCourse = null;
        target.tvHaveBuy = null;
        target.tvCourseTitle = null;
        target.tvHaveSee = null;
    }
}
