/*
 * Lists the user's orders. Each row shows the order number, creation time, price, a status label,
 * a nested product list and a set of action buttons chosen from the order's status and refund
 * data. onBindViewHolder stores the bound order in currentOrder and fills the texts, then calls
 * bindButtons, which picks the visible buttons through showButtons. It then calls
 * setClickListeners, which wires each button to a dialog, an activity or the OrderActionListener.
 * The cancel, delete, buy-again and cancel-refund actions go to the listener from setListener,
 * which must be set before those buttons are clicked.
 */
package com.valrira.physicalsc.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.RefundWayActivity;
import com.valrira.physicalsc.activity.RequestRefundActivity;
import com.valrira.physicalsc.bean.OrderBean;
import com.valrira.physicalsc.net.APIService;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;

import adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import listener.OrderActionListener;
import app.util.DensityUtils;
import app.util.RichTextUtils;

public class RvOrderAdapter extends BaseRecyclerAdapter<OrderBean, RvOrderAdapter.OrderViewHolder> {
    /**
     * Receives the order actions that the adapter does not handle itself. It is read through
     * getListener at click time.
     */
    public OrderActionListener listener;   //订单监听器
    public APIService apiService;  //网络请求对象
    /**
     * The status labels serve as case labels in bindButtons, so they must stay compile-time
     * constants.
     */
    public static final String statusUnpaid = "待支付";   //待付款
    public static final String statusPaid = "支付成功";   //支付成功
    public static final String statusRefunded = "已退款"; //已退款
    public static final String statusCancelled = "已取消";//已取消
    /**
     * The order of the row currently being bound. It is set at the start of onBindViewHolder and
     * read by bindButtons and showButtons, so it refers to the right order only during that bind.
     */
    public OrderBean currentOrder;

    public RvOrderAdapter(Context context) {
        super(context);
        apiService = RetrofitClient.getAPIService();
    }

    /**
     * 根据选中的订单列表的位置获取当前订单的状态文本
     *
     * @param position 订单位置
     * @return 状态文本，未知状态返回 null
     */
    public String getStatusText(int position) {
        // Maps the status code to a label: "1" gives statusUnpaid, "2" statusPaid, "3"
        // statusRefunded and "4" statusCancelled. Any other code leaves the result null. A null
        // status code throws, as any switch on a null String does.
        OrderBean order = getItems().get(position);
        String status = null;
        switch (order.getStatus()) {
            case "1":
                status = statusUnpaid;
                break;
            case "2":
                status = statusPaid;
                break;
            case "3":
                status = statusRefunded;
                break;
            case "4":
                status = statusCancelled;
                break;
        }
        return status;
    }


    /**
     * Static accessor for the listener field; it returns null until setListener has been called.
     */
    public static OrderActionListener getListener(RvOrderAdapter rvOrderAdapter) {
        return rvOrderAdapter.listener;
    }

    //设置订单监听器
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        // This must be set first, because bindButtons and showButtons read the field instead of
        // taking the order as a parameter.
        currentOrder = getItems().get(position);

        holder.tvOrderid.setText(String.format("订单号:%s", currentOrder.getOrderid()));
        holder.tvCreattime.setText(String.format("下单时间:%s", currentOrder.getCreate_time()));
        // The amount is placed into the price label first. The whole text is then passed to
        // styleDigits with the theme orange color and a factor of 1.0.
        holder.tvOrderPrice.setText(RichTextUtils.styleDigits(String.format("超级币:%s", currentOrder.getAmount()),
                context.getResources().getColor(R.color.theme_orange), 1.0F));
        holder.tvStatus.setText(getStatusText(position));


        // A new product adapter is built on each bind and filled with this order's products,
        // replacing whatever a recycled row showed before.
        RvOrderItmeProductAdapter rvOrderItmeProductAdapter = new RvOrderItmeProductAdapter(context);
        holder.rvProduct.setLayoutManager(new LinearLayoutManager(context));
        holder.rvProduct.setAdapter(rvOrderItmeProductAdapter);
        rvOrderItmeProductAdapter.addData(currentOrder.getProduct());
        rvOrderItmeProductAdapter.notifyDataSetChanged();

        // Buttons are chosen before listeners are attached; both steps work on the same holder and
        // order.
        bindButtons(holder, position);

        setClickListeners(holder, currentOrder);

    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes true so that the holder binds its views. The inflater and the context come from
        // BaseRecyclerAdapter.
        View rootView = inflater.inflate(R.layout.item_rv_fragment_order, parent, false);
        return new OrderViewHolder(rootView, true);
    }

    /**
     * 根据不同状态订单绑定不同按钮
     */
    private void bindButtons(OrderViewHolder holder, int position) {
        // An unknown code gives a null status text; such a row shows no buttons, since switching
        // on a null String is not allowed.
        String statusText = getStatusText(position);
        // Called with no ids, showButtons sets every child to GONE, which also removes it from the
        // layout.
        if (statusText == null) {
            showButtons(holder);
            return;
        }
        switch (statusText) {
            // Unpaid orders offer paying and cancelling.
            case statusUnpaid:
                showButtons(holder, R.id.btn_pay, R.id.btn_cancel_order);
                break;
            case statusPaid:
                // With no refund data, or a refund whose status is not "3", the row offers a
                // refund unless the first product's is_package is "2". A refund status of "3"
                // shows only the refund-way button. Only the first product is checked, so the
                // order needs at least one product.
                if (currentOrder.getRefund() == null || !currentOrder.getRefund().getStatus().equals("3")) {
                    if (currentOrder.getProduct().get(0).getIs_package().equals("2")) {//点播课
                        //点播课不需要显示任何按钮
                        for (int i = 0; i < holder.llBtn.getChildCount(); i++) {
                            // INVISIBLE keeps the space of the hidden buttons, unlike the GONE
                            // used by showButtons.
                            holder.llBtn.getChildAt(i).setVisibility(View.INVISIBLE);
                        }
                    } else {//其他课显示退款按钮
                        showButtons(holder, R.id.btn_refund);
                    }
                } else {
                    showButtons(holder, R.id.btn_refundway);
                }

                break;
            case statusRefunded:
                // Refund status "2" adds delete, status "1" adds cancel refund, and any other
                // status shows the refund-way button alone.
                if (currentOrder.getRefund() != null) {
                    if (currentOrder.getRefund().getStatus().equals("2")) {
                        showButtons(holder, R.id.btn_refundway, R.id.btn_delete_order);
                    } else if (currentOrder.getRefund().getStatus().equals("1")) {
                        showButtons(holder, R.id.btn_refundway, R.id.btn_cancel_refund);
                    } else {
                        showButtons(holder, R.id.btn_refundway);
                    }
                } else {
                    //无退款信息时只显示退款方式按钮
                    showButtons(holder, R.id.btn_refundway);
                }
                break;
            case statusCancelled:
                // Cancelled orders offer buying again and deleting.
                showButtons(holder, R.id.btn_newlybuy, R.id.btn_delete_order);//重新购买
                break;
        }
    }

    /**
     * 只显示对应的btn,隐藏其他
     */
    public void showButtons(OrderViewHolder holder, int... buttonID) {
        // Every child is hidden first, so only the requested ids end up visible, whatever a
        // recycled row showed before.
        for (int k = 0; k < holder.llBtn.getChildCount(); k++) {
            holder.llBtn.getChildAt(k).setVisibility(View.GONE);
        }
        // The nested scan compares each child's id with every requested id. Requested ids that
        // match no child are skipped.
        for (int i = 0; i < holder.llBtn.getChildCount(); i++) {
            for (int j = 0; j < buttonID.length; j++) {
                if (holder.llBtn.getChildAt(i).getId() == buttonID[j]) {
                    // The refund-way button gets a 12dp right margin when the refund status is 1
                    // or 2, which are the refunded cases where bindButtons shows a second button
                    // beside it. For any other status the margin is 0. The status is parsed as an
                    // int, so a non-numeric status throws. Without refund data the margin is left
                    // as it was.
                    if (buttonID[j] == R.id.btn_refundway && currentOrder.getRefund() != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.llBtn.getChildAt(i).getLayoutParams();
                        if (Integer.parseInt(currentOrder.getRefund().getStatus()) == 2 || Integer.parseInt(currentOrder.getRefund().getStatus()) == 1) {
                            marginLayoutParams.rightMargin = DensityUtils.dpToPx(context, 12.0F);
                        } else {
                            marginLayoutParams.rightMargin = 0;
                        }
                        holder.llBtn.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        holder.llBtn.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 设置所有按钮的监听
     */
    private void setClickListeners(OrderViewHolder holder, final OrderBean order) {
        //取消订单
        holder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling needs confirmation. Only the confirm button sends the order id to
                // cancelOrder and closes the dialog.
                new MyDailogBuilder(context, R.style.dialog_center)
                        .setContentText("确认取消此订单?")
                        .showCancelButton()
                        .setWarnConfirmButton("确定", new MyDailogBuilder.ConfirmListener() {
                            @Override
                            public void onConfirm(AlertDialog alertDialog) {
                                getListener(RvOrderAdapter.this).cancelOrder(order.getId());
                                alertDialog.dismiss();
                            }
                        }, true)
                        .create()
                        .show();

            }
        });
        //继续支付
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                // The order id travels as "id". The extra "type" set to "goOndemandList" is added
                // only when the first product's is_package is "2". The result returns with request
                // code 5005.
                bundle.putString("id", order.getId());
                if (order.getProduct().get(0).getIs_package().equals("2")) {//点播课
                    bundle.putString("type", "goOndemandList");
                }
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 5005);
            }
        });
        //申请退款
        if (order.getPay_time() != null) {
            // The time since payment is measured once per bind, not per click. The dashes in
            // pay_time become slashes. That value and the current time, formatted to whole
            // seconds, are both parsed by Date(String), and the difference is kept for the click
            // handler.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String time = sdf.format(new Date());
            String timeOld = order.getPay_time().replaceAll("-", "/");
            Date date2 = new Date(timeOld);
            Date date1 = new Date(time);
            final long elapsedTime = date1.getTime() - date2.getTime();

            holder.btnRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The free-order check runs before the deadline check, and only the exact
                    // amount string "0" counts as free.
                    if (order.getAmount().equals("0")) {
                        Toast.makeText(context, "免费课程无法申请退款哟~", Toast.LENGTH_SHORT).show();
                    } else if (elapsedTime > 3 * (24 * 60 * 60 * 1000)) {
                        Toast.makeText(context, "该订单已过退款期限：三个工作日，无法退款", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, RequestRefundActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("oid", order.getId());
                        intent.putExtras(bundle);
                        ((Activity) context).startActivityForResult(intent, 5004);
                    }
                }
            });
        }
        //再次购买
        holder.btnNewlybuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oid = "" + Integer.parseInt(order.getId());
                // Buying again is handed to the listener together with the order id.
                getListener(RvOrderAdapter.this).buyAgain(order.getId());
            }
        });

        //删除订单
        holder.btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting also waits for confirmation; only the confirm button sends the order id
                // to deleteOrder.
                new MyDailogBuilder(context, R.style.dialog_center)
                        .setContentText("确认取消此订单?")
                        .showCancelButton()
                        .setWarnConfirmButton("确定", new MyDailogBuilder.ConfirmListener() {
                            @Override
                            public void onConfirm(AlertDialog alertDialog) {
                                getListener(RvOrderAdapter.this).deleteOrder(order.getId());
                                alertDialog.dismiss();
                            }
                        }, true)
                        .create()
                        .show();
            }
        });
        //退款方式
        holder.btnRefundway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the order has no refund data, which a refunded order may lack.
                if (order.getRefund() == null) {
                    return;
                }
                // Opens RefundWayActivity with the refund id as "rid". Unlike the other screens
                // here, it is started without a request code.
                Intent intent = new Intent(context, RefundWayActivity.class);
                String rid = order.getRefund().getId();
                Bundle bundle = new Bundle();
                bundle.putString("rid", rid);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        //取消退款
        holder.btnCancelRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund id is read without a null check. This button is only made visible
                // when refund data with status "1" exists.
                getListener(RvOrderAdapter.this).cancelRefund(order.getRefund().getId());
            }
        });
    }


    /**
     * Declared static, unlike the course list's holder, so it holds only views. All behavior is
     * attached from the adapter's bind methods.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderid)
        public TextView tvOrderid;   //订单号
        @BindView(R.id.tv_creattime)
        public TextView tvCreattime; //创建时间
        @BindView(R.id.tv_status)
        public TextView tvStatus;    //订单状态
        @BindView(R.id.rv_product)
        public RecyclerView rvProduct;   //课程列表
        @BindView(R.id.btn_cancel_order)
        public TextView btnCancelOrder;  //取消订单按钮
        @BindView(R.id.btn_pay)
        public TextView btnPay;          //继续支付按钮
        @BindView(R.id.btn_refund)
        public TextView btnRefund;          //退款按钮
        @BindView(R.id.btn_newlybuy)
        public TextView btnNewlybuy;        //重新购买按钮
        @BindView(R.id.btn_cancel_refund)
        public TextView btnCancelRefund;    //取消退款按钮
        @BindView(R.id.btn_refundway)
        public TextView btnRefundway;       //退款方式按钮
        @BindView(R.id.btn_delete_order)
        public TextView btnDeleteOrder;     //删除订单
        @BindView(R.id.ll_btn)
        public LinearLayout llBtn;          //按钮布局
        @BindView(R.id.tv_order_price)
        public TextView tvOrderPrice;          //订单价格

        public OrderViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // When isItem is false, no views are bound and every field stays null.
            // onCreateViewHolder always passes true.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
