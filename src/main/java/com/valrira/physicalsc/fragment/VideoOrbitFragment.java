/*
 * Shows a student's video-learning summary: overall totals, a pie of per-subject percentages
 * linked to a subject grid, and a bar chart of recent watch time. initData loads the string arrays
 * and the grid adapter, then loadData sends two requests in parallel. The learn-info response
 * fills the totals and calls refreshSubjects; the watch-time response rebuilds the date labels and
 * calls updateWatchChart. Two flags shared by all four callbacks let whichever response arrives
 * last end the pull-to-refresh and the loading dialog. Pie slices, grid items and the detail
 * labels stay linked through subjectIndexes and selectedIndexes, which refreshSubjects rebuilds on
 * every learn-info response.
 */
package com.valrira.physicalsc.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapter.SubjectGridAdapter;
import adapter.TimeChooseAdapter;

import com.valrira.physicalsc.baseclass.BaseFragment;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoHistoryActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.SubjectIndexData;
import com.valrira.physicalsc.bean.VideoLearnInfoBean;
import com.valrira.physicalsc.bean.VideoWatchTimeBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

import app.util.ChartHelper;
import app.util.DateTimeUtils;

/**
 * Implements the refresh listener so that pulling the layout down runs loadData again.
 */
public class VideoOrbitFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.ccv_bg_chart)
    public BarChart ccvBgChart;
    @BindView(R.id.ccv_whatch_time)
    public BarChart ccvWhatchTime;
    @BindView(R.id.tv_time_choose)
    public TextView tvTimeChoose;
    @BindView(R.id.chart_videoCount_Pie)
    public PieChart chartVideoCountPie;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.tv_watched_video_num)
    public TextView tvWatchedVideoNum;
    @BindView(R.id.tv_not_watched_video_num)
    public TextView tvNotWatchedVideoNum;
    @BindView(R.id.tv_watched_video_time)
    public TextView tvWatchedVideoTime;
    @BindView(R.id.gv_subject)
    public MyGridView gvSubject;
    @BindView(R.id.tv_all_watched_video_num)
    public TextView tvAllWatchedVideoNum;
    @BindView(R.id.tv_all_watched_video_time)
    public TextView tvAllWatchedVideoTime;
    @BindView(R.id.tv_beat_student_percent)
    public TextView tvBeatStudentPercent;
    @BindView(R.id.ll_check_last_study_report)
    public LinearLayout llCheckLastStudyReport;
    /**
     * One entry per module, in the map's iteration order; the grid adapter holds this same list,
     * so it is cleared and refilled in place.
     */
    public List<SubjectIndexData> subjectIndexes;
    /**
     * Position in subjectIndexes of each module whose value is not 0, in pie-slice order: entry j
     * is the grid position of slice j.
     */
    public List<Integer> selectedIndexes;
    /**
     * Dialog labels and the matching range keys copied into timeRange; both are read at the same
     * position, so the two arrays need equal length and order.
     */
    public String[] timeLabels;
    public String[] timePatterns;
    /**
     * Drawable names and color strings, picked for each module by its position in subjectIndexes.
     */
    public String[] moduleBgResNames;
    public String[] moduleColorStrs;
    public SubjectGridAdapter subjectAdapter;
    public int noDataColor;
    /**
     * The dialog replaces this with a value from timePatterns; only the learn-info request sends
     * it.
     */
    public String timeRange = "week";//默认是周
    /**
     * Both flags are reset at the start of loadData and set by either callback of their request,
     * on success or on error.
     */
    public boolean learnInfoLoaded = false;//视频学情数据是否加载完毕
    public boolean watchTimeLoaded = false;//视频观看时长数据是否加载完毕
    public VideoLearnInfoBean learnInfo;
    public VideoWatchTimeBean watchTime;
    /**
     * X-axis labels for both bar charts; built in initView and again on each watch-time success,
     * from the stored request time.
     */
    public List<String> dateLabels;
    public List<Integer> barColors;
    public List<Float> barValues;
    /**
     * Largest watch-time value, passed to the grey background chart when it is redrawn.
     */
    public float maxBarValue;
    /**
     * Holds a single grey color, used for every background bar.
     */
    public List<Integer> bgColors;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the container argument is not used.
        return layoutInflater.inflate(R.layout.fragment_video_orbit, null, false);
    }

    @Override
    public void initView(View view) {
        crlRefresh.setOnRefreshListener(this);
        noDataColor = context.getResources().getColor(R.color.nodata_color);
        // A grey placeholder pie shows until the learn-info data arrives.
        ChartHelper.setEmptyPie(chartVideoCountPie, noDataColor);
        //初始化柱状图的背景数据
        bgColors = new ArrayList<>();
        bgColors.add(ContextCompat.getColor(context, R.color.nodata_color));
        //默认是近一周的数据
        dateLabels = DateTimeUtils.getRecentWeekdayLabels(DateTimeUtils.getWeekdayNumber(TokenStore.getTokenStore().getRequestTime()));
        // The background bars are drawn with 0 so the axis and the date labels show before any
        // data loads.
        ChartHelper.setDefaultBars(ccvBgChart, dateLabels, bgColors, 0);
        barColors = new ArrayList<>();
        barValues = new ArrayList<>();
        // These lists must exist before initData hands subjectIndexes to SubjectGridAdapter.
        subjectIndexes = new ArrayList<>();
        selectedIndexes = new ArrayList<>();
    }

    @Override
    public void initListener() {
        //点击并滑动pie,屏蔽父集scrollview滚动监听
        chartVideoCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the scrolling parent from taking over the gesture so the pie can be
                // dragged; returning false still lets the chart handle the touch itself.
                chartVideoCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        chartVideoCountPie.setOnChartValueSelectedListener(new PieValueSelectedListener());

        //GridView点击监听器
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*
                 * 这里的遍历意义是：将GridView选中的有效项和选中的饼图项一一对应，原则是，
                 * 索引为0的饼图项显示第一个有效项目信息，依次类推，
                 * 具体地，selectedIndexes.size()代表选中的有效项目（value非0）；
                 *          j代表有效项目在有效项目集合中的索引； selectedIndexes.get(j)代表有效项目在所有项目集中的索引
                 * position代表有效项目在所有项目集中的索引
                 * (selectedIndexes.get(j)==position)找到了选中项，它在有效项目中对应的索引自然是j，
                 * 而它在有效项目中对应的饼图项的索引自然也是j了
                 * */
                for (int j = 0; j < selectedIndexes.size(); j++) {
                    // Highlighting with true also calls PieValueSelectedListener, which updates
                    // the detail labels. Grid items whose value is 0 have no slice and match
                    // nothing, so tapping them changes nothing. Example: values 30, 0, 70 give
                    // selectedIndexes [0, 2], so a tap on position 2 highlights slice 1.
                    if (selectedIndexes.get(j) == position) {
                        chartVideoCountPie.highlightValue(new Highlight(j, subjectIndexes.get(position).getModuleValue(),
                                0), true);
                    }
                }
            }
        });

        //自选学习时长监听器
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });
        //查看历史学习监听
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The arrays are loaded before loadData runs, because refreshSubjects and the time dialog
        // index into them.
        timeLabels = getResources().getStringArray(R.array.arrTime);
        timePatterns = getResources().getStringArray(R.array.arrTimePattern);
        moduleBgResNames = getResources().getStringArray(R.array.moduleCircleBgResId);
        moduleColorStrs = getResources().getStringArray(R.array.moduleColorStr);
        // The adapter gets the shared subjectIndexes list, which is still empty until the first
        // learn-info response.
        subjectAdapter = new SubjectGridAdapter(context, subjectIndexes);
        gvSubject.setAdapter(subjectAdapter);
        loadData(false);
    }

    /**
     * 重新设置GridView中学科索引的数据
     */
    public void refreshSubjects() {
        // Needs learnInfo to be set; it is called only from the learn-info success callback. Both
        // lists are cleared in place because the adapter and the grid click handler hold these
        // same instances.
        subjectIndexes.clear();
        selectedIndexes.clear();
        List<Float> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<VideoLearnInfoBean.ModulesBean> modulesBeans = new ArrayList<>();
        // The map's iteration order decides both the grid order and the slice order.
        Map<String, VideoLearnInfoBean.ModulesBean> moduleMap = learnInfo.getModules();
        Set<Map.Entry<String, VideoLearnInfoBean.ModulesBean>> entrySet = moduleMap.entrySet();
        for (Map.Entry<String, VideoLearnInfoBean.ModulesBean> entry : entrySet) {
            VideoLearnInfoBean.ModulesBean module = entry.getValue();
            //名字替换
            if (module.getName().equals("趣味思维数学")) {
                // The module's percent string is parsed as its value; a string that is not a
                // number makes Float.parseFloat throw.
                subjectIndexes.add(new SubjectIndexData(module, "趣味数学", Float.parseFloat(module.getPercent())));
            } else
                subjectIndexes.add(new SubjectIndexData(module, module.getName(), Float.parseFloat(module.getPercent())));
        }
        // The loop runs over the map's size, so index i lines up with the entry added at that
        // position in the loop above.
        for (int i = 0; i < entrySet.size(); i++) {
            // With fewer than seven modules, each module takes the style at its own index, so both
            // arrays need at least that many entries. With seven or more, every module takes the
            // style at index 0.
            if (entrySet.size() < 7) {
                // getIdentifier finds the drawable by its name at runtime and gives 0 when no such
                // drawable exists.
                subjectIndexes.get(i).setModuleBgResId(
                        getResources().getIdentifier(moduleBgResNames[i], "drawable", context.getPackageName()));
                subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColorStrs[i]));
            } else {
                int color = 0;
                subjectIndexes.get(i).setModuleBgResId(
                        getResources().getIdentifier(moduleBgResNames[color], "drawable", context.getPackageName()));
                subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColorStrs[color]));
            }
            float value = subjectIndexes.get(i).getModuleValue();
            // Modules with value 0 stay in the grid but get no slice. The four lists below grow
            // together, so slice j, colors j, selectedIndexes j and modulesBeans j all describe
            // the same module.
            if (value != 0) {
                values.add(value);
                colors.add(subjectIndexes.get(i).getModuleColor());
                selectedIndexes.add(i);
                modulesBeans.add(subjectIndexes.get(i).getVideModulesBean());
            }
        }
        //刷新Grid
        subjectAdapter.notifyDataSetChanged();

        //刷新饼状图
        if (values.size() != 0) {
            //如果饼图中有不为0的学科（对应的有效学科）
            chartVideoCountPie.setTouchEnabled(true);
            // Slice 0 is then highlighted with the one-argument highlightValue, which does not
            // call the listener, so the labels below are filled in for the first module directly.
            ChartHelper.configurePieChart(chartVideoCountPie, values, colors, false, true);
            /* 给饼图增加选择高亮项 */
            chartVideoCountPie.highlightValue(new Highlight(0, values.get(0), 0));
        } else {
            // Touch is turned off so the grey placeholder pie cannot be selected.
            chartVideoCountPie.setTouchEnabled(false);
            ChartHelper.setEmptyPie(chartVideoCountPie, noDataColor);
        }

        if (modulesBeans.size() != 0) {
            // This is the module behind slice 0, the same slice highlighted above. Example: 8
            // looked out of 20 videos shows 8 watched and 12 not watched.
            VideoLearnInfoBean.ModulesBean modulesBean = modulesBeans.get(0);
            tvWatchedVideoNum.setText(String.valueOf(modulesBean.getLooked()));
            tvNotWatchedVideoNum.setText(String.valueOf(modulesBean.getVideos() - modulesBean.getLooked()));
            // Formatted with two decimals, for example 3.456 shows as 3.46; Locale.ENGLISH keeps a
            // dot as the decimal separator.
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(modulesBean.getTimes())));
            // The percent is rounded to a whole number, for example 33.6 shows as 34%.
            tvPercent.setText(Math.round(Float.parseFloat(modulesBean.getPercent())) + "%");
            // Uses the same shorter display name as the grid.
            if (modulesBean.getName().equals("趣味思维数学"))
                tvSubject.setText("趣味数学");
            else
                tvSubject.setText(modulesBean.getName());
        } else {/*所有科目无有效值 也就是当前周期下的所有有效值均为0*/
            // Placeholders shown when every module has value 0 for the chosen period.
            tvWatchedVideoNum.setText("0");
            tvNotWatchedVideoNum.setText("0");
            tvWatchedVideoTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText("");
        }
    }

    /**
     * 更新观看时长的柱状图
     */
    private void updateWatchChart() {
        // The lists are cleared so that a reload replaces the bars instead of appending to them.
        // If chart is null or empty, neither chart is redrawn and the previous bars stay on
        // screen.
        barValues.clear();
        barColors.clear();
        List<VideoWatchTimeBean.ChartBean> chart = watchTime.getChart();
        if (chart != null && chart.size() != 0) {
            //不超过最大值1/3显示色号A492F1
            // 大于1/3不超过2/3显示色号9FD4FD
            // 其余显示色号AAEFFF
            Float max = Float.valueOf(watchTime.getChart().get(0).getTotal());
            // The first pass collects the values and finds the largest, starting from the first
            // entry's total.
            for (int i = 0, size = watchTime.getChart().size(); i < size; i++) {
                Float chartValue = Float.valueOf(watchTime.getChart().get(i).getTotal());
                barValues.add(chartValue);
                if (chartValue > max) max = chartValue;
            }
            // The second pass colors each bar by its share of max. Example with max 90: 20 is at
            // most 30 and gets A492F1, 50 gets 9FD4FD, and 90 gets AAEFFF; a value of 0 fails the
            // first test and also gets AAEFFF.
            for (int i = 0, size = barValues.size(); i < size; i++) {
                Float value = barValues.get(i);//时长
                // maxBarValue only rises here and is never lowered or reset.
                if (maxBarValue < barValues.get(i)) maxBarValue = barValues.get(i);
                if (value > 0 && value <= max / 3) {
                    barColors.add(Color.parseColor("#A492F1"));
                } else if (value > (max / 3) && value <= (max * 2 / 3)) {
                    barColors.add(Color.parseColor("#9FD4FD"));
                } else {
                    barColors.add(Color.parseColor("#AAEFFF"));
                }
            }
            //开始做图形的填充
            ChartHelper.setDefaultBars(ccvBgChart, dateLabels, bgColors, maxBarValue);
            // The background chart is redrawn with maxBarValue instead of the 0 used in initView,
            // and the real bars are drawn with their per-bar colors.
            ChartHelper.configureBarChart(ccvWhatchTime, dateLabels, barValues, 2, null, barColors, true, true);
        }
    }


    /**
     * 加载学习数据
     */
    public void loadData(boolean loadMore) {
        // The flags are reset so the two callbacks below can tell which one finishes last.
        learnInfoLoaded = false;
        watchTimeLoaded = false;
        showLoadingDialog("努力加载中...");
        // Only this request uses the chosen timeRange.
        apiService.getVideoLearnInfoData(479, timeRange).enqueue(new HttpCallback<BaseResponse<VideoLearnInfoBean>>() {
            @Override
            public void onError(int code, String message) {
                // The flag is set even on failure so the other callback can still close the
                // dialog; learnInfo and the labels keep their previous values.
                learnInfoLoaded = true;
                if (watchTimeLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoLearnInfoBean>> call, BaseResponse<VideoLearnInfoBean> response) {
                learnInfoLoaded = true;
                learnInfo = response.getData();
                //刷新观看视频数量
                int viewedVideo = learnInfo.getAmount().getComplete();
                if (viewedVideo != 0)
                    tvAllWatchedVideoNum.setText(String.valueOf(viewedVideo));
                else
                    tvAllWatchedVideoNum.setText("--");
                //将观看视频时长拆分成小时和分钟显示
                String duration = learnInfo.getAmount().getTotal();
                if (!TextUtils.isEmpty(duration)) {
                    // The total is rounded to a whole number before it is split; hourAndMin[0] is
                    // shown as hours and hourAndMin[1] as minutes.
                    int durationInt = Math.round(Float.parseFloat(duration));
                    String[] hourAndMin = DateTimeUtils.splitMinutesAndSeconds(durationInt);
                    SpannableString spannableString = null;
                    // Example: parts 2 and 15 give 2h15mins. The h at index 1 and the trailing
                    // mins (from length minus 4 to the end) get the accent color and a size of 15
                    // dp.
                    if (!hourAndMin[0].equals("0")) {
                        String s = hourAndMin[0] + "h" + hourAndMin[1] + "mins";
                        spannableString = new SpannableString(s);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)), hourAndMin[0].length(), hourAndMin[0].length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(15, true), hourAndMin[0].length(), hourAndMin[0].length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)), s.length() - 4, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(15, true), s.length() - 4, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        // Example: parts 0 and 15 give 15mins, and the span from index 2 to 6
                        // covers mins.
                        String s = hourAndMin[1] + "mins";
                        spannableString = new SpannableString(s);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)), hourAndMin[1].length(), s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(15, true), hourAndMin[1].length(), s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // A zero total in minutes-only form shows as -- instead.
                    if (!spannableString.toString().equals("0mins"))
                        tvAllWatchedVideoTime.setText(spannableString);
                    else
                        tvAllWatchedVideoTime.setText("--");
                } else
                    tvAllWatchedVideoTime.setText("--");
                //设置超过其他学生的百分比
                double beatPercent = learnInfo.getAmount().getBeat();
                // The value is printed with Java's double formatting, so 85.5 gives 85.5% and 85
                // gives 85.0%. Only the % sign gets the color and size span.
                if (beatPercent != 0) {
                    String s = beatPercent + "%";
                    SpannableString sp = new SpannableString(s);
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)), s.length() - 1, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(15, true), s.length() - 1, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBeatStudentPercent.setText(sp);
                } else
                    tvBeatStudentPercent.setText("--");

                // Rebuilds the grid and the pie from the new learnInfo before the completion
                // check.
                refreshSubjects();
                // Only the callback that finishes second stops the refresh animation and dismisses
                // the dialog.
                if (watchTimeLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
            }
        });

        //获取近一周的视频观看时长数据
        apiService.getVideoWatchTimeData(479, "week").enqueue(new HttpCallback<BaseResponse<VideoWatchTimeBean>>() {
            // This request always asks for the week range, whatever timeRange holds.
            @Override
            public void onError(int code, String message) {
                watchTimeLoaded = true;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                //关闭上拉刷新的进度条
                if (learnInfoLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoWatchTimeBean>> call, BaseResponse<VideoWatchTimeBean> response) {
                watchTimeLoaded = true;
                // The labels are rebuilt from the request time before drawing, so they match this
                // response.
                dateLabels = DateTimeUtils.getRecentWeekdayLabels(DateTimeUtils.getWeekdayNumber(TokenStore.getTokenStore().getRequestTime()));
                watchTime = response.getData();
                updateWatchChart();
                //关闭上拉刷新的进度条
                if (learnInfoLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads both datasets with the current timeRange.
        loadData(true);
    }

    private void showTimeChooseDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        final Window window = alertDialog.getWindow();
        // The content view is set after show() because AlertDialog builds its own layout when it
        // is first shown, and that layout would replace a view set earlier.
        alertDialog.show();
        window.setContentView(R.layout.alertdialog_time_choose);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 84% of the display width; for example, 1080 px gives (int) 907.2 = 907.
        lp.width = (int) (display.getWidth() * 0.84);
        window.setAttributes(lp);
        GridView gvTimeChoose = (GridView) window.findViewById(R.id.gv_time);
        // The adapter gets every label plus the text currently shown in tvTimeChoose.
        TimeChooseAdapter adapter = new TimeChooseAdapter(context, timeLabels, tvTimeChoose.getText().toString());
        gvTimeChoose.setAdapter(adapter);
        gvTimeChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label and the range key are taken from the same position, then both requests
                // run again with the new range.
                tvTimeChoose.setText(timeLabels[position]);
                timeRange = timePatterns[position];
                alertDialog.dismiss();
                loadData(false);
            }
        });
    }

    /*饼状图上值得监听器*/
    public class PieValueSelectedListener implements OnChartValueSelectedListener {
        /**
         * The body is empty, so the labels keep showing the last selected module.
         */
        @Override
        public void onNothingSelected() {
            //这里当什么都没有选中的时候会被调用
        }

        /**
         * 响应选择饼图选择项的监听器
         */
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            //这里当有选中项之后的调用
            VideoLearnInfoBean.ModulesBean modulesBean = new VideoLearnInfoBean.ModulesBean();
            // Matches the slice to a module by its pie index through selectedIndexes. If the index
            // has no module, an empty bean is used.
            int sliceIndex = (int) h.getX();
            if (sliceIndex >= 0 && sliceIndex < selectedIndexes.size()) {
                modulesBean = subjectIndexes.get(selectedIndexes.get(sliceIndex)).getVideModulesBean();
            }
            // These labels are filled the same way as the slice-0 defaults in refreshSubjects.
            tvWatchedVideoNum.setText(String.valueOf(modulesBean.getLooked()));
            tvNotWatchedVideoNum.setText(String.valueOf(modulesBean.getVideos() - modulesBean.getLooked()));
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(modulesBean.getTimes())));
            // The percent comes from the slice entry's y value, rounded (33.6 shows as 34%), not
            // from the module bean.
            tvPercent.setText(Math.round(e.getY()) + "%");
            // The same display-name swap as in the grid and in refreshSubjects.
            if (modulesBean.getName().equals("趣味思维数学"))
                tvSubject.setText("趣味数学");
            else
                tvSubject.setText(modulesBean.getName());
        }
    }
}
