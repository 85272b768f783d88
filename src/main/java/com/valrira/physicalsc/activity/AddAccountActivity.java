/*
 * Lets the user bind a cash-back account by entering an account and a real name, and offers a
 * customer-service dialog with WeChat and QQ shortcuts. Two text watchers enable the confirm
 * button only while both fields have text. Confirming shows a loading dialog and sends both values
 * through apiService. On success the account goes back to the caller under result code 5023 and
 * the screen closes; on error the returned message is shown.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;

import statusbar.StatusBarUtils;

import app.util.ApkInstaller;
import app.util.ToastHelper;

public class AddAccountActivity extends BaseActivity {
    /**
     * Customer-service dialog. It is built on the first tap of the service icon and reused
     * afterwards.
     */
    private AlertDialog dialog;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.tv_bind_sure)
    TextView tvBindSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog == null) {
                    View customView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView close = customView.findViewById(R.id.iv_close);
                    TextView wxid = customView.findViewById(R.id.tv_wechat_id);
                    wxid.setText("微信号：12345678901");
                    LinearLayout llJumpQq = (LinearLayout) customView.findViewById(R.id.ll_jump_qq);
                    LinearLayout llJumpWechat = (LinearLayout) customView.findViewById(R.id.ll_jump_wechat);

                    // The WeChat id is copied to the clipboard only when the dialog is first
                    // built. Reopening the existing dialog does not copy it again.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将微信号复制到剪贴板
                    cm.setPrimaryClip(ClipData.newPlainText("Label", "12345678901"));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    llJumpWechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This API object is used only to check that WeChat is installed
                            // before launching it.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

                            boolean flag = api.isWXAppInstalled();
                            if (flag) {
                                Intent intent = new Intent();
                                // Targets WeChat's launcher activity by explicit component with
                                // NEW_TASK, so WeChat opens on its main screen. The dialog is
                                // dismissed after startActivity returns.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                                dialog.dismiss();
                            } else {
                                ToastHelper.showToastOnce(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                            }
                        }
                    });

                    llJumpQq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // QQ or TIM is accepted. The mqqwpa link asks the handling app to open
                            // a chat with the given QQ number.
                            if (ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq")
                                    || ApkInstaller.isAppInstalled(context, "com.tencent.tim")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                                context.startActivity(intent);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // The dialog is built at a width ratio of 0.86 and with setCancelable(false).
                    // The close icon and both successful jumps call dismiss explicitly.
                    dialog = new MyDailogBuilder(context).setContent(customView, true)
                            .setWidthRatio(0.86f)
                            .setCancelable(false).create().show();
                } else {
                    dialog.show();
                }
            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while both fields are non-empty.
                tvBindSure.setEnabled(!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(etTrueName.getText().toString()));
            }
        });

        etTrueName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the account watcher: the button is enabled only while both fields
                // are non-empty.
                tvBindSure.setEnabled(!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(etAccount.getText().toString()));
            }
        });

        tvBindSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog("绑定中...");
                // Reads both fields at click time and sends them in order: the account first, then
                // the real name.
                apiService.bindCashBackAccount(etAccount.getText().toString(), etTrueName.getText().toString())
                        .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The loading dialog is dismissed on error too, and the server's message
                        // is shown as given.
                        dismissLoadingDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "绑定成功！", Toast.LENGTH_SHORT).show();
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller gets the bound account under "aliAccount" with result code
                        // 5023, and must check that code to read it.
                        bundle.putString("aliAccount", etAccount.getText().toString());
                        it.putExtras(bundle);
                        setResult(5023, it);
                        finish();
                        dismissLoadingDialog();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Sets the status bar color to white for this screen.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context, R.color.white));
    }
}
