/*
 * Shows the user's cart of courses and packages and lets them tick rows, watch the running price,
 * delete ticked rows or submit them as an order. The adapter's items, its selectedMap of row index
 * to ticked flag and its defaultSelected flag are shared with this activity, which keeps
 * totalPrice in step with them on every tap, select-all toggle and reload. Data loads in initData,
 * and each server reply that changes the cart rebuilds the adapter list with chapters first and
 * packages after, so row indexes follow that order. Submitting opens the order confirmation screen
 * for a result, and its return triggers a full reload.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DividerItemDecoration;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvShoppingCartAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.ShoppingCartBean;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.TopBar;

import adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ShoppingCartActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.textView_shoppingcart_line2)
    public View textViewShoppingcartLine2;
    @BindView(R.id.rv_activity_shoppingcart)
    public RecyclerView rvActivityShoppingcart;
    @BindView(R.id.iv_selectall)
    public ImageView ivSelectall;
    @BindView(R.id.tv_selectall)
    public TextView tvSelectall;
    @BindView(R.id.relativelayout_shoppingcart_selectAll)
    public RelativeLayout relativelayoutShoppingcartSelectAll;
    @BindView(R.id.tv_accounts)
    public TextView tvAccounts;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.relativelayout_shoppingcart_bottomBar)
    public RelativeLayout relativelayoutShoppingcartBottomBar;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.frameLayout_shoppingcart_noCourse)
    public FrameLayout frameLayoutShoppingcartNoCourse;
    @BindView(R.id.activity_mshoping_cart)
    public RelativeLayout activityMshopingCart;


    public LinearLayoutManager layoutManager;
    public RvShoppingCartAdapter adapter;
    /**
     * Sent back by onBackPressed; it stays 0 unless a submit or delete was started, and either
     * request sets it to 1 even when nothing was ticked.
     */
    public int resultCode = 0;

    public int totalPrice = 0; // 当前选中商品的总价格


    /**
     * Price text for the bottom bar; a total of 30 shows as 30超级币.
     */
    public String priceFormat = "%d超级币";


    @Override
    public int getLayoutId() {
        return R.layout.activity_mshopping_cart;
    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        // A missing extra gives -1, which counts as non-empty here; only an explicit 0 shows the
        // empty-cart view before the server reply, and initData corrects either guess.
        int shoppingNum = intent.getIntExtra("shopping_num", -1);

        if (shoppingNum == 0) {
            topbar.getTv_right().setVisibility(View.GONE);
            frameLayoutShoppingcartNoCourse.setVisibility(View.VISIBLE);
        } else {
            topbar.getTv_right().setVisibility(View.VISIBLE);
            frameLayoutShoppingcartNoCourse.setVisibility(View.GONE);
        }

        adapter = new RvShoppingCartAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        rvActivityShoppingcart.setLayoutManager(layoutManager);
        rvActivityShoppingcart.setAdapter(adapter);
        rvActivityShoppingcart.addItemDecoration(new DividerItemDecoration(context, 1));
        adapter.setOnItemClickListener(this);

        // The icon starts ticked, matching initData, which counts every item's price into the
        // total.
        ivSelectall.setSelected(true);
    }

    @Override
    public void initListeners() {

        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // 全选 / 不全选
        relativelayoutShoppingcartSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 全选
                // The branch tests the state before the flip below, so a fully ticked cart drops
                // to 0 and any other state becomes the sum of all prices; for example, prices 10
                // and 20 give 30.
                if (adapter.defaultSelected) { // 已经全选, 现要置为不全选
                    totalPrice = 0;
                    tvPrice.setText(String.format(priceFormat, totalPrice));
                } else {  // 不是全选，现要置为全选
                    // 总价格为商品价格总和
                    totalPrice = 0;
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        // Prices are parsed with Integer.parseInt, so a non-integer price throws
                        // NumberFormatException.
                        totalPrice += Integer.parseInt(adapter.getItems().get(i).getPrice());
                    }
                    tvPrice.setText(String.format(priceFormat, totalPrice));
                }

                adapter.defaultSelected = !adapter.defaultSelected;// 反义全选状态
                // 刷新所有条目选择状态
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    // Every index from 0 to size-1 is written, so rows that were missing from the
                    // map get an entry as well.
                    adapter.selectedMap.put(i, adapter.defaultSelected);
                }

                ivSelectall.setSelected(adapter.defaultSelected);
                // A full refresh lets each row redraw its tick from selectedMap.
                adapter.notifyDataSetChanged();
            }
        });

        // 切换编辑状态（价格--》删除按钮）
        topbar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The right button's label doubles as the mode flag: while it reads 编辑 the bar
                // shows the price, otherwise it shows the delete button.
                if (topbar.getTv_right().getText().toString().equals("编辑")) {
                    tvPrice.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    topbar.getTv_right().setText("取消编辑");
                } else {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    topbar.getTv_right().setText("编辑");
                }
            }
        });

        // 删除选中的商品信息
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 当前选中的商品ids
                // getSelectedIds returns null after showing a toast when the cart is empty, and
                // otherwise a pair of course ids and package ids, either of which may be null.
                List<String> ids = getSelectedIds();
                tvPrice.setText(String.format(priceFormat, totalPrice));
                if (ids != null)
                    requestCartDelete(ids.get(0), ids.get(1));
            }
        });

        // 购物车商品结算, 跳转到确认订单界面
        tvAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same selection pair as for deleting, but the ticked rows are sent as
                // a new order instead.
                List<String> ids = getSelectedIds();
                tvPrice.setText(String.format(priceFormat, totalPrice));
                if (ids != null)
                    requestSubmitOrder(ids.get(0), ids.get(1));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从订单界面返回时重新加载数据
            if (requestCode == 1210) {
                adapter.clearItems();
                // The reload starts as the screen's first load does (all rows selected, nothing
                // counted yet); it used to add to the old total and could leave rows unselected.
                totalPrice = 0;
                adapter.defaultSelected = true;
                ivSelectall.setSelected(true);
                // initData adds each price onto totalPrice, so the reset above is what makes the
                // shown total equal the reloaded cart's sum.
                initData();
            }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The caller receives the item count under shopCarNum together with resultCode.
        data.putExtra("shopCarNum", adapter.getItems().size());
        String item = "result_code" + resultCode;
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void initData() {
        showLoadingDialog("正在加载中...");
        // Both success and error dismiss the loading dialog shown just above, and the error path
        // shows the server's message.
        apiService.getShoppingCart().enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
            @Override
            public void onError(int code, String message) {
                dismissLoadingDialog();
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {
                // Clearing first keeps a repeated load from appending the same rows twice.
                adapter.clearItems();

                // 没有选购商品
                if (response.getData().getContents().getChapters().size() == 0 &&
                        response.getData().getContents().getPackages().size() == 0) {
                    topbar.getTv_right().setVisibility(View.GONE);
                    frameLayoutShoppingcartNoCourse.setVisibility(View.VISIBLE);
                } else {
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                    frameLayoutShoppingcartNoCourse.setVisibility(View.GONE);
                }
                // Chapters are added before packages, so a cart with 2 chapters and 1 package puts
                // the package at row 2; selectedMap keys use these positions.
                adapter.addData(response.getData().getContents().getChapters());
                adapter.addData(response.getData().getContents().getPackages());
                adapter.notifyDataSetChanged();
                // 设置总价格
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    // Adds to whatever totalPrice already holds rather than starting at 0.
                    totalPrice += Integer.parseInt(adapter.getItems().get(i).getPrice());
                }
                tvPrice.setText(String.format(priceFormat, totalPrice));
                dismissLoadingDialog();
            }
        });
    }


    // 获取当前选中的商品Ids
    private List<String> getSelectedIds() {

        // Builds comma-separated id strings from the ticked entries in selectedMap, with courses
        // in the first slot and packages in the second, visiting entries in the map's own
        // iteration order.
        if (adapter.getItems() != null) {

            if (adapter.getItems().size() == 0) {
                Toast.makeText(this, "您的购物车空无一物", Toast.LENGTH_SHORT).show();
                return null;
            }

            String cids = null; // 课程 项目id(chapters)
            String pids = null; // 套餐 项目id(packages)
            int i = 0;
            // For example, ticked rows holding courses 5 and 7 and package 9 give cids 5,7 and
            // pids 9; a row whose getIs_package is neither 0 nor 1 is left out.
            for (Map.Entry<Integer, Boolean> entry : adapter.selectedMap.entrySet()) {
                if (entry.getValue()) {  // 条目被勾选
                    i = entry.getKey();
                    String key = String.valueOf(i);

                    // 按条目关联项目的类型（课程或套餐）归类ID
                    switch (adapter.getItems().get(i).getIs_package()) {
                        case 0:
                            if (cids == null)
                                cids = adapter.getItems().get(i).getId();
                            else
                                cids = cids + "," + adapter.getItems().get(i).getId();
                            break;
                        case 1:
                            if (pids == null)
                                pids = adapter.getItems().get(i).getId();
                            else
                                pids = pids + "," + adapter.getItems().get(i).getId();
                            break;
                        default:
                            break;
                    }
                }
            }
            // Both slots are always added, so callers can read get(0) and get(1) even when one or
            // both are null.
            List<String> ids = new ArrayList<>();
            ids.add(cids);
            ids.add(pids);
            return ids;
        } else {
            Toast.makeText(this, "您的购物车空无一物", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * Creates the order on the server for the given ids and opens the confirmation screen with the
     * result.
     */
    private void requestSubmitOrder(String courseIds, String packageIds) {
        resultCode = 1;
        // With nothing ticked both strings are null, so only a toast is shown and no request is
        // made.
        if (courseIds == null && packageIds == null) {
            Toast.makeText(this, "请选择要购买的课程或套餐", Toast.LENGTH_SHORT).show();
        } else {
            showLoadingDialog("正在加载中...");
            // 结算进入订单确认
            apiService.postSubmitOrder(courseIds, packageIds, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                @Override
                public void onError(int code, String message) {
                    dismissLoadingDialog();
                    Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                    // The selection is cleared as the confirmation screen opens, and on return
                    // onActivityResult reloads the cart.
                    adapter.selectedMap.clear();
                    Intent  intent= new Intent(ShoppingCartActivity.this, ConfirmOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The confirmation screen receives the new order's id as a string under the
                    // key id.
                    bundle.putString("id", String.valueOf(response.getData().getId()));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1210);
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Asks the server to remove the given course and package ids from the cart.
     */
    private void requestCartDelete(String courseIds, String packageIds) {
        resultCode = 1;
        if (courseIds == null && packageIds == null) {
            Toast.makeText(this, "请选择要删除的课程或套餐", Toast.LENGTH_SHORT).show();
        } else {
            showLoadingDialog("正在加载中...");
            apiService.postCartDel(courseIds, packageIds).enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
                @Override
                public void onError(int code, String message) {
                    dismissLoadingDialog();
                    Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {
                    // The response carries the cart as it stands after the delete, so the list is
                    // rebuilt from it, the selection map is emptied and the shown total restarts
                    // at 0.
                    totalPrice = 0;
                    adapter.clearItems();
                    adapter.selectedMap.clear();
                    adapter.addData(response.getData().getContents().getChapters());
                    adapter.addData(response.getData().getContents().getPackages());
                    if (adapter.getItems().size() == 0) { // 没有购物车项目
                        topbar.getTv_right().setVisibility(View.GONE);
                        frameLayoutShoppingcartNoCourse.setVisibility(View.VISIBLE);
                    } else {
                        topbar.getTv_right().setVisibility(View.VISIBLE);
                        frameLayoutShoppingcartNoCourse.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    tvPrice.setText(String.format(priceFormat, totalPrice));
                    dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * Toggles one row's tick, keeps totalPrice in step and updates the select-all icon.
     */
    @Override
    public void onItemClick(View view, int position) {

        // The row view's selected flag, not selectedMap, decides whether this tap ticks or unticks
        // the row.
        if (!view.isSelected()) { // 该条目未选中
            adapter.selectedMap.put(position, true);
            view.setSelected(true);

            // 更新总价格
            totalPrice += Integer.parseInt(adapter.getItems().get(position).getPrice());

            // 如果所有条目都被选中, 则全选按钮置为全选状态
            for (int i = 0, size = adapter.selectedMap.size(); i < size; i++) {
                // The scan walks indexes 0 to selectedMap.size()-1 and ends true only if each one
                // is ticked; with entries 0 and 1 both true and no others, select-all turns on.
                if (!adapter.selectedMap.get(i)) { // 有未选中的
                    adapter.defaultSelected = false;
                    break;
                }

                adapter.defaultSelected = true;
            }

            ivSelectall.setSelected(adapter.defaultSelected);

        } else { // 该条目已选中
            // Unticking any row always clears select-all, and the row's price is taken back off
            // the total.
            view.setSelected(false);
            adapter.selectedMap.put(position, false);
            // 更新总价格
            totalPrice -= Integer.parseInt(adapter.getItems().get(position).getPrice());
            ivSelectall.setSelected(false);
            adapter.defaultSelected = false;

        }
        // Both branches end by showing the updated total; for example, 30 minus a row priced 10
        // leaves 20.
        tvPrice.setText(String.format(priceFormat, totalPrice));

    }

}
