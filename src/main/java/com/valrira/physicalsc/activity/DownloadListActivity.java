/*
 * Lists the user's video downloads, both in progress and finished, in a vertical RecyclerView, or
 * shows a blank view when there are none. initViews creates the empty backing list and the adapter
 * and attaches them with a divider. initData then reads both lists from a new VideoDownloadManager
 * and fills the backing list in one grouped order. initData uses adapter and videoList, so it
 * depends on initViews having run first.
 */
package com.valrira.physicalsc.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvDownloadListAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.bean.VideoDownloadInfo;

import java.util.LinkedList;

import download.VideoDownloadManager;

import app.util.DensityUtils;
import app.util.DividerItemDecoration;

public class DownloadListActivity extends BaseActivity {


    @BindView(R.id.rv_download)
    public RecyclerView rvDownload;
    @BindView(R.id.fl_blank)
    public FrameLayout flBlank;

    public RvDownloadListAdapter adapter;// 下载列表适配器
    public LinkedList<VideoDownloadInfo> videoList;// 下载的视频信息列表
    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initViews() {
        videoList = new LinkedList<>();
        // The adapter receives videoList itself plus the RecyclerView, and initData later appends
        // to this same list before calling setData.
        adapter = new RvDownloadListAdapter(context,videoList,rvDownload);
        rvDownload.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        rvDownload.addItemDecoration(new DividerItemDecoration(context,1, DensityUtils.dpToPx(context,10.0F), ContextCompat.getColor(context, R.color.divider_ededed)));
        rvDownload.setAdapter(adapter);
    }

    @Override
    public void initData() {
        VideoDownloadManager downloadManager = new VideoDownloadManager(context);
        LinkedList<VideoDownloadInfo> downedList = downloadManager.getDownloadedList();
        LinkedList<VideoDownloadInfo> downingList = downloadManager.getDownloadingList();
        // When both lists are empty, the backing list stays empty and only the blank view shows.
        if (downedList.size()==0&&downingList.size()==0){// 表示现在没有下载过或者正在下载的任务
            flBlank.setVisibility(View.VISIBLE);
        }else {
            flBlank.setVisibility(View.GONE);
            // Marker item with flag 0 heads the in-progress group. It is added before the
            // in-progress entries, so order matters.
            VideoDownloadInfo videoDownloadInfo0 = new VideoDownloadInfo();
            videoDownloadInfo0.setFlag(0);
            videoList.add(videoDownloadInfo0);
            videoList.addAll(downingList);

            // Marker item with flag 2 heads the downloaded group, last, where the adapter moves a
            // finished download. Both markers are added even when one group is empty.
            VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo();
            videoDownloadInfo.setFlag(2);
            videoList.add(videoDownloadInfo);
            // With 2 downloading and 3 downloaded videos the list becomes seven entries: marker 0,
            // the 2 in-progress ones, marker 2, then the 3 finished ones.
            videoList.addAll(downedList);
            adapter.setData(videoList);
        }
    }

    @Override
    public void initListeners() {

    }
}
