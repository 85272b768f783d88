/*
 * Shows one coupon list chosen by the "type" argument: coupons usable for a course, coupons usable
 * for a package, the user's reduction coupons, or exchange codes. initView reads the arguments,
 * attaches a vertical RecyclerView with the matching adapter and starts one request. Each success
 * callback replaces couponList and hands it to the adapter. With inWay 0 the full coupon data is
 * fetched; with any other value, the coupons usable for orderId are fetched and filtered to one
 * kind.
 */
package com.valrira.physicalsc.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvMyCouponAdapter;
import com.valrira.physicalsc.adapter.RvUseCouponAdapter;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MyCouponBean;
import com.valrira.physicalsc.bean.UseCouponCourseBean;
import com.valrira.physicalsc.bean.UseCouponPackageBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;

import com.valrira.physicalsc.baseclass.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCouponFragment extends BaseFragment {
    @BindView(R.id.rv_my_coupon)
    public RecyclerView rvMyCoupon;

    public String couponType;
    public RvUseCouponAdapter useCouponAdapter;
    public RvMyCouponAdapter myCouponAdapter;
    /**
     * Left as a raw type so it can hold MyCouponBean, UseCouponCourseBean or UseCouponPackageBean
     * elements depending on the branch. Callbacks assign a new list rather than adding to this
     * one, so the adapter sees new data only through setData.
     */
    public List couponList = new ArrayList();
    public String ticketId;
    public int useWay;

    public int orderId;

    @Override
    public void initData() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }

    @Override
    public void initView(View view) {
        //根据类型加载对应的优惠券列表

        Bundle bundle = getArguments();
        couponType = bundle.getString("type");
        useWay = bundle.getInt("inWay");
        orderId = bundle.getInt("orderId");

        // An unknown type leaves the RecyclerView without an adapter and sends no request.
        switch (couponType) {
            case "course":
                //课程时的加载
                useCouponAdapter = new RvUseCouponAdapter(context, couponList, null);
                LinearLayoutManager layoutManagerB = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(layoutManagerB);
                rvMyCoupon.setAdapter(useCouponAdapter);

                ticketId = bundle.getString("ticket_id");

                requestUseCouponCourses();
                break;
            case "package":
                //课包时的加载
                useCouponAdapter = new RvUseCouponAdapter(context, null, couponList);
                LinearLayoutManager layoutManagerC = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(layoutManagerC);
                rvMyCoupon.setAdapter(useCouponAdapter);

                ticketId = bundle.getString("ticket_id");

                requestUseCouponPackages();
                break;
            case "coupon":
                //优惠券的加载
                LinearLayoutManager layoutManagerD = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(layoutManagerD);

                // With useWay 0, all coupon data is loaded as one MyCouponBean. Otherwise only
                // coupons for orderId are shown, and "course" selects the reduction kind in
                // loadUsableCoupons.
                if (useWay == 0) {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, useWay, 0, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    //请求返回可用、不可用优惠券
                    requestUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, useWay, 0, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadUsableCoupons(orderId, "course");
                }

                break;
            case "exchangeCoupon":
                //兑换码的加载
                LinearLayoutManager layoutManagerE = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(layoutManagerE);

                if (useWay == 0) {
                    // Exchange codes pass 1 as the fourth adapter argument, where the coupon
                    // branch passes 0. Only the non-zero useWay path here hands orderId to the
                    // adapter.
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, useWay, 1, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    //请求返回可用、不可用优惠券
                    requestUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, useWay, 1, orderId);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadUsableCoupons(orderId, "package");
                }
                break;
            default:
                break;
        }
    }

    //请求可用优惠券数据
    private void loadUsableCoupons(final int orderId, final String type) {
        // Wraps the filtered result in a new single-element list, the same shape that
        // requestUsableCoupons produces.
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken(), orderId).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean myCouponBean = response.getData();
                if (myCouponBean != null) {
                    couponList = new ArrayList<MyCouponBean>();

                    List<MyCouponBean.ConvertEntity> mUsableEntries = new ArrayList<>();
                    List<MyCouponBean.ReductionEntity> mIsableEntries = new ArrayList<>();

                    // Type "course" keeps reductions with usable == 1 and leaves converts empty;
                    // any other type keeps converts with usable == 1 and leaves reductions empty.
                    // For example, reductions with usable values 1, 0, 1 give a reduction list of
                    // two.
                    if (type.equals("course")) {
                        for (MyCouponBean.ReductionEntity reductionEntity : myCouponBean.getReduction()) {
                            if (reductionEntity.getUsable() == 1) {
                                mIsableEntries.add(reductionEntity);
                            }
                        }
                    } else {
                        for (MyCouponBean.ConvertEntity convertEntity : myCouponBean.getConvert()) {
                            if (convertEntity.getUsable() == 1) {
                                mUsableEntries.add(convertEntity);
                            }
                        }
                    }

                    MyCouponBean mcb = new MyCouponBean();
                    mcb.setConvert(mUsableEntries);
                    mcb.setReduction(mIsableEntries);

                    couponList.add(mcb);
                    myCouponAdapter.setData(couponList);

                } else {
                    // A null data payload shows a no-coupons toast and leaves the previous list on
                    // screen; errors are silent.
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void initListener() {

    }

    //请求可用优惠券数据
    private void requestUsableCoupons() {
        // Without an order id, the whole MyCouponBean is shown unfiltered as the only list
        // element.
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken()).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean myCouponBean = response.getData();
                if (myCouponBean != null) {
                    couponList = new ArrayList<MyCouponBean>();
                    couponList.add(myCouponBean);
                    myCouponAdapter.setData(couponList);
                } else {
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    //请求课程可用优惠券列表
    private void requestUseCouponCourses() {
        // Sends the fixed value 479 with the ticket_id argument; any error shows a generic retry
        // toast.
        apiService.getUseCouponCouese(TokenStore.getTokenStore().getToken(), 479, ticketId).enqueue(new HttpCallback<BaseResponse<List<UseCouponCourseBean>>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "出现异常，请重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponCourseBean>>> call, BaseResponse<List<UseCouponCourseBean>> response) {
                // The response list replaces couponList and fills the course slot of the adapter.
                couponList = response.getData();
                useCouponAdapter.setData(couponList, null);
            }
        });
    }

    //请求课包可用优惠券列表
    private void requestUseCouponPackages() {
        apiService.getUseCouponPackage(479, ticketId).enqueue(new HttpCallback<BaseResponse<List<UseCouponPackageBean>>>() {
            @Override
            public void onError(int code, String msg) {
                // Unlike the course request, this shows the server's error message directly.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponPackageBean>>> call, BaseResponse<List<UseCouponPackageBean>> response) {
                couponList = response.getData();
                useCouponAdapter.setData(null, couponList);
            }
        });
    }
}
