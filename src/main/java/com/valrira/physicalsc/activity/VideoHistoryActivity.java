/*
 * Shows a paged list of watched videos. initViews wires the pull-to-refresh layout and a vertical
 * RecyclerView adapter, and initData requests the first page. Refresh restarts from page 1 and
 * load-more asks for the next page. Every request goes through loadVideoHistory, whose callback
 * replaces or appends adapter data depending on page, shows the blank frame when page 1 is empty,
 * and stops both indicators on success and on error. Tapping a row opens VideoDetailActivity with
 * that row's cid and id.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvVideoHistoryAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.VideoHistoryData;
import com.valrira.physicalsc.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import listener.OnRecyclerItemClickListener;

import retrofit2.Call;

/***
 * 视频播放历史
 */
public class VideoHistoryActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    /**
     * These three views are set by VideoHistoryActivity_ViewBinding and stay null until that
     * binding runs.
     */
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;//可刷新
    @BindView(R.id.can_content_view)
    public RecyclerView rvVideoHistory;//视频播放历史
    @BindView(R.id.fl_blank)
    public FrameLayout flNoRecord;//没有数据时候显示
    public RvVideoHistoryAdapter videoHistoryAdapter;//视频播放历史适配器
    public LinearLayoutManager layoutManager;//视频播放历史布局管理器
    /**
     * The list is handed to the adapter in initViews. onRefresh clears it, and item clicks read
     * from it by adapter position.
     */
    public List<VideoHistoryData> videoHistories = new ArrayList<>();
    /**
     * One-based page number shared by all requests. The callback reads it when the response
     * arrives to choose between replacing and appending.
     */
    public int page = 1;

    @Override
    public void onRefresh() {
        // The page is reset first, so the request below replaces data through setData, and an
        // empty answer shows the blank frame instead of the no-more-data toast.
        page = 1;
        videoHistories.clear();
        videoHistoryAdapter.notifyDataSetChanged();
        loadVideoHistory();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and is not lowered if that page is empty; it is
        // lowered again if the request fails.
        // After an empty page 3, the next load asks for 4.
        page++;
        loadVideoHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_history;
    }

    @Override
    public void initData() {
        loadVideoHistory();
    }

    @Override
    public void initViews() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        // The adapter and layout manager are created here, so onRefresh, onLoadMore and the
        // request callback depend on initViews having run first.
        videoHistoryAdapter = new RvVideoHistoryAdapter(context, videoHistories);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvVideoHistory.setAdapter(videoHistoryAdapter);
        rvVideoHistory.setLayoutManager(layoutManager);
    }

    @Override
    public void initListeners() {
        //rv条目点击事件
        rvVideoHistory.addOnItemTouchListener(new OnRecyclerItemClickListener(rvVideoHistory) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The tapped position indexes videoHistories, so that list must match what the
                // adapter shows. The record's cid and id are sent as the extras cid and vid.
                VideoHistoryData videoHistoryData = videoHistories.get(vh.getAdapterPosition());
                Intent intent = new Intent(context, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", videoHistoryData.getCid());
                bundle.putString("vid", videoHistoryData.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //网络请求视频播放历史
    private void loadVideoHistory() {
        //获取视频播放的历史记录
        apiService.getVideoHistory(479, page).enqueue(new HttpCallback<BaseResponse<List<VideoHistoryData>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<VideoHistoryData>>> call, BaseResponse<List<VideoHistoryData>> response) {
                List<VideoHistoryData> listdatas = response.getData();
                // A null list counts as empty. Page 1 with 5 rows calls setData and hides the
                // blank frame. Page 2 with 5 rows appends through addData and notifies. Page 2
                // with none only shows the toast.
                if (listdatas != null && listdatas.size() > 0) {
                    flNoRecord.setVisibility(View.GONE);
                    if (page == 1) {
                        videoHistoryAdapter.setData(listdatas);
                    } else {
                        videoHistoryAdapter.addData(listdatas);
                        videoHistoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (page !=1){
                        Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }else{
                        flNoRecord.setVisibility(View.VISIBLE);
                    }
                }
                // Both completion calls run whichever action started the request, because the
                // callback cannot tell a refresh from a load-more.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the indicators are still stopped, so the layout is not left spinning.
                // A failed later page is stepped back so the next load asks for it again.
                if (page > 1) {
                    page--;
                }
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
