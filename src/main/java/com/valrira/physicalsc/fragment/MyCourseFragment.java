/*
 * Runs a course center screen that fetches course, package, version and module data filtered by a
 * time key, a textbook version id and a grade id, then shows the result as one list view inside
 * llContainer. Three popups pick the filters. Choosing a time resets version and grade, and
 * choosing a version clears the grade and opens the grade popup, which loads on dismissal when the
 * version change asked it to. Two CheckBoxes mirror the version and grade popups, and each popup's
 * dismiss listener unchecks its box. A floating cart button shows the cart count, slides out on
 * onScrollDown and back on onScrollUp, and is adjusted locally when courses are added or removed.
 */
package com.valrira.physicalsc.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.physicalsc.baseclass.BaseFragment;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.OneClickLoginActivity;
import com.valrira.physicalsc.activity.ShoppingCartActivity;
import com.valrira.physicalsc.adapter.RvCourseCenterAdapter;
import com.valrira.physicalsc.adapter.RvPopAdapter;
import com.valrira.physicalsc.application.MyApplication;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.ChapterData;
import com.valrira.physicalsc.bean.ShopCarAddData;
import com.valrira.physicalsc.bean.ShopCarCountData;
import com.valrira.physicalsc.bean.ShopCarDelData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.CounterFab;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.ScrollRecycleView;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import listener.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import popup.CustomPopupWindow;

import refresh.RefreshListener;

import retrofit2.Call;

import app.util.ScreenUtil;

import statusbar.StatusBarUtils;

/**
 * Implements RefreshListener so a pull refresh reloads the data, and the scroll direction listener
 * so every module list can slide the cart button.
 */
public class MyCourseFragment extends BaseFragment implements RefreshListener, ScrollRecycleView.OnScrollDirectionListener {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_grade)
    public IconTextView tvGrade;
    @BindView(R.id.tv_version)
    public IconTextView tvVersion;
    @BindView(R.id.cb_grade)
    public CheckBox cbGrade;
    @BindView(R.id.cb_version)
    public CheckBox cbVersion;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.fab_shopcar)
    public CounterFab fabShopcar;
    @BindView(R.id.fl_filter)
    public RelativeLayout flFilter;
    @BindView(R.id.activity_my_couse_center)
    public RelativeLayout activityMyCouseCenter;
    @BindView(R.id.ll_cbs)
    public LinearLayout llCbs;

    // 选择年级和教材版本的弹窗
    public CustomPopupWindow versionPopup, gradePopup;
    public RecyclerView versionRecycler, gradeRecycler;//recycler for popupWindow:  grade and version
    public RvPopAdapter versionAdapter, gradeAdapter;// adapter for popupWindow  grade and version
    /**
     * Key into timeOptions and the first filter argument of getChapterData; it starts at 4, and
     * initPopups highlights the time item whose name equals timeOptions.get(4).
     */
    public int timeKey = 4;
    public int versionId = -1;// 教材版本 id
    public int versionPosition = 0; // 版本所在的位置
    /**
     * Index into gradeNames and gradeBeans, -1 while no grade is picked; the grade labels use it
     * to choose between the placeholder text and the picked name.
     */
    public int gradePosition = -1;
    public int gradeId = -1;// 年级id
    public int courseId = -1;
    /**
     * Passed unchanged to every getChapterData request.
     */
    public int sortOrder = 0;

    /**
     * Keys are time codes and values the shown names; timeNames must hold the values in the same
     * order, because a click at position n reads timeOptions.keyAt(n).
     */
    public ArrayMap<Integer, String> timeOptions = new ArrayMap<>(); // 筛选条件
    public List<String> timeNames = new ArrayList<>(); // 时间
    public List<String> versionNames = new ArrayList<>();//教材版本名
    /**
     * Kept index for index with versionNames; both may be ordered differently from versionBeans
     * because loadChapterData moves the id -1 entry to the front.
     */
    public List<Integer> versionIds = new ArrayList<>();// 教材版本ID
    public List<String> gradeNames = new ArrayList<>();//年级名 
    public List<String> moduleNames = new ArrayList<>(); //模块名称
    // module data
    public List<ChapterData.VersionsBean> versionBeans = new ArrayList<>();//版本实体
    public List<ChapterData.VersionsBean.GradesBean> gradeBeans = new ArrayList<>();//年级实体
    public List<ChapterData.ModulesBean> moduleBeans = new ArrayList<>();
    /**
     * courseBeans and packageBeans are replaced by each successful load and handed to the adapter
     * built in createModuleView.
     */
    public List<ChapterData.CourseBean> courseBeans = new ArrayList<>();
    public List<ChapterData.PagckageBean> packageBeans = new ArrayList<>();

    public boolean needsReload = false; //年级筛选弹窗消失的时候是否需要刷新，

    // 当前页面选中的显示
    public TextView selectedTitle;
    public ImageView arrowImage;
    // 时间筛选弹窗
    public RecyclerView timeRecycler;
    public PopupWindow timePopup;
    public RvPopAdapter timeAdapter;

    /**
     * Holds only the most recently created flying copy; each animation keeps its own final
     * reference to the view it must remove.
     */
    public ImageView flyingImage;
    /**
     * Static, so it is shared by every instance; it is set from the cart-count request and sent to
     * the cart screen as "shopping_num", while the local increase and decrease calls on fabShopcar
     * leave it unchanged.
     */
    public static int shopCarCount = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The status bar color is set here and again in onHiddenChanged, because showing a hidden
        // fragment does not recreate its view.
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
        View rootView = layoutInflater.inflate(R.layout.activity_my_couse_center, container, false);
        return rootView;
    }

    @Override
    public void initListener() {
        // Logged-in users open the cart for result with request code 1201, handled in
        // onActivityResult; others go to the login screen with no result expected.
        fabShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "coursecenter_tocart");
                if (MyApplication.isLoggedIn()) {
                    Intent intent = new Intent(context, ShoppingCartActivity.class);
                    intent.putExtra("shopping_num", shopCarCount);
                    startActivityForResult(intent, 1201);
                } else {
                    Intent intent = new Intent(context, OneClickLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Checking shows the version popup under flFilter and unchecking hides it. The label shows
        // the placeholder while versionId is -1, otherwise the picked name, with a pull-up or
        // pull-down icon. The popup's dismiss listener unchecks the box, so the else branch also
        // runs after any dismissal; isShowing is false by then, so dismiss is not called twice.
        cbVersion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 改变文字，弹出或者收回 popupWindow，以 flFilter 作为 anchor
                if (isChecked) {
                    if (versionId == -1) {
                        tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pullup));
                    } else {
                        tvVersion.setText(versionNames.get(versionPosition) + " " + getResources().getString(R.string.icon_pullup));
                    }
                    // 显示教材版本弹窗前，先关闭年级弹窗
                    if (gradePopup != null && gradePopup.isShowing()) {
                        gradePopup.dismiss();
                    }
                    versionPopup.showAsDropDown(flFilter);

                } else {
                    if (versionId == -1) {
                        tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pulldown));
                    } else {
                        tvVersion.setText(versionNames.get(versionPosition) + " " + getResources().getString(R.string.icon_pulldown));
                    }
                    if (versionPopup != null && versionPopup.isShowing()) {
                        versionPopup.dismiss();
                    }
                }
                // The label is disabled while its popup is open.
                tvVersion.setEnabled(!isChecked);

            }
        });

        cbGrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A grade needs a version first. With versionId still -1 the toast appears and
                    // setChecked(false) re-enters this listener in its unchecked branch, which
                    // resets the label and re-enables tvGrade before the return below.
                    if (versionId > -1) {
                        if (versionPopup != null && versionPopup.isShowing()) {
                            versionPopup.dismiss();
                        }
                        if (gradePosition == -1) {
                            // 改变文字
                            tvGrade.setText("年级 " + getResources().getString(R.string.icon_pullup));
                        } else {
                            tvGrade.setText(gradeNames.get(gradePosition) + " " + getResources().getString(R.string.icon_pullup));
                        }
                        gradePopup.showAsDropDown(flFilter);
                    } else {
                        Toast.makeText(context, "请先选择教材版本", Toast.LENGTH_SHORT).show();
                        cbGrade.setChecked(false);
                        return;
                    }

                } else {
                    // 改变文字
                    if (gradePosition == -1) {
                        tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                    } else {
                        tvGrade.setText(gradeNames.get(gradePosition) + " " + getResources().getString(R.string.icon_pulldown));
                    }
                    if (gradePopup != null && gradePopup.isShowing()) {
                        gradePopup.dismiss();
                    }
                }
                tvGrade.setEnabled(!isChecked);
            }
        });

        // 时间弹窗消失时的动作
        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator.ofFloat(arrowImage, "rotation", 180, 0).setDuration(400).start();
                WindowManager.LayoutParams lp = (((MainActivity) context)).getWindow().getAttributes(); // 获取屏幕参数
                lp.alpha = 1f;
                (((MainActivity) context)).getWindow().setAttributes(lp);
            }
        });
        // 教材版本弹窗消失的时候，CheckBox 的状态应该是 UnChecked
        versionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbVersion.setChecked(false);
            }
        });
        // 年级弹窗消失的时候，CheckBox 的状态应该是 UnChecked
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // needsReload is set only by a version pick, so the deferred load runs once and
                // the toggle turns the flag from true back to false.
                if (needsReload) {
                    loadChapterData();
                    needsReload = !needsReload;
                }
                cbGrade.setChecked(false);
            }
        });
        //教材版本筛选弹窗中的 onItemCLick listener
        versionRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(versionRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes versionIds and versionNames, not versionBeans.
                versionPosition = vh.getAdapterPosition();
                versionId = versionIds.get(versionPosition);
                versionAdapter.setSelectedPosition(versionPosition);
                versionPopup.dismiss();
                // versionBeans keeps the server order while versionIds may have an entry moved to
                // the front, so the bean is looked up by the id that was taken.
                ChapterData.VersionsBean v = versionBeans.get(versionPosition);
                // Example: the server sends ids [3, -1, 5], so versionIds is [-1, 3, 5]; position
                // 0 gives id -1 while versionBeans.get(0) has id 3, and this loop swaps in the
                // bean whose id is -1. If ids repeat, the last match wins.
                for (ChapterData.VersionsBean b : versionBeans) {
                    if (b.getId() == versionId) {
                        v = b;
                    }
                }
                // The grade list comes from the picked version, and gradeNames is rebuilt in the
                // same order so the grade click can index gradeBeans by position.
                gradeBeans = v.getGrades(); // 更新年级
                gradeNames.clear();
                for (ChapterData.VersionsBean.GradesBean gradesBean : gradeBeans) {
                    gradeNames.add(gradesBean.getName());
                }
                gradeAdapter.setData(gradeNames);
                gradePosition = -1;// 改变版本时，年级清空选项
                gradeId = -1;


                gradeAdapter.setSelectedPosition(gradePosition);
                tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));// 重置年级的icon
                tvVersion.setText(versionNames.get(versionPosition) + " " + getResources().getString(R.string.icon_pulldown));

                // The id -1 entry loads at once. Any other version defers loading: setting
                // needsReload and checking cbGrade opens the grade popup through its listener, and
                // the load happens when that popup is dismissed.
                if (versionId == -1) {
                    loadChapterData();
                } else {
                    // 打开年级弹窗，弹窗消失时再刷新
                    needsReload = true;
                    cbGrade.setChecked(true);
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }


        });
        // 年级弹窗的 onItemClick listener
        gradeRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(gradeRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                gradePosition = vh.getAdapterPosition();
                // gradeNames was filled from gradeBeans in the same order, so the clicked position
                // maps straight to the bean.
                gradeId = gradeBeans.get(gradePosition).getId();

                gradeAdapter.setSelectedPosition(gradePosition);
                loadChapterData();
                gradePopup.dismiss();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }

        });


    }

    @Override
    public void onScrollUp() {
        // Called by each module ScrollRecycleView, which registers this fragment in
        // createModuleView.
        slideFab(true);
    }

    @Override
    public void onScrollDown() {
        slideFab(false);
    }

    /**
     * Builds all three popups and must run before initListener, which attaches listeners to these
     * popups and recyclers. The version and grade popups share one layout with a three-column grid
     * and are neither focusable nor outside-touchable, so only the blank view, a checkbox or an
     * item click closes them.
     */
    private void initPopups() {
        // version popup
        View popupViewVersion = LayoutInflater.from(context).inflate(R.layout.popupwindow_courseversions, null);
        versionRecycler = popupViewVersion.findViewById(R.id.recyclerView_courseversion);
        View blankVersion = popupViewVersion.findViewById(R.id.view_window_blank);
        // Tapping the blank part of the popup layout closes it; the dismiss listener then unchecks
        // cbVersion.
        blankVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (versionPopup != null && versionPopup.isShowing()) {
                    versionPopup.dismiss();
                }
            }
        });
        versionRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter is given the versionNames list itself, which loadChapterData clears and
        // refills before calling setData; selection starts at position 0.
        versionAdapter = new RvPopAdapter(context, versionNames, 0);
        versionRecycler.setAdapter(versionAdapter);
        versionPopup = new CustomPopupWindow(popupViewVersion, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        versionPopup.setTouchable(true);
        versionPopup.setFocusable(false);
        versionPopup.setOutsideTouchable(false);

        //grade popup
        View popupViewGrade = LayoutInflater.from(context).inflate(R.layout.popupwindow_courseversions, null);
        gradeRecycler = popupViewGrade.findViewById(R.id.recyclerView_courseversion);
        View blankGrade = popupViewGrade.findViewById(R.id.view_window_blank);
        blankGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradePopup != null && gradePopup.isShowing()) {
                    gradePopup.dismiss();
                }
            }
        });
        gradeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // gradePosition is still -1 here, so no grade is highlighted at first.
        gradeAdapter = new RvPopAdapter(context, gradeNames, gradePosition);
        gradeRecycler.setAdapter(gradeAdapter);

        gradePopup = new CustomPopupWindow(popupViewGrade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setTouchable(true);
        gradePopup.setFocusable(false);
        gradePopup.setOutsideTouchable(false);

        // 顶部第二栏选择时间 的 popup
        View timeView = LayoutInflater.from(context).inflate(R.layout.popupwindow_statistics, null);
        timeRecycler = (RecyclerView) timeView.findViewById(R.id.recyclerView_popwindown_chooseTime);
        timeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        timeAdapter = new RvPopAdapter(context, timeNames, 0);
        timeRecycler.setAdapter(timeAdapter);
        // indexOf returns -1 when no name matches, and that is passed on as the selected position.
        int p = timeNames.indexOf(timeOptions.get(timeKey));
        timeAdapter.setSelectedPosition(p);
        timeRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(timeRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Picking a time resets the version to position 0 with id -1 and clears the grade,
                // then reloads with the new timeKey.
                timeKey = timeOptions.keyAt(vh.getAdapterPosition());
                String selected = timeOptions.get(timeKey);
                selectedTitle.setText(selected);
                //选择了时间，教材版本和年级的选项被重置
                versionId = -1;
                versionPosition = 0;

                versionAdapter.setSelectedPosition(0);
                gradePosition = -1;
                gradeId = -1;
                gradeAdapter.setSelectedPosition(gradePosition);
                // 重置教材版本和年级的选项栏
                tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pulldown));
                tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                loadChapterData();

                timeAdapter.setSelectedPosition(vh.getAdapterPosition());
                timeAdapter.notifyDataSetChanged();
                timePopup.dismiss();

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }


        });
        // 创建 时间筛选的弹窗
        timePopup = new PopupWindow(timeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        timePopup.setTouchable(true);
        timePopup.setFocusable(true);
        timePopup.setOutsideTouchable(true);
    }

    /**
     * Moves the cart button between translationX 0 and fully past the right screen edge. Example:
     * screen width 1080 and left 960 give a hidden offset of 120. Expanding starts only when
     * translationX equals exactly 120, collapsing only when it equals 0, so calls made
     * mid-animation or repeated in the same direction start nothing.
     */
    private void slideFab(boolean isExpand) {
        if (isExpand) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(fabShopcar, "translationX", 0);
            anim.setDuration(800);
            if (fabShopcar.getTranslationX() == ScreenUtil.getScreenWidth(context) - fabShopcar.getLeft()) {
                anim.start();
            }
        } else {
            ObjectAnimator anim = ObjectAnimator.ofFloat(fabShopcar, "translationX", ScreenUtil.getScreenWidth(context) - fabShopcar.getLeft());
            anim.setDuration(800);
            if (fabShopcar.getTranslationX() == 0) {
                anim.start();
            }

        }
    }
    @Override
    public void initData() {
        loadChapterData();
    }

    /**
     * Shows the loading dialog, makes the cart button visible and sends two independent requests.
     * The chapter request rebuilds the lists and the module view and hides the dialog on success
     * or error; the count request only updates the button.
     */
    public void loadChapterData() {
        showLoadingDialog("正在加载中...");
        this.fabShopcar.setVisibility(View.VISIBLE);
        apiService.getChapterData(timeKey, versionId, gradeId, -1, sortOrder, "android").enqueue(new HttpCallback<BaseResponse<ChapterData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterData>> call, BaseResponse<ChapterData> response) {
                versionBeans = response.getData().getVersions();
                versionNames.clear();
                versionIds.clear();
                //遍历决定版本教材的位置
                if (versionBeans != null) {
                    for (ChapterData.VersionsBean l : versionBeans) {
                        if (l.getId() == -1) {
                            versionIds.add(0, l.getId());
                            versionNames.add(0, l.getName());
                        } else {
                            versionIds.add(l.getId());
                            versionNames.add(l.getName());
                        }
                    }

                    versionAdapter.setData(versionNames);
                }
                courseBeans = response.getData().getCourse();
                packageBeans = response.getData().getPackages();
                moduleBeans = response.getData().getModules();
                moduleNames.clear();
                // The module view from a previous load sits at child index 2; it is removed so
                // each load leaves exactly one list in the container.
                if (llContainer.getChildCount() == 3) {
                    llContainer.removeViewAt(2);
                }
                for (ChapterData.ModulesBean m : moduleBeans) {
                    moduleNames.add(m.getName());
                }
                // -1 is the module index given to the adapter for this single list.
                View module = createModuleView(-1);
                llContainer.addView(module);

                dismissLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                String a = "onError" + errorMsg;
                dismissLoadingDialog();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

        apiService.getNumShopCar().enqueue(new HttpCallback<BaseResponse<ShopCarCountData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarCountData>> call, BaseResponse<ShopCarCountData> response) {
                // A failed count request is ignored, so the button keeps its last count.
                shopCarCount = response.getData().getCount();
                fabShopcar.setCount(shopCarCount);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 将某门课视频和资料加入购物车
     *
     * @param chapterData 某门课程的实体
     */
    public void addToCart(final ChapterData.CourseBean chapterData) {
        // The second argument is 0 and the response is not used; the button count goes up when the
        // flying animation ends instead.
        apiService.postAddShopCar(chapterData.getId(), 0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                response.getData().getExist();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                String a = "errorMsg" + errorMsg;
            }
        });
    }

    /**
     * 将某门课移除购物车
     */
    public void removeFromCart(ChapterData.CourseBean chapterData) {
        // The caller has already lowered the button count, so a failed delete raises it again to
        // undo that.
        apiService.postDelShopCar(chapterData.getId(), null).enqueue(new HttpCallback<BaseResponse<ShopCarDelData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarDelData>> call, BaseResponse<ShopCarDelData> response) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                String a = "errorMsg" + errorMsg;
                fabShopcar.increase();
            }
        });
    }

    /**
     * 创建课程模块列表，课程为空时返回空布局
     */
    public View createModuleView(int i) {
        // Each call builds a new list and adapter over the current courseBeans and packageBeans,
        // passing i through as the module index.
        String tag = "module" + i;

        ScrollRecycleView recyclerView = new ScrollRecycleView(context);
        final RvCourseCenterAdapter courseCenterAdapter = new RvCourseCenterAdapter(context, courseBeans, packageBeans, i, new RvCourseCenterAdapter.CourseCartListener() {
            @Override
            public void addToCart(ChapterData.CourseBean chapterData, ImageView imageView) {
                // 加入购物车的动画效果
                slideFab(true);

                MyCourseFragment.this.addToCart(chapterData);

                flyingImage = new ImageView(context);
                flyingImage.setImageDrawable(imageView.getDrawable());
                // The copy takes the source image's drawable and size and is added to the root
                // layout; it moves from the source's window position to the button's while scaling
                // and fading from 1 to 0 over 700 ms.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageView.getWidth(), imageView.getHeight());
                activityMyCouseCenter.addView(flyingImage, lp);
                int[] srcLocation = new int[2];
                imageView.getLocationInWindow(srcLocation);
                int[] desLocation = new int[2];
                fabShopcar.getLocationInWindow(desLocation);
                ObjectAnimator animX = ObjectAnimator.ofFloat(flyingImage, "translationX", srcLocation[0], desLocation[0]);
                ObjectAnimator animY = ObjectAnimator.ofFloat(flyingImage, "translationY", srcLocation[1], desLocation[1]);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(flyingImage, "scaleX", 1f, 0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(flyingImage, "scaleY", 1f, 0f);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(flyingImage, "alpha", 1f, 0f);
                AnimatorSet set = new AnimatorSet();
                set.play(scaleX).with(scaleY).with(animX).with(animY).with(alpha);
                set.setDuration(700);
                set.start();
                // A local final copy is needed because flyingImage is replaced by the next add,
                // and each listener must remove its own view.
                final ImageView flying = flyingImage;
                // 动画结束时被调用
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activityMyCouseCenter.removeView(flying);
                        //更新购物车的课程数量
                        fabShopcar.increase();
                    }
                });


            }

            @Override
            public void removeFromCart(ChapterData.CourseBean chapterData, ImageView imageView) {
                slideFab(true);
                MyCourseFragment.this.removeFromCart(chapterData);
                // The count drops at once, before the server answers.
                fabShopcar.decrease();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(courseCenterAdapter);
        recyclerView.setOnScrollDirectionListener(MyCourseFragment.this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 课程为空时显示空布局
        if (courseCenterAdapter.getItemCount() == 0) {

            return LayoutInflater.from(context).inflate(R.layout.layout_no_course, llContainer, false);

        }
        return recyclerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String temp = "requestCode" + requestCode + "--resultCode" + resultCode;
        // Request 1111 reloads when resultCode is 1. Request 1201 comes from the cart and expects
        // an Intent when resultCode is 1; it shows "shopCarNum" at once, and the reload then
        // fetches the count from the server again.
        switch ((requestCode)) {
            case 1111: {
                if (resultCode == 1) {
                    loadChapterData();
                }
                break;
            }
            case 1201: {
                // 返回 ShoppingCart
                if (resultCode == 1) {
                    int n = data.getIntExtra("shopCarNum", 0);
                    fabShopcar.setCount(n);
                    loadChapterData();
                }
            }
            default:
        }
    }

    @Override
    public void onRefresh(boolean refresh) {
        // A refresh value of false does nothing.
        if (refresh) {
            loadChapterData();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
        }
    }

    @Override
    public void onPause() {
        // Page start and end are reported in pairs, from onResume and onPause.
        MobclickAgent.onPageEnd("CourseCenterScreen");

        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("CourseCenterScreen");

        super.onResume();
    }

    @Override
    public void initView(View view) {
        // Popups are created first because initListener attaches listeners to them.
        initPopups();
        topbar.getTv_left().setVisibility(View.GONE);
    }

}
