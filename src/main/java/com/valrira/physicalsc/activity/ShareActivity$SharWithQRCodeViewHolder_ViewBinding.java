/*
 * Fills a SharWithQRCodeViewHolder's fields from an inflated view and later clears them. The
 * parent binding runs first and fills the five share rows. This class then adds the card, the QR
 * image, the title and the close image. unbind clears its own four fields, then calls
 * super.unbind() to clear the shared rows.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.physicalsc.R;

import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ShareActivity$SharWithQRCodeViewHolder_ViewBinding extends ShareActivity$ShareLayoutViewHolder_ViewBinding {
    public ShareActivity.SharWithQRCodeViewHolder target;

    @UiThread
    public ShareActivity$SharWithQRCodeViewHolder_ViewBinding(ShareActivity.SharWithQRCodeViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class. The quoted text names the field in that error.
        target.rlShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'rlShareContent'", RelativeLayout.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_user_qrcode, "field 'ivQRCode'", ImageView.class);
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'btnCancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareActivity.SharWithQRCodeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlShareContent = null;
        target.ivQRCode = null;
        target.tvShareTitle = null;
        target.btnCancel = null;

        super.unbind();
    }
}
