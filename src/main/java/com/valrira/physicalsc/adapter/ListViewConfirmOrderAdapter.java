/*
 * Shows the items of an order being confirmed in a ListView, one row per item with picture, name,
 * validity, price, and video and question counts. The item's getIs_package value decides how the
 * row looks: 0 is a course, 1 is a package with a collapsible nested chapter list, and 2 is a
 * video with the info area hidden. Rows are recycled, so getView first puts the course bar,
 * chapter list and info area back to their default visibility before the switch changes them.
 * setOrderList replaces the contents of the list handed to the constructor rather than the
 * reference.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.OrderInfoBean.OrderCommonBean;
import com.valrira.physicalsc.view.IconTextView;

import adapter.VersionListAdapter;

import java.util.List;

import app.util.ImageLoader;

public class ListViewConfirmOrderAdapter extends BaseAdapter {
    public Context context;
    public List<OrderCommonBean> orderList;
    /**
     * When true, each row shows the original price with a line view sized to its width. The
     * constructor always overwrites this default.
     */
    public boolean showYprice = true;
    /**
     * Replaced every time a package row is bound, so it holds only the adapter of the most
     * recently bound package row.
     */
    public VersionListAdapter chapterAdapter;

    /**
     * 动态更新订单list
     */
    public void setOrderList(List<OrderCommonBean> orderList) {
        // The caller's list from the constructor is emptied and refilled in place. Passing that
        // same list object here would leave it empty, since clear runs before addAll.
        this.orderList.clear();
        this.orderList.addAll(orderList);
        notifyDataSetChanged();
    }


    public ListViewConfirmOrderAdapter(Context context, List<OrderCommonBean> orderList, boolean showYprice) {
        this.context = context;
        this.orderList = orderList;
        this.showYprice = showYprice;
    }

    @Override
    public int getCount() {
        // No null check here, so the list given to the constructor must not be null.
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_confirmorderc, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listeners below need a final reference to the holder.
        final ViewHolder holderRef = holder;
        // Reset first because a recycled row may still show the course bar and chapter list of a
        // package item, or have its info area hidden from a video item.
        holder.rlCourse.setVisibility(View.GONE);
        holder.lvCourse.setVisibility(View.GONE);
        holder.llInfoContainer.setVisibility(View.VISIBLE);
        final OrderCommonBean item = orderList.get(position);
        ImageLoader.getInstance().loadRectPlaceholder(item.getImg(), holder.ivPic);
        String name = item.getName();

        // Each case appends a two-character suffix that the spans below colour. Any other value
        // adds nothing, so the spans fall on the last two characters of the bare name.
        switch (item.getIs_package()) {
            case 0: //课程
                name = name + "课程";
                holder.tvValidity.setText(item.getValidity());
                break;
            case 1: //套餐
                name = name + "套餐";
                holder.tvValidity.setText(item.getValidity());
                holder.rlCourse.setVisibility(View.VISIBLE);
                holder.tvCourseNum.setText(item.getCount() + "套");
                holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the course bar toggles the nested chapter list between shown and
                        // gone, and binding the row again replaces this listener.
                        holderRef.lvCourse.setVisibility(
                                holderRef.lvCourse.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                // A new chapter adapter is built on each bind from this package's chapters.
                chapterAdapter = new VersionListAdapter(context, item.getChapters());
                holder.lvCourse.setAdapter(chapterAdapter);
                holder.lvCourse.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Asking the parent not to intercept lets the nested list scroll on its
                        // own, and returning false leaves the event to the list's normal handling.
                        holderRef.lvCourse.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });
                break;
            case 2: //视频
                name = name + "视频";
                holder.tvValidity.setText("一天有效期");
                // Hidden for videos; every other row shows the info area again before the switch.
                holder.llInfoContainer.setVisibility(View.GONE);
                break;
        }

        // The spans cover indices length-2 to length. A 4-character name plus its suffix has
        // length 6, so characters 4 and 5 are styled. A name shorter than two characters with no
        // suffix gives a negative start, which setSpan rejects.
        SpannableString s = new SpannableString(name);
        // 名称末尾两个字显示为橙色小字
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_orange)), name.length() - 2, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Passing true makes the size 10 density-independent pixels instead of raw pixels.
        s.setSpan(new AbsoluteSizeSpan(10, true), name.length() - 2, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvName.setText(s);
        holder.tvPrice.setText(item.getPrice());
        if (this.showYprice) {
            holder.tvYprice.setVisibility(View.VISIBLE);
            holder.tvYpriceLine.setVisibility(View.VISIBLE);
            holder.tvYprice.setText(item.getYprice());
            // Unspecified specs let the text report its natural width, free of any limit from the
            // parent.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.tvYprice.measure(w, h);
            int priceWidth = holder.tvYprice.getMeasuredWidth();
            // The line view gets that width plus 2 pixels, so a 60 px price gives a 62 px line.
            holder.tvYpriceLine.setWidth(priceWidth + 2);
        } else {
            holder.tvYprice.setVisibility(View.GONE);
            holder.tvYpriceLine.setVisibility(View.GONE);
        }

        // Counts get their unit suffixes and are set for every item type.
        holder.tvVideoNum.setText(item.getVideos() + "集");
        holder.tvTestNum.setText(item.getQ_num() + "题");
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_pic)
        public ImageView ivPic;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.ttv_video)
        public TextView ttvVideo;
        @BindView(R.id.tv_videoNum)
        public TextView tvVideoNum;
        @BindView(R.id.tv_test)
        public TextView tvTest;
        @BindView(R.id.tv_testNum)
        public TextView tvTestNum;
        @BindView(R.id.ll_info_container)
        public LinearLayout llInfoContainer;
        @BindView(R.id.tv_sub)
        public TextView tvSub;
        @BindView(R.id.ll_sub_info)
        public LinearLayout llSubInfo;
        @BindView(R.id.tv_validity)
        public TextView tvValidity;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_yprice)
        public TextView tvYprice;
        @BindView(R.id.tv_yprice_line)
        public TextView tvYpriceLine;
        @BindView(R.id.rl_yprice)
        public RelativeLayout rlYprice;
        @BindView(R.id.rl_content)
        public RelativeLayout rlContent;
        @BindView(R.id.tv_course)
        public TextView tvCourse;
        @BindView(R.id.tv_courseNum)
        public TextView tvCourseNum;
        @BindView(R.id.tv_courseIcon)
        public IconTextView tvCourseIcon;
        @BindView(R.id.rl_course)
        public RelativeLayout rlCourse;
        @BindView(R.id.lv_course)
        public ListView lvCourse;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
