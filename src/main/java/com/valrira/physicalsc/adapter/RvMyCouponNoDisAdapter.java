/*
 * Lists coupons one bean per row and wires each row's button to a CouponClickListener. The static
 * accessors let that listener and its cancel and confirm helpers read the mode, keep the shared
 * exchange dialog on the adapter and start an exchange. An exchange posts the course id and coupon
 * id to the server. On success, it posts an event through the event bus, opens the course list and
 * closes the dialog.
 */
package com.valrira.physicalsc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MyCouponNoDisBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.net.TokenStore;

import adapter.BaseRecyclerAdapter;

import java.util.List;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import com.valrira.physicalsc.bean.CourseSelectionData;

public class RvMyCouponNoDisAdapter extends BaseRecyclerAdapter<MyCouponNoDisBean,RvMyCouponNoDisAdapter.MyCouponViewHolder> {

    public int mode;
    public AlertDialog dialog;
    public int courseId;

    public RvMyCouponNoDisAdapter(Context context, List<MyCouponNoDisBean> mList, int mode, int courseId) {
        super(context, mList);
        this.mode=mode;
        this.courseId=courseId;
    }

    /**
     * Static accessors used by the click listeners in this package; setDialog also returns the
     * dialog it stored.
     */
    public static int getMode(RvMyCouponNoDisAdapter adapter) {
        return adapter.mode;
    }

    public static AlertDialog getDialog(RvMyCouponNoDisAdapter adapter) {
        return adapter.dialog;
    }

    public static AlertDialog setDialog(RvMyCouponNoDisAdapter adapter, AlertDialog dialog) {
        adapter.dialog = dialog;
        return dialog;
    }

    /**
     * Entry point for ConfirmClickListener, which forwards the coupon id to the private
     * exchangeCourse3.
     */
    public static void exchange(RvMyCouponNoDisAdapter adapter, String convertId) {
        adapter.exchangeCourse3(convertId);
    }

    @Override
    public MyCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.my_coupon_recycle_item,parent,false);
        MyCouponViewHolder viewHolder=new MyCouponViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyCouponViewHolder holder, final int position) {
        /**
         * type 4、5代表兑换券
         */
        final MyCouponNoDisBean bean=items.get(position);
        final int exchange;
        // getType must not return null. Type "4" or "5" labels the button for exchange and sets
        // the flag to 1; any other type labels it for use and sets the flag to 0.
        if (bean.getType().equals("4")||bean.getType().equals("5")){
            holder.btnUse.setText("立即兑换");
            exchange=1;
        }else {
            holder.btnUse.setText("立即使用");
            exchange=0;
        }
        holder.tvName.setText(bean.getName());
        holder.tvType.setText(bean.getType_name());
        holder.tvTime.setText("到期时间 "+bean.getExpire_time());

        // A fresh CouponClickListener on each bind captures this bean and flag, so a recycled
        // button acts on the row it now shows.
        holder.btnUse.setOnClickListener(new CouponClickListener(this,exchange,bean));
    }

    /**
     * Sends the token, the parsed coupon id, the course id and the CSRF token; a non-numeric id
     * throws NumberFormatException before any request. Success dismisses the shared dialog as its
     * last step, while failure only shows a toast and leaves the dialog open.
     */
    private void exchangeCourse3(String convertId) {
        RetrofitClient.getAPIService().exchangeCourse(TokenStore.getTokenStore().getToken(),
                Integer.parseInt(convertId),courseId,TokenStore.getTokenStore().getCsrfToken()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context,"兑换成功",Toast.LENGTH_SHORT).show();
                Event<CourseSelectionData> event=new Event<CourseSelectionData>(new CourseSelectionData(null,null,true));
                EventBus.getInstance().post(event);
                Intent intent=new Intent(context, MyCourseActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,"兑换失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Inner holder whose views ButterKnife.bind fills through the matching _ViewBinding class.
     */
    public class MyCouponViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_rvitem_name)
        public TextView tvName;
        @BindView(R.id.tv_rvitem_type)
        public TextView tvType;
        @BindView(R.id.tv_rvitem_time)
        public TextView tvTime;
        @BindView(R.id.btn_rvitem_use)
        public Button btnUse;
        public MyCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
