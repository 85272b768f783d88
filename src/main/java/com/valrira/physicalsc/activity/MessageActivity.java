/*
 * Shows a message screen built from one summary object and a paged list of remind items, both held
 * in mainData and handed to RvMessageAdapter. initData fetches the summary and page 1 of reminds.
 * Pull-to-refresh resets the page and reruns initData, while load-more fetches the next page and
 * appends it. An edit mode, toggled from the top bar's right-hand text, reveals a button bar that
 * marks checked items read or deletes them on the server, and the allChecked flag keeps the
 * select-all checkbox in step with single checks. Child-screen results hide adapter dots, and
 * leaving reports through setResult whether unread reminds remain.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvMessageAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MessageBean;
import com.valrira.physicalsc.bean.MessageMainData;
import com.valrira.physicalsc.bean.SuperRemindBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.SwipeMenuRecyclerView;
import com.valrira.physicalsc.view.TopBar;

import java.util.List;

import app.util.DividerItemDecoration;

import retrofit2.Call;

public class MessageActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, RvMessageAdapter.OnItemCheckListener {
    @BindView(R.id.topbar)
    public TopBar topBar;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    public SwipeMenuRecyclerView rvMessage;
    @BindView(R.id.cb_all)
    public CheckBox cbAll;
    @BindView(R.id.btn_readed)
    public Button btnReaded;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.layout_btn)
    public RelativeLayout layoutBtn;
    @BindView(R.id.activity_message)
    public RelativeLayout activityMessage;

    /**
     * Changed only by toggleEditMode, so the adapter, the button bar and the top-bar label change
     * together.
     */
    public Boolean editMode = false;
    /**
     * Last requested remind page, counted from 1. onLoadMore raises it before the request, and the
     * callbacks lower it again on failure or null data.
     */
    public int page = 1;
    public RvMessageAdapter adapter;
    /**
     * The one model shared with the adapter, which is built on this instance. Callbacks change its
     * remind list in place and then redraw.
     */
    public MessageMainData mainData = new MessageMainData();
    /**
     * Set from the size of the latest page after the first. An empty page sets it false, so the
     * next load-more completion shows the no-more-data toast.
     */
    public boolean hasMoreData = false;
    /**
     * Mirrors the select-all box. The box's listener compares against it, so a setChecked call
     * made after updating this flag does not re-check or clear every item.
     */
    public boolean allChecked = false;

    /**
     * loadSuperRemindList posts what 1 (refresh done) or what 2 (load-more done) 500 ms after a
     * remind page arrives, and this handler then ends the matching animation and the dialog.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1://刷新成功
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                    break;
                case 2://加载更多成功
                    // Reflects the page just handled, so the toast appears once, on the load that
                    // came back empty.
                    if(!hasMoreData){
                        Toast.makeText(MessageActivity.this,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                    crlRefresh.loadMoreComplete();
                    dismissLoadingDialog();
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        // The dialog is closed by the remind request's completion or by a summary error, not by
        // summary success.
        showLoadingDialog("正在加载...");
        apiService.getMessageData(4).enqueue(new HttpCallback<BaseResponse<MessageBean>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<MessageBean>> call, BaseResponse<MessageBean> response) {
                mainData.setMessageDataBean(response.getData());
                if(mainData!=null){
                    adapter.setData(mainData);
                }
            }
        });
        // Always page 1 here, so a refresh replaces the remind list instead of appending to it.
        loadSuperRemindList(1);
    }

    @Override
    public void initViews() {
        // The edit toggle stays hidden until a remind page arrives with at least one item.
        topBar.getTv_right().setVisibility(View.GONE);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);

        adapter = new RvMessageAdapter(context,mainData);
        rvMessage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMessage.addItemDecoration(new DividerItemDecoration(context,1,1,context.getResources().getColor(R.color.divider_e5)));
        rvMessage.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        adapter.setCheckListener(this);
        rvMessage.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        topBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real change of state reaches every item. For example, onItemChecked sets
                // allChecked to true before ticking the box, so this check fails and the single
                // checks are left as they are.
                if(allChecked!=isChecked){
                    checkAllItems(isChecked);
                    allChecked = isChecked;
                }
            }
        });
        topBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sets the checked flag of every remind and redraws. It iterates the remind list directly, so
     * that list must already have been set by a page load.
     */
    public void checkAllItems(Boolean isChecked) {
        List<SuperRemindBean> superRemindBean = mainData.getSuperRemindBean();
        for (SuperRemindBean bean:superRemindBean){
            bean.setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * On a check, scans until the first unchecked item, and ticks the box only if none is found.
     * For example, with three items where the first two are already checked and the third has just
     * been checked, allChecked ends true. On an uncheck, it clears the box only when the box was
     * full.
     */
    @Override
    public void onItemChecked(boolean isChecked) {
        List<SuperRemindBean> superRemindBean = mainData.getSuperRemindBean();
        if (isChecked){
            for (SuperRemindBean bean:superRemindBean){
                if(!bean.getChecked()){
                    allChecked = false;
                    break;
                }else{
                    allChecked = true;
                }
            }
            if(allChecked){
                cbAll.setChecked(true);
            }
        }else{
            if(allChecked){
                // Cleared before setChecked so the box's listener sees no change and does not
                // uncheck every item.
                allChecked = false;
                cbAll.setChecked(false);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String logMessage = "消息页面回调--requestCode"+requestCode+"--resultCode"+resultCode;
        // Any non-zero result code hides the dot at adapter position 0 for request 4210, or at
        // position 1 for request 4220.
        switch (requestCode){
            case 4210:
                if(resultCode!=0){
                    adapter.setDotVisible(0,false);
                }
                break;
            case 4220:
                if(resultCode!=0){
                    adapter.setDotVisible(1,false);
                    MessageBean messageDataBean = mainData.getMessageDataBean();
                    if(messageDataBean!=null){
                        // Clearing the order messages makes onBackPressed count them as read.
                        messageDataBean.setOrder_message(null);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //编辑模式时点击返回，退出编辑模式
        if(editMode){
            toggleEditMode();
        }else{
            //不在编辑模式时，如果超级提醒都读过了，给我的页面发一个消息，去消小圆点
            //如果我的消息和超级提醒都消了小圆点，也给我的页面发一个消息，去消小圆点
            if(mainData.getMessageDataBean()==null || mainData.getMessageDataBean().getOrder_message()==null || mainData.getMessageDataBean().getOrder_message().size()==0){
                List<SuperRemindBean> superRemind = mainData.getSuperRemindBean();
                boolean flag1 = true;
                if(superRemind!=null){
                    for (SuperRemindBean bean:superRemind){
                        if (bean.getStatus().equals("0")) {
                            flag1 = false;
                            break;
                        }
                    }
                }
                //如果都读过，setResult(1)，原来的圆点就取消
                //0表示还有未读消息
                String logMessage = "是否消除个人中心小圆点"+(flag1==true?"是":"否");
                setResult(flag1 ? 1 : 0);
            }
            super.onBackPressed();
        }
    }

    /**
     * The only place editMode flips, so the adapter, the button bar and the right-hand label never
     * disagree.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        adapter.setEditMode(editMode);
        if(editMode){
            layoutBtn.setVisibility(View.VISIBLE);
            topBar.getTv_right().setText("取消编辑");
        }else{
            layoutBtn.setVisibility(View.GONE);
            topBar.getTv_right().setText("编辑");
        }
    }

    @Override
    public void onRefresh() {
        // Reset before initData so that a later load-more continues from page 2.
        page = 1;
        //重新加载消息数据
        initData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Page is advanced before the request and rolled back when the response body is null or
        // the request fails, so the next attempt retries that page.
        page++;
        loadSuperRemindList(page);

    }
    /**
     * Fetches remind page i, using argument 4. Page 1 replaces the list, and later pages append
     * only when they have items. Both paths then give mainData to the adapter again and show the
     * edit toggle once the list is non-empty. This method never hides that toggle.
     */
    private void loadSuperRemindList(final int i) {
        apiService.getSuperRemindListData(4,i).enqueue(new HttpCallback<BaseResponse<List<SuperRemindBean>>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Ends both animations because the callback does not know which gesture started
                // it. Pages after 1 roll back so the next load-more retries the same page.
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                dismissLoadingDialog();
                if(i !=1){
                    page--;
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<SuperRemindBean>>> call, BaseResponse<List<SuperRemindBean>> response) {
                List<SuperRemindBean> newData = response.getData();
                if(i ==1){
                    mainData.setSuperRemindBean(newData);
                    handler.sendEmptyMessageDelayed(1,500);
                }else{
                    List<SuperRemindBean> superRemidnBean = mainData.getSuperRemindBean();

                    //标记，判断是否还有新数据
                    if(newData!=null){
                        // For example, if page 3 returns 0 items, hasMoreData becomes false,
                        // nothing is appended, and message 2 shows the no-more-data toast.
                        hasMoreData = newData.size()==0? false:true;
                    }else{
                        // For null data the page is rolled back and hasMoreData keeps its previous
                        // value.
                        page--;
                    }

                    if(hasMoreData && newData!=null && newData.size()!=0){
                        // Appends to the current remind list, so page 1 must already have set a
                        // non-null list.
                        superRemidnBean.addAll(newData);
                        mainData.setSuperRemindBean(superRemidnBean);
                    }

                    handler.sendEmptyMessageDelayed(2,500);
                }
                if(mainData!=null){
                    adapter.setData(mainData);
                    List<SuperRemindBean> superRemindBean = mainData.getSuperRemindBean();
                    if(superRemindBean!=null && superRemindBean.size()!=0){
                        topBar.getTv_right().setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }

    /**
     * Bound to four views, but only the two buttons act. Each button sends the comma-joined ids of
     * checked reminds, and an empty string means nothing was checked, so only a toast appears. The
     * screen leaves edit mode at once, before the server answers.
     */
    @OnClick({R.id.btn_readed, R.id.btn_delete, R.id.layout_btn, R.id.cb_all})
    public void onClick(View view) {
        String ids;
        switch (view.getId()) {
            case R.id.btn_readed:
                ids = getCheckedIds();
                if(TextUtils.isEmpty(ids)){
                    Toast.makeText(MessageActivity.this,"还未选择已读信息",Toast.LENGTH_SHORT).show();
                }else{
                    markMessagesRead(ids);
                    // allChecked is cleared first so the box's listener skips checkAllItems. The
                    // checked flags must survive until the request's success handler reads them.
                    allChecked = false;
                    cbAll.setChecked(false);
                    toggleEditMode();
                }
                break;
            case R.id.btn_delete:
                ids = getCheckedIds();
                if(TextUtils.isEmpty(ids)){
                    Toast.makeText(MessageActivity.this,"还未选择删除内容",Toast.LENGTH_SHORT).show();
                }else{
                    deleteMessages(ids);
                    allChecked = false;
                    cbAll.setChecked(false);
                    toggleEditMode();
                }
                break;
        }
    }
    /**
     * Drops pending delayed messages so they cannot touch the refresh layout after the screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    /**
     * On success it updates locally instead of reloading: each item still checked gets status "1"
     * and is unchecked. This relies on the checks being unchanged between the request and the
     * reply.
     */
    public void markMessagesRead(String ids) {
        showLoadingDialog("请稍后...");
        String toastNumber = "ids"+ids;
        apiService.postMarkMessageReaded(ids)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dismissLoadingDialog();
                        Toast.makeText(MessageActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        List<SuperRemindBean> superRemind = mainData.getSuperRemindBean();
                        for (SuperRemindBean bean:superRemind){
                            if(bean.getChecked()){
                                bean.setStatus("1");
                                bean.setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * On success, checked items are removed while walking backward, so each removal shifts only
     * indices already visited. The edit toggle hides once the list is empty.
     */
    public void deleteMessages(String ids) {
        showLoadingDialog("请稍后...");
        apiService.postDeleteMessage(ids)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dismissLoadingDialog();
                        Toast.makeText(MessageActivity.this,"删除消息失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        List<SuperRemindBean> superRemind = mainData.getSuperRemindBean();
                        for (int i = superRemind.size()-1;i>=0;i--){
                            SuperRemindBean bean = superRemind.get(i);
                            if(bean.getChecked()){
                                superRemind.remove(bean);
                            }
                        }
                        if (superRemind.size()==0){
                            topBar.getTv_right().setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Joins the checked ids in list order, for example ids 7 and 9 give "7,9". With nothing
     * checked it returns the empty string, which onClick treats as no selection.
     */
    public String getCheckedIds() {
        String ids = "";
        List<SuperRemindBean> superRemindBean = mainData.getSuperRemindBean();
        for (SuperRemindBean bean:superRemindBean){
            if(bean.getChecked()){
                if(ids==""){
                    ids=bean.getId();
                }else{
                    ids+=","+bean.getId();
                }
            }
        }
        return ids;
    }

}
