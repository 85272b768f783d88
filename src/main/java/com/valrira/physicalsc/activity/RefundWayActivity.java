/*
 * Shows the progress of one refund request as a four-step timeline and lets the user cancel it.
 * initData reads the refund id from the "rid" extra. The detail request and the cancel button both
 * use that id, held in refundId. The detail callback fills step 1 from the first reason entry. It
 * then updates step 2 according to the numeric status and reveals steps 3 and 4 only for status 2;
 * views it does not touch keep what the layout defines.
 */
package com.valrira.physicalsc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.RefundDetailBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class RefundWayActivity extends BaseActivity{
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_num1)
    public TextView tvNum1;
    @BindView(R.id.image_t1)
    public ImageView imageT1;
    @BindView(R.id.tv_status1)
    public TextView tvStatus1;
    @BindView(R.id.tv_time1)
    public TextView tvTime1;
    @BindView(R.id.tv_desc1)
    public TextView tvDesc1;
    @BindView(R.id.layout_talk1)
    public RelativeLayout layoutTalk1;
    @BindView(R.id.tv_num2)
    public TextView tvNum2;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.image_t2)
    public ImageView imageT2;
    @BindView(R.id.tv_status2)
    public TextView tvStatus2;
    @BindView(R.id.tv_time2)
    public TextView tvTime2;
    @BindView(R.id.tv_desc2)
    public TextView tvDesc2;
    @BindView(R.id.layout_talk2)
    public RelativeLayout layoutTalk2;
    @BindView(R.id.tv_num3)
    public TextView tvNum3;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.image_t3)
    public ImageView imageT3;
    @BindView(R.id.tv_status3)
    public TextView tvStatus3;
    @BindView(R.id.tv_time3)
    public TextView tvTime3;
    @BindView(R.id.layout_talk3)
    public RelativeLayout layoutTalk3;
    @BindView(R.id.tv_num4)
    public TextView tvNum4;
    @BindView(R.id.line3)
    public View line3;
    @BindView(R.id.image_t4)
    public ImageView imageT4;
    @BindView(R.id.tv_status4)
    public TextView tvStatus4;
    @BindView(R.id.tv_time4)
    public TextView tvTime4;
    @BindView(R.id.tv_desc4)
    public TextView tvDesc4;
    @BindView(R.id.layout_talk4)
    public RelativeLayout layoutTalk4;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    /**
     * Set in initData; stays null when the intent has no extras and is empty when the extras lack
     * "rid".
     */
    public String refundId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_refundway;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads refundId at click time, so it uses the id set by initData.
                cancelRefund(refundId);
            }
        });
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("退款进度页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("退款进度页面");
        super.onResume();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            refundId = bundle.getString("rid","");
        }
        // Called whether or not an id was found, so the request can go out with a null or empty
        // id.
        loadRefundDetail(refundId);
    }

    //取消申请退款
    private void cancelRefund(String refundId) {
        // Uses the client from RetrofitClient rather than the inherited apiService. On success
        // only a toast is shown; the timeline is not reloaded.
        RetrofitClient.getAPIService().postCancelRefundOrder(refundId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errCode, String msg) {
                Toast.makeText(RefundWayActivity.this,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(RefundWayActivity.this,"取消成功",Toast.LENGTH_SHORT).show();
            }
        });
    }

    //初始化退款信息
    private void loadRefundDetail(String refundId) {
        apiService.getRefundDetailData(refundId).enqueue(new HttpCallback<BaseResponse<RefundDetailBean>>() {
            @Override
            public void onError(int errCode, String msg) {
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<RefundDetailBean>> call, BaseResponse<RefundDetailBean> response) {
                RefundDetailBean bean = response.getData();
                // Parsed before anything else, so status must be a decimal integer string;
                // parseInt throws on anything else, including null.
                int status = Integer.parseInt(bean.getStatus());
                //退款申请信息
                if(bean.getReason()!=null&&bean.getReason().size()!=0){
                    // The first reason entry is the application itself: its text and time fill
                    // step 1. With no entries, step 1 keeps its layout text.
                    RefundDetailBean.ReasonBean reasonBean = bean.getReason().get(0);
                    tvDesc1.setText("申请原因："+reasonBean.getReason());
                    tvTime1.setText(reasonBean.getCtime());
                }
                //退款进度信息
               switch (status){
                   // Status 1 is in review, 2 approved, 3 rejected; any other value leaves steps 2
                   // to 4 as laid out.
                   case 1://审核中
                       tvStatus2.setText("审核中");
                       tvDesc2.setVisibility(View.GONE);
                       break;
                   case 2://审核通过
                       tvStatus2.setText("审核结束");
                       // The single refund time is shown on steps 2, 3 and 4 alike, and the lines,
                       // numbers, icons and boxes of steps 3 and 4 are made visible.
                       String cetime = bean.getRefund_time();
                       tvTime2.setText(cetime);
                       tvTime3.setText(cetime);
                       tvTime4.setText(cetime);
                       tvDesc4.setText("超级币已退至您的账户");
                       tvDesc2.setVisibility(View.GONE);
                       line2.setVisibility(View.VISIBLE);
                       line3.setVisibility(View.VISIBLE);
                       tvNum3.setVisibility(View.VISIBLE);
                       tvNum4.setVisibility(View.VISIBLE);
                       imageT3.setVisibility(View.VISIBLE);
                       imageT4.setVisibility(View.VISIBLE);
                       layoutTalk3.setVisibility(View.VISIBLE);
                       layoutTalk4.setVisibility(View.VISIBLE);
                       break;
                   case 3://审核不通过
                       // A rejection is shown only when exactly two reason entries exist; the
                       // second holds the rejection time and reason. With one or three entries,
                       // step 2 stays unchanged. A null rejection reason shows as nothing after
                       // the prefix.
                       if(bean.getReason()!=null&&bean.getReason().size()==2){
                           RefundDetailBean.ReasonBean reasonBean2 = bean.getReason().get(1);
                           tvStatus2.setText("审核结束");
                           tvTime2.setText(reasonBean2.getCtime());
                           tvDesc2.setText("拒绝退款，原因："+(reasonBean2.getReason()==null?"":reasonBean2.getReason()));
                       }
                       break;
               }
            }
        });
    }

}
