/*
 * Lists a string array as single-choice rows, drawing the selected row in the theme colour and the
 * others in a fixed opaque colour. getCount treats a null array as empty, and rows are recycled
 * through a holder kept as the view's tag. setSelectedPosition redraws the list only when the
 * choice actually changes.
 */
package adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.physicalsc.R;

public class SingleChoiceAdapter extends BaseAdapter {

    public Context context;
    public String[] items;
    /**
     * Starts at 0, so the first row is highlighted before any choice is made, unlike the adapters
     * here that start at -1.
     */
    public int selectedPosition = 0;

    public SingleChoiceAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        // position must lie within the array, or an ArrayIndexOutOfBoundsException is thrown.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceViewHolder holder;
        if (convertView == null) {
            holder = new ChoiceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_single_center, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry their holder, so the findViewById call is skipped.
            holder = (ChoiceViewHolder) convertView.getTag();
        }

        // 设置选项
        String label = items[position];
        holder.label.setText(label);

        if (selectedPosition == position) {
            holder.label.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.theme_color));
        } else {
            holder.label.setTextColor(0xFF515151);
        }
        return convertView;
    }


    public class ChoiceViewHolder {
        public TextView label;
    }
}
