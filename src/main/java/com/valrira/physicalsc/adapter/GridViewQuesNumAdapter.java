/*
 * Supplies a grid with one cell per subject entry, showing its image and question count. getView
 * inflates the cell layout only when no recycled view is offered, keeps a ViewHolder in the view's
 * tag, and fills it from the entry at that position.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.MyQuestionSubjectData;

import java.util.List;

import app.util.DensityUtils;
import app.util.ImageLoader;

/**
 * 按科目显示题目数量的GridView适配器
 */
public class GridViewQuesNumAdapter extends BaseAdapter {
    public Context context;
    public List<MyQuestionSubjectData> dataList;

    public GridViewQuesNumAdapter(Context context, List<MyQuestionSubjectData> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so the grid never asks for items from it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_question_num_item, null);
            viewHolder = new ViewHolder(convertView);
            // The tag lets recycled cells skip the view lookups, and the else branch relies on
            // every cell having been tagged here.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyQuestionSubjectData data = dataList.get(position);
        // Both target sizes are given in dp and converted to pixels for the screen density, so the
        // image is requested at 99 by 124 dp.
        ImageLoader.getInstance().loadResized(data.getImg2x(), viewHolder.ivSubjectBg, DensityUtils.dpToPx(context, 99.0F), DensityUtils.dpToPx(context, 124.0F));
        // String concatenation turns the count into text before it reaches setText.
        viewHolder.tvQuestionNum.setText(data.getCounts() + "");
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_subject_bg)
        public ImageView ivSubjectBg;
        @BindView(R.id.tv_question_num)
        public TextView tvQuestionNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
