/*
 * A row of digit boxes backed by one hidden EditText. The EditText takes all the typing, and its
 * TextWatcher callbacks copy each character into the matching TextView box and move the highlight
 * to the next box. Box size, spacing, count and colours come from XML attributes, or from the
 * field defaults when an attribute is absent. Tapping any box sends focus back to the EditText and
 * opens the keyboard. An optional InputListener is told of every change and of a full entry.
 */
package com.valrira.physicalsc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.valrira.physicalsc.R;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class VerificationBoxView extends LinearLayout implements TextWatcher, View.OnClickListener {
    /**
     * Written as dp; loadAttributes converts it to pixels when no attribute overrides it.
     */
    public int boxSize = 30;
    public int boxSpacing = 10;
    public int boxColor = Color.parseColor("#ffffff");
    /**
     * Unlike boxSize, this default is not converted from dp, so 28 is used as raw pixels on the
     * box Paint.
     */
    public int boxTextSize = 28;
    public int boxTextColor = Color.WHITE;
    public int boxCount = 4;
    /**
     * Holds the text as it stood after the last change; afterTextChanged compares against it to
     * tell typing from deleting.
     */
    public String code = "";
    public EditText editText;
    public Context context;
    public List<TextView> boxViews;
    public InputListener inputEndListener;

    public VerificationBoxView(Context context) {
        this(context, null);
    }

    public VerificationBoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.VerificationBoxView);
        // Styleable indices as read here: 0 box colour, 1 size, 2 count, 3 spacing, 4 text colour,
        // 5 text size.
        boxSize = a.getDimensionPixelOffset(1, DensityUtils.dpToPx(this.context, boxSize));
        boxSpacing = a.getDimensionPixelOffset(3, DensityUtils.dpToPx(this.context, boxSpacing));
        boxTextSize = a.getDimensionPixelOffset(5, boxTextSize);
        boxCount = a.getInteger(2, boxCount);
        boxColor = a.getColor(0, boxColor);
        boxTextColor = a.getColor(4, boxTextColor);
        a.recycle();

        //创建输入的edittext
        createEditText();
        //创建方块
        createBoxes();

        // Focus and the keyboard request run 500 ms later on this thread's Handler, not inside the
        // constructor.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getEditText().requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(getEditText(), 0);
                }
            }
        },500);

    }

    /**
     * 向控件添加方块的TextView
     */
    private void createBoxes() {
        boxViews = new ArrayList<>();
        for (int i = 0; i < boxCount; i++) {
            TextView boxView = new TextView(context);
            // Each box is twice boxSize on both sides; 30 dp at density 2 is 60 px, so each box is
            // 120 px square.
            LayoutParams params = new LayoutParams(boxSize * 2, boxSize * 2);
            if (i == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(boxSpacing, 0, 0, 0);
            }
            boxView.setLayoutParams(params);
            boxView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            boxView.getPaint().setTextSize(boxTextSize);
            boxView.setTextColor(boxTextColor);
            if (isInEditMode()){
                boxView.setText("9");
            }
            // Only box 0 starts highlighted, since the code is empty and the next digit goes
            // there.
            if (i == 0) {
                boxView.setBackgroundResource(R.drawable.square_box_selected_shape);
            } else {
                boxView.setBackgroundResource(R.drawable.square_box_not_selected_shape);
            }
            ((GradientDrawable) boxView.getBackground()).setColor(boxColor);
            boxView.getPaint().setFakeBoldText(true);
            boxView.setInputType(InputType.TYPE_CLASS_NUMBER);
            boxView.setOnClickListener(this);
            //add to array of boxes
            boxViews.add(boxView);
            //add view in Linearlayout
            addView(boxView);
        }
    }

    /**
     * 创建一个用来自动获取输入的EditText
     */
    private void createEditText() {
        editText = new EditText(context);
        editText.setBackgroundColor(Color.parseColor("#00000000"));
        editText.setMaxLines(1);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(boxCount) });
        editText.addTextChangedListener(this);
        // With a zero text size and a transparent background, the EditText shows nothing while
        // still taking input.
        editText.setTextSize(0);
        addView(editText);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Listener calls come before the boxes are updated and get the whole text; completion
        // fires when the length equals boxCount.
        if (inputEndListener != null) {
            inputEndListener.onInputChanged(s.toString());
            if (s.length() == boxCount) {
                inputEndListener.onInputComplete(s.toString());
            }
        }
        // Every box is rewritten from the text: box i shows character i, or nothing when the text
        // is shorter.
        for (int i = 0; i < boxCount; i++) {
            boxViews.get(i).setText(i < s.length() ? s.subSequence(i, i + 1) : "");
        }
        // Updated after the box step.
        code = s.toString();
        for (int i = 0; i < boxCount; i++) {
            // The highlight sits at index code.length(), the next empty box; once all boxCount
            // digits are in, no box matches and none is highlighted.
            if (i == code.length()) {
                boxViews.get(i).setBackgroundResource(R.drawable.square_box_selected_shape);
            } else {
                boxViews.get(i).setBackgroundResource(R.drawable.square_box_not_selected_shape);
            }
            ((GradientDrawable) boxViews.get(i).getBackground()).setColor(boxColor);
        }
    }

    @Override
    public void onClick(View v) {
        getEditText().requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(getEditText(), 0);
        }
    }

    /**
     * onInputChanged gets every edit; onInputComplete only gets text of exactly boxCount
     * characters.
     */
    public interface InputListener {
        void onInputComplete(String code);

        void onInputChanged(String code);
    }

    public void setInputEndListener(InputListener inputEndListener) {
        this.inputEndListener = inputEndListener;
    }
}
