/*
 * Shows the about screen: a version label, a highlighted website line and rows that open the
 * privacy policy, the usage agreement, a call dialog, an email draft and a QQ group join.
 * initListeners wires each row to its action. The privacy row picks a bundled page or a hosted
 * page depending on the network type. Phone calls go through AboutCallPhonePermission, which needs
 * onRequestPermissionsResult to hand every permission result back to it. Email and QQ fall back to
 * copying the address or the group number to the clipboard when no app can take the request.
 */
package com.valrira.physicalsc.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.PersonalItemView;

import permission.AboutCallPhonePermission;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissionutil.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.util.ApkInstaller;
import app.util.AppUtils;
import app.util.NetworkUtils;
import app.util.RichTextUtils;

@RuntimePermissions
public class AboutCJKTActivity extends BaseActivity {

    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.piv_agreement)
    PersonalItemView pivAgreement;
    @BindView(R.id.piv_phone)
    PersonalItemView pivPhone;
    @BindView(R.id.piv_email)
    PersonalItemView pivEmail;
    @BindView(R.id.piv_QQqun)
    PersonalItemView pivQQqun;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.piv_useraggrement)
    PersonalItemView pivUseraggrement;

    /**
     * Bottom-aligned call dialog. It is null until the first tap on the phone row, then reused on
     * later taps.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutcjkt;
    }

    @Override
    public void initListeners() {
        pivUseraggrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A network type of -1 opens the bundled copy of the policy in
                // LoadAssetHtmlActivity, and any other value opens the hosted page in
                // WebDisActivity. Both read the URL from the same "jump_url" key, but only the
                // asset screen also receives a title.
                if (NetworkUtils.getNetworkType(context) == -1) {
                    Intent intent = new Intent(context, LoadAssetHtmlActivity.class);
                    intent.putExtra("jump_url", "file:///android_asset/physics.html");
                    intent.putExtra("title", "隐私保护政策");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "https://www.edu-app.example/policy/physics.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        pivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });

        pivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout is inflated on every tap, but its views are wired and used only when
                // the dialog has not been built yet. Later taps just show the existing dialog.
                View customView = LayoutInflater.from(context).inflate(R.layout.dialog_about_phone, null, false);
                if (dialog == null) {
                    TextView confirm = customView.findViewById(R.id.tv_call);
                    TextView cancel = customView.findViewById(R.id.tv_cancel);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This goes through the permission helper instead of calling
                            // callPhone directly, so CALL_PHONE is granted before
                            // ACTION_CALL is started.
                            AboutCallPhonePermission.requestCallPhone(AboutCJKTActivity.this);

                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // By the time this button can be clicked, dialog has already been
                            // assigned from the builder chain below.
                            dialog.dismiss();
                        }
                    });
                    // The dialog uses full screen width (ratio 1.0) and is anchored to the bottom.
                    // The field stores whatever show() returns from the builder.
                    dialog = new MyDailogBuilder(context).setContent(customView, true)
                            .setWidthRatio(1.0f)
                            .setGravity(Gravity.BOTTOM)
                            .create()
                            .show();
                } else {
                    dialog.show();
                }
            }
        });
        pivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }
        });
        pivQQqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinQqGroup();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to the helper after super has run. Without
        // this, the permission request started from the dialog's call button never gets its
        // answer.
        AboutCallPhonePermission.handleRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The app name and version name are joined with no separator, so a name "X" and version
        // "2.1" give "X2.1".
        tvVersion.setText(getString(R.string.app_name) + AppUtils.getVersionName(context));
        // Recolors occurrences of the site address inside the layout's existing text with the
        // theme blue, at a size scale of 1.0.
        tvWebsite.setText(RichTextUtils.styleMatches(tvWebsite.getText().toString(),
                "www.edu-app.example", getResources().getColor(R.color.theme_blue), 1.0f));
    }

    //发送邮件
    public void sendEmail() {
        // 获取收件人的邮箱地址
        String to = getResources().getString(R.string.cjkt_email);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");//设置邮件格式
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});//发送邮箱地址必须放在String[]里
        intent.putExtra(Intent.EXTRA_SUBJECT, "你的问题的主题");//主题
        intent.putExtra(Intent.EXTRA_TEXT, "输入你的问题详细描述");//内容

        //检测如果没有用邮箱应用则跳转到复制邮箱地址
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app handles ACTION_SEND for this type, startActivity throws
            // ActivityNotFoundException. The catch then copies the address to the clipboard
            // instead.
            startActivity(intent);//启动Activity
        } catch (ActivityNotFoundException e) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", getResources()
                    .getString(R.string.cjkt_email)));
            Toast.makeText(context, "邮箱应用未安装,邮箱地址已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }

    public void joinQqGroup() {
        // Either the QQ or the TIM package counts as installed. The deep link carries a
        // percent-encoded URL with the group key from resources appended at its end.
        if (ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq") || ApkInstaller.isAppInstalled(context, "com.tencent.tim")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=" + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + context.getResources().getString(R.string.cjkt_qq_qun_key)));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Without either app, the group number is copied for manual entry. It is a different
            // resource from the key used in the deep link.
            String qqKey = context.getResources().getString(R.string.cjkt_qq_qun);
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", qqKey));
            Toast.makeText(context, "QQ应用未安装，QQ群号已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        String mTelphone = context.getResources().getString(R.string.cjkt_phone);
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE must be granted first.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTelphone)));
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallPhoneDenied() {
        //权限被拒绝
        Toast.makeText(context, "拨打电话权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showCallPhoneRationale(final PermissionRequest request) {
        // Proceeds at once, so the permission request continues without any explanation shown
        // first.
        request.proceed();
    }

}
