/*
 * Lists the user's courses for one module inside a pull-to-refresh layout and loads them lazily
 * when the page becomes visible. newInstance stores the module id in the arguments, onCreate reads
 * it back, and initView attaches an adapter over an initially empty list. initData, or a pull in
 * onRefresh, fetches chapters through apiService and replaces the adapter's data. The loaded flag,
 * set only after a successful fetch, stops setUserVisibleHint from fetching again; reload clears
 * it to force a new fetch, and an activity result code of 5018 triggers reload.
 */
package com.valrira.physicalsc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvMyCourseAdapter;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MyChapterBean;
import com.valrira.physicalsc.callback.HttpCallback;

import com.valrira.physicalsc.baseclass.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CoursePagerItemFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {
    /**
     * Stays -1 if no arguments were set; with arguments that lack the key, onCreate sets it to 0.
     */
    public int moduleId = -1;
    public List<MyChapterBean.CourseBean> courses = new ArrayList<>();
    public RvMyCourseAdapter adapter;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    public RecyclerView rvCourse;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    /**
     * True only after a successful fetch; it decides whether a visible hint starts a new load.
     */
    public boolean loaded = false;


    public static CoursePagerItemFragment newInstance(int moduleId) {
        CoursePagerItemFragment fragment = new CoursePagerItemFragment();
        Bundle args = new Bundle();
        args.putInt("module", moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_list, container, false);
    }

    @Override
    public void initData() {
        // setUserVisibleHint can arrive before the view exists; this guard skips the fetch then
        // and leaves loaded false.
        if (rootView != null && getUserVisibleHint()) {
            // Cleared before the request, so until it succeeds another visible hint starts another
            // fetch.
            loaded = false;
            showLoadingDialog("努力加载中...");
            apiService.getMyChapter(479, moduleId, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {

                @Override
                public void onError(int errorNo, String strMsg) {
                    // The loading dialog is dismissed and loaded stays false, so the next visible
                    // hint tries again.
                    Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                    // Replaces the field's list with the server's list; the blank layout is shown
                    // when the adapter then has 0 items.
                    courses = response.getData().getCourse();
                    adapter.setData(courses);
                    layoutBlank.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    loaded = true;
                    dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void initView(View convertView) {
        crlRefresh.setOnRefreshListener(this);
        // Built over the current courses list, which is empty until a fetch succeeds.
        adapter = new RvMyCourseAdapter(context, courses);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing.
            moduleId = bundle.getInt("module");
        }
    }

    @Override
    public void onRefresh() {
        // Runs whatever loaded is; both result paths call refreshComplete so the pull indicator
        // stops.
        apiService.getMyChapter(479, moduleId, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {

            @Override
            public void onError(int errorNo, String strMsg) {
                Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                courses = response.getData().getCourse();
                adapter.setData(courses);
                layoutBlank.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                loaded = true;
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden or already loaded, any loading dialog is dismissed; for example, swiping
        // away mid-load closes the dialog while the request still finishes and fills the list.
        if (!loaded&&isVisibleToUser) {
            initData();
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Clearing loaded first makes setUserVisibleHint(true) go into initData rather than the
     * dismiss branch.
     */
    public void reload() {
        loaded=false;
        setUserVisibleHint(true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode rather than requestCode; only 5018 reloads and other codes are
        // ignored.
        switch (resultCode) {
            case 5018:
                reload();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
