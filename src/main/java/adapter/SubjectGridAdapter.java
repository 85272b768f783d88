package adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.physicalsc.bean.SubjectIndexData;

import java.util.List;

/**
 * 学习报告饼图的图例(GridView)：每项为模块名和占比，左侧色块与饼图扇区同色
 */
public class SubjectGridAdapter extends TextRowAdapter {

    private final List<SubjectIndexData> subjects;

    public SubjectGridAdapter(Context context, List<SubjectIndexData> subjects) {
        super(context);
        this.subjects = subjects;
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    protected CharSequence getText(int position) {
        SubjectIndexData data = subjects.get(position);
        return data.moduleName + " " + Math.round(data.getModuleValue()) + "%";
    }

    @Override
    protected boolean isSelected(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        SubjectIndexData data = subjects.get(position);
        int size = (int) (10 * context.getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(data.getModuleColor());
        dot.setSize(size, size);
        view.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
        view.setCompoundDrawablePadding(size / 2);
        return view;
    }
}
