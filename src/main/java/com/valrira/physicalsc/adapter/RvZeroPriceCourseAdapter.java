/*
 * Lists zero-price courses, each row showing a title and a button whose text, colour and
 * background depend on whether the course is already taken. Items are added once in the
 * constructor through addItems. A click on the button passes the row's root view and a position
 * read from the holder to the single listener stored by setOnItemClickListener.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.ZeroPriceCourseBean;

import adapter.BaseRecyclerAdapter;

import java.util.List;

public class RvZeroPriceCourseAdapter extends
        BaseRecyclerAdapter<ZeroPriceCourseBean.DataEntity, RvZeroPriceCourseAdapter.ViewHolder> {
    /**
     * Holds the listener set by setOnItemClickListener, which every row's button calls.
     */
    public OnItemClickListener onItemClickListener2;

    public RvZeroPriceCourseAdapter(Context context, List<ZeroPriceCourseBean.DataEntity> list) {
        super(context);
        addData(list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_rv_zero_price_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ZeroPriceCourseBean.DataEntity dataEntity = items.get(position);
        // A have_buy of 0 shows the claim label "点击领取" on the unclicked background; any other
        // value, such as 1 or -1, shows "去观看" in white on the clicked background.
        if (dataEntity.getHave_buy() == 0) {
            holder.btnCourseState.setText("点击领取");
            holder.btnCourseState.setTextColor(
                    ContextCompat.getColor(context, R.color.font_FF4E4E));
            holder.btnCourseState.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.zero_price_item_btn_unclick));
        } else {
            holder.btnCourseState.setText("去观看");
            holder.btnCourseState.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.btnCourseState.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.zero_price_item_btn_clicked));
        }
        // The listener is replaced on every bind, and the position is asked of the holder at click
        // time instead of being taken from the bind argument.
        holder.btnCourseState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                onItemClickListener2.onItemClick(holder.itemView, position);
            }
        });
        holder.tvCourseName.setText(dataEntity.getTitle());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_zero_price_course) public TextView tvCourseName;
        @BindView(R.id.btn_item_zero_price_course) public Button btnCourseState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener2 = onItemClickListener;
    }

    /**
     * Receives the row's root view and the position the holder reports.
     */
    public interface OnItemClickListener {
        void onItemClick(View v,int position);
    }
}
