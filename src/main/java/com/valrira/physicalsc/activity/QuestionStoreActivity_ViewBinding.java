/*
 * Connects QuestionStoreActivity's topbar and gvCourseType fields to views in its layout,
 * searching the decor view or a given root, and nulls them on unbind. A lookup fails when an id is
 * missing or the view has another type.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class QuestionStoreActivity_ViewBinding implements Unbinder {
    public QuestionStoreActivity target;

    @UiThread
    public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.gvCourseType = Utils.findRequiredViewAsType(source, R.id.gv_course_type, "field 'gvCourseType'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionStoreActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.gvCourseType = null;
    }
}
