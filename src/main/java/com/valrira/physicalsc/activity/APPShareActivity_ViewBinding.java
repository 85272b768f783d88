/*
 * Fills every @BindView field of APPShareActivity from a view tree and clears them again. The
 * constructor looks up each id at once and casts the view to the field's type; unbind nulls the
 * fields so the activity's views can be released. It must be built after the activity's layout is
 * set, since every lookup runs in the constructor.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.MyListView;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class APPShareActivity_ViewBinding implements Unbinder {
  public APPShareActivity target;

  @UiThread
  public APPShareActivity_ViewBinding(APPShareActivity target) {
    // The single-argument form searches the whole window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APPShareActivity_ViewBinding(APPShareActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at once, with the
    // quoted field name in the message, instead of leaving a null field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.tvCodetext = Utils.findRequiredViewAsType(source, R.id.tv_codetext, "field 'tvCodetext'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnSms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btnSms'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.layoutInviteTitle = Utils.findRequiredViewAsType(source, R.id.layout_invite_title, "field 'layoutInviteTitle'", RelativeLayout.class);
    target.mlvUser = Utils.findRequiredViewAsType(source, R.id.mlv_user, "field 'mlvUser'", MyListView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APPShareActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call fail with
    // IllegalStateException rather than repeat quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so any later use of them throws
    // NullPointerException.
    target.topbar = null;
    target.imageBg = null;
    target.tvCodetext = null;
    target.tvCode = null;
    target.tvDesc = null;
    target.btnSms = null;
    target.btnShare = null;
    target.tvInviteNum = null;
    target.layoutInviteTitle = null;
    target.mlvUser = null;
    target.layoutContent = null;
    target.scrollView = null;
  }
}
