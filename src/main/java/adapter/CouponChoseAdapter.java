package adapter;

import android.content.Context;

import com.valrira.physicalsc.bean.OrderInfoBean;

import java.util.List;

/**
 * 确认订单时可用的优惠券列表，高亮 selectedPosition 这一张
 */
public class CouponChoseAdapter extends TextRowAdapter {

    private final List<OrderInfoBean.TicketsBean> tickets;
    private int selectedPosition = -1;

    public CouponChoseAdapter(Context context, List<OrderInfoBean.TicketsBean> tickets) {
        super(context);
        this.tickets = tickets;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    protected CharSequence getText(int position) {
        return "立减" + tickets.get(position).getVal() + "元";
    }

    @Override
    protected boolean isSelected(int position) {
        return position == selectedPosition;
    }
}
