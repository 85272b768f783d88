package adapter;

import android.content.Context;

import com.valrira.physicalsc.activity.PlaceSettingActivity;

import java.util.List;

/**
 * 地区(省/市/区)列表，高亮 selectedPosition 这一行
 */
public class SingleTitleAdapter extends TextRowAdapter {

    private final List<PlaceSettingActivity.RegionItem> items;
    private int selectedPosition;

    public SingleTitleAdapter(Context context, List<PlaceSettingActivity.RegionItem> items, int selectedPosition) {
        super(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    /**
     * 改变高亮行并刷新
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 只改变高亮行，不刷新
     */
    public void setSelectedPositionSilently(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    protected CharSequence getText(int position) {
        return items.get(position).name;
    }

    @Override
    protected boolean isSelected(int position) {
        return position == selectedPosition;
    }
}
