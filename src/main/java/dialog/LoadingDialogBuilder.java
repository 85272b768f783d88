package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * 加载中对话框：new LoadingDialogBuilder(activity).setDefaults().setMessage(msg) 显示并返回对话框
 */
public class LoadingDialogBuilder {

    private final Activity activity;
    private final ProgressDialog dialog;

    public LoadingDialogBuilder(Activity activity) {
        this.activity = activity;
        this.dialog = new ProgressDialog(activity);
    }

    /**
     * 默认样式：转圈，点外面不关闭，可按返回键关闭
     */
    public LoadingDialogBuilder setDefaults() {
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return this;
    }

    /**
     * 设置文字并显示(Activity 已结束时不显示)，返回该对话框
     */
    public AlertDialog setMessage(String message) {
        dialog.setMessage(message);
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
