/*
 * Shows a list of plain strings, each row inflated from the layout id given to the constructor and
 * holding a TextView with id tv. The three constructors differ only in how the strings arrive:
 * none, a list handed to the base class, or an array added one by one.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;

import adapter.BaseRecyclerAdapter;

import java.util.List;

public class SimpleRvAdapter extends BaseRecyclerAdapter<String, SimpleRvAdapter.ViewHolder> {
    /**
     * Any layout passed here must hold a TextView with id tv, or building the holder fails.
     */
    public int layoutId;
    public SimpleRvAdapter(Context context,int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public SimpleRvAdapter(Context context,int layoutId, List<String> items) {
        super(context, items);
        this.layoutId = layoutId;
    }

    public SimpleRvAdapter(Context context,int layoutId, String[] items) {
        super(context);
        // Each string goes through addItem in array order; an empty array leaves the list empty.
        for (int i = 0; i < items.length; i++) {
            addItem(items[i]);
        }
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(items.get(position));
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        public TextView tv;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
