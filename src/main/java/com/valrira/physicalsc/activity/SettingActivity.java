/*
 * Shows the signed-in user's profile summary and app settings: a network switch, a push switch,
 * cache size, download folder, store rating, update check and logout. Profile data comes from the
 * "UserData" intent extra when present, otherwise from a getPersonal request, and updateViews
 * renders whatever personalBean holds; onRestart and onVisibilityChange both refresh it. Switch
 * states are kept in SpUtils under CARD_NET_SWITCH and PUSH_SWITCH, read back in initViews and
 * written on every toggle. The push toggle also adds or removes the user's push alias. All row
 * taps go through onViewClicked.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CheckVersionData;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.utils.dialog.DialogHelper;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.PersonalItemView;
import com.valrira.physicalsc.view.SwitchButton;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import lazyload.LazyLoadable;

import app.util.AppUtils;

import helpers.CacheUtils;
import prefs.SpUtils;

import retrofit2.Call;

public class SettingActivity extends BaseActivity implements LazyLoadable {
    @BindView(R.id.tb)
    public TopBar tb;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.tv_phonenum)
    public TextView tvPhonenum;
    @BindView(R.id.tv_unlogin)
    public TextView tvUnlogin;
    @BindView(R.id.icon_user_set)
    public IconTextView iconUserSet;
    @BindView(R.id.rl_user)
    public RelativeLayout rlUser;
    @BindView(R.id.sb_net_set)
    public SwitchButton sbNetSet;
    @BindView(R.id.rl_net)
    public RelativeLayout rlNet;
    @BindView(R.id.sb_push)
    public SwitchButton sbPush;
    @BindView(R.id.rl_push)
    public RelativeLayout rlPush;
    @BindView(R.id.piv_account_safe)
    public PersonalItemView pivAccountSafe;
    @BindView(R.id.piv_about)
    public PersonalItemView pivAbout;
    @BindView(R.id.piv_dir_store)
    public PersonalItemView pivDirStore;
    @BindView(R.id.piv_clear_cache)
    public PersonalItemView pivClearCache;
    @BindView(R.id.piv_evaluate)
    public PersonalItemView pivEvaluate;
    @BindView(R.id.piv_check_updata)
    public PersonalItemView pivCheckUpdata;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.cv_logout)
    public CardView cvLogout;
    /**
     * Latest profile; null until the intent extra or a fetch supplies one, and read by updateViews
     * and the account-safety row.
     */
    public PersonalBean personalBean;

    @Override
    public void initListeners() {
        // Only saves the choice; within this class, initViews is the only other code that reads
        // CARD_NET_SWITCH.
        sbNetSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean(context, "CARD_NET_SWITCH", isChecked);
            }
        });

        sbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved before the push calls, so the stored state follows the switch
                // whatever the push service answers.
                SpUtils.putBoolean(context, "PUSH_SWITCH", isChecked);
                setPushEnabled(isChecked);
            }
        });
    }

    /**
     * 页面重新可见时刷新数据
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // Refetches so that changes made while another screen was on top show up when this one
        // returns.
        fetchPersonalInfo();
    }

    /**
     * @param isChecked true:开启|false:关闭
     */
    private void setPushEnabled(boolean isChecked) {
        // The stored user id is the alias that gets added or deleted, always with alias type
        // cjkt_id.
        String userId = SpUtils.getString(context, "USER_ID");
        PushAgent mPushAgent = PushAgent.getInstance(context);
        if (isChecked) {
            // Turning on both registers the device and binds the user id as an alias; turning off
            // only deletes the alias and does not unregister the device.
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String s) {
                    // Only a successful registration shows a toast; failure shows nothing to the
                    // user.
                    Toast.makeText(SettingActivity.this, "成功", Toast.LENGTH_SHORT).show();
                    String log = "设备注册推送成功--s-" + s;
                }

                @Override
                public void onFailure(String s, String s1) {
                    String log = "设备注册推送失败--s-" + s + "--s1-" + s1;
                }
            });

            mPushAgent.addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    String log = "用户注册推送是否成功" + isSuccess;
                }
            });
        } else {
            mPushAgent.deleteAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    String log = "移除推送--uid-" + userId + "--b-" + isSuccess + "--s-" + message;
                }
            });
        }
    }

    /**
     * 检测新版本
     */
    private void checkNewVersion() {
        apiService.getVersion(4, "android", 479).enqueue(new HttpCallback<BaseResponse<CheckVersionData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CheckVersionData>> call, BaseResponse<CheckVersionData> response) {
                // Any difference in version code, not only a higher one, opens the update dialog:
                // server 480 against installed 479 shows it, and equal codes show the
                // no-new-version toast.
                if (response.getData().getAndroid().getVersionCode() != AppUtils.getVersionCode(context)) {
                    CheckVersionData.AndroidBean android = response.getData().getAndroid();
                    DialogHelper dialogHelper = new DialogHelper(SettingActivity.this);
                    dialogHelper.showUpdateDialog(android.getChangeLog(), android.getVersionName(), android.getUrl());

                } else {
                    Toast.makeText(SettingActivity.this, "暂未发现新版本", Toast.LENGTH_SHORT).show();
                }
            }

            // Request failures show nothing to the user.
            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void fetchPersonalInfo() {
        Call<BaseResponse<PersonalBean>> call = apiService.getPersonal();
        call.enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                // A null data payload leaves personalBean null and the views unchanged.
                personalBean = response.getData();
                if (personalBean != null) {
                    updateViews();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        // 登出的销毁用户信息
        TokenStore.getTokenStore().setRefreshTokenData(null);
        // The token data is cleared first, then result code 1 is set before finishing so that a
        // caller that started this screen for a result receives it.
        setResult(1);
        // LoginActivity is started before finish, so the login screen replaces this one.
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        MyDailogBuilder builder = new MyDailogBuilder(context, R.style.dialog_center);
        builder.setTitle("清除缓存");
        builder.setContentText("确认清除所有缓存？");
        builder.showCancelButton();
        builder.setConfirmButton("确定", new MyDailogBuilder.ConfirmListener() {
            @Override
            public void onConfirm(AlertDialog dialog) {
                // The cache is cleared before the size is read again, so the row shows the size
                // left after clearing.
                CacheUtils.clearAllCache(context);
                dialog.dismiss();
                //清除缓存后重置视图
                try {
                    // If reading the size throws, the exception is caught and the row keeps its
                    // previous label.
                    pivClearCache.setTvDescribe(CacheUtils.getTotalCacheSize(context) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .create().show();
    }

    /**
     * 更新视图
     */
    private void updateViews() {
        // The avatar is loaded into the image view through dataManager.loadCircle.
        dataManager.loadCircle(personalBean.getAvatar(), ivAvatar);
        tvNick.setText(personalBean.getNick());
        tvPhonenum.setText("手机：" + personalBean.getPhone());
        // Shows the installed version name with a V prefix, e.g. "V1.2.3".
        pivCheckUpdata.setTvDescribe("V" + AppUtils.getVersionName(this));
    }

    @OnClick({R.id.cv_logout, R.id.piv_about, R.id.piv_account_safe, R.id.piv_check_updata, R.id.piv_clear_cache, R.id.piv_dir_store, R.id.piv_evaluate, R.id.rl_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user:
                startActivity(new Intent(context, UserSettingActivity.class));
                break;
            case R.id.piv_account_safe:
                // Without profile data the tap only starts a fetch, and the user must tap again
                // after it arrives to open account safety.
                if (personalBean == null) {
                    fetchPersonalInfo();
                    break;
                }
                Intent intent = new Intent(context, AccountSafeActivity.class);
                // AccountSafeActivity gets the phone number under the key phoneNum.
                Bundle bun = new Bundle();
                // personalBean may still be null if the fetch has not returned; the request is
                // issued again above in that case.
                bun.putString("phoneNum", personalBean.getPhone());
                intent.putExtras(bun);
                startActivity(intent);
                break;
            case R.id.piv_about:
                startActivity(new Intent(context, AboutCJKTActivity.class));
                break;
            case R.id.piv_dir_store:
                startActivity(new Intent(context, SetDownloadPathActivity.class));
                break;
            case R.id.piv_clear_cache:
                clearCache();
                break;
            case R.id.piv_evaluate:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // Starts the store in its own task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    Toast.makeText(context, "未检测到应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.piv_check_updata:
                checkNewVersion();
                break;
            case R.id.cv_logout:
                logout();
                break;
        }
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is absent, which sends control to the
        // network fetch.
        personalBean = (PersonalBean) getIntent().getSerializableExtra("UserData");
        if (personalBean != null) {
            updateViews();
        } else {
            fetchPersonalInfo();
        }
    }

    @Override
    public void initViews() {
        // Restores both switches from saved flags; setting them here happens before initListeners
        // attaches the listeners only if the base class calls these in that order.
        boolean isCheckedCard = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        sbNetSet.setChecked(isCheckedCard);

        boolean isCheckedPush = SpUtils.getBoolean(context, "PUSH_SWITCH");
        sbPush.setChecked(isCheckedPush);
        try {
            // Cache size is shown as a string; a failure while measuring leaves the label as it
            // was.
            pivClearCache.setTvDescribe(CacheUtils.getTotalCacheSize(context) + "");//获取缓存大小
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_systemsetting;
    }

    @Override
    public void onVisibilityChange(boolean isForce) {
        // Re-runs initData, so an intent extra, if present, is reused rather than fetched again.
        initData();
    }
}
