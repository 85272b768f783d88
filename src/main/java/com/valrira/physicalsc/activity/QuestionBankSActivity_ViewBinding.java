/*
 * Connects QuestionBankSActivity's seven view fields to views in its layout by id, checking each
 * for the expected type, and sets them back to null on unbind. The one-argument constructor uses
 * the activity window's decor view as the root to search; the two-argument one searches the given
 * view. Each lookup fails with an error naming the field when the id is missing or the view has
 * another type, so the layout must hold all seven ids.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class QuestionBankSActivity_ViewBinding implements Unbinder {
    public QuestionBankSActivity target;

    @UiThread
    public QuestionBankSActivity_ViewBinding(QuestionBankSActivity target) {
        // The decor view contains the activity's content views, so lookups from it reach every
        // view in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionBankSActivity_ViewBinding(QuestionBankSActivity target, View source) {
        this.target = target;

        target.textViewQuestionbankBackIcon = Utils.findRequiredViewAsType(source, R.id.textView_questionbank_backIcon, "field 'textViewQuestionbankBackIcon'", IconTextView.class);
        target.relativeLayoutQuestionbankBack = Utils.findRequiredViewAsType(source, R.id.relativeLayout_questionbank_back, "field 'relativeLayoutQuestionbankBack'", RelativeLayout.class);
        target.radioButtonQuestionbankLookQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_lookQuestion, "field 'radioButtonQuestionbankLookQuestion'", RadioButton.class);
        target.radioButtonQuestionbankDoQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_DoQuestion, "field 'radioButtonQuestionbankDoQuestion'", RadioButton.class);
        target.radioGroupQuestionbankChoose = Utils.findRequiredViewAsType(source, R.id.radioGroup_questionbank_choose, "field 'radioGroupQuestionbankChoose'", RadioGroup.class);
        target.relativelayoutQuestionbankTopBar = Utils.findRequiredViewAsType(source, R.id.relativelayout_questionbank_topBar, "field 'relativelayoutQuestionbankTopBar'", RelativeLayout.class);
        target.frameLayoutQuestionbankContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_questionbank_container, "field 'frameLayoutQuestionbankContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionBankSActivity target = this.target;
        // unbind works once: target is nulled on the next line, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so code that touches them after unbinding
        // gets null instead of a view.
        target.textViewQuestionbankBackIcon = null;
        target.relativeLayoutQuestionbankBack = null;
        target.radioButtonQuestionbankLookQuestion = null;
        target.radioButtonQuestionbankDoQuestion = null;
        target.radioGroupQuestionbankChoose = null;
        target.relativelayoutQuestionbankTopBar = null;
        target.frameLayoutQuestionbankContainer = null;
    }
}
