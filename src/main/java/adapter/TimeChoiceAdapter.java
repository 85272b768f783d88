/*
 * Shows time options held as maps in a RecyclerView, taking each row's text from the "timechoose"
 * key and highlighting at most one selected row. The constructor's list is kept by reference, and
 * every mutator edits it in place before sending the RecyclerView notice that describes the
 * change. Row taps and long presses go to an optional listener. The adapter position is resolved
 * at that moment through the RecyclerView passed to the constructor.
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

public class TimeChoiceAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Map<String, String>> items;
    /**
     * No row has position -1, so the list starts with nothing highlighted.
     */
    public int selectedPosition = -1;
    public RecyclerView recyclerView = null;
    public TimeClickListener clickListener;

    public interface TimeClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    public void setSelectedPosition(int position) {
        // An unchanged position returns without a redraw; otherwise every row is rebound so both
        // the old and new selection update.
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void removeAt(int pos) {
        // pos must be a valid index; an out-of-range value throws from List.remove and no notice
        // is sent.
        items.remove(pos);
        notifyItemRemoved(pos);
    }

    public void setClickListener(TimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TimeChoiceAdapter(Context context, List<Map<String, String>> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, null);
        // The row is inflated with no parent and so lacks layout params, which is why wrap-content
        // params are attached here.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TimeItemHolder viewHolder = new TimeItemHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return items == null ? 0 : items.size();
    }

    public void replaceAll(List<Map<String, String>> list) {
        // The held list object is emptied and refilled rather than replaced, so other references
        // to it see the new contents.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TimeItemHolder viewHolder = (TimeItemHolder) holder;
        viewHolder.textView.setText(items.get(position).get("timechoose"));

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
        // Requires an "_id" entry holding decimal long text in every map; without the key a
        // NullPointerException is thrown, and other text throws NumberFormatException.
        return Long.parseLong(items.get(position).get("_id").toString());
    }

    public void insertAt(int pos, Map<String, String> item) {
        items.add(pos, item);
        notifyItemInserted(pos);
    }

    public void addAll(Collection<? extends Map<String, String>> items) {
        // Size is taken before and after adding; for example, 5 rows plus 3 new ones announces 3
        // inserted items from position 5.
        int startPos = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(startPos, this.items.size() - startPos);
    }

    public void replaceAt(int pos, Map<String, String> item) {
        // The size stays the same after the remove and add at one index, so a single change notice
        // is sent instead of a remove and an insert.
        items.remove(pos);
        items.add(pos, item);
        notifyItemChanged(pos);
    }

    public class TimeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView textView;

        public TimeItemHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Resolved when tapped, so the position reflects edits made after binding; an
                // unbound view gives RecyclerView.NO_POSITION (-1).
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
