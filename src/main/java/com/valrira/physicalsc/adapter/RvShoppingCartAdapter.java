/*
 * Shows shopping cart chapters in a RecyclerView, one row per ChaptersBean, and keeps a per-row
 * selection flag next to the inherited item list. addItems fills selectedMap for every index, and
 * onBindViewHolder reads that map to set the select icon's state, so items must be added through
 * addItems before rows are bound. Row clicks are passed to the inherited onItemClickListener with
 * the select icon and the row position.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.ShoppingCartBean;

import adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Map;

import app.util.RichTextUtils;

public class RvShoppingCartAdapter extends BaseRecyclerAdapter<ShoppingCartBean.ContentsBean.ChaptersBean,RvShoppingCartAdapter.ViewHolder>{

    //默认每个条目都是选中的
    public boolean defaultSelected=true;

    /**
     * Maps each row position to whether that row is selected. Keys are list indices, so they match
     * the positions given to onBindViewHolder. Values come from defaultSelected each time addItems
     * runs.
     */
    public Map<Integer,Boolean> selectedMap =new ArrayMap<>();



    /**
     * Appends through the base class, then writes defaultSelected for every index of the whole
     * list, not only the new ones. For example, with three items present and two added, keys 0 to
     * 4 are all set to true, replacing any earlier value.
     */
    @Override
    public void addData(List<ShoppingCartBean.ContentsBean.ChaptersBean> newItems){
        super.addData(newItems);
        if(items!=null){
            for(int i=0;i<items.size();i++){
                selectedMap.put(i,defaultSelected);
            }
        }
    }




    public RvShoppingCartAdapter(Context mContext){
        super(mContext);
    }



    @Override
    public RvShoppingCartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_rv_shoppingcart,parent,false);
        final RvShoppingCartAdapter.ViewHolder viewHolder = new RvShoppingCartAdapter.ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RvShoppingCartAdapter.ViewHolder holder, final int position) {

        ShoppingCartBean.ContentsBean.ChaptersBean itemBean = items.get(position);

        // Any non-zero value is treated as a package, which also shows the course count. Both the
        // GONE and VISIBLE branches are needed because holders are reused across rows.
        if(itemBean.getIs_package()==0){//为0表示是课程
            holder.tvNameItemShoppingcart.setText(itemBean.getName()+"(课程)");
            holder.tvCourseNum.setVisibility(View.GONE);
        }else{
            holder.tvNameItemShoppingcart.setText(itemBean.getName()+"(套餐)");
            holder.tvCourseNum.setVisibility(View.VISIBLE);
            holder.tvCourseNum.setText("课程:"+itemBean.getCount()+"套");
        }
        holder.tvVideoNum.setText("视频:"+itemBean.getVideos()+"集");
        holder.tvQuestionNum.setText("习题:"+itemBean.getQ_num()+"题");
        holder.tvPrice.setText(itemBean.getPrice()+"超级币");
        holder.tvYprice.setText(""+itemBean.getYprice());

        // Sets the line view to the measured width of the original-price text plus two, so a
        // measured 40 gives 42. The line's width follows each row's own price text.
        holder.tvYpriceLine.setWidth(RichTextUtils.measureViewWidth(holder.tvYprice)+2);

        imageLoader.loadRectPlaceholder(itemBean.getImg(), holder.ivItemShoppingcart);

        // Unboxes the stored flag, so an entry must exist for this position; addItems provides one
        // for every item.
        holder.ivShoppingcartSelect.setSelected(selectedMap.get(position));


        // A new listener is set on every bind so the captured position matches the row currently
        // shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.ivShoppingcartSelect,position);
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name_item_shoppingcart)
        public TextView tvNameItemShoppingcart;
        @BindView(R.id.tv_sname_item_shoppingcart)
        public TextView tvSnameItemShoppingcart;
        @BindView(R.id.iv_shoppingcart_select)
        public ImageView ivShoppingcartSelect;
        @BindView(R.id.iv_item_shoppingcart)
        public ImageView ivItemShoppingcart;
        @BindView(R.id.tv_course_num)
        public TextView tvCourseNum;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.rl)
        public RelativeLayout rl;
        @BindView(R.id.tv_question_num)
        public TextView tvQuestionNum;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_yprice)
        public TextView tvYprice;
        @BindView(R.id.tv_yprice_line)
        public TextView tvYpriceLine;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
