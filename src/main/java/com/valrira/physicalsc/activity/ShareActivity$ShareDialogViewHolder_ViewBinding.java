/*
 * Binds a ShareDialogViewHolder, the holder behind the exercise-result card, to its inflated
 * layout and releases it again. The constructor passes the same source view to the parent binding,
 * which fills the five share rows. It then looks up eleven more views by id, and each lookup fails
 * at once if the view is absent or of the wrong class. unbind nulls those eleven fields and ends
 * with super.unbind(), so one call clears the whole holder.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.physicalsc.R;

import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ShareActivity$ShareDialogViewHolder_ViewBinding extends ShareActivity$ShareLayoutViewHolder_ViewBinding {
    public ShareActivity.ShareDialogViewHolder target;

    @UiThread
    public ShareActivity$ShareDialogViewHolder_ViewBinding(ShareActivity.ShareDialogViewHolder target, View source) {
        // The parent needs this same source view because the share rows live in this layout too.
        // If any parent id is missing, its exception stops construction before the lookups below
        // run.
        super(target, source);

        this.target = target;

        target.ivAva = Utils.findRequiredViewAsType(source, R.id.iv_ava, "field 'ivAva'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCridits = Utils.findRequiredViewAsType(source, R.id.tv_cridits, "field 'tvCridits'", TextView.class);
        target.tvCorrectDegree = Utils.findRequiredViewAsType(source, R.id.tv_correct_degree, "field 'tvCorrectDegree'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvFromRank = Utils.findRequiredViewAsType(source, R.id.tv_from_rank, "field 'tvFromRank'", TextView.class);
        target.rlShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'rlShareContent'", RelativeLayout.class);
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
        // The close control here is a TextView with id btn_cancel. The QR-code binding uses an
        // ImageView under iv_cancel instead.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareActivity.ShareDialogViewHolder target = this.target;
        // After the first unbind, target is null, so any later call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAva = null;
        target.userName = null;
        target.tvContent = null;
        target.tvCridits = null;
        target.tvCorrectDegree = null;
        target.llContent = null;
        target.tvFromRank = null;
        target.rlShareContent = null;
        target.tvShareTitle = null;
        target.btnCancel = null;
        target.ivTag = null;

        super.unbind();
    }
}
