/*
 * Shows search suggestions as a list of titles taken from the SearchActivity.SearchResult items
 * passed to the constructor. The adapter sets no click handling; each bind only sets the title
 * text for the item at that position.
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
import com.valrira.physicalsc.activity.SearchActivity;

import adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 搜索提示适配器
 */
public class RvSearchSuggestAdapter extends BaseRecyclerAdapter<SearchActivity.SearchResult, RvSearchSuggestAdapter.ViewHolder> {
    

    public RvSearchSuggestAdapter(Context context, List<SearchActivity.SearchResult> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RvSearchSuggestAdapter.ViewHolder holder, int position) {
        // Reads from the items list given to the constructor; the title is the only field of the
        // result that is shown.
        SearchActivity.SearchResult searchResult = items.get(position);
        holder.title.setText(searchResult.getTitle());
    }

    @Override
    public RvSearchSuggestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the root layout params of item_search_suggest, so the
        // row keeps its declared width and height.
        View view = inflater.inflate(R.layout.item_search_suggest, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills title from the row layout, so the row must contain a TextView with id
            // title.
            ButterKnife.bind(this, itemView);
        }
    }
}
