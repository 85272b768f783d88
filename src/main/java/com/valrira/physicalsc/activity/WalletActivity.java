/*
 * Shows the user's wallet: the coin balance, avatar and phone number, plus entries to recharge
 * help, recharge history and online recharge. The base activity's hooks split the work.
 * getLayoutId supplies the layout, and initViews fills the profile details from the user object
 * cached in preferences. initData fetches the balance over the network and writes it into the
 * balance text when the reply arrives, and initListeners wires the clicks. Help opens a dialog on
 * this screen, while history and online recharge each start their own activity.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.bean.RechargeBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;

import retrofit2.Call;

import prefs.SpUtils;
import statusbar.StatusBarUtils;

public class WalletActivity extends BaseActivity {


    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_balance_value)
    public TextView tvBalanceValue;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_phonenum)
    public TextView tvPhonenum;
    @BindView(R.id.ll_recharge_help)
    public LinearLayout llRechargeHelp;
    @BindView(R.id.iv_online_recharge)
    public ImageView ivOnlineRecharge;

    @BindView(R.id.tv_recharge_record)
    public TextView tvRechargeRecord;
    /**
     * Profile read from preferences under the key USER_DATA in initViews; only its avatar and
     * phone are used here.
     */
    public PersonalBean user;
    /**
     * Holds the most recent help dialog. Each help click builds a new one and overwrites this, and
     * the OK button dismisses whichever dialog is stored here.
     */
    public AlertDialog dialog;

    @Override
    public int getLayoutId() {
        // Status bar styling is applied here, before the layout id is returned.
        StatusBarUtils.setStatusBar(this, 0);
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initListeners() {
        llRechargeHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialog();
            }
        });
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RechargeHistoryActivity.class);
                startActivity(intent);
            }
        });

        ivOnlineRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnlineRechargeActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        apiService.getRechargeInfo().enqueue(new HttpCallback<BaseResponse<RechargeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeBean>> call, BaseResponse<RechargeBean> response) {
                // The coin count goes through String.valueOf, so a value of 120 shows as "120".
                tvBalanceValue.setText(String.valueOf(response.getData().getCoins()));
            }

            // Failures are ignored, so the balance text keeps whatever it showed before.
            @Override
            public void onError(int errorCode, String errorMsg) {}
        });
    }

    @Override
    public void initViews() {
        user = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        dataManager.loadCircle(user.getAvatar(), ivAvatar);
        tvPhonenum.setText(user.getPhone());
    }


    /**
     * 显示充值说明弹窗
     */
    private void showExplainDialog() {
        dialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        Window dialogWindow = dialog.getWindow();
        dialog.show();
        // The layout is set on the window after show(), because AlertDialog installs its own
        // content when it is first shown and would otherwise replace this custom layout.
        dialogWindow.setContentView(R.layout.alertdialog_explain_coin);
        // btn_ok can be found only after the custom layout is in place; before that, the window
        // does not contain it.
        Button btnOk = (Button) dialogWindow.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
