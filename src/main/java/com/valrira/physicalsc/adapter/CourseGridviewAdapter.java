/*
 * Adapts a list of course entries to grid cells, each showing a picture, a title, and video and
 * exercise counts. getView inflates a cell only when no recycled view is offered, and caches its
 * ViewHolder in the view's tag. It rebinds every field on each call, so recycled cells never keep
 * stale data.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.PackageDetailBean;

import java.util.List;

import app.util.ImageLoader;

public class CourseGridviewAdapter extends BaseAdapter {


    public Context                               context;
    public List<PackageDetailBean.CoursesBean>   courses;

    public CourseGridviewAdapter(Context context, List<PackageDetailBean.CoursesBean> courses) {
        this.courses = courses;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // position must be in range, and the list must be non-null here.
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder  holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the layout params on the item XML's root are not applied
            // by this call.
            convertView = LayoutInflater.from(context).inflate(R.layout.package_course_gridview_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PackageDetailBean.CoursesBean coursesBean = courses.get(position);
        ImageLoader.getInstance().loadRectPlaceholder(coursesBean.getImg(), holder.ivCoursePic);
        // The counts are inserted through %s, so a video count of 12 appears as the number 12
        // inside the label.
        holder.tvVideoNum.setText(String.format("视频 : %s集", coursesBean.getVideos()));
        holder.tvExerciseNum.setText(String.format("习题 : %s题", coursesBean.getQ_num()));
        holder.tvCourseDesc.setText(coursesBean.getTitle());
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_course_pic)
        public ImageView ivCoursePic;
        @BindView(R.id.tv_course_desc)
        public TextView tvCourseDesc;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.tv_exercise_num)
        public TextView tvExerciseNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
