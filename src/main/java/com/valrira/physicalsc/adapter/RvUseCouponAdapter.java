/*
 * Lists the courses or the packages a coupon can be used on, in one RecyclerView with two row
 * layouts. setData copies the given lists into the adapter's own lists and refreshes. getItemCount
 * and getItemViewType then show only the course list when it has entries, and the package list
 * otherwise. onBindViewHolder fills each row and gives its bean to the holder, whose click
 * listener reads that bean to open VideoDetailActivity for a course or PackageDetailActivity for a
 * package.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.PackageDetailActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.bean.UseCouponCourseBean;
import com.valrira.physicalsc.bean.UseCouponPackageBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.RichTextUtils;

/**
 * 可用优惠券
 */
public class RvUseCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. getItemViewType returns 0 when both lists are empty, and onCreateViewHolder
     * sends 0, like TYPE_PACKAGE, to the package layout.
     */
    public static final int TYPE_PACKAGE = 1;
    public static final int TYPE_COURSE = TYPE_PACKAGE + 1;
    /**
     * Lists owned by the adapter, created empty in the constructor; only their contents change
     * later, through setData.
     */
    public List<UseCouponCourseBean> courseList;
    public List<UseCouponPackageBean> packageList;
    /**
     * Used by the holders' click listeners to log events and to start activities.
     */
    public Context context;

    /**
     * Both lists start empty, so nothing is shown until setData supplies data.
     */
    public RvUseCouponAdapter(Context context, List<UseCouponCourseBean> courseDatas, List<UseCouponPackageBean> packageDatas) {
        this.courseList = new ArrayList<>();
        this.packageList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Every position gets the same type: TYPE_COURSE whenever courses exist, even if packages
     * exist too. Courses and packages are never mixed in one list.
     */
    @Override
    public int getItemViewType(int position) {
        if (courseList != null && courseList.size() != 0) {
            return TYPE_COURSE;
        } else if (packageList != null && packageList.size() != 0) {
            return TYPE_PACKAGE;
        } else {
            return 0;
        }
    }

    /**
     * Follows the same choice as getItemViewType, so the count always belongs to the list whose
     * rows are being created.
     */
    @Override
    public int getItemCount() {
        if (courseList != null && courseList.size() != 0) {
            return courseList.size();
        } else if (packageList != null && packageList.size() != 0) {
            return packageList.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COURSE) {
            View courseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_use_coupon_course, parent, false);
            return new CourseViewHolder(courseView);
        } else {
            View packageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_package, parent, false);
            return new PackageViewHolder(packageView);
        }
    }

    /**
     * 更新当前适配器数据
     *
     * @param courseDatas  课程
     * @param packageDatas 套餐
     */
    public void setData(List<UseCouponCourseBean> courseDatas, List<UseCouponPackageBean> packageDatas) {
        // A null or empty argument leaves that list as it was. For example, passing an empty
        // course list after a non-empty one keeps the old courses showing.
        if (courseDatas != null && courseDatas.size() != 0) {
            courseList.clear();
            courseList.addAll(courseDatas);
        }
        if (packageDatas != null && packageDatas.size() != 0) {
            packageList.clear();
            packageList.addAll(packageDatas);
        }
        // A full refresh, since the list chosen for display and every row's type may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calls getItemViewType again rather than reading the holder's type. Both come from the
        // same list check, so the cast below matches.
        if (getItemViewType(position) == TYPE_COURSE) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            UseCouponCourseBean courseBean = courseList.get(position);

            String pic_url = courseBean.getPic_url();
            String title = courseBean.getTitle();
            String total_videos = "视频:" + courseBean.getTotal_videos();
            String q_num = "习题:" + courseBean.getQ_num();
            String buyers = courseBean.getBuyers() + "人购买";
            String price = "¥" + courseBean.getPrice();
            String yprice = "¥" + courseBean.getYprice();

            ImageLoader.getInstance().loadRectPlaceholder(
                    pic_url,
                    courseHolder.courseImage);
            courseHolder.buyerCount.setText(buyers);
            courseHolder.courseTitle.setText(title);
            courseHolder.courseVideoCount.setText(total_videos);
            courseHolder.courseQuestionCount.setText(q_num);
            courseHolder.coursePrice.setText(price);
            // The last course row gets a white divider; this is where size equals position + 1,
            // for example position 4 of 5. Other rows get light grey. Both branches are set
            // because holders are reused.
            if (courseList.size() == position + 1) {
                courseHolder.courseDivider.setBackgroundColor(Color.WHITE);
            } else {
                courseHolder.courseDivider.setBackgroundColor(Color.parseColor("#F2F2F2"));
            }
            Spannable spannable = new SpannableString(yprice);
            spannable.setSpan(new StrikethroughSpan(), 0, yprice.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            courseHolder.courseYPrice.setText(spannable);

            //绑定数据
            courseHolder.setBean(courseBean);
        } else {
            PackageViewHolder packageHolder = (PackageViewHolder) holder;
            // Indexes packageList with the same position. This holds because getItemCount returned
            // the package list's size whenever this branch is reached.
            UseCouponPackageBean packageBean = packageList.get(position);

            // The buyer-count block is always hidden on package rows.
            packageHolder.llPackageBuyerNum.setVisibility(View.GONE);
            packageHolder.tvTitle.setText(packageBean.getTitle());
            ImageLoader.getInstance().loadRectPlaceholder(
                    packageBean.getImg(),
                    packageHolder.ivPackagePic);
            packageHolder.tvCourseNum.setText(packageBean.getCourse_num() + "个");
            packageHolder.tvVideoNum.setText(packageBean.getVideo_num() + "集");
            packageHolder.tvExerciseNum.setText(packageBean.getQuestion_num() + "题");
            //有效期至
            packageHolder.tvExpireTime.setText(packageBean.getExpiry_date());

            packageHolder.tvFavorableSuperCoinPrice.setText(packageBean.getPrice());
            packageHolder.tvSuperCoinPrice.setText(String.valueOf(packageBean.getYprice()));
            // The line width follows the measured width of the original-price text plus two, the
            // same way as the shopping cart rows.
            packageHolder.tvSuperCoinPriceLine.setWidth(RichTextUtils.measureViewWidth(packageHolder.tvSuperCoinPrice) + 2);

            // Stores the bean so the click listener opens the package currently shown.
            packageHolder.setBean(packageBean);
        }
    }

    /**
     * Course row holder. Its views are found by id in the constructor, and the listener is
     * attached once and reads courseBean at click time.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        //课程Item
        public ImageView courseImage;
        public TextView courseTitle;
        public TextView courseVideoCount;
        public TextView courseQuestionCount;
        public TextView buyerCount;
        public TextView coursePrice;
        public TextView courseYPrice;
        /**
         * Set on every bind. The listener reads it when clicked, so a reused holder opens the
         * course it currently shows.
         */
        public UseCouponCourseBean courseBean;
        public View courseDivider;

        public CourseViewHolder(View itemView) {
            super(itemView);
            courseImage = (ImageView) itemView.findViewById(R.id.iv_img);
            courseTitle = (TextView) itemView.findViewById(R.id.tv_title);
            courseVideoCount = (TextView) itemView.findViewById(R.id.tv_video);
            courseQuestionCount = (TextView) itemView.findViewById(R.id.tv_test);
            buyerCount = (TextView) itemView.findViewById(R.id.tv_buy_count);
            coursePrice = (TextView) itemView.findViewById(R.id.tv_price);
            courseYPrice = (TextView) itemView.findViewById(R.id.tv_y_price);
            courseDivider = itemView.findViewById(R.id.divider);

            setupClickListener();
        }

        private void setupClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logs an analytics event through MobclickAgent, then opens the video detail
                    // screen with the course id and subject id as extras.
                    MobclickAgent.onEvent(context, "coursecenter_itemmid");
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("cid", courseBean.getId());
                    intent.putExtra("subject_id", courseBean.getSid());
                    context.startActivity(intent);
                }
            });
        }

        private void setBean(UseCouponCourseBean bean) {
            this.courseBean = bean;
        }
    }

    /**
     * Package row holder whose views are bound with ButterKnife. Its listener reads packageBean at
     * click time, so it follows whatever setBean last stored.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {

        public UseCouponPackageBean packageBean;

        @BindView(R.id.iv_package_pic)
        public ImageView ivPackagePic;
        @BindView(R.id.ll_package_buyer_num)
        public LinearLayout llPackageBuyerNum;
        @BindView(R.id.tv_package_buyer_num)
        public TextView tvPackageBuyerNum;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_course)
        public TextView tvCourse;
        @BindView(R.id.tv_course_num)
        public TextView tvCourseNum;
        @BindView(R.id.tv_video)
        public TextView tvVideo;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.tv_exercise)
        public TextView tvExercise;
        @BindView(R.id.tv_exercise_num)
        public TextView tvExerciseNum;
        @BindView(R.id.tv_favorable_super_coin_price)
        public TextView tvFavorableSuperCoinPrice;
        @BindView(R.id.tv_super_coin_price)
        public TextView tvSuperCoinPrice;
        @BindView(R.id.tv_super_coin_price_line)
        public TextView tvSuperCoinPriceLine;
        @BindView(R.id.tv_expire_time)
        public TextView tvExpireTime;
        @BindView(R.id.ll_package)
        public LinearLayout llPackage;

        public PackageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The package id is sent under the key sid inside a Bundle.
                    String sid = packageBean.getId();

                    Intent intent = new Intent(context, PackageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", sid);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        private void setBean(UseCouponPackageBean bean) {
            this.packageBean = bean;
        }
    }


}
