/*
 * Connects an OrderItemViewHolder to the views of one product row. The constructor fills the
 * holder's five view fields by id from the source view, and unbind() sets them back to null and
 * drops the holder. unbind must come after construction and can succeed only once.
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

public class RvOrderItmeProductAdapter$OrderItemViewHolder_ViewBinding implements Unbinder {
    public RvOrderItmeProductAdapter.OrderItemViewHolder target;

    @UiThread
    public RvOrderItmeProductAdapter$OrderItemViewHolder_ViewBinding(RvOrderItmeProductAdapter.OrderItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent from source
        // or the view is not of the given class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvOrderItmeProductAdapter.OrderItemViewHolder target = this.target;
        // target is cleared at the end of unbind, so a second call stops here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvVideo = null;
        target.tvExercise = null;
        target.tvSubject = null;
        target.ivCourse = null;

        this.target = null;
    }
}
