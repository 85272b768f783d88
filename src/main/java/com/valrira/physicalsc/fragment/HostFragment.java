/*
 * Drives a home screen that fetches banner ads, free taste courses and hot courses from one
 * request, and a list of zero-price courses from another. It binds them to an auto-turning banner,
 * a horizontal RecyclerView and a list view. initView builds the views and adapters, initData
 * starts both requests, and pull-to-refresh or becoming visible reloads only the home payload. The
 * list fields are shared state: network callbacks replace them, and the click listeners index into
 * them by position. Claiming a zero-price course chains an order request into a pay request, then
 * updates the claim dialog, which is built once and reused.
 */
package com.valrira.physicalsc.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.physicalsc.baseclass.BaseFragment;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.ExerciseOnceDayActivity;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.activity.PackageDetailActivity;
import com.valrira.physicalsc.activity.SettingActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.activity.WebDisActivity;
import com.valrira.physicalsc.adapter.RecycleHotCourseAdapter;
import com.valrira.physicalsc.adapter.RecycleTasteCourseAdapter;
import com.valrira.physicalsc.adapter.RvZeroPriceCourseAdapter;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.HostDataBean;
import com.valrira.physicalsc.bean.OrderInfoBean;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.bean.ZeroPriceCourseBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.MyListView;
import com.valrira.physicalsc.view.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import listener.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lazyload.LazyLoadable;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import statusbar.StatusBarUtils;

import prefs.SpUtils;

import app.util.ApkInstaller;
import app.util.DensityUtils;
import app.util.DividerItemDecoration;
import app.util.NetworkUtils;
import app.util.ScreenUtil;

/**
 * Registers itself as the refresh listener in initView, so a pull on crlRefresh arrives at
 * onRefresh; LazyLoadable supplies onVisibilityChange, which reloads the home data whenever the
 * fragment turns visible.
 */
public class HostFragment extends BaseFragment implements LazyLoadable, CanRefreshLayout.OnRefreshListener {

    public String placeholder = "";
    /**
     * Backs the banner pages; each successful home load replaces this list, and a load that
     * returns data never leaves it empty, because a placeholder bean without an id is added
     * instead.
     */
    public List<HostDataBean.AdsBean> ads = new ArrayList<>();
    /**
     * The taste-course click listener reads this field by adapter position, so it must hold the
     * same list the taste adapter shows.
     */
    public List<HostDataBean.FreesBean> freeCourses = new ArrayList<>();
    /**
     * The hot-course list click listener reads this field by position, so it is replaced together
     * with the adapter items.
     */
    public List<HostDataBean.HotsBean> hotCourses = new ArrayList<>();
    /**
     * Replaced by each zero-price load; the claim dialog adapter, the remaining-count text and the
     * pay callback all index into it by position.
     */
    public List<ZeroPriceCourseBean.DataEntity> zeroPriceCourses = new ArrayList<>();
    public List<OrderInfoBean.OrderCommonBean> orderCommons = new ArrayList<>();
    /**
     * The three adapters are created once, in initView or in showZeroPriceDialog, and later loads
     * push new lists into them instead of creating new adapters.
     */
    public RecycleTasteCourseAdapter tasteCourseAdapter;
    public RecycleHotCourseAdapter hotCourseAdapter;
    public RvZeroPriceCourseAdapter zeroPriceAdapter;

    @BindView(R.id.iv_get_zero_price_course)
    public ImageView ivShowFreeCourseDialog;
    @BindView(R.id.iv_topbar_custom_service)
    public ImageView ivCustomerService;
    @BindView(R.id.iv_practice)
    public ImageView ivPractice;

    @BindView(R.id.rv_taste_course)
    public RecyclerView rvTasteCourse;
    @BindView(R.id.mlv_hot_course)
    public MyListView mlvHotCourse;
    @BindView(R.id.cb_fragment_my_index)
    public ConvenientBanner banner;

    @BindView(R.id.can_content_view)
    public ScrollView canContentView;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    /**
     * Kept in a field because every home load calls banner.setPages again with the same creator.
     */
    public com.bigkoo.convenientbanner.holder.CBViewHolderCreator bannerHolderCreator;
    /**
     * Both dialogs are built on first use and only shown again afterwards, so their views and
     * listeners live as long as the fragment does.
     */
    public AlertDialog serviceDialog;
    public AlertDialog zeroPriceDialog;
    public RecyclerView freeCourseRecycler;
    public TextView tvFreeCourseNum;
    public TextView tvMyZeroPriceCourse;

    /**
     * Counts zero-price courses whose have_buy flag is 1; the remaining-count text is the list
     * size minus this value.
     */
    public int haveBuyCount;
    /**
     * Copied from shared preferences on each zero-price load; false means the claim dialog has
     * never been auto-shown on this install.
     */
    public boolean isNotFirstRun;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Sets the status bar to white when the view is created; onHiddenChanged sets it white
        // again each time the fragment is shown.
        StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void initView(View rootView) {
        // Sizes the banner from the screen width minus 30dp of side space, with height at 0.515 of
        // that width; on a 1080px screen at 3x density, 1080 - 90 = 990 and 990 * 0.515 = 509.85,
        // so the height becomes 509px.
        int width = ScreenUtil.getScreenWidth(context) - DensityUtils.dpToPx(context, 30);
        int height = (int) (width * 0.5150f);
        banner.getLayoutParams().height = height;
        // Pages advance every 3000 ms, and the two drawables form the page indicator for the dot
        // row.
        banner.setPointViewVisible(true)
                .startTurning(3000L)
                .setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_blue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Each banner page gets an AdBannerHolder, which chooses between the ad image and a
        // placeholder image.
        bannerHolderCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public AdBannerHolder createHolder() {
                return new AdBannerHolder();
            }
        };
        // Binds the banner to the current ads list; at this point it is the empty list the field
        // starts with, and loadHostData replaces it.
        banner.setPages(bannerHolderCreator, ads);

        crlRefresh.setOnRefreshListener(this);

        tasteCourseAdapter = new RecycleTasteCourseAdapter(context, freeCourses);
        //默认为垂直布局，这里设置为水平布局
        rvTasteCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Puts a 10dp white divider between horizontal items.
        rvTasteCourse.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(context, 10), Color.WHITE));
        rvTasteCourse.setAdapter(tasteCourseAdapter);

        // mlvHotCourse is a list view, not a RecyclerView, so it uses an adapter with setItems and
        // an AdapterView click listener.
        hotCourseAdapter = new RecycleHotCourseAdapter(context, hotCourses);
        mlvHotCourse.setAdapter(hotCourseAdapter);
    }


    @Override
    public void initData() {
        //请求数据
        showLoadingDialog("正在加载中....");
        // Both requests run in parallel, and each callback dismisses the loading dialog on its own
        // path.
        loadHostData();
        loadZeroPriceCourses();


    }

    /*
    从netData到控件显示，限制在该方法内，先向后台获取数据再显示
 */
    private void loadHostData() {
        // Also called from onRefresh and onVisibilityChange, so it both shows a loading dialog and
        // ends the refresh animation in both callbacks; the animation would keep spinning if
        // either path skipped refreshComplete.
        showLoadingDialog("正在加载中...");
        apiService.getHostDataInfo(479, 2)
                .enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        crlRefresh.refreshComplete();
                        dismissLoadingDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {

                        // A successful response with null data changes nothing on screen, but the
                        // dialog and the refresh animation are still closed below.
                        HostDataBean data = response.getData();
                        if (data != null) {

                            ads = data.getAds();
                            if (ads == null) {
                                ads = new ArrayList<>();
                            }
                            // Loop and indicator dots depend on the page count: with 0 ads a
                            // placeholder bean with no id is inserted, and with 0 or 1 page
                            // looping and dots are off; only 2 or more pages loop with dots shown.
                            if (ads.size() == 0) {
                                HostDataBean.AdsBean adsBean = new HostDataBean.AdsBean();
                                ads.add(adsBean);
                                banner.setCanLoop(false);
                                banner.setPointViewVisible(false);
                            } else if (ads.size() == 1) {
                                banner.setCanLoop(false);
                                banner.setPointViewVisible(false);
                            } else {
                                banner.setCanLoop(true);
                                banner.setPointViewVisible(true);
                            }
                            // Called again with the new list because the field now points to a
                            // different list from the one bound in initView.
                            banner.setPages(bannerHolderCreator, ads);

                            // freeCourses and hotCourses keep their previous lists when the
                            // server sends none, since the click listeners read these fields.
                            if (data.getFrees() != null) {
                                freeCourses = data.getFrees();
                                // The adapters receive the same list objects that the click
                                // listeners read, which keeps positions in step.
                                tasteCourseAdapter.setData(freeCourses);
                            }

                            if (data.getHots() != null) {
                                hotCourses = data.getHots();
                                hotCourseAdapter.setItems(hotCourses);
                            }

                        }

                        dismissLoadingDialog();//关闭加载对话框
                        crlRefresh.refreshComplete();
                    }
                });
    }

    /*
    弹出0元课程对话框
     */
    private void showZeroPriceDialog() {
        // After the first call the dialog is only shown again, so the margins, adapter and count
        // text set here are not rebuilt; later changes come only through payZeroPriceOrder.
        if (zeroPriceDialog == null) {
            View zeroPriceLayoutView = LayoutInflater.from(context).inflate(R.layout.alertdialog_zero_price_course, null, false);
            tvFreeCourseNum = (TextView) zeroPriceLayoutView.findViewById(R.id.tv_get_free_course_num);
            freeCourseRecycler = (RecyclerView) zeroPriceLayoutView.findViewById(R.id.rv_get_free_course);
            ImageView ivCancel = (ImageView) zeroPriceLayoutView.findViewById(R.id.iv_cancel);
            tvMyZeroPriceCourse = (TextView) zeroPriceLayoutView.findViewById(R.id.tv_my_zero_price_course);
            // The margins are fractions of the screen width multiplied by 0.88, the same ratio the
            // dialog width is given below; on a 1080px screen, left = 1080 * 0.178 * 0.88 ≈ 169px,
            // right ≈ 57px and text right ≈ 238px.
            int phoneWidth = ScreenUtil.getScreenWidth(context); //屏幕宽度
            float needShrink = 0.88f;
            float marginLeft = phoneWidth * 0.178f;
            float marginLeftNeedShrink = marginLeft * needShrink;
            float marginRight = phoneWidth * 0.06f;
            float marginRightNeedShrink = marginRight * needShrink;
            float marginTextRight = 0.251f * phoneWidth;
            float marginTextRightNeedShrink = marginTextRight * needShrink;
            //设置recycle的高度和边距
            if (zeroPriceCourses.size() > 4) {
                LinearLayout.LayoutParams freeCoursLp = (LinearLayout.LayoutParams) freeCourseRecycler.getLayoutParams();
                freeCoursLp.height = DensityUtils.dpToPx(context, 183);
                freeCoursLp.setMargins((int) marginLeftNeedShrink, 0, (int) marginRightNeedShrink, 0);
                // stopScroll runs before the new layout params are applied to the list.
                freeCourseRecycler.stopScroll();
                freeCourseRecycler.setLayoutParams(freeCoursLp);
            } else {
                LinearLayout.LayoutParams freeCoursLp = (LinearLayout.LayoutParams) freeCourseRecycler.getLayoutParams();
                freeCoursLp.setMargins((int) marginLeftNeedShrink, 0, (int) marginRightNeedShrink, 0);
                freeCourseRecycler.stopScroll();
                freeCourseRecycler.setLayoutParams(freeCoursLp);
            }
            //设置文字margin
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvFreeCourseNum.getLayoutParams();
            lp.setMargins(0, DensityUtils.dpToPx(context, 117), (int) marginTextRightNeedShrink, 0);
            tvFreeCourseNum.setLayoutParams(lp);
            zeroPriceAdapter = new RvZeroPriceCourseAdapter(context, zeroPriceCourses);
            freeCourseRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            freeCourseRecycler.setAdapter(zeroPriceAdapter);
            // The link to already claimed courses is shown only if at least one course has
            // have_buy equal to 1.
            if (haveBuyCount != 0) {
                tvMyZeroPriceCourse.setVisibility(View.VISIBLE);
            }
            // Remaining count is size minus claimed; for example 5 courses with 2 claimed gives 3.
            tvFreeCourseNum.setText("您有" + (zeroPriceCourses.size() - haveBuyCount) + "个免费课程可领取");

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zeroPriceDialog.dismiss();
                }
            });
            zeroPriceAdapter.setOnItemClickListener(new RvZeroPriceCourseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A claimed course opens the course list and closes the dialog; an unclaimed
                    // one starts the order-then-pay chain for the course id at that position.
                    if (zeroPriceCourses.get(position).getHave_buy() == 1) {
                        Intent intent = new Intent(context, MyCourseActivity.class);
                        startActivity(intent);
                        zeroPriceDialog.dismiss();
                    } else {
                        submitZeroPriceOrder(zeroPriceCourses.get(position).getId(), position);
                    }
                }
            });
            // Not cancelable, so the dialog closes only through the cancel icon or a
            // claimed-course click.
            zeroPriceDialog = new MyDailogBuilder(context)
                    .setContent(zeroPriceLayoutView, true)
                    .setWidthRatio(0.88f)
                    .setCancelable(false).create().show();
        } else {
            zeroPriceDialog.show();
        }

    }


    public void loadZeroPriceCourses() {
        showLoadingDialog("正在加载中....");
        // Read before the request so the callback knows whether this is the first run.
        isNotFirstRun = SpUtils.getBoolean(context, "IS_NOT_FIRST_RUN");
        apiService.getFreeChapter().enqueue(new HttpCallback<BaseResponse<List<ZeroPriceCourseBean.DataEntity>>>() {
            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<ZeroPriceCourseBean.DataEntity>>> call,
                                  BaseResponse<List<ZeroPriceCourseBean.DataEntity>> response) {

                // A null or empty result leaves haveBuyCount as it was and never opens the dialog;
                // the loading dialog is still dismissed.
                zeroPriceCourses = response.getData();
                if (zeroPriceCourses != null && !zeroPriceCourses.isEmpty()) {
                    // Recounted from zero on every load so the claimed total matches the new list.
                    haveBuyCount = 0;
                    for (ZeroPriceCourseBean.DataEntity course : zeroPriceCourses) {
                        if (course.getHave_buy() == 1) {
                            haveBuyCount++;
                        }
                    }
                    if (isNotFirstRun == false) { //如果是第一次进入程序就弹出0元课程对话框
                        // The flag is written before the dialog opens, so the dialog auto-shows at
                        // most once per install, even if the user closes it at once.
                        SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                        showZeroPriceDialog();
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void initListener() {
        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The action depends on the ad type: chapter opens a video detail by id, package
                // opens a package detail by id, and webpage goes through the link parsing below;
                // other types do nothing.
                if (ads.get(position) != null) {
                    switch (ads.get(position).getType()) {
                        case "chapter":
                            intent.setClass(context, VideoDetailActivity.class);
                            bundle.putString("cid", ads.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "webpage":
                            // Accepts a link if either the URL utility or the web-URL pattern
                            // matches; only this branch logs the banner title as an analytics
                            // event before opening the link in WebDisActivity.
                            if (URLUtil.isValidUrl(ads.get(position).getLinkurl()) || Patterns.WEB_URL.matcher(ads.get(position).getLinkurl()).matches()) {//是URL
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("bannerName", ads.get(position).getTitle());
                                MobclickAgent.onEvent(context, "banner_click", map);
                                intent.setClass(context, WebDisActivity.class);
                                bundle.putString("jump_url", ads.get(position).getLinkurl());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                try {
                                    // A link that is not a URL is tried as JSON holding an Android
                                    // object whose className names the activity to start, loaded
                                    // by reflection.
                                    JSONObject object = new JSONObject(ads.get(position).getLinkurl());
                                    JSONObject myObject = object.getJSONObject("Android");
                                    intent.setClass(context, Class.forName(myObject.getString("className")));
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    // If the link is not JSON either, it is split on slashes: a
                                    // value such as packagedetail/42 gives two parts and opens the
                                    // package detail with sid 42, and coursedetail/7 opens the
                                    // video detail with cid 7; any other shape does nothing.
                                    String[] splitUrl = ads.get(position).getLinkurl().split("/");
                                    if (splitUrl.length == 2 && splitUrl[0].equals("packagedetail")) {
                                        intent.setClass(context, PackageDetailActivity.class);
                                        bundle.putString("sid", splitUrl[1]);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else if (splitUrl.length == 2 && splitUrl[0].equals("coursedetail")) {
                                        intent.setClass(context, VideoDetailActivity.class);
                                        bundle.putString("cid", splitUrl[1]);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                } catch (ClassNotFoundException e) {
                                }
                            }

                            break;
                        case "package":
                            intent.setClass(context, PackageDetailActivity.class);
                            bundle.putString("sid", ads.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }

                }
            }
        });
        ivShowFreeCourseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog only when the last zero-price load returned courses; otherwise
                // a toast says none are left.
                if (zeroPriceCourses != null && zeroPriceCourses.size() != 0) {
                    showZeroPriceDialog();
                } else {
                    Toast.makeText(context, "您已无0元课程可以领取", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-service dialog is built once; its copy button copies the contact id
                // to the clipboard, and its chat button opens the chat app only when one of the
                // two checked packages is installed.
                if (serviceDialog == null) {
                    View serviceViewView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivCanncel = (ImageView) serviceViewView.findViewById(R.id.iv_close);
                    TextView tvWeChatId = (TextView) serviceViewView.findViewById(R.id.tv_wechat_id);
                    IconTextView itvQqJump = (IconTextView) serviceViewView.findViewById(R.id.itv_qq_jump);
                    IconTextView itvWechatJump = (IconTextView) serviceViewView.findViewById(R.id.itv_wechat_jump);
                    tvWeChatId.setText("微信号：12345678900");
                    ivCanncel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceDialog.dismiss();
                        }
                    });
                    itvWechatJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", "12345678900");
                            cm.setPrimaryClip(mClipData);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            serviceDialog.dismiss();
                        }
                    }); itvQqJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both install checks run before the chat deep link is fired, so the
                            // intent is not sent when neither app is present; the dialog closes
                            // either way.
                            if (ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq")||ApkInstaller.isAppInstalled(context, "com.tencent.tim") ){
                                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                            serviceDialog.dismiss();

                        }
                    });
                    serviceDialog = new MyDailogBuilder(context)
                            .setContent(serviceViewView, true)
                            .setWidthRatio(0.86f)
                            .setCancelable(false).create().show();
                } else {
                    serviceDialog.show();
                }
            }
        });
        ivPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExerciseOnceDayActivity.class);
                startActivity(intent);
            }
        });
        rvTasteCourse.addOnItemTouchListener(new OnRecyclerItemClickListener(rvTasteCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Looks up the clicked course in freeCourses using the holder's adapter position,
                // and passes its id, play id, title and image to the full-screen player.
                int measureSize = vh.getAdapterPosition();
                final Intent intent = new Intent(context, VideoFullActivity.class);
                final Bundle b = new Bundle();
                b.putString("pl_id", freeCourses.get(measureSize).getPl_id());
                b.putString("shareId", freeCourses.get(measureSize).getId());
                b.putString("title", freeCourses.get(measureSize).getTitle());
                b.putString("picUrl", freeCourses.get(measureSize).getImg());
                intent.putExtras(b);
                // Network type -1 means no connection and 1 means wifi, which plays at once; any
                // other type counts as mobile data.
                int networkType = NetworkUtils.getNetworkType(context);
                final boolean cardDefault = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                if (networkType == -1) {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                } else if (networkType == 1) {
                    startActivity(intent);
                    //WIFI NETWORK
                } else {
                    //移动流量网络
                    if (cardDefault == false) {
                        MyDailogBuilder dailogBuilder = new MyDailogBuilder(HostFragment.this.context)
                                .setTitle("提示")
                                .setContentText("当前无wifi，是否允许用流量播放")
                                .showCancelButton()
                                .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                    @Override
                                    public void onConfirm(AlertDialog dialog) {
                                        Intent intentExercise = new Intent(context, SettingActivity.class);
                                        startActivity(intentExercise);
                                        dialog.dismiss();
                                    }
                                });
                        dailogBuilder.create().show();
                    } else {
                        startActivity(intent);
                        Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mlvHotCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Uses the list position directly as the index into hotCourses, which holds the
                // same list the adapter shows.
                HostDataBean.HotsBean hotsBean = hotCourses.get(position);
                Intent intent = new Intent(context, VideoDetailActivity.class);
                bundle.putString("cid", hotsBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        // Reloads only the home payload on each visible change; zero-price courses load only from
        // initData.
        if (isVisible) {
            loadHostData();
        }
    }

    /**
     * The loading dialog shown here stays open through the pay request and is dismissed in the pay
     * callbacks; the order's success path does not dismiss it.
     */
    private void submitZeroPriceOrder(final String courseId, final int position) {
        showLoadingDialog("正在加载中...");
        apiService.postSubmitOrder(courseId, "", "")
                .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        // Pays the new order at once with pay type 1 and no store id, carrying the
                        // list position through so the pay callback can mark the right course.
                        int orderid = response.getData().getId();
                        payZeroPriceOrder(String.valueOf(orderid), 1, null, position);
                    }
                });
    }

    private void payZeroPriceOrder(String id, int payType, String storeid, final int position) {
        apiService.postPayOrderQuickly(id, payType, storeid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Records in preferences that a purchase has happened; the flag is only ever set
                // to true.
                if (SpUtils.getBoolean(context, "firstBuy") == false) {
                    SpUtils.putBoolean(context, "firstBuy", true);
                }
                // Marks the course claimed locally instead of reloading, then updates the adapter,
                // the claimed count and the remaining text in step; 5 courses with 3 claimed now
                // shows 2.
                zeroPriceCourses.get(position).setHave_buy(1);
                zeroPriceAdapter.setData(zeroPriceCourses);
                haveBuyCount++;
                tvFreeCourseNum.setText("您有" + (zeroPriceCourses.size() - haveBuyCount) + "个免费课程可领取");
                // Showing the claimed-course link covers the case where the dialog was built with
                // no claimed courses.
                if (tvMyZeroPriceCourse.isShown() == false) {
                    tvMyZeroPriceCourse.setVisibility(View.VISIBLE);
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the home payload, and its callbacks end the refresh
        // animation.
        loadHostData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The banner turns only while the fragment is shown; it restarts at 3000 ms on show
            // and stops on hide, each guarded by isTurning so it is not started or stopped twice.
            if (!banner.isTurning()) {
                banner.startTurning(3000L);
            }
            StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        } else {
            if (banner.isTurning()) {
                banner.stopTurning();
            }
        }
    }

    /**
     * Renders one banner page; the banner calls createView once per page view and UpdateUI
     * whenever that view is bound to an ad.
     */
    public class AdBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<HostDataBean.AdsBean> {
        public RoundImageView imageView;

        @Override
        public View createView(Context context) {
            // Passes the same 10dp radius for all eight values of the array.
            int imgRadius = DensityUtils.dpToPx(context, 10);
            imageView = new RoundImageView(context, new float[]{imgRadius, imgRadius, imgRadius,
                    imgRadius, imgRadius, imgRadius, imgRadius, imgRadius});
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final HostDataBean.AdsBean data) {

            // A null id marks the placeholder bean that loadHostData inserts when there are no
            // ads, so it gets the local placeholder drawable instead of a network image.
            if (data.getId() != null) {//如果id不为null说明是正常的轮播图，而不是占位符bean
                imageLoader.loadRectPlaceholder(data.getImg(), imageView);
            } else { //是占位符bena
                imageLoader.loadResourceRect(R.drawable.img_holder_rect, imageView);
            }

        }
    }


}
