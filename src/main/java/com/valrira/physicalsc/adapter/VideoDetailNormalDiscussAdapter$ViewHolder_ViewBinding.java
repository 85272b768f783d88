/*
 * Binds the fifteen fixed views of one comment-row holder, including four ViewStub placeholders
 * for reply previews, by looking each up by id in the inflated row. It then clears them again on
 * unbind. The reply-item fields of the holder are not touched here; the adapter fills them once a
 * stub has been inflated. The constructor must run before unbind, and unbind may run only once.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class VideoDetailNormalDiscussAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public VideoDetailNormalDiscussAdapter.ViewHolder target;

  @UiThread
  public VideoDetailNormalDiscussAdapter$ViewHolder_ViewBinding(
      VideoDetailNormalDiscussAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type; the quoted field name goes into that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
    target.tvSubCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_comments_num, "field 'tvSubCommentsNum'", TextView.class);
    target.itvLike = Utils.findRequiredViewAsType(source, R.id.itv_like, "field 'itvLike'", IconTextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Looked up without a type check because the holder field is a plain View.
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    // The stubs themselves are bound, not the layouts they inflate; those views do not exist yet
    // at this point.
    target.firstReplyItemStub = Utils.findRequiredViewAsType(source, R.id.first_reply_item_stub, "field 'firstReplyItemStub'", ViewStub.class);
    target.firstDeleteReplyItemStub = Utils.findRequiredViewAsType(source, R.id.first_delete_reply_item_stub, "field 'firstDeleteReplyItemStub'", ViewStub.class);
    target.secondReplyItemStub = Utils.findRequiredViewAsType(source, R.id.second_reply_item_stub, "field 'secondReplyItemStub'", ViewStub.class);
    target.secondDeleteReplyItemStub = Utils.findRequiredViewAsType(source, R.id.second_delete_reply_item_stub, "field 'secondDeleteReplyItemStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailNormalDiscussAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind hits the check above.
    this.target = null;

    // Nulling each field lets the row views be freed while the holder object itself may still be
    // referenced.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvDiscussTime = null;
    target.tvContent = null;
    target.llInfoContainer = null;
    target.tvSubCommentsNum = null;
    target.itvLike = null;
    target.tvCommentLikeNum = null;
    target.llContainer = null;
    target.viewDividerLine = null;
    target.firstReplyItemStub = null;
    target.firstDeleteReplyItemStub = null;
    target.secondReplyItemStub = null;
    target.secondDeleteReplyItemStub = null;
  }
}
