/*
 * Shows a list of hot courses in a vertical RecyclerView. The caller must call setHotsList before
 * the view is created, because initView builds the RvHotCourseAdapter from hotsList only once. A
 * later setHotsList replaces only this field and never reaches the adapter.
 */
package com.valrira.physicalsc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.physicalsc.baseclass.BaseFragment;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvHotCourseAdapter;
import com.valrira.physicalsc.bean.SubjectData;

import java.util.List;

public class HotCourseListItemFragment extends BaseFragment {
    public List<SubjectData.HotsBean> hotsList;

    @BindView(R.id.rv_hot_course)
    public RecyclerView rvHotCourse;

    public RvHotCourseAdapter adapter;


    @Override

    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The container is passed with attachToRoot false, so the root's layout params come from
        // the parent while the fragment machinery attaches the view.
        View view = inflater.inflate(R.layout.fragment_hot_course_list_layout, container,false);
        return view;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The adapter keeps the list object passed here; later changes to that same list object
        // need an adapter notify to show.
        adapter = new RvHotCourseAdapter(context,hotsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvHotCourse.setLayoutManager(layoutManager);
        rvHotCourse.setAdapter(adapter);
    }

    /**
     * Must run before initView; see the class comment.
     */
    public void setHotsList(List<SubjectData.HotsBean> hotsList) {
        this.hotsList = hotsList;
    }
}
