/*
 * Looks up ten views of the course fragment's layout by id under the given root view and stores
 * each in the matching public field of the fragment. unbind sets every one of those fields back to
 * null. Every lookup is required, so the constructor only succeeds on a view tree that already
 * holds all ten ids. unbind drops the stored target before anything else, so a second call throws
 * IllegalStateException rather than clearing twice.
 */
package com.valrira.physicalsc.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.CounterFab;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MyCourseFragment_ViewBinding implements Unbinder {
    public com.valrira.physicalsc.fragment.MyCourseFragment target;

    @UiThread
    public MyCourseFragment_ViewBinding(com.valrira.physicalsc.fragment.MyCourseFragment target, View source) {
        this.target = target;

        // Each lookup throws at once, naming the field, if the id is absent or the view found
        // cannot be cast to the class given. For example, a plain TextView under tv_version would
        // fail the IconTextView cast.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", IconTextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", IconTextView.class);
        target.cbVersion = Utils.findRequiredViewAsType(source, R.id.cb_version, "field 'cbVersion'", CheckBox.class);
        target.cbGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade, "field 'cbGrade'", CheckBox.class);
        target.llCbs = Utils.findRequiredViewAsType(source, R.id.ll_cbs, "field 'llCbs'", LinearLayout.class);
        target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", RelativeLayout.class);
        target.fabShopcar = Utils.findRequiredViewAsType(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
        target.activityMyCouseCenter = Utils.findRequiredViewAsType(source, R.id.activity_my_couse_center, "field 'activityMyCouseCenter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.valrira.physicalsc.fragment.MyCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marking the binding spent before the fields are cleared is what lets the null check
        // above catch a repeated unbind. Nulling the fields stops the fragment from keeping its
        // old views alive after they are gone.
        this.target = null;

        target.llContainer = null;
        target.topbar = null;
        target.tvVersion = null;
        target.tvGrade = null;
        target.cbVersion = null;
        target.cbGrade = null;
        target.llCbs = null;
        target.flFilter = null;
        target.fabShopcar = null;
        target.activityMyCouseCenter = null;
    }
}
