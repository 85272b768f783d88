/*
 * Shows a paged news list in a RecyclerView inside a pull-to-refresh layout and opens
 * WebDisActivity with the tapped item's link, title, description and image. The first page is
 * loaded from initData and again each time the fragment becomes visible. A pull reloads page 1,
 * and loading more asks for currentPage + 1 up to page 10. Every response, good or bad, ends both
 * the refresh and the load-more spinners and closes the loading dialog. dataList is kept in the
 * same order as the adapter, because item clicks index dataList by adapter position.
 */
package com.valrira.physicalsc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import android.support.v7.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.WebDisActivity;
import com.valrira.physicalsc.adapter.InfoListAdapter;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.NewsDataBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.TopBar;

import com.valrira.physicalsc.baseclass.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import listener.OnRecyclerItemClickListener;

import lazyload.LazyLoadable;

import retrofit2.Call;

import statusbar.StatusBarUtils;

public class OrbitFragment extends BaseFragment implements LazyLoadable, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.can_refresh_header) public CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer) public RotateRefreshView canRefreshFooter;
    @BindView(R.id.crl_refresh) public CanRefreshLayout crlRefresh;
    @BindView(R.id.topbar) public TopBar topbar;
    @BindView(R.id.can_content_view) public RecyclerView rvInfoCenter;
    @BindView(R.id.activity_info_center) public LinearLayout activityInfoCenter;
    /**
     * Must mirror the adapter's item order; page 1 replaces it and later pages append to it.
     */
    public List<NewsDataBean.DataBean> dataList;
    /**
     * Set from the server's current_page after each non-empty response, not from the page that was
     * requested.
     */
    public int currentPage;
    public InfoListAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
        // Unlike the bind fragment, inflating with container and false keeps the layout params
        // from the parent without attaching the view.
        return layoutInflater.inflate(R.layout.activity_info_center, container, false);
    }

    @Override
    public void initView(View view) {
        topbar.getTv_left().setVisibility(View.GONE);
        dataList = new ArrayList<>();
        adapter = new InfoListAdapter(context, dataList);
        rvInfoCenter.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvInfoCenter.setItemAnimator(new DefaultItemAnimator());
        rvInfoCenter.setAdapter(adapter);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        rvInfoCenter.addOnItemTouchListener(new OnRecyclerItemClickListener(rvInfoCenter) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The position comes from the adapter but indexes dataList, which is only right
                // while both hold the same items in the same order.
                NewsDataBean.DataBean dataBean = dataList.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", dataBean.getLink());
                bundle.putString("title", dataBean.getTitle());
                bundle.putString("description", dataBean.getDescription());
                bundle.putString("image_url", dataBean.getImage());
                bundle.putString("jump_type", "info_type");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the theme status bar colour each time the fragment is shown, in case another
        // screen changed it while this one was hidden.
        if (!hidden) StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        // Each time the fragment becomes visible it shows the dialog and reloads page 1,
        // discarding any pages loaded before.
        if (isVisible) {
            showLoadingDialog("加载中...");
            loadPage(1);
        }
    }

    @Override
    public void initData() {
        showLoadingDialog("加载中...");
        loadPage(1);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Caps paging at page 10: with currentPage 9 it requests page 10, and with currentPage 10
        // it stops.
        if (currentPage <= 9) {
            loadPage(currentPage + 1);
        } else {
            // No request is made on this path, so the footer spinner has to be ended here or it
            // would keep spinning.
            crlRefresh.loadMoreComplete();
            Toast.makeText(context, "已无更多", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadPage(final int page) {
        // The page argument is final so the callback can tell a reload (page 1) from an append.
        Call<BaseResponse<NewsDataBean>> call = apiService.getNewsData(479, 10, page);
        call.enqueue(new HttpCallback<BaseResponse<NewsDataBean>>() {
            @Override
            public void onError(int code, String msg) {
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<NewsDataBean>> call, BaseResponse<NewsDataBean> data) {
                NewsDataBean response = data.getData();
                List<NewsDataBean.DataBean> dataBeanList = response.getData();
                // A null or empty list changes nothing, including currentPage. The next load more
                // therefore asks for the same page again.
                if (dataBeanList != null && dataBeanList.size() != 0) {
                    if (page == 1) {
                        // Page 1 replaces the list reference, so both the refresh and the initial
                        // load drop all appended pages.
                        dataList = dataBeanList;
                        adapter.setData(dataList);
                    } else {
                        // Later pages are added to both dataList and the adapter so that click
                        // positions keep matching.
                        dataList.addAll(dataBeanList);
                        adapter.addData(dataBeanList);
                    }
                    currentPage = response.getCurrent_page();
                }
                // Both completions are called because the same loader serves refresh and load
                // more, and this callback does not know which one started it.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                dismissLoadingDialog();
            }
        });
    }
}
