/*
 * Shows a list of rows, each a list of strings, and displays only the first string of each row.
 * The row list is held by reference. replaceRows empties and refills it in place and then redraws,
 * so the adapter keeps the same list object throughout. Views are recycled with a holder stored as
 * each row's tag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.physicalsc.R;

import java.util.List;

public class VersionListAdapter extends BaseAdapter {

    public List<List<String>> rows = null;
    public LayoutInflater inflater = null;

    public VersionListAdapter(Context context, List<List<String>> rows) {
        this.rows = rows;
        // The inflater is fetched once here from the system service and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 定义LayoutInflater对象
    }

    public void replaceRows(List<List<String>> replaceRows){
        // A null replacement is ignored, and the current rows stay.
        if (replaceRows != null) {
            rows.clear();
            rows.addAll(replaceRows);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VersionViewHolder holder;
        if (convertView == null) {
            holder = new VersionViewHolder();
            // 获取view
            convertView = inflater.inflate(R.layout.item_textview, parent, false);

            // 设置holder的view
            holder.setVersionView((TextView) convertView.findViewById(R.id.textView_myCourse_version));

            // 缓存view
            convertView.setTag(holder);
        } else {
            holder = (VersionViewHolder) convertView.getTag();
        }

        // Every row needs at least one string; an empty inner list throws
        // IndexOutOfBoundsException.
        holder.getVersionView().setText(rows.get(position).get(0));
        return convertView;
    }

    public class VersionViewHolder {
        public TextView versionView;

        public TextView getVersionView() {
            return versionView;
        }

        public TextView setVersionView(TextView versionView) {
            this.versionView = versionView;
            return versionView;
        }
    }
}
