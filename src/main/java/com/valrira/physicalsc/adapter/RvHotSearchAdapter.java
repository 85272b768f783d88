/*
 * Shows a list of hot search terms, binding each string from the items list as the text of one
 * row's button view.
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

public class RvHotSearchAdapter extends BaseRecyclerAdapter<String,RvHotSearchAdapter.ViewHolder> {

    public RvHotSearchAdapter(Context context, List<String> items) {
        super(context,items);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvBtn.setText(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root means the row's own layout_ attributes from XML are not
        // applied, so RecyclerView gives the row default layout parameters.
        View view=inflater.inflate(R.layout.item_rv_hotsearch,null,false);
        return new ViewHolder(view);
    }


    /**
     * Declared static, so it holds no reference to the adapter and can be built without one.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_btn)
        public TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
