/*
 * Shows the user's courses as a list of cards, one per MyChapterBean.CourseBean, with exercise and
 * video progress and the days left. onCreateViewHolder inflates my_course_item for each new
 * holder. onBindViewHolder fills the holder's views from the course at that position and stores
 * the course in the holder. A tap on a card logs an analytics event and opens VideoDetailActivity
 * for the stored course. The adapter's context must be an Activity, because the tap casts it to
 * start the detail screen for a result.
 */
package com.valrira.physicalsc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.bean.MyChapterBean;
import com.umeng.analytics.MobclickAgent;

import adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 我的课程列表适配器
 */

public class RvMyCourseAdapter extends BaseRecyclerAdapter<MyChapterBean.CourseBean, RvMyCourseAdapter.ViewHolder> {
    public RvMyCourseAdapter(Context context, List<MyChapterBean.CourseBean> items) {
        super(context);
        // The initial list is handed to addData, so the adapter starts out showing those courses.
        addData(items);
    }

    @Override
    public void onBindViewHolder(RvMyCourseAdapter.ViewHolder holder, int position) {
        MyChapterBean.CourseBean course = items.get(position);
        imageLoader.loadRectPlaceholder(course.getImg(), holder.ivCourse);
        // The counts arrive as strings and are parsed on every bind, so a non-numeric value throws
        // NumberFormatException. The tag shows while fewer videos exist than the total: videos "8"
        // with total_videos "12" shows it, while "12" with "12" hides it.
        if (Integer.parseInt(course.getVideos()) < Integer.parseInt(course.getTotal_videos())) {
            holder.tvSerialized.setVisibility(View.VISIBLE);
        } else {
            holder.tvSerialized.setVisibility(View.GONE);
        }
        holder.tvCourseTitle.setText(course.getTitle());
        // Each bar takes the total as its max and the completed count as its progress. For
        // example, total_questions "20" with 5 complete fills a quarter of the bar, and the texts
        // beside it read "5" and "20".
        holder.pbCourseExer.setMax(Integer.parseInt(course.getTotal_questions()));
        holder.pbCourseExer.setProgress(course.getComplete_questions());
        holder.pbCourseVideo.setMax(Integer.parseInt(course.getTotal_videos()));
        holder.pbCourseVideo.setProgress(course.getComplete_videos());
        holder.tvExerComplete.setText(String.valueOf(course.getComplete_questions()));
        holder.tvExerCount.setText(course.getTotal_questions());
        holder.tvVideoComplete.setText(String.valueOf(course.getComplete_videos()));
        holder.tvVideoCount.setText(course.getTotal_videos());
        // A value of zero hides the expiry row with INVISIBLE, which keeps its space in the
        // layout. Any other value shows the row with the number of days.
        if (course.getExpire_day() == 0) {
            holder.llUsefulTime.setVisibility(View.INVISIBLE);
        } else {
            holder.llUsefulTime.setVisibility(View.VISIBLE);
            holder.tvUsefulTime.setText(String.valueOf(course.getExpire_day()));
        }

        // This must run on every bind, because the click listener reads the stored course only
        // when tapped. A recycled holder therefore opens the course it currently shows.
        holder.setCourse(course);
    }

    @Override
    public RvMyCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_course_item, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * Declared as an inner class, not a static one, so its click listener can use the adapter's
     * context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        public ImageView ivCourse;
        @BindView(R.id.tv_serialized)
        public TextView tvSerialized;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.pb_course_exer)
        public ProgressBar pbCourseExer;
        @BindView(R.id.tv_exer_complete)
        public TextView tvExerComplete;
        @BindView(R.id.tv_exer_count)
        public TextView tvExerCount;
        @BindView(R.id.pb_course_video)
        public ProgressBar pbCourseVideo;
        @BindView(R.id.tv_video_complete)
        public TextView tvVideoComplete;
        @BindView(R.id.tv_video_count)
        public TextView tvVideoCount;
        @BindView(R.id.tv_useful_time)
        public TextView tvUsefulTime;
        @BindView(R.id.ll_useful_time)
        public LinearLayout llUsefulTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads course at click time instead of
            // capturing a fixed course.
            initClickListener();
        }

        public MyChapterBean.CourseBean course;

        private void setCourse(MyChapterBean.CourseBean course) {
            this.course = course;
        }

        private void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context,"mycourse_item_mid");
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("cid", course.getCid());
                    intent.putExtra("subject_id", course.getSid());
                    // module_id is converted with String.valueOf, while cid and subject_id are put
                    // in as the bean returns them. The result comes back with request code 5007.
                    intent.putExtra("module_id", String.valueOf(course.getMid()));
                    ((Activity) context).startActivityForResult(intent, 5007);
                }
            });

        }
    }
}
