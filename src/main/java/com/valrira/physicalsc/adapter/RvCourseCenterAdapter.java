/*
 * Shows subject packages followed by single courses in one RecyclerView list. The constructor
 * copies the given data into the adapter's own lists, filtering courses by the mid argument. A
 * position below packages.size() is a package row; any later position is a course row at position
 * minus packages.size(). Each holder keeps the bean it last showed, so the click listeners it sets
 * up once always act on the current item. The cart button reports changes through
 * CourseCartListener and updates the bean's in_cart flag in place. Row clicks open the course or
 * package detail screen.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.PackageDetailActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.bean.ChapterData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.RichTextUtils;

public class RvCourseCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type values returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public final static int TYPE_PACKAGE = 1;
    public final static int TYPE_COURSE= 2;
    /**
     * Used for strings, colours, analytics events and starting activities. Course row clicks cast
     * it to MainActivity, so any other Context makes that click throw ClassCastException.
     */
    public Context context;
    /**
     * The adapter's own lists, filled in the constructor; changing the caller's lists later does
     * not change what is shown.
     */
    public List<ChapterData.CourseBean> courses;
    public List<ChapterData.PagckageBean> packages;

    /**
     * Callbacks from a course row's cart button; they receive the course and its cover ImageView.
     */
    public interface CourseCartListener {
        void addToCart(ChapterData.CourseBean bean, ImageView view);

        void removeFromCart(ChapterData.CourseBean bean, ImageView view);
    }
    public CourseCartListener listener;

    /**
     * With mid -1, every course is kept and packages are added when present. Any other mid keeps
     * only courses whose mid parses to that number and leaves packages empty. If courses is null,
     * both lists stay empty even when packages are given. Example: mid 3 with course mids "3",
     * "5", "3" keeps two courses and no packages.
     */
    public RvCourseCenterAdapter(Context context, List<ChapterData.CourseBean> courses, List<ChapterData.PagckageBean> packages,int mid, CourseCartListener listener) {
        this.listener = listener;
        this.context = context;
        this.courses=new ArrayList<>();
        this.packages=new ArrayList<>();
        if(courses!=null){
            if(mid==-1){

                if(packages!=null){
                    this.packages.addAll(packages);
                }
                this.courses.addAll(courses);
            }else{
                for (ChapterData.CourseBean bean : courses) {
                    // Integer.parseInt throws NumberFormatException if a course's mid is not a
                    // decimal number.
                    if(Integer.parseInt(bean.getMid())==mid){
                        this.courses.add(bean);
                    }
                }
            }

        }
    }
    @Override
    public int getItemCount() {
        return courses.size()+packages.size();
    }
    @Override
    public int getItemViewType(int position) {
        int viewType=0;
        // Example: with 2 packages and 3 courses, positions 0–1 are packages and positions 2–4 are
        // courses.
        if(position<packages.size()){
            viewType=TYPE_PACKAGE;
        }else{
            viewType=TYPE_COURSE;
        }
        return viewType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Only TYPE_COURSE gets the course layout; any other value gets the package layout.
        if (viewType == TYPE_COURSE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_course_center, parent, false);
            return new CourseViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_package, parent, false);
            return new PackageViewHolder(itemView);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_COURSE) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            // Courses come after the packages, so the index is shifted back; with 2 packages,
            // position 3 reads courses.get(1).
            ChapterData.CourseBean bean = this.courses.get(position - packages.size());
            ImageLoader.getInstance().loadRectPlaceholder(bean.getPic_url(),courseHolder.ivPic);
            // The serialized label shows only while the released video count is below the total.
            // Both counts are strings parsed here, so non-numeric values throw.
            if (Integer.parseInt(bean.getVideos())<Integer.parseInt(bean.getTotal_videos())){
                courseHolder.tvSerialized.setVisibility(View.VISIBLE);
            }else {
                courseHolder.tvSerialized.setVisibility(View.GONE);
            }
            courseHolder.tvTitle.setText(bean.getTitle());
            String description = bean.getDescription();
            if(description == null){
                description = "";
            }
            courseHolder.tvDesc.setText(description);
            courseHolder.tvVideo.setText("视频："+bean.getTotal_videos()+"集");
            courseHolder.tvExerc.setText("习题："+bean.getQ_num()+"题");
            courseHolder.tvBuyCount.setText(bean.getBuyers()+"人购买");

            courseHolder.tvPrice.setText(bean.getPrice());
            courseHolder.tvCjbOldPrice.setText(bean.getYprice());

            // The separate line view is set to the measured width of the old-price text plus 2, so
            // it spans the whole text; this must follow setText so the new text is measured.
            int width = RichTextUtils.measureViewWidth(courseHolder.tvCjbOldPrice)+2;
            courseHolder.tvCjbOldPriceLine.setWidth(width);
            // Purchased courses show a blue "purchased" label. Other courses show remove or add in
            // orange, depending on the in_cart flag.
            if(bean.getHave_buy()==1){
                courseHolder.tvAddShoppingcar.setText(context.getString(R.string.icon_right)+" "+"已购买");
                courseHolder.tvAddShoppingcar.setTextColor(ContextCompat.getColor(context,R.color.theme_blue));
            }else{
                courseHolder.tvAddShoppingcar.setText(
                        bean.getIn_cart()==1 ? context.getString(R.string.icon_remove)+" "+"移除购物车" : context.getString(R.string.icon_add)+" "+"添加购物车");
                courseHolder.tvAddShoppingcar.setTextColor(ContextCompat.getColor(context,R.color.font_orange));

            }
            // Stores the bean so the listeners set up in the holder's constructor act on this item
            // and not on one shown earlier in the same recycled row.
            courseHolder.setCourse(bean);
        } else {
            PackageViewHolder packageHolder = (PackageViewHolder) holder;
            // Packages occupy the first positions, so the position indexes packages directly.
            ChapterData.PagckageBean bean = this.packages.get(position);
            packageHolder.tvTitle.setText(bean.getTitle());
            ImageLoader.getInstance().loadRectPlaceholder(bean.getImg(),packageHolder.ivPackagePic);
            packageHolder.tvCourseNum.setText(bean.getCourse_num()+"个");
            packageHolder.tvVideoNum.setText(bean.getVideo_num()+"集");
            packageHolder.tvExerciseNum.setText(bean.getQuestion_num()+"题");
            packageHolder.tvExpireTime.setText(bean.getExpiry_date());
            packageHolder.tvFavorableSuperCoinPrice.setText(bean.getPrice());
            packageHolder.tvSuperCoinPrice.setText(String.valueOf(bean.getYprice()));
            int width = RichTextUtils.measureViewWidth(packageHolder.tvSuperCoinPrice)+2;
            packageHolder.tvSuperCoinPriceLine.setWidth(width);
            // The package_buyer string is a format pattern filled with the buyer count.
            packageHolder.tvPackageBuyerNum.setText(String.format(context.getString(R.string.package_buyer), bean.getBuyer_num()));
            packageHolder.setPackage(bean);
        }
    }
    /**
     * Inner, non-static class so its listeners can reach the adapter's context and listener.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.iv_pic)
        public ImageView ivPic;
        @BindView(R.id.tv_serialized)
        public TextView tvSerialized;
        @BindView(R.id.tv_video)
        public TextView tvVideo;
        @BindView(R.id.tv_exerc)
        public TextView tvExerc;
        @BindView(R.id.tv_buy_count)
        public TextView tvBuyCount;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_cjb_old_price)
        public TextView tvCjbOldPrice;
        @BindView(R.id.tv_add_shoppingcar)
        public TextView tvAddShoppingcar;
        @BindView(R.id.tv_cjb_old_price_line)
        public TextView tvCjbOldPriceLine;
        /**
         * The course this row last showed; it is null until the first onBindViewHolder call.
         */
        public ChapterData.CourseBean bean;

        private void setCourse(ChapterData.CourseBean bean) {
            this.bean = bean;
        }

        public CourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Listeners are attached once per holder rather than on every bind; they read bean
            // when clicked.
            setupListeners();
        }

        /**
         * 设置事件监听
         */
        private void setupListeners() {
            tvAddShoppingcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on an already purchased course do nothing.
                    if (bean.getHave_buy() != 1) {
                        if (bean.getIn_cart() == 1) {
                            MobclickAgent.onEvent(context, "coursecenter_addcart");
                            listener.removeFromCart(bean, ivPic);
                            tvAddShoppingcar.setText(context.getString(R.string.icon_add) + " 添加购物车");
                            // The flag is updated on the bean itself, so the next click and the
                            // next bind of this course see the new cart state without reloading
                            // data.
                            bean.setIn_cart(0);
                        } else {
                            listener.addToCart(bean, ivPic);
                            tvAddShoppingcar.setText(context.getString(R.string.icon_remove) + " 移除购物车");
                            bean.setIn_cart(1);
                        }
                    }

                }
            });
            // Opens the course's video detail with its cid; the result for request code 1111 is
            // delivered to MainActivity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "coursecenter_itemmid");
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", bean.getCid());
                    intent.putExtras(bundle);
                    ((MainActivity) context).startActivityForResult(intent, 1111);
                }
            });
        }
    }
    /**
     * Inner holder for a package row; its click listener reads bean, which is set on each bind.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_package_pic)
        public ImageView ivPackagePic;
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
        public ChapterData.PagckageBean bean;

        private void setPackage(ChapterData.PagckageBean bean) {
            this.bean=bean;
        }

        public PackageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Opens the package detail screen with the package id as "sid"; it is started directly
            // from the context without waiting for a result.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sid = bean.getId();
                    Intent intent = new Intent(context,PackageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid",sid);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
