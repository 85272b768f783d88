/*
 * Hosts the app's four-tab home screen. initViews builds a TabFragmentSwitcher over the four tab
 * layouts and fragment classes and opens the first tab. initData then reads the launch extras to
 * show a new-user coupon dialog or a once-a-day login reward tip, and starts a version check and a
 * device report. A READ_PHONE_STATE request is held back for 48 hours after a denial, which is
 * stored through SpUtils. The skip path and the granted, denied and never-ask callbacks all
 * initialise the third-party SDKs. Later intents, activity results and the back key are routed
 * through the same tab switcher and dialogs.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.application.MyApplication;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CheckVersionData;
import com.valrira.physicalsc.bean.ExchangeAllCourseBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.fragment.HostFragment;
import com.valrira.physicalsc.fragment.MineFragment;
import com.valrira.physicalsc.fragment.MyCourseFragment;
import com.valrira.physicalsc.fragment.OrbitFragment;
import com.valrira.physicalsc.utils.dialog.DialogHelper;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;

import android.support.annotation.NonNull;

import permission.MainPhoneStatePermission;

import java.util.Calendar;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissionutil.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.SharedPrefsUtils;
import app.util.TabFragmentSwitcher;

import prefs.SpUtils;

import retrofit2.Call;

@RuntimePermissions
public class MainActivity extends BaseActivity {
    @BindView(R.id.ll_host)
    public LinearLayout llHost;

    @BindView(R.id.ll_my_course)
    public LinearLayout llMyCourse;

    @BindView(R.id.ll_orbit)
    public LinearLayout llOrbit;

    @BindView(R.id.ll_mine)
    public LinearLayout llMine;

    /**
     * Created in initViews and null before that, which is why switchToMyCourse checks it.
     */
    public TabFragmentSwitcher tabManager;

    public AlertDialog loginTipDialog;

    public AlertDialog couponDialog;

    @BindView(R.id.view_read)
    public View viewRead;

    public AlertDialog confirmDialog;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows it.
     */
    public long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // 距上次拒绝授权超过48小时则重新申请权限
        if ((SpUtils.getLong(context, "READ_PHONE_STATE") + (1000 * 60 * 60 * 48)) < System.currentTimeMillis()) {
            MainPhoneStatePermission.requestPhoneState(this);
        } else {
            MyApplication.getInstance().initThirdPartySdks();
        }

        tabManager = new TabFragmentSwitcher(getSupportFragmentManager(), R.id.flContainer);

        // The order of these tab views must match the order of the fragment classes and of the
        // argument slots given to setFragmentArgs in onNewIntent, where the second slot is the
        // course tab.
        tabManager.setTabs(llHost, llMyCourse, llOrbit, llMine);

        tabManager.setFragmentClasses(HostFragment.class, MyCourseFragment.class, OrbitFragment.class, MineFragment.class);

        tabManager.switchTo(llHost);
    }

    @Override
    public void initListeners() {

    }

    public void showUnreadDot() {
        viewRead.setVisibility(View.VISIBLE);
    }

    public void hideUnreadDot() {
        // GONE, unlike INVISIBLE, also takes the dot out of the layout.
        viewRead.setVisibility(View.GONE);
    }

    public void onLoadDataStart() {

    }

    public void onLoadDataEnd() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the course fragment only when the switcher returns one, other tabs never
        // get them here, and the base class still receives every result.
        MyCourseFragment fragment = tabManager.getCourseFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Worked example: a toast at 10,000 ms sets lastBackPressTime; a press at 11,500 ms is
        // 1,500 ms later and exits, while one at 12,500 ms shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {//两次按返回键间隔需大于2秒
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {

            MyApplication.getInstance().exitApp();

        }
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // newUser defaults to false, so only an explicit true shows the coupon dialog.
            Boolean isShowCouponDialog = bundle.getBoolean("newUser", false);
            if (isShowCouponDialog) {
                showCouponDialog();
            }
        }
        if (bundle != null && bundle.getString("from") != null) {
            String where = bundle.getString("from");
            if (where != null && where.equals("SplashActivity")) {
                // The tip is only for launches from SplashActivity with loginCode 0; a missing
                // loginCode reads as -1 and skips it.
                if (bundle.getInt("loginCode", -1) == 0) {
                    //登陆成功跳转
                    int days = bundle.getInt("days");
                    int cridits = bundle.getInt("credits");
                    if (days > 1) {//多日登陆次数大于1
                        int time = SpUtils.getInt(context, "LAST_TIPS_SHOW_TIME");//获取上次显示的时间
                        Calendar cal = Calendar.getInstance();
                        // Calendar.DATE is the day of the month (1 to 31), so the stored value is
                        // a day number: last shown on the 5th and now the 6th shows the tip, while
                        // a second launch on the 6th does not.
                        int date = cal.get(Calendar.DATE);
                        if (date != time) {//跟上次显示时间不一样就显示
                            showLoginTipDialog(days, cridits);
                            //记录登陆成功状态下显示页面的时间
                            SpUtils.putInt(context, "LAST_TIPS_SHOW_TIME", date);
                        }
                    }

                }
            }
        }

        //检查新版本
        apiService.getVersion(4, "android", 479).enqueue(new HttpCallback<BaseResponse<CheckVersionData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CheckVersionData>> call, BaseResponse<CheckVersionData> response) {
                // Null data or a null Android entry ends the check quietly, and onError does
                // nothing, so no dialog appears when the server cannot be reached.
                CheckVersionData versionData = response.getData();
                if (versionData != null) {
                    CheckVersionData.AndroidBean android = versionData.getAndroid();
                    if (android != null) {
                        // Only a higher server version code offers the update dialog.
                        if (android.getVersionCode() > AppUtils.getVersionCode(context)) {
                            new DialogHelper(context).showUpdateDialog(android.getChangeLog(), android.getVersionName(), android.getUrl());
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });

        // Reports device details without handling the reply; the channel name falls back to an
        // empty string when none is stored, and the time is sent in the yyyy-MM-dd HH:mm:ss
        // pattern.
        apiService.commitDeviceInfo("android", AppUtils.getDeviceId(context), Build.MODEL,
                (String) SharedPrefsUtils.getValue(this, "CHANNEL_NAME", ""),
                AppUtils.getVersionName(context), getPackageName(), "", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss")).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Does nothing if called before initViews has created the switcher.
     */
    public void switchToMyCourse() {
        if (tabManager != null) {
            tabManager.switchTo(llMyCourse);
        }
    }

    /**
     * 申请权限的回调
     */
    @NeedsPermission("android.permission.READ_PHONE_STATE")
    public void onPhoneStateGranted() {
        MyApplication.getInstance().initThirdPartySdks();
    }

    @OnNeverAskAgain("android.permission.READ_PHONE_STATE")
    public void onPhoneStateNeverAskAgain() {
        // Even a permanent refusal starts the SDKs, and like a grant it records no timestamp, so
        // initViews requests again on the next launch.
        MyApplication.getInstance().initThirdPartySdks();
    }

    /**
     * Only a denial records the timestamp, so the 48-hour check in initViews does not ask again
     * until 48 hours after it.
     */
    @OnPermissionDenied("android.permission.READ_PHONE_STATE")
    public void onPhoneStateDenied() {
        SpUtils.putLong(context, "READ_PHONE_STATE", System.currentTimeMillis());
        MyApplication.getInstance().initThirdPartySdks();
    }

    private void showCouponDialog() {
        // The dialog is built once and kept in the field; later calls only show it again.
        if (couponDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.coupon_dialog_layout, null, false);
            ImageView iv_coupon_dialog_cancel = (ImageView) view.findViewById(R.id.iv_coupon_dialog_cancel);
            ImageView iv_coupon_dialog_enter = (ImageView) view.findViewById(R.id.iv_coupon_dialog_enter);

            iv_coupon_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // couponDialog is assigned below before any click can happen, so it is set
                    // when this runs.
                    couponDialog.dismiss();
                }
            });

            iv_coupon_dialog_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exchangeAllCourse();

                }
            });
            // Not cancelable, so back presses and outside taps leave it open; only the cancel icon
            // or a successful exchange dismisses it.
            couponDialog = new MyDailogBuilder(context).setContent(view, true).setWidthRatio(0.78f).setCancelable(false).create().show();
        } else {
            couponDialog.show();
        }

    }

    private void exchangeAllCourse() {
        apiService.exchangeAllCouese("322").enqueue(new HttpCallback<BaseResponse<ExchangeAllCourseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExchangeAllCourseBean>> call, BaseResponse<ExchangeAllCourseBean> response) {
                ExchangeAllCourseBean data = response.getData();
                // With null data nothing happens and the dialog stays open; with data the days
                // value goes to MyCourseActivity as exchangeDay, alongside action
                // exchangeAllCourse, before the dialog closes.
                if (data != null) {
                    Intent intent_course = new Intent(context, MyCourseActivity.class);
                    Bundle bundle_mycourse = new Bundle();
                    bundle_mycourse.putString("action", "exchangeAllCourse");
                    bundle_mycourse.putString("exchangeDay", data.getDays());
                    intent_course.putExtras(bundle_mycourse);
                    startActivity(intent_course);

                    couponDialog.dismiss();

                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Failures only show a toast; the dialog stays open so the user can press enter
                // again.
                Toast.makeText(context, "兑换失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoginTipDialog(int days, int cridits) {
        // A new dialog is created on each call and replaces the one in the field.
        loginTipDialog = new AlertDialog.Builder(this, R.style.dialog_center).create();
        Window window = loginTipDialog.getWindow();
        // show() comes before setContentView because the dialog builds its own content when first
        // shown, which would replace a layout set earlier.
        loginTipDialog.show();
        window.setContentView(R.layout.alertdialog_logintip);
        TextView tv_days = (TextView) window.findViewById(R.id.tv_days);
        TextView tv_cridits = (TextView) window.findViewById(R.id.tv_cridits);
        // Appending "" turns the ints into text so setText does not treat them as string resource
        // ids.
        tv_days.setText(days + "");
        tv_cridits.setText(cridits + "");

        //显示3.5秒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 3,500 ms later on the calling thread's looper and dismisses whatever dialog
                // the field holds at that moment.
                loginTipDialog.dismiss();
            }
        }, 3500);
    }

    @OnShowRationale("android.permission.READ_PHONE_STATE")
    public void showPhoneStateRationale(final PermissionRequest request) {
        // Continues the request at once without showing any rationale to the user.
        request.proceed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any TabFragment value other than -1 opens the course tab; subject defaults to 0 and
        // needSelect to false, and the bundle sits in the second slot to match the course tab's
        // position in setTabs.
        if (intent.getIntExtra("TabFragment", -1) != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("subject", intent.getIntExtra("subject", 0));
            bundle.putBoolean("needSelect", intent.getBooleanExtra("needSelect", false));
            tabManager.setFragmentArgs(null,bundle,null,null);
            tabManager.switchTo(llMyCourse);

        }
        Boolean isShowCouponDialog = intent.getBooleanExtra("newUser", false);
        if (isShowCouponDialog) {
            showCouponDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the same helper that started the request in initViews.
        MainPhoneStatePermission.handleRequestResult(this, requestCode, grantResults);
    }
}
