/*
 * Lists coupons from the server in a vertical RecyclerView, either every coupon (inWay 0) or only
 * the usable ones for a given order (inWay 1). initViews reads inWay and orderId from the intent
 * extras and builds the adapter in the matching mode, and initData uses the same inWay to choose
 * which request to send. fillCoupons flattens each successful response, merging its convert and
 * reduction entries into the single shared coupons list before that list is handed to the adapter.
 * The top bar's right-hand text opens UselessCouponActivity.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvMyCouponNoDisAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MyCouponBean;
import com.valrira.physicalsc.bean.MyCouponNoDisBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCouponNoDisActivity extends BaseActivity {
    @BindView(R.id.rv_my_coupon_no_dis)
    RecyclerView rvMycoupon;
    @BindView(R.id.topbar_my_coupon_no_dis)
    TopBar topBar;
    /**
     * Single list shared with the adapter; fillCoupons rebuilds it in place on each response.
     */
    private List<MyCouponNoDisBean> coupons;
    /**
     * 0 when the extras are missing or hold no inWay, which selects the all-coupons mode.
     */
    private int inWay;
    private RvMyCouponNoDisAdapter adapter;
    private int orderId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_no_dis;
    }

    @Override
    public void initViews() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            inWay=bundle.getInt("inWay");
            orderId=bundle.getInt("orderId");
        }
        coupons=new ArrayList<>();
        // In mode 0 the adapter gets -1 in place of an order id; mode 1 passes the order read from
        // the extras.
        if(inWay==0){
            adapter = new RvMyCouponNoDisAdapter(context,coupons,0,-1);
        }else {
            adapter = new RvMyCouponNoDisAdapter(context,coupons,1,orderId);
        }

        LinearLayoutManager manager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        rvMycoupon.setLayoutManager(manager);
        rvMycoupon.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Relies on inWay having been read in initViews; any value other than 0 or 1 sends no
        // request and leaves the list empty.
        switch (inWay){
            case 0:
                loadAllCoupons();
                break;
            case 1:
                loadCouponsForOrder();
                break;
        }
    }
    /**
     * Requests the coupons with the token alone; a null data payload only shows a toast and leaves
     * the list as it was.
     */
    private void loadAllCoupons() {
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken())
                .enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                        MyCouponBean exchangeCoinBean=response.getData();
                        if(exchangeCoinBean!=null){
                            fillCoupons(exchangeCoinBean,0);
                            adapter.setData(coupons);
                        }else {
                            Toast.makeText(context,"暂无优惠券！",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                    }
                });
    }
    //选择可使用的优惠券
    private void loadCouponsForOrder() {
        // Same request with the order id added; fillCoupons then keeps only entries whose usable
        // flag is 1.
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken(),orderId)
                .enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                        MyCouponBean exchangeCoinBean=response.getData();
                        if(exchangeCoinBean!=null){
                            fillCoupons(exchangeCoinBean,1);
                            adapter.setData(coupons);
                        }else {
                            Toast.makeText(context,"暂无优惠券！",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Rebuilds coupons from both sections of the response, convert entries first and then
     * reduction entries, each copied into a MyCouponNoDisBean. With inWay 1 an entry is kept only
     * when getUsable() is 1; any other inWay keeps all of them. Example: two convert entries with
     * usable 1 and 0 plus one reduction entry with usable 1 give two items for inWay 1 and three
     * for inWay 0. A null or empty section adds nothing.
     */
    private void fillCoupons(MyCouponBean exchangeCoinBean, int inWay) {
        // Clearing first keeps a repeated load from appending duplicates.
        coupons.clear();
        if(exchangeCoinBean.getConvert()!=null&&exchangeCoinBean.getConvert().size()!=0){
            for(MyCouponBean.ConvertEntity entity:exchangeCoinBean.getConvert()){
                MyCouponNoDisBean couponNoDisBean=new MyCouponNoDisBean();
                couponNoDisBean.setExpire_time(entity.getExpire_time());
                couponNoDisBean.setId(entity.getId());
                couponNoDisBean.setName(entity.getName());
                couponNoDisBean.setType(entity.getType());
                couponNoDisBean.setType_name(entity.getType_name());
                couponNoDisBean.setUsable(entity.getUsable());
                if(inWay==1){
                    if(entity.getUsable()==1){
                        coupons.add(couponNoDisBean);
                    }
                }else {
                    coupons.add(couponNoDisBean);
                }
            }
        }
        if(exchangeCoinBean.getReduction()!=null&&
                exchangeCoinBean.getReduction().size()!=0){
            for(MyCouponBean.ReductionEntity entity:exchangeCoinBean.getReduction()){
                MyCouponNoDisBean couponNoDisBean=new MyCouponNoDisBean();
                couponNoDisBean.setExpire_time(entity.getExpire_time());
                couponNoDisBean.setId(entity.getId());
                couponNoDisBean.setName(entity.getName());
                couponNoDisBean.setUsable(entity.getUsable());
                couponNoDisBean.setType(entity.getType());
                couponNoDisBean.setType_name(entity.getType_name());
                // Only reduction entries copy a value; convert entries leave it unset.
                couponNoDisBean.setValue(entity.getValue());
                if(inWay==1){
                    if(entity.getUsable()==1){
                        coupons.add(couponNoDisBean);
                    }
                }else {
                    coupons.add(couponNoDisBean);
                }
            }
        }
    }
    @Override
    public void initListeners() {
       topBar.getTv_right().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent(context,UselessCouponActivity.class);
               startActivity(intent);

           }
       });
    }
}
