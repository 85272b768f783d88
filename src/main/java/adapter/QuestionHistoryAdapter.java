/*
 * Shows question-history categories in a RecyclerView as "title(count)" entries and highlights one
 * selected entry; the context and item list come from BaseRecyclerAdapter. Each holder registers
 * itself for click and long click. It reports the adapter position, found through the RecyclerView
 * given to the constructor, to an optional listener. setSelectedPosition stores the choice and
 * redraws every row, so the old and new selections restyle together.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.QuestionHistoryCountBean;

import java.util.List;

public class QuestionHistoryAdapter extends BaseRecyclerAdapter<QuestionHistoryCountBean, QuestionHistoryAdapter.QuestionItemHolder> {
    /**
     * -1 matches no position, so nothing is highlighted until a selection is made.
     */
    public int selectedPosition = -1;
    public RecyclerView recyclerView = null;
    public QuestionClickListener clickListener;

    public interface QuestionClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }


    public void setSelectedPosition(int position) {
        // Repeating the current selection returns early and skips a full redraw.
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(QuestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public QuestionHistoryAdapter(Context context, List<QuestionHistoryCountBean> items, RecyclerView recyclerView) {
        super(context, items);
        this.recyclerView = recyclerView;
    }

    @Override
    public QuestionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
        // Inflating without a parent leaves the row with no layout params, so wrap-content params
        // are set here.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        QuestionItemHolder viewHolder = new QuestionItemHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(QuestionItemHolder holder, int position) {
        final QuestionItemHolder viewHolder = holder;
        QuestionHistoryCountBean bean = items.get(position);
        // For example, a bean titled "Force" with count 4 displays "Force(4)".
        viewHolder.textView.setText(bean.getTitle() + "(" + bean.getCount() + ")");

        //改变选中分类的样式
        if (selectedPosition == position) {
            viewHolder.textView.setBackgroundResource(R.drawable.chose_shape_a);
            viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.theme_coor_color));
        } else//默认颜色
        {
            viewHolder.textView.setBackgroundResource(R.color.white);
            viewHolder.textView.setTextColor(Color.rgb(93, 93, 93));
        }

    }

    public class QuestionItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView textView;

        public QuestionItemHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is looked up at click time rather than captured at bind, so it
                // follows later inserts and removes; a view that is not currently bound yields
                // RecyclerView.NO_POSITION (-1).
                int position = recyclerView.getChildAdapterPosition(v);
                clickListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (clickListener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                return clickListener.onItemLongClick(v, position);
            }
            // With no listener set, the long click is reported as unhandled.
            return false;
        }
    }
}
