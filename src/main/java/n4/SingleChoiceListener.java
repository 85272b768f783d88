package n4;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import listener.OnRecyclerItemClickListener;

/**
 * 单选的 RecyclerView 点击：点中的条目 setSelected(true)，其余取消选中，
 * 选中的位置记在 selectedPosition(未选为 -1)。子类覆盖 onItemClick 时先调用 super。
 */
public class SingleChoiceListener extends OnRecyclerItemClickListener {

    /**
     * 当前选中的位置；同一时间只有一个单选弹窗，所以是静态的
     */
    public static int selectedPosition = -1;

    public SingleChoiceListener(RecyclerView recyclerView) {
        super(recyclerView);
        selectedPosition = -1;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        selectedPosition = vh.getAdapterPosition();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            child.setSelected(child == vh.itemView);
        }
    }
}
