/*
 * Lists order messages in a pull-to-refresh, load-more list and lets the user pick messages in an
 * edit mode to mark them read or delete them on the server. loadMessages fetches one page through
 * apiService and either fills or extends messages, the list shared with RvOrderMessageAdapter. The
 * page field holds the last requested page and is stepped back when a later page fails. Checked
 * state lives on each message bean, so getSelectedIds, setAllChecked, onItemChecked and both
 * server actions read the same flags. onBackPressed leaves edit mode first and returns a result to
 * the caller only on the next press.
 */
package com.valrira.physicalsc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import android.support.v7.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvOrderMessageAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MessageBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.SwipeMenuRecyclerView;
import com.valrira.physicalsc.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderMessageActivity extends BaseActivity implements RvOrderMessageAdapter.OnItemCheckListener, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.can_content_view)
    public SwipeMenuRecyclerView menuRecyclerViewMessage;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.iv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.center)
    public View center;
    @BindView(R.id.rl_no_data)
    public RelativeLayout rlNoData;
    @BindView(R.id.cb_all)
    public CheckBox cbAll;
    @BindView(R.id.btn_readed)
    public Button btnReaded;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.layout_btn)
    public RelativeLayout layoutBtn;

    /**
     * The same list object is handed to the adapter in initViews, so changes made here show once
     * the adapter is notified.
     */
    public List<MessageBean.OrderMessageBean> messages = new ArrayList<>();
    public RvOrderMessageAdapter adapter;

    /**
     * Number of the last page requested; it starts at 1 and onRefresh resets it to 1.
     */
    public int page = 1;
    public boolean editMode;
    /**
     * Indices into messages of the checked rows, rebuilt by every getSelectedIds call; markAsRead
     * uses them to update rows after the server replies.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * Mirrors cbAll so its listener can tell a real change of the box from the setChecked calls
     * made in onItemChecked.
     */
    public boolean allchecked = false;

    @Override
    public void initData() {
        // Every path through loadMessages' callbacks closes this dialog.
        showLoadingDialog("正在加载...");
        loadMessages(page);
    }


    @Override
    public void initViews() {
        // The edit button stays hidden until page 1 returns data.
        topbar.getTv_right().setVisibility(View.GONE);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RvOrderMessageAdapter(this, messages);
        adapter.setCheckListener(this);
        menuRecyclerViewMessage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        menuRecyclerViewMessage.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerViewMessage.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initListeners() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderMessageActivity.this.onBackPressed();
            }
        });

        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchEditMode();
            }
        });

        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // onItemChecked sets allchecked before it calls cbAll.setChecked, so for those
                // calls b already equals allchecked and the rows are left alone; only a real
                // toggle of the box checks or unchecks every row.
                if (allchecked != b) {
                    //给所有listView中的item设置isSelectd为b;
                    setAllChecked(b);
                    allchecked = b;
                }
            }
        });
    }

    private void setAllChecked(boolean isSelected) {
        for (MessageBean.OrderMessageBean notice : messages) {
            notice.setChecked(isSelected);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips edit mode and keeps the adapter's select mode, the action bar and the right-hand label
     * in step with it.
     */
    private void switchEditMode() {
        editMode = !editMode;
        adapter.setSelectMode(editMode);
        if (editMode) {
            layoutBtn.setVisibility(View.VISIBLE);
            topbar.getTv_right().setText("取消编辑");
        } else {
            layoutBtn.setVisibility(View.GONE);
            topbar.getTv_right().setText("编辑");
        }
    }

    @Override
    public void onBackPressed() {
        // The result is 1 when no message has status "0", an empty list included, and 0 as soon as
        // one does.
        if (!editMode) {
            boolean hasUnReaded = true;
            for (MessageBean.OrderMessageBean bean : messages) {
                if (bean.getStatus().equals("0")) {
                    hasUnReaded = false;
                    break;
                }
            }
            if (hasUnReaded) {
                setResult(1);
            } else {
                setResult(0);
            }
            super.onBackPressed();
        } else {
            switchEditMode();
        }

    }

    @OnClick({R.id.btn_readed, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_readed:
                // Arguments are evaluated left to right, so getSelectedIds runs first and the
                // selectedPositions passed next is the list it just rebuilt.
                markAsRead(getSelectedIds(), selectedPositions);
                // Edit mode is left at once, before the server replies, even when nothing was
                // selected.
                switchEditMode();
                break;
            case R.id.btn_delete:
                deleteMessages(getSelectedIds());
                switchEditMode();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMessages(page);
    }

    @Override
    public void onLoadMore() {
        // Page is raised before the request and lowered again in the callbacks when the reply is
        // null or fails.
        page++;
        loadMessages(page);
    }

    private void loadMessages(final int page) {
        apiService.getOrderMessagesData(page).enqueue(new HttpCallback<BaseResponse<List<MessageBean.OrderMessageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<MessageBean.OrderMessageBean>>> call, BaseResponse<List<MessageBean.OrderMessageBean>> response) {

                List<MessageBean.OrderMessageBean> newData = response.getData();
                // Page 1 replaces the contents of messages: setData clears that same list, the
                // adapter's own, before adding newData.
                if (page == 1) {
                    // An empty first page shows the no-data view and hides the edit button.
                    if (newData == null || newData.size() == 0) {
                        dismissLoadingDialog();
                        topbar.getTv_right().setVisibility(View.GONE);
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        messages.addAll(newData);
                        adapter.setData(newData);
                        topbar.getTv_right().setVisibility(View.VISIBLE);
                        rlNoData.setVisibility(View.GONE);
                    }

                    // refreshComplete also runs on the first load, which initData starts rather
                    // than a pull gesture.
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                } else {
                    if (newData != null) {
                        // An empty later page keeps page raised: after page 3 comes back empty,
                        // the next load-more asks for page 4.
                        if (newData.size() != 0) {
                            messages.addAll(newData);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // no page came back, so the next load-more asks for the same page again
                        OrderMessageActivity.this.page--;
                    }

                    crlRefresh.loadMoreComplete();
                    dismissLoadingDialog();
                }
            }

            // An error on page 1 shows the empty view; on a later page it steps page back.
            @Override
            public void onError(int code, String msg) {
                if (page == 1) {
                    rlNoData.setVisibility(View.VISIBLE);
                    crlRefresh.refreshComplete();
                } else {
                    OrderMessageActivity.this.page--;
                    crlRefresh.loadMoreComplete();
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Joins the ids of checked messages in list order with commas and records their indices. For
     * example, rows 0 and 2 checked with ids "7" and "9" give "7,9" and positions [0, 2]. It
     * returns "" when nothing is checked, which both server actions treat as an empty selection.
     */
    public String getSelectedIds() {
        this.selectedPositions = new ArrayList<>();
        String ids = "";
        for (int i = 0; i <messages.size(); i++) {
            MessageBean.OrderMessageBean marked = messages.get(i);
            if (marked.isChecked()){
                selectedPositions.add(i);
                if (ids == "") {
                    ids = marked.getId();
                } else {
                    ids = ids + "," + marked.getId();
                }
            }
        }
        return ids;
    }

    public void deleteMessages(String ids) {
        if (ids.equals("")) {
            Toast.makeText(OrderMessageActivity.this, "没有选择任何订单", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog("请稍后...");
        apiService.postDeleteMessage(ids).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                // Walks from the end, so each removal leaves the indices still to be visited
                // unchanged.
                for (int i = messages.size() - 1; i >= 0; i--) {
                    MessageBean.OrderMessageBean marked = messages.get(i);
                    if (marked.isChecked()) {
                        messages.remove(marked);
                    }
                }
                if(messages.size() == 0){
                    topbar.getTv_right().setVisibility(View.GONE);
                }
                // Hands the adapter the trimmed messages list itself.
                adapter.setData(messages);
                dismissLoadingDialog();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, "删除消息失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void markAsRead(String ids, final List<Integer> readedPositions) {
        if (ids.equals("")) {
            Toast.makeText(OrderMessageActivity.this, "没有选择任何订单", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog("请稍后...");
        apiService.postMarkMessageReaded(ids).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                // Uses the positions captured when the request was sent. The payload 0 is passed
                // to the adapter's onBindViewHolder, so RecyclerView can do a partial rebind of
                // the row.
                for (Integer i : readedPositions) {
                    messages.get(i).setStatus("1");
                    adapter.notifyItemChanged(i, 0);
                    String tag = "position" + i;
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "标记已读失败", Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Called by the adapter when a row's box changes. A check sets allchecked only when every
     * message is checked and then ticks cbAll; an uncheck clears cbAll if it was set.
     */
    @Override
    public void onItemChecked(boolean checked) {
        if (checked) {
            // allchecked becomes true after each checked row and false at the first unchecked one;
            // with no messages the loop does not run and allchecked keeps its old value.
            for (MessageBean.OrderMessageBean notice : messages) {
                if (!notice.isChecked()) {
                    allchecked = false;
                    break;
                }
                allchecked = true;
            }
            if (allchecked) {
                cbAll.setChecked(true);
            }
        } else {
            if (allchecked) {
                allchecked = false;
                cbAll.setChecked(false);
            }
        }
    }
}
