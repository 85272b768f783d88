/*
 * Fills a list with video titles, one row per video object in the list given to ArrayAdapter.
 * getView recycles rows through a holder kept as the view's tag and writes the item's title field
 * into the row's single text view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.CJKTVideo;

import java.util.List;

public class VideoTitleAdapter extends ArrayAdapter<CJKTVideo> {

    public VideoTitleAdapter(Context context, List<CJKTVideo> articles) {
        // Resource 0 is passed because getView inflates its own row layout.
        super(context, 0, articles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoTitleViewHolder holder;

        if (convertView == null) {
            holder = new VideoTitleViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_listview_singletitle_left, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (VideoTitleViewHolder) convertView.getTag();
        }

        CJKTVideo videos = getItem(position);
        holder.titleView.setText(videos.title);
        return convertView;
    }

    public class VideoTitleViewHolder {
        public TextView titleView;
    }
}
