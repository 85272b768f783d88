package adapter;

import android.content.Context;

import com.valrira.physicalsc.bean.SchoolBean;

import java.util.List;

/**
 * 学校列表，高亮 id 为 selectedId 的学校
 */
public class SchoolAdapter extends TextRowAdapter {

    private final List<SchoolBean> schools;
    private int selectedId;

    public SchoolAdapter(Context context, List<SchoolBean> schools, int selectedId) {
        super(context);
        this.schools = schools;
        this.selectedId = selectedId;
    }

    public void setSelectedId(int id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    protected CharSequence getText(int position) {
        return schools.get(position).getName();
    }

    @Override
    protected boolean isSelected(int position) {
        return schools.get(position).getId() == selectedId;
    }
}
