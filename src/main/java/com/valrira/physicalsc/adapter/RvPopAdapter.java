/*
 * Shows a list of strings and marks one row as the current choice by disabling its text view. The
 * choice comes from the constructor and can be moved with setSelectedPosition, which redraws every
 * row.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;

import adapter.BaseRecyclerAdapter;

import java.util.List;

public class RvPopAdapter extends BaseRecyclerAdapter<String,RvPopAdapter.ViewHolder> {
    /**
     * Index of the row drawn disabled; it is compared with each bound position.
     */
    public Integer selectedPosition;

    public RvPopAdapter(Context context, List<String> items,Integer selectedPosition) {
        super(context,items);
        this.selectedPosition=selectedPosition;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String item=items.get(position);
        holder.tv.setText(item);
        // Both branches set the enabled state, so a recycled row that was the old choice is
        // enabled again. For example, with selectedPosition 2 only row 2 is disabled.
        if(position==selectedPosition){
            holder.tv.setEnabled(false);
        }else{
            holder.tv.setEnabled(true);
        }
    }
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_pop,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv)
        public TextView tv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
