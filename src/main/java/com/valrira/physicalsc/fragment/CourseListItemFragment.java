/*
 * Shows one module's chapters as a vertical list. The module is handed in through setModule before
 * the view is built, and initView wraps that module's chapter list in an RvModuleCourseAdapter.
 */
package com.valrira.physicalsc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvModuleCourseAdapter;
import com.valrira.physicalsc.bean.SubjectData;

import com.valrira.physicalsc.baseclass.BaseFragment;

public class CourseListItemFragment extends BaseFragment {
    /**
     * Kept only in this field and not in fragment arguments, so it is lost when the system
     * recreates the fragment.
     */
    public SubjectData.ModulesBean module;

    @BindView(R.id.rv_module_course)
    public RecyclerView rvModuleCourse;
    public RvModuleCourseAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_list_layout, container, false);
    }

    @Override
    public void initView(View view) {
            // setModule must have been called before the view is built, since module is read here;
            // if it was not (e.g. after the fragment is recreated), the list is left empty.
            if (module == null) {
                return;
            }
            // The adapter receives the chapter list once; calling setModule later does not change
            // what is shown.
            adapter = new RvModuleCourseAdapter(context, module.getChapters());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
            rvModuleCourse.setLayoutManager(linearLayoutManager);
            rvModuleCourse.setAdapter(adapter);
    }

    /**
     * Only stores the reference; it must be called before initView for the list to be filled.
     */
    public void setModule(SubjectData.ModulesBean module) {
        this.module = module;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
