/*
 * Lets the user pick a preset recharge amount from a three-column grid or type one, shows the
 * total and the matching super-coin count, and passes the amount to PayActivity. Grid taps and
 * typed text both write the static selectedAmount. Typing clears the grid highlight, and picking a
 * preset clears the typed text. The pay button acts only on a positive amount.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvRechargeMoneyAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.view.TopBar;

import app.util.RichTextUtils;

import x4.GridItemDecoration;

public class OnlineRechargeActivity extends BaseActivity implements RvRechargeMoneyAdapter.OnMoneySelectListener {

    /**
     * Indexed by adapter position. Position 2 gives 500, and the nine entries fill three rows of
     * three.
     */
    public static final int[] moneyOptions = {100, 300, 500, 1000, 2000, 3000, 4000, 5000, 6000};// 预设充值金额

    @BindView(R.id.iv_online_recharge)
    public ImageView ivOnlineRecharge;

    @BindView(R.id.rv_recharge_money)
    public RecyclerView rvRechargeMoney;

    @BindView(R.id.et_recharge)
    public EditText etRecharge;

    @BindView(R.id.tv)
    public TextView tv;

    @BindView(R.id.tv_totalmoney)
    public TextView tvTotalmoney;

    @BindView(R.id.tv_supermoney)
    public TextView tvSupermoney;

    @BindView(R.id.tv_introduction)
    public TextView tvIntroduction;

    @BindView(R.id.btn_pay)
    public Button btnPay;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.topbar)
    public TopBar topbar;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.paybar)
    public RelativeLayout paybar;

    /**
     * Static, so the value is shared by every instance of this screen. 0 means no amount is
     * chosen.
     */
    public static int selectedAmount = 0;

    public RvRechargeMoneyAdapter rechargeAdapter;


    @Override
    public int getLayoutId() {

        return R.layout.activity_onlinerecharge;
    }


    @Override
    public void initViews() {

        rvRechargeMoney.setLayoutManager(new GridLayoutManager(context, 3));
        rechargeAdapter = new RvRechargeMoneyAdapter(context);
        rechargeAdapter.setOnItemClickListener(this);
        rvRechargeMoney.setAdapter(rechargeAdapter);
        rvRechargeMoney.addItemDecoration(new GridItemDecoration(context));
        // -1 starts the grid with no option highlighted.
        rechargeAdapter.setSelectedPosition(-1);

    }


    @Override
    public void initListeners() {

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A positive amount is sent as the int extra "payMoney". At 0 a toast asks the
                // user to choose or enter an amount.
                if (selectedAmount > 0) {
                    Intent intent = new Intent(OnlineRechargeActivity.this, PayActivity.class);
                    intent.putExtra("payMoney", selectedAmount);
                    startActivity(intent);
                } else if (selectedAmount == 0) {
                    Toast.makeText(context, "请选择或输入金额", Toast.LENGTH_SHORT).show();
                }
            }
        });

        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 清空选中的充值button
                rechargeAdapter.setSelectedPosition(-1);
                // Typing "250" sets selectedAmount to 250 and shows "250元" and "(250超级币)".
                // Emptying the field resets the amount to 0 and clears both labels.
                if (!RichTextUtils.isEmpty(etRecharge.getText().toString())) {// 如果输入内容不为空
                    selectedAmount = Integer.parseInt(String.valueOf(etRecharge.getText()));
                    tvTotalmoney.setText(etRecharge.getText() + "元");
                    tvSupermoney.setText(String.format("(%s超级币)", etRecharge.getText()));
                } else {
                    selectedAmount = 0;
                    tvTotalmoney.setText("");// 清空汇总金额
                    tvSupermoney.setText("");// 清空超级币金额
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void onMoneySelected(int fromPosition, int position) {

        // Clearing the text fires the watcher, which resets selectedAmount to 0 and clears the
        // highlight. The assignments below must come after this call or they would be wiped.
        etRecharge.setText(null);
        // Tapping position 3 gives 1000, so the labels read "1000元" and "(1000超级币)".
        selectedAmount = moneyOptions[position];
        tvTotalmoney.setText(selectedAmount + "元");
        tvSupermoney.setText(String.format("(%s超级币)", selectedAmount));
    }

}
