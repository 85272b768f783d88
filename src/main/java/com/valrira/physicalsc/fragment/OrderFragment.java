/*
 * Shows one filtered, paged list of orders in a pull-to-refresh list and sends order actions to
 * the server. initView reads the filter type from the arguments, wires the refresh layout and
 * adapter, sets the empty-list text and opens a loading dialog, which the reply to initData's
 * loadOrders closes. Refresh resets page to 1 and load-more raises it, and successful replies for
 * a page that is no longer current are ignored. After a buy-again, cancel, delete or refund-cancel
 * succeeds, the host activity is told through OrderCallback.
 */
package com.valrira.physicalsc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.adapter.RvOrderAdapter;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.OrderBean;
import com.valrira.physicalsc.callback.HttpCallback;

import com.valrira.physicalsc.baseclass.BaseFragment;

import app.util.DensityUtils;
import app.util.DividerItemDecoration;

import listener.OrderActionListener;

import java.util.List;

import retrofit2.Call;

public class OrderFragment extends BaseFragment implements OrderActionListener, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    /**
     * Filter value sent with every getOrder request; it is set from the arguments written by
     * newInstance, and the values 3 and 4 also pick the empty-list text.
     */
    public int type;

    @BindView(R.id.can_content_view)
    public RecyclerView rvFragmentOrder;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    @BindView(R.id.tv_blank_des)
    public TextView tvBlankDes;
    public OrderCallback callback;
    public RvOrderAdapter adapter;
    /**
     * True between onStart and onDestroyView; reload only issues a request while it is set.
     */
    public boolean started=false;
    /**
     * Page number, starting at 1, of the last page requested; loadOrders reads it and its
     * callbacks compare against it.
     */
    public int page = 1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        return view;
    }
    public void onLazyLoad() {
    }

    // loadOrders overrode the first commit's missing base load hook; BaseFragment's hook is initData
    @Override
    public void initData() {
        loadOrders();
    }

    @Override
    public void initView(View v) {
        Bundle args = getArguments();
        // Without arguments type stays at its default 0, the same value used when the key is
        // absent.
        if (args != null) type = args.getInt("type", 0);

        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RvOrderAdapter(context);
        rvFragmentOrder.setLayoutManager(new LinearLayoutManager(context));
        // The divider height is 7.5dp converted to pixels for the current screen density.
        rvFragmentOrder.addItemDecoration(new DividerItemDecoration(context, 1, DensityUtils.dpToPx(context, 7.5f), ContextCompat.getColor(context, R.color.divider_wide)));
        rvFragmentOrder.setAdapter(adapter);
        adapter.setListener(this);
        String txt;
        switch (type) {
            case 3:
                txt = "您没有取消的订单哦";
                break;
            case 4:
                txt = "您没有退款的订单哦";
                break;
            default:
                txt = "居然空空的，快去下单吧";
                break;
        }
        tvBlankDes.setText(txt);
        // This dialog is closed in the callbacks of loadOrders.
        showLoadingDialog("正在加载中...");
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    // a tab the pager lets go of has no views until shown again (it then loads anew), so a reload
    // from the host must not touch them
    @Override
    public void onDestroyView() {
        started = false;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OrderCallback; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        callback = (OrderCallback) getActivity();
    }
    public void loadOrders() {
        // The page is captured now so the callbacks can tell which request answered, since page
        // may change while the call is in flight.
        final int requestedPage = page;
        apiService.getOrder(requestedPage, type).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                // Rolls back a failed load-more only if no newer request moved page meanwhile;
                // e.g. page 3 fails while page is still 3, so page returns to 2. Page 1 is never
                // lowered.
                if (requestedPage > 1 && page == requestedPage) page--;
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                List<OrderBean> data = response.getData();
                // A reply for a page other than the current one is outdated and is dropped.
                if (requestedPage != page) return;
                // Page 1 replaces the list, as after a pull-to-refresh; later pages are appended
                // to what is already shown.
                if (page == 1) {
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                }
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                // The blank panel depends on the adapter's full item list, not on this reply, so
                // an empty later page keeps the list visible.
                if(adapter.getItems().size()==0){
                    layoutBlank.setVisibility(View.VISIBLE);
                }else{
                    layoutBlank.setVisibility(View.GONE);
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 订单刷新
     */
    public void reload() {
        // Reloads whatever page is current without resetting it; when the views are gone, only the
        // dialog is closed.
        if (started) {
            loadOrders();
        }else
            dismissLoadingDialog();
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 also makes any pending reply for a later page stale, so that reply is
        // dropped.
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // Page is raised before the request and lowered again on error, so a failed load-more
        // asks for that page next time.
        page++;
        loadOrders();
    }

    /**
     * The type stored here is read back in initView.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void buyAgain(String id) {
        showLoadingDialog("正在加载中...");
        // The id must be decimal digits; otherwise parseInt throws NumberFormatException before
        // any request is sent.
        apiService.postNewlyBuy(Integer.parseInt(id)).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle b = new Bundle();
                b.putString("id", id);
                intent.putExtras(b);
                ((Activity) context).startActivityForResult(intent, 5006);
                callback.onOrderPlaced();
            }
        });
    }

    @Override
    public void cancelRefund(String id) {
        showLoadingDialog("正在加载中...");
        apiService.postCancelRefundOrder(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The list is not reloaded here; the host is informed through callback instead.
                callback.onRefundCancelled();
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void deleteOrder(String id) {
        showLoadingDialog("正在加载中...");
        apiService.postDeleteOrder(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                callback.onOrderDeleted();
            }
        });
    }

    @Override
    public void cancelOrder(String id) {
        showLoadingDialog("正在加载中...");
        apiService.postCancelOrder(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                callback.onOrderCancelled();
            }
        });
    }

    /**
     * Implemented by the host activity; one method is called after each of the four order actions
     * succeeds.
     */
    public interface OrderCallback {
        void onOrderCancelled();

        void onOrderDeleted();

        void onRefundCancelled();

        void onOrderPlaced();
    }
}
