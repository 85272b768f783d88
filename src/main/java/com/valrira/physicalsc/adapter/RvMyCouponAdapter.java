/*
 * Shows one kind of coupon, reductions or conversions, taken from the first bean of the list, and
 * acts on each row's button. couponType picks which of that bean's two lists sizes the view and
 * fills each row. mode decides whether a tap selects a coupon, exchanges it or opens the
 * coupon-use screen. Exchanges share one confirm dialog kept in a field, and exchangePosition
 * records the last tapped row so the confirm button knows which entry to send. A successful
 * exchange posts a course-selection event, opens the course list and closes the dialog.
 */
package com.valrira.physicalsc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MyCouponActivity;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.activity.UseCouponActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MyCouponBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;

import adapter.BaseRecyclerAdapter;

import java.util.List;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import com.valrira.physicalsc.bean.CourseSelectionData;

public class RvMyCouponAdapter extends BaseRecyclerAdapter<MyCouponBean,RvMyCouponAdapter.MyCouponViewHolder> {
    /**
     * A value of 1 means selection mode; any other value takes the non-selection branches in both
     * bind and the click handler.
     */
    public int mode;
    /**
     * 0 selects the reduction list and 1 the convert list. Other values are handled per branch:
     * bind treats any non-zero value as convert, the click handler treats any value other than 1
     * as reduction, and getItemCount falls back to the base count.
     */
    public int couponType;
    /**
     * Created on the first exchange tap and reused after that. It stays null until then, and the
     * cancel button and the success callback both call dismiss on it.
     */
    public AlertDialog dialog;
    public int courseId;
    /**
     * Holds the row index of the latest exchange tap. The shared confirm listener reads it because
     * that listener is wired only once, when the dialog is first built.
     */
    private int exchangePosition;

    public RvMyCouponAdapter(Context mContext,List<MyCouponBean> mList,int mode,int couponType,int courseId) {
        super(mContext, mList);
        this.mode=mode;
        this.couponType=couponType;
        this.courseId=courseId;
    }
    /**
     * Counts the entries of the chosen list in the first bean, not the beans themselves. For
     * example, one bean holding three conversions with couponType 1 gives three rows. The chosen
     * list must be non-null whenever items is non-empty. If items is empty or couponType is some
     * other value, the base count is used.
     */
    @Override
    public int getItemCount() {
        if (items.size()!=0){
            if (couponType==0){
                return items.get(0).getReduction().size();
            }else if (couponType==1){
                return items.get(0).getConvert().size();
            }
        }
        return super.getItemCount();
    }
    @Override
    public MyCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView=inflater.inflate(R.layout.my_coupon_recycle_item,parent,false);
        MyCouponViewHolder myViewHolder=new MyCouponViewHolder(mView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyCouponViewHolder holder, final int position) {
        // Every row reads the same first bean; position indexes into its reduction or convert
        // list, matching the count from getItemCount.
        MyCouponBean myCouponBean=items.get(0);
        if (mode==1){
            if (couponType==0) {//优惠券
                if (myCouponBean.getReduction() == null || myCouponBean.getReduction().size() == 0) {
                    Toast.makeText(context, "暂无优惠券", Toast.LENGTH_SHORT).show();
                }else {
                    MyCouponBean.ReductionEntity reductionEntity = myCouponBean.getReduction().get(position);
                    // In selection mode, text is set only for entries whose usable value is 1. For
                    // any other entry, the recycled holder's views keep whatever they last showed.
                    if (reductionEntity.getUsable() == 1) {
                        holder.tvName.setText(reductionEntity.getName());
                        holder.tvType.setText(reductionEntity.getType_name());
                        holder.tvTime.setText("到期时间 " + reductionEntity.getExpire_time());
                    }
                }
            }else {//兑换券
                if (myCouponBean.getConvert()==null||myCouponBean.getConvert().size()==0){
                    Toast.makeText(context,"暂无兑换券",Toast.LENGTH_SHORT).show();
                }else {
                    MyCouponBean.ConvertEntity convertEntity = myCouponBean.getConvert().get(position);
                    if (convertEntity.getUsable() == 1){
                        holder.tvName.setText(convertEntity.getName());
                        holder.tvType.setText(convertEntity.getType_name());
                        holder.tvTime.setText("到期时间 " + convertEntity.getExpire_time());
                    }
                }
            }
        }else {
            if (couponType==0) {
                if (myCouponBean.getReduction() == null || myCouponBean.getReduction().size() == 0) {
                    Toast.makeText(context, "暂无优惠券", Toast.LENGTH_SHORT).show();
                } else {
                    MyCouponBean.ReductionEntity reductionEntity = myCouponBean.getReduction().get(position);
                    // Outside selection mode, every entry is shown whatever its usable value.
                    holder.tvName.setText(reductionEntity.getName());
                    holder.tvType.setText(reductionEntity.getType_name());
                    holder.tvTime.setText("到期时间 " + reductionEntity.getExpire_time());
                }
            }else {
                if (myCouponBean.getConvert()==null||myCouponBean.getConvert().size()==0){
                    Toast.makeText(context,"暂无兑换券",Toast.LENGTH_SHORT).show();
                }else {
                    MyCouponBean.ConvertEntity convertEntity = myCouponBean.getConvert().get(position);
                    holder.tvName.setText(convertEntity.getName());
                    holder.tvType.setText(convertEntity.getType_name());
                    holder.tvTime.setText("到期时间 " + convertEntity.getExpire_time());
                }
            }
        }
        // A new listener is set on each bind and captures this position, so a recycled button acts
        // on the row it now shows.
        holder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode==1){//1代表选择
                    if (couponType==1){//兑换（不需要选择，需进行兑换）

                        // The dialog is built once and reused. Its confirm listener reads the
                        // position of the latest click.
                        exchangePosition=position;
                        // Only this branch attaches the cancel and confirm listeners. The else
                        // branch relies on them, together with the exchangePosition just updated,
                        // to act on the new row.
                        if (dialog==null){
                            View exchangeDialogView=LayoutInflater.from(context).inflate(R.layout.exchange_coupon_dialog_layout,null,false);
                            TextView tvCancel=(TextView)exchangeDialogView.findViewById(R.id.tv_exchange_course_cancel);
                            TextView tvSure=(TextView)exchangeDialogView.findViewById(R.id.tv_exchange_course_sure);

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reads the convert list again at click time, so the list must
                                    // still hold an entry at the clicked position.
                                    MyCouponBean.ConvertEntity convertEntity = items.get(0).getConvert().get(exchangePosition);
                                    exchangeCourse2(convertEntity.getId());//兑换课程
                                }
                            });
                            // The field holds the dialog returned by show(), which both the cancel
                            // listener and exchangeCourse2's success callback dismiss.
                            dialog=new MyDailogBuilder(context)
                                    .setContent(exchangeDialogView,true)
                                    .setWidthRatio(0.75f)
                                    .setCancelable(false).create().show();
                        }else {
                            dialog.show();
                        }
                    }else {//优惠券
                        // Returns the chosen reduction's id and value under result code 16. The
                        // context must be a MyCouponActivity for the cast to succeed.
                        MyCouponBean.ReductionEntity reductionEntity = items.get(0).getReduction().get(position);
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("checkedId",reductionEntity.getId());
                        bundle.putString("value",reductionEntity.getValue());
                        intent.putExtras(bundle);
                        MyCouponActivity activity=(MyCouponActivity)context;
                        activity.setResult(16,intent);
                        activity.finish();
                    }
                }else {//非选择模式
                    if (couponType==1){//兑换
                        // Conversions open the coupon-use screen with no extras, while reductions
                        // below pass their id as ticket_id.
                        Intent intent=new Intent(context,UseCouponActivity.class);
                        context.startActivity(intent);
                    }else {//优惠
                        Intent intent=new Intent(context,UseCouponActivity.class);
                        intent.putExtra("ticket_id",items.get(0).getReduction().get(position).getId());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Sends the user token, the parsed coupon id, the course id and the CSRF token. A non-numeric
     * id makes Integer.parseInt throw before any request is made. The outcome arrives through
     * HttpCallback, split into onSuccess and onError.
     */
    private void exchangeCourse2(String convertId) {
        RetrofitClient.getAPIService().exchangeCourse(TokenStore.getTokenStore().getToken(),
                Integer.parseInt(convertId),courseId,TokenStore.getTokenStore().getCsrfToken()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Only the success path posts the event, opens the course list and dismisses the
                // dialog. On error, the dialog stays open so the user can try again or cancel.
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
     * Static holder whose four views ButterKnife fills during construction through the matching
     * _ViewBinding class.
     */
    public static class MyCouponViewHolder extends RecyclerView.ViewHolder{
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
