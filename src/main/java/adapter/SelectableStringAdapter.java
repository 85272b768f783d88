/*
 * Presents a string array in a list, with one entry picked out in the theme colour and the rest in
 * a fixed opaque colour. The array backs ArrayAdapter and is also kept in the held field for
 * getView. Rows are recycled through a holder stored as the view's tag. Changing the selection
 * redraws all rows, so only the new position is coloured.
 */
package adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrira.physicalsc.R;

public class SelectableStringAdapter extends ArrayAdapter<String> {
    public int selectedPosition;
    public String[] items;
    public SelectableStringAdapter(Context context, String[] items, int selectedPosition) {
        // Resource 0 is passed because getView inflates the row layout itself.
        super(context, 0, items);
        this.items = items;
        // The initial selection comes from the caller; any value outside the array's range leaves
        // every row uncoloured.
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableViewHolder holder;

        if (convertView == null) {
            holder = new SelectableViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_listview_singletitle_left, null);

            holder.label = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (SelectableViewHolder) convertView.getTag();
        }

        holder.label.setText(items[position]);

        // 设置是否是选中的item
        if (selectedPosition == position) {
            holder.label.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.theme_color));
        } else {
            holder.label.setTextColor(0xFF333333);
        }
        return convertView;
    }

    public class SelectableViewHolder {
        public TextView label;
    }
}
