/*
 * Lists the user's expired coupons and can clear them all with one request. initData fetches them
 * with the stored token, hands the list to the adapter and joins their ids with commas into
 * couponIds. The top bar's right-hand button sends that string, along with the token and CSRF
 * token, to clearUselessCoupon, and on success it empties the local list. expiredCoupons and
 * couponIds are shared by the fetch callback and the click handler, so a clear request always uses
 * the ids from the last successful fetch that had coupons.
 */
package com.valrira.physicalsc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvUselessCouponAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.UselessCouponBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UselessCouponActivity extends BaseActivity {
    @BindView(R.id.topbar_my_coupon)
    public TopBar topBar;
    @BindView(R.id.tv_my_coupon_nomore_inactivity)
    public TextView tvNomre;
    @BindView(R.id.rv_my_coupon_inactivity)
    public RecyclerView rvMyCoupon;
    public RvUselessCouponAdapter adapter;
    /**
     * This reference is replaced by the response's own list in initData's onSuccess. From then on,
     * the click handler checks and clears that list.
     */
    public List expiredCoupons = new ArrayList();
    /**
     * Comma-joined ids of the expired coupons, for example "a,b,c" for three coupons. It stays
     * null until a fetch returns at least one coupon.
     */
    public String couponIds;
    @Override
    public int getLayoutId() {
        return R.layout.activity_useless_coupon;
    }

    @Override
    public void initViews() {
        expiredCoupons = new ArrayList();
        // The adapter starts with the empty list and is pointed at the fetched list later through
        // setData.
        adapter = new RvUselessCouponAdapter(context, expiredCoupons);
        LinearLayoutManager manager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        rvMyCoupon.setLayoutManager(manager);
        rvMyCoupon.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        topBar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there is nothing to clear, a toast is shown and no request is sent.
                if (expiredCoupons == null || expiredCoupons.size() == 0) {
                    Toast.makeText(context, "已经没有优惠券可以清理！", Toast.LENGTH_SHORT).show();
                } else {
                    // The request sends the auth token, the joined ids and the CSRF token from the
                    // shared TokenStore.
                    apiService.clearUselessCoupon(TokenStore.getTokenStore().getToken(), couponIds,
                            TokenStore.getTokenStore().getCsrfToken())
                            .enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onError(int errorCode, String message) {
                                    // On failure the list is left as it is, so the same ids can be
                                    // sent again.
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onSuccess(Call<BaseResponse> call,  BaseResponse response) {
                                        // Emptying the shared list and handing it back to the
                                        // adapter shows an empty view. A later click then hits the
                                        // empty-list guard above.
                                        expiredCoupons.clear();
                                        adapter.setData(expiredCoupons);
                                }
                            });
                }
            }
        });

    }

    @Override
    public void initData() {
        apiService.getUselessCoupon(TokenStore.getTokenStore().getToken())
                .enqueue(new HttpCallback<BaseResponse<UselessCouponBean>>() {

                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<UselessCouponBean>> call,
                                          BaseResponse<UselessCouponBean> response) {
                        // The field is switched to the response's list, which the click handler
                        // will read.
                        expiredCoupons = response.getData().getExpired();
                        // An empty result leaves the adapter showing its current data and leaves
                        // couponIds unchanged.
                        if (expiredCoupons.size() != 0) {
                            adapter.setData(expiredCoupons);
                            // Join the ids of all expired coupons with commas
                            if (response.getData().getExpired().size() == 1) {
                                // With a single coupon, the string is just its id with no comma.
                                couponIds = response.getData().getExpired().get(0).getId();
                            } else {
                                // Example: ids "7" and "9". At i=0 couponIds is set to "7", and at
                                // i=1 ",9" is appended, giving "7,9". Because index 0 assigns
                                // instead of appending, ids from an earlier fetch are overwritten,
                                // not added to.
                                for (int i = 0; i < response.getData().getExpired().size(); i++) {
                                    if (i == 0) {
                                        couponIds = response.getData().getExpired().get(i).getId();
                                    } else {
                                        couponIds += ","
                                                + response.getData().getExpired().get(i).getId();
                                    }
                                }
                            }
                        }
                    }

                });
    }
}
