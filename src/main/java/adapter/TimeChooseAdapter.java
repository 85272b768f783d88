package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 学习报告的时间范围选择(GridView)，与当前文字相同的一项为选中项
 */
public class TimeChooseAdapter extends TextRowAdapter {

    private final String[] labels;
    private final String selectedLabel;

    public TimeChooseAdapter(Context context, String[] labels, String selectedLabel) {
        super(context);
        this.labels = labels;
        this.selectedLabel = selectedLabel;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    protected CharSequence getText(int position) {
        return labels[position];
    }

    @Override
    protected boolean isSelected(int position) {
        return labels[position].equals(selectedLabel);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
