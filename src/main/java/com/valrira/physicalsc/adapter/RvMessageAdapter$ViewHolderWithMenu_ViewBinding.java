/*
 * Extends the common row binding with the two menu buttons of a reminder row: the parent
 * constructor binds the shared fields first, then negative and positive are looked up. Its own
 * target field hides the parent's, so each class clears its own reference. unbind nulls the two
 * buttons before calling the parent's unbind.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.TextView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvMessageAdapter$ViewHolderWithMenu_ViewBinding extends RvMessageAdapter$CommonViewHolder_ViewBinding {
  public RvMessageAdapter.ViewHolderWithMenu target;

  @UiThread
  public RvMessageAdapter$ViewHolderWithMenu_ViewBinding(RvMessageAdapter.ViewHolderWithMenu target,
      View source) {
    super(target, source);

    this.target = target;

    target.negative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negative'", IconTextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
  }

  @Override
  public void unbind() {
    RvMessageAdapter.ViewHolderWithMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.negative = null;
    target.positive = null;

    super.unbind();
  }
}
