/*
 * Offers nine fixed recharge amounts as tappable rows and tracks which one is chosen. The row
 * count and labels come from moneyOptions, not the base adapter's item list, and the chosen row is
 * shown disabled. A tap reports the amount and index to the listener, moves the selection and
 * redraws all rows.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;

import adapter.BaseRecyclerAdapter;

public class RvRechargeMoneyAdapter extends BaseRecyclerAdapter<Integer,RvRechargeMoneyAdapter.ViewHolder> {
    public OnMoneySelectListener listener;
    /**
     * Amounts in yuan, indexed by row position; position 3 shows 1000元.
     */
    public static final int[] moneyOptions={100,300,500,1000,2000,3000,4000,5000,6000};
    /**
     * Starts at 0, so the 100 amount is chosen before any tap.
     */
    public int selectedPosition=0;

    public RvRechargeMoneyAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return moneyOptions.length;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_recharge_money,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvRecharge.setText(moneyOptions[position]+"元");
        if(selectedPosition==position){
            holder.tvRecharge.setEnabled(false);
        }else{
            holder.tvRecharge.setEnabled(true);
        }
        holder.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must run before the first tap, since the listener is
                // called directly. Tapping row 4 reports 2000 and 4.
                listener.onMoneySelected(moneyOptions[position],position);
                selectedPosition=position;
                notifyDataSetChanged();
                // Disables the tapped view at once; the redraw requested above reaches the same
                // state when the rows rebind.
                v.setEnabled(false);

            }
        });
    }

    public interface  OnMoneySelectListener{
        void onMoneySelected(int money,int position);
    }

    public void setOnItemClickListener(OnMoneySelectListener listener){
        this.listener=listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_recharge)
        public TextView tvRecharge;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
