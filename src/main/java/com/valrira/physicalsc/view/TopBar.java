package com.valrira.physicalsc.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.physicalsc.R;

/**
 * 页面顶部标题栏：左(返回)、中(标题)、右(操作)三个 TextView。
 * 左边默认执行所在 Activity 的 onBackPressed，setLeftOnClickListener 可替换；右边默认无文字。
 * 标题可在布局中用 android:text 指定，右边的文字用 app:rightText。
 */
public class TopBar extends LinearLayout {

    private final TextView tv_left;
    private final TextView tv_title;
    private final TextView tv_right;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }

        tv_left = new TextView(context);
        tv_left.setText("返回");
        tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_left.setGravity(Gravity.CENTER_VERTICAL);
        tv_left.setPadding(padding, 0, padding, 0);
        addView(tv_left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setTypeface(null, Typeface.BOLD);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        if (attrs != null) {
            // 布局里可用 android:text 写标题
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                tv_title.setText(title);
            }
        }
        addView(tv_title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        tv_right = new TextView(context);
        // 布局里可用 app:rightText 写右边的文字
        TypedArray right = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        tv_right.setText(right.getText(R.styleable.TopBar_rightText));
        right.recycle();
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_right.setGravity(Gravity.CENTER_VERTICAL);
        tv_right.setPadding(padding, 0, padding, 0);
        addView(tv_right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TextView getTv_left() {
        return tv_left;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        tv_left.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }
}
