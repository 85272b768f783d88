/*
 * Fills list rows for hot courses from HotsBean items. Each row shows the buyer count, a picture
 * loaded through ImageLoader, the title, the exercise count, the price, an original price drawn
 * struck through, and a video count. getView reuses rows through a ViewHolder kept in the view
 * tag. setItems replaces the list and asks the list view to redraw.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.HostDataBean;

import app.util.ImageLoader;

import java.util.List;

/**
 * 首页热门课程Adapter
 */

public class RecycleHotCourseAdapter extends BaseAdapter{
    public Context                   context;
    public List<HostDataBean.HotsBean> items;

    public RecycleHotCourseAdapter(Context context,List<HostDataBean.HotsBean> items) {
        this.context = context;
        this.items = items;
    }


    public void setItems(List<HostDataBean.HotsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        // items must be non-null whenever the list view asks for the count; a null list makes this
        // line throw.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            // Passing the parent with attachToRoot false gives the row layout params suited to the
            // parent without adding the row to it; the list view adds the returned view itself.
            view=LayoutInflater.from(context).inflate(R.layout.hot_course_item_layout,viewGroup,false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        HostDataBean.HotsBean item=items.get(i);
        holder.tvWathchedNum.setText(String.valueOf(item.getBuyers()));
        ImageLoader.getInstance().loadResized(item.getPic_url(),holder.ivCoursePic,138,93);

        holder.tvCourseName.setText(item.getTitle());
        holder.tvExerciseNum.setText(item.getQ_num());
        holder.tvPrice.setText(item.getPrice());
        // For example, a yprice of 199 becomes "¥199", and the span runs from 0 to 4, so the
        // currency sign is struck through along with the digits.
        String priciStr="¥"+item.getYprice();//显示原价，中间带横线
        SpannableString priceSpanString = new SpannableString(priciStr);
        priceSpanString.setSpan(new StrikethroughSpan(), 0, priciStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvYPrice.setText(priceSpanString);
        // Both video counts arrive as strings and are parsed here; an empty or non-numeric value
        // throws NumberFormatException and the row fails to draw.
        int ads=Integer.parseInt(item.getVideos());
        int oldAds=Integer.parseInt(item.getTotal_videos());
        //当修改后的集数小于原来的集数时候，停留在原来的集数
        int num=(ads<=oldAds)?oldAds:ads;
        // This shows the larger of the two counts: videos "8" with total_videos "10" shows 10,
        // while videos "12" with total_videos "10" shows 12.
        holder.tvVideoNum.setText(String.valueOf(num));

        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_course_pic)
        public ImageView  ivCoursePic;
        @BindView(R.id.tv_course_name)
        public TextView   tvCourseName;
        @BindView(R.id.tv_video_num)
        public TextView   tvVideoNum;
        @BindView(R.id.tv_exercise_num)
        public TextView   tvExerciseNum;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;
        @BindView(R.id.tv_wathched_num)
        public TextView   tvWathchedNum;
        @BindView(R.id.tv_price)
        public TextView   tvPrice;
        @BindView(R.id.tv_y_price)
        public TextView   tvYPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
