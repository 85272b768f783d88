/*
 * Binds the discussion-detail screen's views into public fields of a DiscussDetailActivity and
 * releases them on unbind. The one-argument constructor takes the views from the activity window,
 * and the two-argument one from any given root. Both fill eleven fields. unbind nulls the same
 * eleven after detaching the activity, so each binding can be unbound once.
 */
package com.valrira.physicalsc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TopBar;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
  public DiscussDetailActivity target;

  @UiThread
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target) {
    // Searches the window's decor view, so the activity's content layout must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target, View source) {
    this.target = target;

    // The field is typed RelativeLayout although its id starts with ll_, so the layout element
    // with this id must be a RelativeLayout or the lookup throws.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'rootView'", RelativeLayout.class);
    // The list is found under the id can_content_view. Renaming the field is harmless, but
    // changing that id in the layout breaks the binding.
    target.lvNormalDiscuss = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'lvNormalDiscuss'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.iconFace = Utils.findRequiredViewAsType(source, R.id.icon_face, "field 'iconFace'", IconTextView.class);
    target.faceViewpager = Utils.findRequiredViewAsType(source, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
    target.faceDotsContainer = Utils.findRequiredViewAsType(source, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
    target.llFaceContainer = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'llFaceContainer'", LinearLayout.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussDetailActivity target = this.target;
    // Fails on a second unbind because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.lvNormalDiscuss = null;
    target.refreshLayout = null;
    target.etDiscuss = null;
    target.topbar = null;
    target.tvSendComment = null;
    target.iconFace = null;
    target.faceViewpager = null;
    target.faceDotsContainer = null;
    target.llFaceContainer = null;
    target.layoutInput = null;
  }
}
