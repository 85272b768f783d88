/*
 * Builds and shows dialogs on a Context: a shared confirm dialog used for version-update and
 * install prompts, and a login tip that closes itself. showConfirmDialog creates and sizes the
 * window, then the update and install methods bind a ViewHolder to that window and fill in text
 * and click handlers. The dialog field is shared state: each show method writes it,
 * showConfirmDialog reuses it while it is showing, and the install buttons read it at click time.
 */
package com.valrira.physicalsc.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.service.UpDataService;

import java.io.File;

public class DialogHelper {

    public static DialogHelper instance;
    /**
     * Last dialog created by any show method, overwritten by each new confirm or login tip dialog.
     */
    public AlertDialog dialog;
    public Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    public DialogHelper() {
    }

    /**
     * 显示确认对话框：若已有对话框正在显示则直接返回该对话框
     */
    public AlertDialog showConfirmDialog() {
        // While a confirm dialog is still up, the same instance is returned, so a second update or
        // install call rebinds that dialog's text and buttons instead of stacking a new one.
        if (dialog != null && dialog.isShowing()) return dialog;
        dialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // show() comes before setContentView because AlertDialog installs its own layout on its
        // first show, and content set afterwards replaces it.
        dialog.show();
        window.setContentView(R.layout.alertdialog_comfirm);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // For example a 1080 px wide screen gives (int)(1080 * 0.8) = 864 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f); // 宽度为屏幕80%
        window.setAttributes(lp);
        return dialog;
    }


    public void dismissDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示登录提示对话框（天数和积分），3.5秒后自动关闭
     */
    public void showLoginTipDialog(final int days, int cridits) {
        // Unlike showConfirmDialog, this always creates a new dialog and overwrites the shared
        // field.
        dialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        final AlertDialog tipDialog = dialog;
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.alertdialog_logintip);
        TextView tvDays = (TextView) window.findViewById(R.id.tv_days);
        TextView tvCridits = (TextView) window.findViewById(R.id.tv_cridits);
        // The numbers are turned into strings first, because an int passed straight to setText
        // would be taken as a string resource id.
        tvDays.setText(days + "");
        tvCridits.setText(cridits + "");
        // Delayed dismiss closes the tip dialog captured here, even if another dialog was assigned
        // to the field within the 3.5 s.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                tipDialog.dismiss();
            }

        }, 3500);

    }


    /**
     * Binds the confirm layout's title, content and button views from a window's decor view, so
     * the window must already hold that layout.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.btn_cancel)
        public Button btnCancel;
        @BindView(R.id.btn_confirm)
        public Button btnConfirm;

        public ViewHolder(Window window) {
            ButterKnife.bind(this, window.getDecorView() );
        }
    }

    /**
     * 版本更新提示对话框
     */
    public void showUpdateDialog(String message, final String versionName, final String apkUrl) {
        // Captured locally so that both click handlers dismiss this exact dialog, even if the
        // shared field is later reassigned.
        final AlertDialog updateDialog = showConfirmDialog();
        Window window = updateDialog.getWindow();
        ViewHolder viewHolder = new ViewHolder(window);
        viewHolder.tvTitle.setText("版本更新");
        viewHolder.tvContent.setText(message);
        viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(updateDialog);
            }
        });
        viewHolder.btnConfirm.setText("立即更新");
        viewHolder.btnConfirm.setBackgroundResource(R.drawable.btn_roundrect_blue_angle7_5_selector);
        viewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(updateDialog);
                // The download is handed to UpDataService with the URL and version name as extras,
                // after the dialog has been dismissed.
                Intent intent = new Intent(context, UpDataService.class);
                intent.putExtra("apkUrl", apkUrl);
                intent.putExtra("versionName", versionName);
                context.startService(intent);
            }
        });

    }

    /**
     * 安装更新的Dailog
     */
    public void showInstallDialog(final String apkPath) {
        Window window = showConfirmDialog().getWindow();
        ViewHolder viewHolder = new ViewHolder(window);
        viewHolder.tvTitle.setText("安装更新");
        viewHolder.tvContent.setText("更新包下载完成，是否立即安装");
        viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shared field when clicked, so it dismisses whichever dialog the field
                // holds at that moment.
                dismissDialog(dialog);
            }
        });
        viewHolder.btnConfirm.setText("安装");
        viewHolder.btnConfirm.setBackgroundResource(R.drawable.btn_roundrect_blue_angle7_5_selector);
        viewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Opens the downloaded file by a file URI with the Android package MIME type so
                // that the system installer can handle it.
                intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                        "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        });
    }
}
