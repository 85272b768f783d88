/*
 * Shows a student's practice statistics: a pie chart of each module's share, a grid of the same
 * modules, two stacked bar charts of daily question counts, and overall totals. loadData sends two
 * requests in parallel, and each callback sets its own loaded flag. Whichever callback finishes
 * second ends the pull-to-refresh animation and closes the loading dialog. Module data goes
 * through updateSubjectViews, which rebuilds subjects and moduleIndexes. Grid clicks and pie
 * selections both use moduleIndexes to map a slice to a grid position. The time dialog changes
 * timeRange and reloads.
 */
package com.valrira.physicalsc.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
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

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.QuestionBankSActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.ModuleDoQuestionBean;
import com.valrira.physicalsc.bean.ModuleQuestionInfoBean;
import com.valrira.physicalsc.bean.SubjectIndexData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import adapter.SubjectGridAdapter;
import adapter.TimeChooseAdapter;

import app.util.ChartHelper;
import app.util.DateTimeUtils;

import com.github.mikephil.charting.highlight.Highlight;

import com.valrira.physicalsc.baseclass.BaseFragment;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class TestOrbitFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife fills these view fields from the inflated layout, and the binding's unbind sets
     * them back to null.
     */
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.ccv_bg_chart)
    BarChart ccvBgChart;
    @BindView(R.id.ccv_test_num)
    BarChart ccvTestNum;
    @BindView(R.id.tv_time_choose)
    TextView tvTimeChoose;
    @BindView(R.id.chart_testCount_Pie)
    PieChart chartTestCountPie;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_complete_question_num)
    TextView tvCompleteQuestionNum;
    @BindView(R.id.tv_right_rate)
    TextView tvRightRate;
    @BindView(R.id.tv_do_queation_time)
    TextView tvDoQueationTime;
    @BindView(R.id.gv_subject)
    MyGridView gvSubject;
    @BindView(R.id.tv_total_complete_question_num)
    TextView tvTotalCompleteQuestionNum;
    @BindView(R.id.tv_total_tight_rate)
    TextView tvTotalTightRate;
    @BindView(R.id.tv_beat_student_percent)
    TextView tvBeatStudentPercent;
    @BindView(R.id.ll_check_last_study_report)
    LinearLayout llCheckLastStudyReport;

    /**
     * Holds a single entry, the grey no-data color, which is used as the bar color of the
     * background chart.
     */
    private List<Integer> bgColors;
    private int noDataColor;
    private List<String> dates;
    /**
     * Never reset between loads, because refreshBarChart only raises it, so it holds the largest
     * daily total seen since initView.
     */
    private float maxValue; // 图表值最大值
    private List<Float> chartValues;//题量 图表的实心的值
    private List<Integer> chartColors;//颜色
    /**
     * One entry per module, in the iteration order of the response map; list positions equal grid
     * positions.
     */
    private List<SubjectIndexData> subjects;
    private SubjectGridAdapter subjectAdapter;
    /**
     * Replaced by the pattern picked in the time dialog; only the module info request sends it.
     */
    private String timeRange = "week"; // 刷题记录时间范围
    /**
     * These two flags are cleared at the start of loadData and set by either the success or the
     * error callback of their request; the callback that finds the other flag already set closes
     * the spinner and dialog.
     */
    private boolean infoLoaded = false;
    private boolean doQuestionLoaded = false;
    /**
     * Maps pie slice position to subjects position, because only modules with a nonzero value get
     * a slice; e.g. values [0, 30, 70] give [1, 2], so slice 0 is subject 1.
     */
    private List<Integer> moduleIndexes;
    private ModuleQuestionInfoBean questionInfo;
    private ModuleDoQuestionBean doQuestion;
    /**
     * timeNames and timePatterns are read at the same index, so they must have equal length;
     * moduleBgResIds and moduleColors are indexed by subject position.
     */
    private String[] timeNames;
    private String[] timePatterns;
    private String[] moduleBgResIds;
    private String[] moduleColors;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_test_orbit, container, false);
        return view;
    }

    @Override
    public void initView(View view) {

        // Pull-to-refresh gestures now call onRefresh.
        crlRefresh.setOnRefreshListener(this);

        bgColors = new ArrayList<>();
        noDataColor = ContextCompat.getColor(context, R.color.nodata_color); // 题量和分布共用灰色背景
        bgColors.add(noDataColor);
        // The pie stays a grey placeholder until module data arrives.
        ChartHelper.setEmptyPie(chartTestCountPie, noDataColor);


        // Day labels come from the weekday of the stored request time and are recomputed after
        // each successful chart load.
        dates = DateTimeUtils.getRecentWeekdayLabels(DateTimeUtils.getWeekdayNumber(TokenStore.getTokenStore().getRequestTime()));
        ChartHelper.setDefaultBars(ccvBgChart, dates, bgColors, 0);
        // These lists are cleared and refilled later rather than replaced, so the adapter keeps
        // seeing the same subjects instance; initData depends on them existing.
        chartColors = new ArrayList<>();
        chartValues = new ArrayList<>();
        subjects = new ArrayList<>();
        moduleIndexes = new ArrayList<>();
    }

    @Override
    public void initData() {
            timeNames = getResources().getStringArray(R.array.arrTime);
            timePatterns = getResources().getStringArray(R.array.arrTimePattern);
            moduleBgResIds = getResources().getStringArray(R.array.moduleCircleBgResId);
             moduleColors = getResources().getStringArray(R.array.moduleColorStr);
        // The adapter is given the subjects list itself, so notifyDataSetChanged after an in-place
        // refill shows the new modules.
        subjectAdapter = new SubjectGridAdapter(context, subjects);
        gvSubject.setAdapter(subjectAdapter);
        loadData(false);
    }

    @Override
    public void initListener() {
        // Stops the parent from intercepting touch events so gestures on the pie reach the chart
        // instead of scrolling the page; returning false lets the chart still handle the event.
        chartTestCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chartTestCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        chartTestCountPie.setOnChartValueSelectedListener(new PieValueSelectedListener());

        // Looks up the slice whose subject is grid position i and highlights it with callListener
        // true, which also refreshes the detail panel; a zero-value module has no slice, so
        // clicking it does nothing.
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                int positionLength = moduleIndexes.size();
                for (int j = 0; j < positionLength; j++) {
                    if (moduleIndexes.get(j) == i) {
                        chartTestCountPie.highlightValue(new Highlight(j, subjects.get(i).getModuleValue(), 0), true);
                    }
                }
            }
        });
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });

        //答题记录来源:QuestionBankSActivity
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", 4);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads both requests; the loaded flags make sure refreshComplete runs only after both
        // have answered.
        loadData(true);
    }

    /**
     * Rebuilds the bar values and their colors from doQuestion; if the chart list is null or empty
     * it returns after clearing the lists and leaves both bar charts as they were.
     */
    private void refreshBarChart() {
        chartValues.clear();
        chartColors.clear();

        float max, curr;
        List<ModuleDoQuestionBean.ChartBean> temp_chart = doQuestion.getChart();
        if (temp_chart == null || temp_chart.size() == 0)
            return;
        // Totals arrive as strings and are parsed with Float.valueOf, so a non-numeric total
        // throws NumberFormatException.
        max = Float.valueOf(doQuestion.getChart().get(0).getTotal());
        for (int i = 0, length = doQuestion.getChart().size(); i < length; i++) {
            curr = Float.valueOf(doQuestion.getChart().get(i).getTotal());
            chartValues.add(curr);
            if (curr > max) {
                max = curr;
            }
        }
        int length = chartValues.size();
        for (int k = 0; k < length; k++) {
            float temp = chartValues.get(k);
            if (maxValue < chartValues.get(k)) {
                maxValue = chartValues.get(k);
            }
            // Colors use thirds of this load's max, not maxValue; with max 90, 20 gets the first
            // color, 45 the second (30 < 45 <= 60), and 80 the third; a total of 0 fails both
            // tests and also gets the third.
            if (temp > 0 && temp <= max / 3) {
                chartColors.add(Color.parseColor("#A492F1"));
            } else if (temp > max / 3 && temp <= (max * 2) / 3) {
                chartColors.add(Color.parseColor("#9FD4FD"));
            } else {
                chartColors.add(Color.parseColor("#AAEFFF"));
            }
        }
        // The grey background chart is redrawn with maxValue as its value, so its scale can come
        // from an earlier, larger load.
        ChartHelper.setDefaultBars(ccvBgChart, dates, bgColors, maxValue);

        ChartHelper.configureBarChart(ccvTestNum, dates, chartValues, 0, null, chartColors, true, true);
    }

    /**
     * Rebuilds subjects from questionInfo's module map, assigns each module an icon and a color,
     * builds pie slices for the nonzero modules, then fills the detail panel from the first slice.
     */
    public void updateSubjectViews() {
        subjects.clear();
        moduleIndexes.clear();
        List<Float> dataValues = new ArrayList<>();
        List<Integer> dataColors = new ArrayList<>();
        List<ModuleQuestionInfoBean.ModulesBean> testModuleBeans = new ArrayList<>();
        Set<Map.Entry<String, ModuleQuestionInfoBean.ModulesBean>> entrySet = questionInfo.getModules().entrySet();
        for (Map.Entry<String, ModuleQuestionInfoBean.ModulesBean> entry : entrySet) {
            ModuleQuestionInfoBean.ModulesBean testModuleBean = entry.getValue();
            // A module with exactly this name is shown under a shorter label; the same mapping is
            // repeated in the detail panel and the selection listener.
            if (testModuleBean.getName().equals("趣味思维数学")) {
                subjects.add(new SubjectIndexData(testModuleBean, "趣味数学", Float.parseFloat(testModuleBean.getPercent())));
            } else {
                subjects.add(new SubjectIndexData(testModuleBean, testModuleBean.getName(), Float.parseFloat(testModuleBean.getPercent())));
            }
        }
        int length = entrySet.size();
        for (int i = 0; i < length; i++) {
            // With fewer than 7 modules, each subject takes the icon and color at its own
            // position, so the resource arrays need at least that many entries; with 7 or more,
            // every subject uses entry 0.
            if (entrySet.size() < 7) {
                // getIdentifier returns 0 when no drawable has that name.
                subjects.get(i).setModuleBgResId(getResources().getIdentifier(moduleBgResIds[i], "drawable", context.getPackageName()));
                subjects.get(i).setModuleColor(Color.parseColor(moduleColors[i]));
            } else {
                subjects.get(i).setModuleBgResId(getResources().getIdentifier(moduleBgResIds[0], "drawable", context.getPackageName()));
                subjects.get(i).setModuleColor(Color.parseColor(moduleColors[0]));
            }
            float value = subjects.get(i).getModuleValue();
            // Only nonzero modules get a slice, so slice positions can differ from grid positions;
            // moduleIndexes records the mapping.
            if (value != 0) {
                dataValues.add(value);
                dataColors.add(subjects.get(i).getModuleColor());
                moduleIndexes.add(i);
                testModuleBeans.add(subjects.get(i).getTestModuleBean());
            }
        }
        subjectAdapter.notifyDataSetChanged();
        if (dataValues.size() != 0) {
            chartTestCountPie.setTouchEnabled(true);
            ChartHelper.configurePieChart(chartTestCountPie, dataValues, dataColors, false, true);
            // 选中第一个
            chartTestCountPie.highlightValue(new Highlight(0, dataValues.get(0), 0));
        } else {
            // Touch is turned off so the grey placeholder cannot be selected.
            chartTestCountPie.setTouchEnabled(false);
            ChartHelper.setEmptyPie(chartTestCountPie, noDataColor);
        }
        if (testModuleBeans.size() != 0) {
            // The first nonzero module is the one highlighted as slice 0, so the panel matches the
            // highlighted slice.
            ModuleQuestionInfoBean.ModulesBean data = testModuleBeans.get(0);
            tvCompleteQuestionNum.setText(String.valueOf(testModuleBeans.get(0).getCount()));
            tvRightRate.setText(String.valueOf(testModuleBeans.get(0).getRight_percent()));
            // Locale.ENGLISH keeps a dot as the decimal separator; e.g. "3.456" is shown as
            // "3.46".
            tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(testModuleBeans.get(0).getTimelen())));
            // The percent string is rounded to a whole number, e.g. "33.6" becomes "34%".
            tvPercent.setText(Math.round(Float.parseFloat(data.getPercent())) + "%");
            if (data.getName().equals("趣味思维数学")) {
                tvSubject.setText("趣味数学");
            } else {
                tvSubject.setText(data.getName());
            }
        } else {
            // With no nonzero module, the panel shows zeros and no subject name.
            tvCompleteQuestionNum.setText("0");
            tvRightRate.setText("0");
            tvDoQueationTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText("");
        }
    }

    /**
     * Shows the loading dialog and sends both requests without waiting; the module info request
     * uses timeRange, and the daily chart request always uses "week".
     */
    public void loadData(boolean hasSuccessTip) {
        infoLoaded = false;
        doQuestionLoaded = false;
        showLoadingDialog("努力加载中...");

        apiService.getModuleQuestionInfoData(479, timeRange).enqueue(new HttpCallback<BaseResponse<ModuleQuestionInfoBean>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // An error still marks this request as finished, so the other callback can close
                // the dialog when it completes.
                infoLoaded = true;
                if (doQuestionLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ModuleQuestionInfoBean>> call, BaseResponse<ModuleQuestionInfoBean> response) {
                infoLoaded = true;
                questionInfo = response.getData();
                float totalRightRate;
                int total_count = questionInfo.getAmount().getCount();

                // A zero count skips the division and shows "--" for both totals.
                if (total_count != 0) {
                    tvTotalCompleteQuestionNum.setText(String.valueOf(total_count));
                    // E.g. 45 right out of 60 gives 75; 2 out of 3 gives 66.666…, which the
                    // default-locale format caps at "66.67".
                    totalRightRate = (float) (questionInfo.getAmount().getRight()) * 100 / questionInfo.getAmount().getCount();
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    String result = numberFormat.format(totalRightRate) + "%";
                    SpannableString spannableString = new SpannableString(result);
                    // Only the trailing "%" is recolored and set to 15dp, because
                    // AbsoluteSizeSpan's second argument is true.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)), result.length() - 1, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), result.length() - 1, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTotalTightRate.setText(spannableString);
                } else {
                    tvTotalCompleteQuestionNum.setText("--");
                    tvTotalTightRate.setText("--");
                }
                double beatStudentPercent = questionInfo.getAmount().getBeat();
                if (beatStudentPercent != 0) {
                    // The double is turned into text with Java's default conversion, so 40 is
                    // shown as "40.0%".
                    String result = beatStudentPercent + "%";
                    SpannableString spannableString = new SpannableString(result);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)), result.length() - 1, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), result.length() - 1, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBeatStudentPercent.setText(spannableString);
                } else {
                    tvBeatStudentPercent.setText("--");
                }
                updateSubjectViews();
                if (doQuestionLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
            }
        });

        // The daily chart always uses "week", whatever timeRange is, so choosing a time range only
        // changes the module data.
        apiService.getModuleDoQuestionData(479, "week").enqueue(new HttpCallback<BaseResponse<ModuleDoQuestionBean>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                doQuestionLoaded = true;
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                if (infoLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<ModuleDoQuestionBean>> call, BaseResponse<ModuleDoQuestionBean> response) {
                doQuestionLoaded = true;
                // The labels are recomputed before refreshBarChart uses them, so they follow the
                // latest request time.
                dates = DateTimeUtils.getRecentWeekdayLabels(DateTimeUtils.getWeekdayNumber(TokenStore.getTokenStore().getRequestTime()));
                doQuestion = response.getData();
                refreshBarChart();
                if (infoLoaded) {
                    crlRefresh.refreshComplete();
                    dismissLoadingDialog();
                }
            }
        });
    }

    private void showTimeChooseDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        final Window window = dialog.getWindow();
        // The content view is set after show(), because AlertDialog installs its own layout when
        // it is first shown and would replace anything set before.
        dialog.show();
        window.setContentView(R.layout.alertdialog_time_choose);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 84% of the display width, e.g. 1080 px gives 907 px.
        params.width = (int) (display.getWidth() * 0.84);
        window.setAttributes(params);

        GridView gvTime = (GridView) window.findViewById(R.id.gv_time);
        // The adapter is given the current label text along with the names.
        gvTime.setAdapter(new TimeChooseAdapter(context, timeNames, tvTimeChoose.getText().toString()));
        gvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Position i picks both the shown label and the pattern sent to the server, then a
                // fresh load starts.
                tvTimeChoose.setText(timeNames[i]);
                timeRange = timePatterns[i];
                dialog.dismiss();
                loadData(false);
            }
        });
    }

    /**
     * Updates the detail panel for the selected slice by finding its subject through moduleIndexes.
     */
    private class PieValueSelectedListener implements OnChartValueSelectedListener {

        @Override
        public void onNothingSelected() {

        }

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            ModuleQuestionInfoBean.ModulesBean testModuleBean = new ModuleQuestionInfoBean.ModulesBean();
            // Matches the slice position to its subject through moduleIndexes. If the index has no
            // subject, an empty bean is used.
            int sliceIndex = (int) h.getX();
            if (sliceIndex >= 0 && sliceIndex < moduleIndexes.size()) {
                testModuleBean = subjects.get(moduleIndexes.get(sliceIndex)).getTestModuleBean();
            }
            tvCompleteQuestionNum.setText(String.valueOf(testModuleBean.getCount()));
            tvRightRate.setText(String.valueOf(testModuleBean.getRight_percent()));
            tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(testModuleBean.getTimelen())));
            // The percent comes from the slice's own y value, rounded, rather than from the bean.
            tvPercent.setText(Math.round(e.getY()) + "%");
            if (testModuleBean.getName().equals("趣味思维数学")) {
                tvSubject.setText("趣味数学");
            } else {
                tvSubject.setText(testModuleBean.getName());
            }
        }
    }
}
