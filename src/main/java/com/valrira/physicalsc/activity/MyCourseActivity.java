/*
 * Shows the user's courses in a pull-to-refresh list, with a blank-state layout shown when there
 * is nothing to list. initData fetches the list behind a loading dialog, and onRefresh fetches it
 * again when the user pulls down. Both replace the courses field with the response's course list
 * before passing it to the adapter. The list is also reloaded when a CourseSelectionData event
 * arrives through the event bus, and when a result with code 5018 comes back. The back, download
 * and history icons finish the screen or open the download list and the watch history.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvMyCourseAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MyChapterBean;
import com.valrira.physicalsc.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

import com.valrira.physicalsc.bean.CourseSelectionData;

public class MyCourseActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, EventSubscriber<CourseSelectionData> {
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.can_refresh_header)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView rvCourse;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.iv_blank)
    ImageView ivBlank;
    @BindView(R.id.layout_blank)
    RelativeLayout layoutBlank;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private RvMyCourseAdapter adapter;
    /**
     * Set to -1 by the constructor and passed as the chapter argument on refresh.
     */
    private int chapterId;
    /**
     * Starts as the empty list handed to the adapter; each response replaces this reference,
     * possibly with null, rather than filling the list.
     */
    private List<MyChapterBean.CourseBean> courses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    public MyCourseActivity() {
        chapterId = -1;
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, DownloadListActivity.class));
            }
        });
        ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoHistoryActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reloads only for result code 5018; the request code is ignored.
        if (resultCode == 5018) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so the bus no longer delivers events to this
        // destroyed activity.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Shows no loading dialog; it ends the pull-to-refresh state on both success and error so
        // the header does not stay spinning.
        apiService.getMyChapter(479, chapterId, "android")
                .enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                        MyChapterBean myCourseBean = response.getData();
                        // A null payload is treated as an empty result, so the refresh indicator
                        // is still finished.
                        courses = myCourseBean != null ? myCourseBean.getCourse() : null;
                        // A non-empty list hides the blank layout; a null or empty one shows it
                        // and does not call setData, so the adapter keeps its earlier rows.
                        if (courses != null && courses.size() != 0) {
                            layoutBlank.setVisibility(View.GONE);
                            adapter.setData(courses);
                        } else {
                            layoutBlank.setVisibility(View.VISIBLE);
                        }
                        crlRefresh.refreshComplete();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        crlRefresh.refreshComplete();
                    }
                });
    }

    @Override
    public void initData() {
        // The dialog is dismissed in both callbacks.
        showLoadingDialog("正在加载中....");
        // Always asks with -1 as the chapter argument, whatever chapterId holds.
        apiService.getMyChapter(479, -1, "android")
                .enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                        dismissLoadingDialog();
                        MyChapterBean myCourseBean = response.getData();
                        courses = myCourseBean != null ? myCourseBean.getCourse() : null;

                        if (courses != null && courses.size() != 0) {

                            layoutBlank.setVisibility(View.GONE);
                            adapter.setData(courses);
                        } else {
                            layoutBlank.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // On error the blank layout is shown even if rows from an earlier load are
                        // still in the adapter.
                        layoutBlank.setVisibility(View.VISIBLE);
                        dismissLoadingDialog();
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();

                    }
                });

    }

    @Override
    public void initViews() {
        // Registers for CourseSelectionData events; onDestroy removes this registration.
        EventBus.getInstance().register(this, CourseSelectionData.class);
        crlRefresh.setOnRefreshListener(this);
        // The adapter starts with the empty courses list; data arrives only through setData.
        adapter = new RvMyCourseAdapter(context, courses);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvCourse.setLayoutManager(manager);
        rvCourse.setAdapter(adapter);
    }

    @Override
    public void onEvent(Event<CourseSelectionData> event) {
        // The event's content is not read; any event triggers a full reload with the loading
        // dialog.
        initData();
    }

}
