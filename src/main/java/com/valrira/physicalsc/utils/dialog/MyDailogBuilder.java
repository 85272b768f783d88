/*
 * Fluent builder for a custom dialog whose layout is inflated once in the constructor and shared
 * by all setters through the ViewHolder. Setters change views or flags and return this. create()
 * then builds the AlertDialog from the stored flags, and show() displays it, installs the inflated
 * layout and sizes the window, so the calls must run as setters, then create(), then show().
 * Button handlers read the dialog field when clicked, so they act on the dialog made by the latest
 * create().
 */
package com.valrira.physicalsc.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;

public class MyDailogBuilder {

    /**
     * Defaults that the constructor copies into gravity and widthRatio; each can be changed before
     * show().
     */
    public static final int DEFAULT_GRAVITY = Gravity.CENTER;
    public static final float DEFAULT_WIDTH_RATIO = 0.8f;
    /**
     * 用于显示Dialog的控件
     */
    public ViewHolder holder;
    /**
     * 设置dialog是否能通过back键或触摸dialog以外的区域消失
     */
    public boolean cancelable = true;
    /**
     * 用于监听确定按钮点击
     */
    public ConfirmListener confirmListener;
    /**
     * 用于监听取消按钮点击
     */
    public CancelListener cancelListener;
    /**
     * 生成界面的builder
     */
    public AlertDialog.Builder builder;
    /**
     * 显示的dialog
     */
    public AlertDialog dialog;
    /**
     * Root of the inflated dialog layout, built without a parent; show() makes it the window
     * content.
     */
    public View contentView;
    public Context context;
    /**
     * 确定按钮是否使用红色警示背景
     */
    public boolean warnRed = false;
    /**
     * 设置dialog的显示位置
     */
    public int gravity;
    /**
     * 设置dialog的占屏幕宽度的比例：0f~1f
     */
    public float widthRatio;
    /**
     * 用于处理Dialog中需要软键盘输入的情况
     */
    public boolean needsInput = false;


    public MyDailogBuilder(Context context) {
        this(context, R.style.dialog_common);
    }

    /**
     * Both constructors end here: the theme id goes to the AlertDialog.Builder, and the views are
     * bound before any setter can touch them.
     */
    public MyDailogBuilder(Context context, int themeResId) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context, themeResId);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_my_dialog, null);
        this.holder = new ViewHolder(contentView);
        this.widthRatio = DEFAULT_WIDTH_RATIO;//设置默认的占屏宽度比例
        this.gravity = DEFAULT_GRAVITY;//设置默认dialog的显示位置
    }

    /**
     * 设置显示内容
     *
     * @param content   要设置的view
     * @param noPadding 是否去掉内边距和背景
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setContent(View content, boolean noPadding) {
        // Clears any earlier custom content, so a second call swaps the content rather than adding
        // to it.
        holder.llContent.removeAllViews();
        if (noPadding) {
            // Padding and background are removed from the root view itself, and a later call with
            // noPadding false does not restore them.
            holder.llRoot.setPadding(0, 0, 0, 0);
            holder.llRoot.setBackground(null);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.llContent.addView(content, params);
        return this;
    }

    /**
     * 显示确定按钮
     *
     * @return MyDailogBuilder
     */
    public MyDailogBuilder showConfirmButton() {
        holder.btnConfirm.setVisibility(View.VISIBLE);
        // A default dismiss handler is set only when no confirm listener is stored;
        // setConfirmButton stores its listener before reaching here, so its own handler is kept.
        if (confirmListener == null) holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        // Button backgrounds change only once both buttons are visible, so whichever of
        // showConfirmButton and showCancelButton runs second applies them, and warnRed must be set
        // before that call. For example, setCancelText followed by setWarnConfirmButton with
        // warnRed true gives a gray cancel button and a red confirm button.
        if (holder.btnCancel.getVisibility() == View.VISIBLE) {
            holder.btnCancel.setBackgroundResource(R.drawable.btn_roundrect_gray_angle10_selector);
            holder.btnConfirm.setBackgroundResource(warnRed ? R.drawable.btn_roundrect_warnred_angle10_selector : R.drawable.btn_roundrect_blue_angle7_5_selector);
        }
        return this;
    }

    /**
     * @param message 消息
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setContentText(String message) {
        holder.tvContent.setVisibility(View.VISIBLE);
        holder.tvContent.setText(message);
        return this;
    }

    /**
     * 设置dialog标题
     *
     * @param title 标题
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setTitle(String title) {
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(title);
        return this;
    }

    /**
     * 设置是否需要输入软键盘：如果需要，就隐藏；否则不隐藏
     *
     * @param visibility 是否需输入软键盘
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setNeedsInput(boolean visibility) {
        // Only stored here: when it is true, create() adds the keyboard-hiding dismiss listener
        // and show() clears the window focus flags.
        this.needsInput = visibility;
        return this;
    }

    /**
     * 创建对话框
     *
     * @return MyDailogBuilder
     */
    public MyDailogBuilder create() {
        // cancelable and needsInput are read now, so setting them after create() has no effect on
        // this dialog.
        dialog = builder.create();
        dialog.setCancelable(cancelable);
        // A cancelable dialog also closes on a touch outside it, while a non-cancelable one closes
        // neither on the back key nor on an outside touch.
        if (cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // On dismiss, the soft keyboard is hidden on the UI thread; context must be an Activity
        // here, or the cast fails.
        if (needsInput)
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            // Uses the dialog's focused view for the window token; with no focused
                            // view getCurrentFocus returns null and nothing is hidden.
                            View focus = dialog.getCurrentFocus();
                            if (focus != null)
                                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                }
            });
        return this;
    }

    /**
     * 设置显示dialog
     *
     * @return AlertDialog
     */
    public AlertDialog show() {
        // The dialog must already exist from create(). Showing it before setContentView lets the
        // inflated layout replace the one AlertDialog installs on its first show.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(gravity);
        // For example, a widthRatio of 0.8 on a 720 px wide screen gives (int)(720 * 0.8) = 576
        // px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        window.setAttributes(lp);
        // Clearing these flags lets the window take focus and connect to the input method, so edit
        // fields in custom content can open the keyboard.
        if (needsInput)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }

    /**
     * 显示取消按钮
     *
     * @return MyDailogBuilder
     */
    public MyDailogBuilder showCancelButton() {
        holder.btnCancel.setVisibility(View.VISIBLE);
        // Same rule as showConfirmButton: the default dismiss handler is used only when no cancel
        // listener is stored.
        if (cancelListener == null) holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        // Mirrors showConfirmButton, so the styling is applied whichever button is shown last.
        if (holder.btnConfirm.getVisibility() == View.VISIBLE) {
            holder.btnCancel.setBackgroundResource(R.drawable.btn_roundrect_gray_angle10_selector);
            holder.btnConfirm.setBackgroundResource(warnRed ? R.drawable.btn_roundrect_warnred_angle10_selector : R.drawable.btn_roundrect_blue_angle7_5_selector);
        }
        return this;
    }

    /**
     * 设置Confirm按钮的text（如不需要按钮则，不调用showConfirmButton即可）
     *
     * @param confirmText 文本
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setConfirmText(String confirmText) {
        // Setting the text also makes the button visible, so confirm text cannot be set while the
        // button stays hidden.
        holder.btnConfirm.setText(confirmText);
        return showConfirmButton();
    }

    /**
     * 设置dialog是否可以取消；点击回退以及外部回收dialog
     *
     * @param cancelable 是否可以取消
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * @param gravity 显示位置
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * @param cancelText 取消按钮上的文字
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setCancelText(String cancelText) {
        holder.btnCancel.setText(cancelText);
        return showCancelButton();
    }

    /**
     * 设置Cancel按钮的回调
     *
     * @param cancelText     取消按钮文字
     * @param cancelListener 用于监听取消按钮点击
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setCancelButton(String cancelText, final CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the dialog and the click does not dismiss it, so the
                // listener must close it if needed.
                cancelListener.onCancel(dialog);
            }
        });
        return setCancelText(cancelText);
    }

    /**
     * 设置Confirm按钮的回调（默认为蓝色背景）
     *
     * @param confirmText     确定按钮文字
     * @param confirmListener 用于监听确定按钮点击
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setConfirmButton(String confirmText, final ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the cancel button, closing the dialog is left to the listener.
                confirmListener.onConfirm(dialog);
            }
        });
        return setConfirmText(confirmText);
    }


    /**
     * 设置Confirm按钮的回调，除了默认颜色还可以选择红色背景提醒用户谨慎操作(默认为蓝色背景)
     *
     * @param confirmText     确定按钮文字
     * @param confirmListener 用于监听确定按钮点击
     * @param warnRed         启动红色背景
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setWarnConfirmButton(String confirmText, final ConfirmListener confirmListener, boolean warnRed) {
        // warnRed is set before setConfirmButton so that the background choice in
        // showConfirmButton already sees it.
        this.warnRed = warnRed;
        return setConfirmButton(confirmText, confirmListener);
    }


    /**
     * 设置正误icon
     *
     * @param success 设置正误图标
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setIcon(boolean success) {
        holder.tvIcon.setVisibility(View.VISIBLE);
        // True shows icon_right in the success color, and false shows icon_dialog_err in
        // theme_red.
        if (success) {
            holder.tvIcon.setText(R.string.icon_right);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.color_dialog_icon_suc));
        } else {
            holder.tvIcon.setText(R.string.icon_dialog_err);
            holder.tvIcon.setTextColor(context.getResources().getColor(R.color.theme_red));
        }
        return this;
    }

    /**
     * @param stringRes 自定义的字符图标
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setIconRes(int stringRes) {
        holder.tvIcon.setVisibility(View.VISIBLE);
        holder.tvIcon.setText(stringRes);
        return this;
    }

    /**
     * 设置字符图标及颜色
     *
     * @param stringRes 图标
     * @param color     颜色值
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setIconAndColor(int stringRes, int color) {
        // setIconRes makes the icon visible and sets its text; only the color is added here.
        this.setIconRes(stringRes);
        holder.tvIcon.setTextColor(color);
        return this;
    }

    /**
     * 横向占屏比例:0f~1f
     *
     * @param ratio 占屏比例
     * @return MyDailogBuilder
     */
    public MyDailogBuilder setWidthRatio(float ratio) {
        // Both bounds are inclusive: 0 gives a zero-width window and 1 the full screen width,
        // while any other value throws before the field changes.
        if (ratio < 0f || ratio > 1f) {
            throw new IllegalStateException("宽度必须为0f~1f，表示占屏幕宽度的比例");
        }
        this.widthRatio = ratio;
        return this;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_icon)
        public TextView tvIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.btn_cancel)
        public Button btnCancel;
        @BindView(R.id.btn_confirm)
        public Button btnConfirm;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.ll_buttons)
        public LinearLayout llButtons;
        @BindView(R.id.ll_root)
        public LinearLayout llRoot;

        /**
         * Binds the eight layout fields from the inflated dialog view; the builder's setters reach
         * the views through them.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called on a confirm click with the builder's current dialog.
     */
    public interface ConfirmListener {
        void onConfirm(AlertDialog dialog);
    }

    public interface CancelListener {
        void onCancel(AlertDialog dialog);
    }
}
