/*
 * Binds FreesBean items to RecyclerView rows that each show one course image. The context and
 * items fields come from BaseRecyclerAdapter and are filled through the constructor.
 * onCreateViewHolder inflates a row and binds its views. onBindViewHolder then sets the row's left
 * margin by position and loads the item's image at a fixed requested size.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.HostDataBean;

import adapter.BaseRecyclerAdapter;

import java.util.List;

import app.util.DensityUtils;
import app.util.ImageLoader;

/**
 * 试听课程Adapter
 */

public class RecycleTasteCourseAdapter extends BaseRecyclerAdapter<HostDataBean.FreesBean,RecycleTasteCourseAdapter.ViewHolder>{

    public RecycleTasteCourseAdapter(Context context, List<HostDataBean.FreesBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // The cast in onBindViewHolder needs container's params to be RecyclerView.LayoutParams.
        // That holds when the frame layout is this layout's root and is inflated with the
        // RecyclerView as its parent.
        View view= LayoutInflater.from(context).inflate(R.layout.taste_course_item_layout,
                parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecycleTasteCourseAdapter.ViewHolder holder, int position) {
        // Margins are written on both branches because holders are recycled; otherwise a holder
        // first bound at position 0 would keep its 10dp left margin at other positions.
        if(position==0){
            //第一条目的时候左外边距10；
            RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) holder.container.getLayoutParams();
            params.setMargins( DensityUtils.dpToPx(context,10.0f),0,0,0);
        }else{
            RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) holder.container.getLayoutParams();
            params.setMargins( 0,0,0,0);
        }
        HostDataBean.FreesBean item=items.get(position);
        ImageLoader.getInstance().loadResized(item.getImg(),
                holder.ivCoursePic,135,91);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_pic)
        public ImageView ivCoursePic;
        @BindView(R.id.fl_container)
        public FrameLayout container;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
