/*
 * Shows ads loaded from the API in a vertical list and opens a web page for the tapped entry.
 * initViews builds the adapter around the shared dataList, and initData later appends the fetched
 * ads to that same list. The fetch runs behind a loading dialog. The click listener reads dataList
 * by position, so list contents and adapter rows stay in step.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvAdsAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.AdsData;
import com.valrira.physicalsc.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import listener.OnRecyclerItemClickListener;

import retrofit2.Call;

public class AdsActivity extends BaseActivity {
    @BindView(R.id.rv_ads)
    public RecyclerView rvAds;
    @BindView(R.id.tv_no_ads)
    public TextView tvNoAds;
    @BindView(R.id.rl_no_ads)
    public RelativeLayout rlNoAds;
    @BindView(R.id.activity_ads)
    public FrameLayout activityAds;
    /**
     * The adapter is given this list by reference. Rows are only ever appended, so each successful
     * load adds to what is already there rather than replacing it.
     */
    public List<AdsData.DataBean> dataList = new ArrayList<>();
    public RvAdsAdapter adapter;

    @Override
    public void initViews() {
        rvAds.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new RvAdsAdapter(context, dataList);
        rvAds.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ads;
    }


    @Override
    public void initListeners() {
        rvAds.addOnItemTouchListener(new OnRecyclerItemClickListener(rvAds) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int pos = vh.getAdapterPosition();
                AdsData.DataBean dataBean = dataList.get(pos);
                //跳转至web页面,展示详情
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                // The ad's link reaches the web page under the key "jump_url". A bean with a null
                // link still starts the page, with a null value under that key.
                bundle.putString("jump_url", dataBean.getLinkurl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog("正在加载...");
        apiService.getAdsData().enqueue(new HttpCallback<BaseResponse<List<AdsData.DataBean>>>() {
            @Override
            public void onError(int code, String msg) {
                // On failure the dialog closes and the server message is shown. The list and the
                // empty-state layout keep whatever state they had.
                dismissLoadingDialog();
                Toast.makeText(AdsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<AdsData.DataBean>>> call,
                                  BaseResponse<List<AdsData.DataBean>> body) {
                // A null payload shows the empty-state layout. A non-null but empty list hides
                // that layout and leaves the list blank.
                if (body.getData() != null) {
                    rlNoAds.setVisibility(View.GONE);
                    dataList.addAll(body.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    rlNoAds.setVisibility(View.VISIBLE);
                }
                dismissLoadingDialog();
            }
        });
    }

}
