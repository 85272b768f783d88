/*
 * Shows a paged list of cash-back entries from apiService.getCashBackListInfo, with
 * pull-to-refresh and load-more from a CanRefreshLayout, and a customer-service dialog. The shared
 * pageNum field sets which page each request asks for: onRefresh resets it to 1 and replaces the
 * rows, onLoadMore advances it and appends, and a failed load-more steps it back. The response
 * callbacks use adapter and the bound views, so initViews must have run before any response
 * arrives. The service dialog is built on the first tap, cached in serviceDialog, and shown again
 * on later taps.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvCashBackListAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CashBackListBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import app.util.ApkInstaller;
import app.util.DensityUtils;
import app.util.DividerItemDecoration;
import app.util.ToastHelper;

import retrofit2.Call;

import statusbar.StatusBarUtils;

/**
 * 返现列表
 */
public class CashBackListActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;
    /**
     * Filled from the view with id can_content_view, so the field name and the layout id differ.
     */
    @BindView(R.id.can_content_view)
    public RecyclerView rvCashBackList;
    @BindView(R.id.iv_blank)
    public ImageView ivBlank;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    /**
     * Made visible only when a load-more returns a null or empty page. Every other outcome sets
     * INVISIBLE, which keeps its space in the layout.
     */
    @BindView(R.id.tv_no_more)
    public TextView tvNoMore;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    public RotateRefreshView canRefreshFooter;

    /**
     * Null until the first tap on the service icon. It is then reused for every later tap.
     */
    public AlertDialog serviceDialog;
    public RvCashBackListAdapter adapter;
    /**
     * Empty list handed to the adapter in initViews. Rows change after that only through
     * adapter.setData and adapter.addData.
     */
    public List<CashBackListBean.ListBean> cashBackList;
    /**
     * One-based page number sent with each request. Example: after two successful load-mores it is
     * 3; a further load-more requests 4, and if that fails it goes back to 3.
     */
    public int pageNum = 1;

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect of the base class asking for the layout
        // id.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context, R.color.white));
        return R.layout.activity_cash_back_list;
    }

    @Override
    public void initData() {
        // Runs as a non-load-more request with pageNum still 1, so the result replaces the rows or
        // shows the blank placeholder.
        loadCashBackList(false);
    }

    /**
     * isLoadMore decides how a result is used: true appends to the adapter, false replaces its
     * rows and switches between the list and the placeholder.
     */
    private void loadCashBackList(final boolean isLoadMore) {
        apiService.getCashBackListInfo(pageNum)
                .enqueue(new HttpCallback<BaseResponse<CashBackListBean>>() {
                    @Override
                    public void onError(int status, String msg) {
                        // A failed first load or refresh hides the list and shows the blank
                        // placeholder. A failed load-more keeps the rows on screen and steps the
                        // page back so the next pull asks for the same page again.
                        tvNoMore.setVisibility(View.INVISIBLE);
                        if (isLoadMore) {
                            pageNum = pageNum - 1;
                        } else {
                            crlRefresh.setVisibility(View.GONE);
                            ivBlank.setVisibility(View.VISIBLE);
                            tvBlank.setVisibility(View.VISIBLE);
                        }
                        // Both completions are called because the error path does not track which
                        // gesture started the request.
                        crlRefresh.loadMoreComplete();
                        crlRefresh.refreshComplete();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<CashBackListBean>> call, BaseResponse<CashBackListBean> response) {
                        CashBackListBean cashBackListBean = response.getData();
                        List<CashBackListBean.ListBean> list = cashBackListBean.getList();
                        if (isLoadMore) {
                            // A null or empty page on load-more only shows the no-more label.
                            // pageNum is left advanced, so at page 4 the next pull requests page
                            // 5.
                            if (list == null || list.size() == 0) {
                                tvNoMore.setVisibility(View.VISIBLE);
                            } else {
                                adapter.addData(cashBackListBean.getList());
                                tvNoMore.setVisibility(View.INVISIBLE);
                            }
                            // Only the footer is completed here. The loading dialog is dismissed
                            // only on the refresh path.
                            crlRefresh.loadMoreComplete();
                        } else {
                            tvNoMore.setVisibility(View.INVISIBLE);
                            // On a first load or refresh, an empty page hides the whole refresh
                            // layout and shows the blank image and text instead.
                            if (list == null || list.size() == 0) {
                                crlRefresh.setVisibility(View.GONE);
                                ivBlank.setVisibility(View.VISIBLE);
                                tvBlank.setVisibility(View.VISIBLE);
                            } else {
                                crlRefresh.setVisibility(View.VISIBLE);
                                ivBlank.setVisibility(View.GONE);
                                tvBlank.setVisibility(View.GONE);
                                // Replaces every row with this page, which drops rows that earlier
                                // load-mores appended.
                                adapter.setData(cashBackListBean.getList());
                            }
                            crlRefresh.refreshComplete();
                            dismissLoadingDialog();
                        }
                    }
                });
    }

    //1.专业客服弹窗
    private void showServiceDialog() {
        // The layout, listeners and clipboard copy are set up only on the first open. Later calls
        // go to the else branch and reshow the cached dialog.
        if (serviceDialog == null) {
            View dialogContent = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = dialogContent.findViewById(R.id.iv_close);
            TextView tvWechatId = dialogContent.findViewById(R.id.tv_wechat_id);
            tvWechatId.setText("微信号：" + "13800000000");
            LinearLayout llJumpQQ = dialogContent.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = dialogContent.findViewById(R.id.ll_jump_wechat);
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The ID is copied to the clipboard as soon as the dialog is first built, not when a
            // button is pressed.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", "13800000000"));
            //----------设置监听----------
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    serviceDialog.dismiss();
                }
            });

            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The WeChat SDK is used only to check that the app is installed. The launch
                    // itself starts that package's launcher activity directly, and
                    // FLAG_ACTIVITY_NEW_TASK puts it in its own task.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                    boolean wxIsInstalled = wxapi.isWXAppInstalled();
                    if (wxIsInstalled) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(comp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    } else {
                        ToastHelper.showToastOnce(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    }
                }
            });

            llJumpQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq") || ApkInstaller.isAppInstalled(context, "com.tencent.tim")) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + "10000";
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        serviceDialog.dismiss();
                    } else {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //1.创建dialog
            serviceDialog = new MyDailogBuilder(context)
                    .setContent(dialogContent, true)
                    .setWidthRatio(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            // The dialog was built with setCancelable(false), so it closes only through the close
            // icon or a successful jump.
            serviceDialog.show();
        }
    }

    @Override
    public void initViews() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        cashBackList = new ArrayList<>();
        // The adapter is attached before any data arrives, so the first response only has to call
        // setData.
        adapter = new RvCashBackListAdapter(context, cashBackList);
        rvCashBackList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Draws a 1 dp divider, converted to pixels for this screen, in the light grey #F2F2F2
        // between rows.
        rvCashBackList.addItemDecoration(new DividerItemDecoration(context, 1, DensityUtils.dpToPx(context, 1.0f), Color.parseColor("#F2F2F2")));
        rvCashBackList.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. A failed load-more rolls it back.
        pageNum = pageNum + 1;
        // Example: with pageNum at 2 this requests page 3, and a failure in onError puts it back
        // to 2.
        loadCashBackList(true);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1. The non-load-more path then replaces every row, discarding the pages
        // loaded so far.
        pageNum = 1;
        loadCashBackList(false);
    }

}
