/*
 * Lists result choices held as maps in a RecyclerView, showing each map's "resultchoose" text and
 * highlighting one selected row. The list given to the constructor is held by reference and
 * changed in place by the insert, remove, replace and add methods. Each of those methods sends the
 * matching RecyclerView change notice, so animations line up with the data. Click and long click
 * on a row go to an optional listener, with the adapter position looked up through the held
 * RecyclerView.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.physicalsc.R;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ResultChoiceAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Map<String, String>> items;
    /**
     * -1 matches no row, so nothing is highlighted at first.
     */
    public int selectedPosition = -1;
    public RecyclerView recyclerView = null;
    public ResultClickListener clickListener;

    public interface ResultClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    public void setSelectedPosition(int position) {
        // Setting the same position again skips the full redraw.
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void removeAt(int pos) {
        // pos must lie within 0..size-1, or List.remove throws before any notice is sent.
        items.remove(pos);
        notifyItemRemoved(pos);
    }

    public void setClickListener(ResultClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ResultChoiceAdapter(Context context, List<Map<String, String>> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, null);
        // Inflating with a null parent drops the layout's own params, so wrap-content params are
        // set explicitly.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ResultItemHolder viewHolder = new ResultItemHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public void replaceAll(List<Map<String, String>> list) {
        // Clears and refills the held list instead of swapping references, so any other holder of
        // that list sees the new contents; notifyDataSetChanged then rebinds every row.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResultItemHolder viewHolder = (ResultItemHolder) holder;
        viewHolder.textView.setText(items.get(position).get("resultchoose"));

        //改变选中分类的样式
        if (selectedPosition == position) {
            viewHolder.textView.setBackgroundResource(R.drawable.chose_shape_a);
            viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.theme_coor_color));
        } else//默认颜色
        {
            viewHolder.textView.setBackgroundResource(R.color.white);
            viewHolder.textView.setTextColor(Color.rgb(93, 93, 93));
        }

    }

    @Override
    public long getItemId(int position) {
        // Each map must hold an "_id" entry with decimal long text; a missing key throws
        // NullPointerException and any other text throws NumberFormatException.
        return Long.parseLong(items.get(position).get("_id").toString());
    }

    public void insertAt(int pos, Map<String, String> item) {
        items.add(pos, item);
        notifyItemInserted(pos);
    }

    public void addAll(Collection<? extends Map<String, String>> items) {
        // For example, with 3 rows present and 2 added, this announces an insert of 2 items
        // starting at position 3.
        int startPos = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(startPos, this.items.size() - startPos);
    }

    public void replaceAt(int pos, Map<String, String> item) {
        // Removing and then adding at the same index keeps the size unchanged, so the row is
        // reported as changed rather than as removed and inserted.
        items.remove(pos);
        items.add(pos, item);
        notifyItemChanged(pos);
    }

    public class ResultItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView textView;

        public ResultItemHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is read at click time; a view that is not bound gives
                // RecyclerView.NO_POSITION (-1).
                int position = recyclerView.getChildAdapterPosition(v);
                clickListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (clickListener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                return clickListener.onItemLongClick(v, position);
            }
            return false;
        }
    }
}
