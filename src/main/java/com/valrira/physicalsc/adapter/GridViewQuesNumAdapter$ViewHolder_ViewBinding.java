/*
 * Copies the image and count views of one grid cell into a GridViewQuesNumAdapter.ViewHolder, and
 * empties them again later. The constructor fills both fields from the cell view, and unbind
 * clears them along with the stored target.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class GridViewQuesNumAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GridViewQuesNumAdapter.ViewHolder target;

    @UiThread
    public GridViewQuesNumAdapter$ViewHolder_ViewBinding(GridViewQuesNumAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivSubjectBg = Utils.findRequiredViewAsType(source, R.id.iv_subject_bg, "field 'ivSubjectBg'", ImageView.class);
        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridViewQuesNumAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSubjectBg = null;
        target.tvQuestionNum = null;
    }
}
