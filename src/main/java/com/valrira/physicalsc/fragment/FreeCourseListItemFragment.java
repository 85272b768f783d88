/*
 * Shows a vertical list of free courses. The caller hands over the course list through
 * setFreeCourses, and initView wraps that list in an RvFreeCourseAdapter attached to the bound
 * RecyclerView.
 */
package com.valrira.physicalsc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvFreeCourseAdapter;
import com.valrira.physicalsc.bean.SubjectData;

import com.valrira.physicalsc.baseclass.BaseFragment;

import java.util.List;

public class FreeCourseListItemFragment extends BaseFragment {
    @BindView(R.id.rv_free_course)
    public RecyclerView rvFreeCourse;
    public List<SubjectData.FreeBean> freeCourses;
    public RvFreeCourseAdapter adapter;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_free_course_list_layout, container, false);
    }

    @Override
    public void initView(View contentView) {
        // The adapter receives whatever freeCourses holds at this point, so setFreeCourses has to
        // run before initView. If it has not, the adapter gets null.
        adapter = new RvFreeCourseAdapter(context,freeCourses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        rvFreeCourse.setLayoutManager(layoutManager);
        rvFreeCourse.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Calling this after initView only replaces the field; nothing here tells the adapter.
     */
    public void setFreeCourses(List<SubjectData.FreeBean> freeCourses) {
        this.freeCourses = freeCourses;
    }
}
