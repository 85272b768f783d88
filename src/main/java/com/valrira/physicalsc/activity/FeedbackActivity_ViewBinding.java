/*
 * Binds the seven views that FeedbackActivity declares with @BindView to the views with matching
 * ids, and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view, and the two-argument one searches any given root. Each lookup is required, so a missing id
 * or a view of another type fails during construction instead of leaving a null field. unbind may
 * run only once: it nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.valrira.physicalsc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TopBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the top of the window's view tree, so every id set by the activity's
    // layout can be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.iconBlank = Utils.findRequiredViewAsType(source, R.id.icon_blank, "field 'iconBlank'", IconTextView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
    target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvFeedback = null;
    target.tvFeedback = null;
    target.iconBlank = null;
    target.tvBlank = null;
    target.layoutBlank = null;
    target.vpPhotos = null;
  }
}
