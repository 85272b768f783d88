/*
 * Shows the user's recharge history as a paged list with pull-to-refresh, load-more and a popup
 * that picks a time range. Every load goes through requestRecharges, which records the range in
 * dateType and asks for 20 entries of the given page. Its callback replaces the list on page 1 and
 * appends on later pages. The refresh, load-more and popup paths share page, dateType and
 * rechargeLogs, and the adapter reads rechargeLogs directly, so each change to it is followed by
 * notifyDataSetChanged. initListeners and initData need initViews to have run first, since they
 * use the popup, list and adapter it builds.
 */
package com.valrira.physicalsc.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.RecharHistoryBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import adapter.ChargeHistoryAdapter;
import adapter.SingleChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RechargeHistoryActivity extends BaseActivity implements
        CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener{
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    public ListView lvRechare;
    @BindView(R.id.can_refresh_footer)
    public RotateRefreshView canRefreshFooter;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    /**
     * Created once in initDatePopup; initListeners shows it, so initViews must run before
     * any tap on the top bar.
     */
    public PopupWindow datePopup;
    /**
     * Labels from the timeFilter string array; the popup's row position indexes it, and the chosen
     * label becomes the top bar's right text.
     */
    public String[] timeFilters;
    /**
     * 1-based number of the most recently requested page; load-more bumps it before the request
     * and onError may step it back.
     */
    public int page = 1;
    // the range last asked for: refresh and load-more sent "all" whatever range was picked
    public String dateType = "all";
    /**
     * Backing list handed to ChargeHistoryAdapter; it is cleared and filled in place and only
     * assigned in initViews, so the adapter keeps seeing the same instance.
     */
    public List<RecharHistoryBean.LogsBean> rechargeLogs;
    public ChargeHistoryAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    public void initViews() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        // Must exist before the adapter is built, because the adapter is given this same list
        // instance.
        rechargeLogs = new ArrayList<>();
        //初始化adapter
        adapter = new ChargeHistoryAdapter(RechargeHistoryActivity.this,rechargeLogs);
        lvRechare.setAdapter(adapter);
        //加载弹窗布局
        initDatePopup();
    }

    private void initDatePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_charge_datepick,null);
        ListView listview=contentView.findViewById(R.id.listview_date);
        timeFilters = getResources().getStringArray(R.array.timeFilter);
        final SingleChoiceAdapter choiceAdapter=new SingleChoiceAdapter(this,timeFilters);
        listview.setAdapter(choiceAdapter);
        //弹窗item点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                choiceAdapter.setSelectedPosition(position);
                topbar.setRightText(timeFilters[position]);
                datePopup.dismiss();
                //发起网络请求
                switch (position){
                    // Positions 0 to 4 each reset to page 1 and request one range: 0 all, 1 today,
                    // 2 week, 3 month, 4 halfyear. Any other position only updates the label and
                    // closes the popup. The list is not cleared here; onSuccess clears it when
                    // page 1 arrives.
                    case 0:
                        page=1;
                        showLoadingDialog("正在加载中...");
                        requestRecharges(page,"all");
                        break;
                    case 1:
                        page=1;
                        showLoadingDialog("正在加载中...");
                        requestRecharges(page,"today");
                        break;
                    case 2:
                        page=1;
                        showLoadingDialog("正在加载中...");
                        requestRecharges(page,"week");
                        break;
                    case 3:
                        page=1;
                        showLoadingDialog("正在加载中...");
                        requestRecharges(page,"month");
                        break;
                    case 4:
                        page=1;
                        showLoadingDialog("正在加载中...");
                        requestRecharges(page,"halfyear");
                        break;
                }
            }
        });
        // WRAP_CONTENT in both directions sizes the popup to its list; the final true makes it
        // focusable, so it takes touch and key input while shown.
        datePopup=new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // A background with alpha 0 gives the popup a background drawable without drawing any
        // color behind the list.
        datePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0,0,0,0)));
    }

    @Override
    public void initListeners() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup just below the top bar's right text view, the same view that
                // shows the chosen range.
                datePopup.showAsDropDown(topbar.getTv_right());
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog("正在加载中...");
        // The first load is page 1 of the unfiltered range; the page field already starts at 1.
        requestRecharges(1,"all");
    }

    @Override
    public void onPause() {
        // Paired with onPageStart in onResume under the same page name, so the analytics page
        // visit is closed.
        MobclickAgent.onPageEnd("充值历史页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("充值历史页面");
        super.onResume();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Clearing before the request empties the list on screen at once; the request keeps the
        // range held in dateType, so a refresh after picking week reloads page 1 of week.
        page=1;
        rechargeLogs.clear();
        adapter.notifyDataSetChanged();
        requestRecharges(page,dateType);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // Load-more also uses "all", so after a filtered first page the next pages come from the
        // unfiltered list. A failed request rolls page back in onError.
        page=page+1;
        // dateType is the range of the last request, so the next page follows the range picked in
        // the popup. Example: after page 2 of month, this asks for page 3 of month.
        requestRecharges(page,dateType);
    }

    private void requestRecharges(final int page, String timeType){
        // Recorded when the request is sent, not when it succeeds, so a failed filter request
        // still changes the range used by later refreshes and load-more.
        dateType = timeType;
        // Page size is fixed at 20. The page parameter shadows the field, so the callbacks below
        // see the page this request asked for.
        apiService.getRecharHistoryInfo(page, 20,timeType).enqueue(new HttpCallback<BaseResponse<RecharHistoryBean>>() {
            @Override
            public void onError(int errCode, String msg) {
                // Rolls back a failed load-more only if no newer request has moved the field.
                // Example: load-more asks for page 3 and fails while the field is still 3, so the
                // field becomes 2 and the next pull asks for 3 again. If a refresh set it to 1
                // meanwhile, 3 differs and nothing changes. Page 1 failures never roll back.
                if (page > 1 && page == RechargeHistoryActivity.this.page) {
                    RechargeHistoryActivity.this.page = page - 1;
                }
                // Both indicators are stopped because this callback does not know whether refresh
                // or load-more started it.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<RecharHistoryBean>> call, BaseResponse<RecharHistoryBean> response) {
                List<RecharHistoryBean.LogsBean> logsBeanList = response.getData().getLogs();
                //第一页替换旧数据
                if(page==1){
                    // page is this request's page. Clearing here replaces the old rows when a
                    // popup choice loads page 1, since that path does not clear first.
                    rechargeLogs.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty or null first page shows the blank layout; an empty later page keeps
                // the rows and only shows a no-more-data toast.
                if(logsBeanList==null||logsBeanList.size()==0){
                    if(page==1){
                        layoutBlank.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(context,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Any non-empty page hides the blank layout again, for example when an empty
                    // range is followed by one that has entries.
                    layoutBlank.setVisibility(View.GONE);
                    rechargeLogs.addAll(logsBeanList);
                    adapter.notifyDataSetChanged();
                }
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                dismissLoadingDialog();
            }
        });
    }

}
