/*
 * Builds and restyles MPAndroidChart bar, line, pie and combined bar-plus-line charts from plain
 * lists and maps that the caller passes in. The configure and set-chart methods first set the
 * description, touch and zoom, the axes and the legend on the chart they are given, then hand the
 * values to a set-data or create-data helper. That helper turns the lists into entries, data sets
 * and chart data. Several bar and line helpers reuse the data sets already on the chart, swapping
 * in new values and notifying the chart; otherwise they build new sets with fixed colours, so
 * later calls on the same chart change only the values. The only shared state is the static colour
 * palettes. The line and combined-chart helpers treat a value of -1 as a missing point.
 */
package app.util;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.valrira.physicalsc.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 图表生成统一工具类
 * 包含：柱形图、折线图、饼状图、组合图
 */
public class ChartHelper {

    // ==================== 颜色调色板 ====================
    public static final int[] PALETTE_WARM = new int[]{
            Color.parseColor("#fa0303"),
            Color.parseColor("#f17007"),
            Color.parseColor("#f9e404"),
            Color.parseColor("#ffcb81")
    };

    /**
     * setLineData uses this as the fallback series colour and circle colour, indexed by i % 3, so
     * a fourth series gets the first colour again.
     */
    public static final int[] PALETTE_GREEN = new int[]{
            Color.rgb(140, 210, 118),
            Color.rgb(159, 143, 186),
            Color.rgb(233, 197, 23)
    };

    public static final int[] PALETTE_PASTEL = new int[]{
            Color.rgb(181, 194, 202),
            Color.rgb(129, 216, 200),
            Color.rgb(241, 214, 145),
            Color.rgb(108, 176, 223),
            Color.rgb(195, 221, 155),
            Color.rgb(251, 215, 191),
            Color.rgb(237, 189, 189),
            Color.rgb(172, 217, 243)
    };

    /**
     * setLineData fills the area under a line with this only when there is a single series; i is
     * then always 0, so only the first colour is read there.
     */
    public static final int[] PALETTE_LIGHT = new int[]{
            Color.rgb(222, 239, 228),
            Color.rgb(246, 234, 208),
            Color.rgb(235, 228, 248)
    };

    // ==================== 通用柱形图 ====================

    /**
     * 配置柱形图基本属性（X轴、Y轴、图例等）
     */
    public static void configureBarChart(BarChart chart, List<String> xLabels, List<Float> values,
                                          int decimalPlaces, String dataName, List<Integer> colors,
                                          boolean showLabels, boolean animate) {
        // Touch is switched off, so the chart takes no taps, drags or zooms. Axes are set up
        // before the data, and setSingleBarData always replaces any data already on the chart, so
        // a second call rebuilds the chart rather than updating it.
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);

        // X轴
        IndexAxisValueFormatter xFormatter = new IndexAxisValueFormatter(xLabels);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps ticks on whole numbers, which match the list indexes that
        // setSingleBarData uses as x; for example, the bar at x = 2 is labelled with
        // xLabels.get(2).
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xFormatter);
        // One label per entry in xLabels, so xLabels should have as many items as there are bars.
        xAxis.setLabelCount(xLabels.size());
        xAxis.setDrawAxisLine(false);
        // Colour 0 is fully transparent, so the axis text is still laid out but cannot be seen;
        // the same is done for the left axis below.
        if (!showLabels) xAxis.setTextColor(0);

        // Y轴
        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Bars always start from a zero baseline, whatever the smallest value is.
        yLeft.setAxisMinimum(0f);
        yLeft.setDrawGridLines(false);
        yLeft.setDrawAxisLine(false);
        // LargeValueFormatter shortens big tick values with a suffix; for example, 1500 shows as
        // 1.5k.
        yLeft.setValueFormatter(new LargeValueFormatter());
        if (!showLabels) yLeft.setTextColor(0);

        // Only the left axis and no legend are shown; the single series needs no key.
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);

        // The data must be set before animateY, because the animation runs over whatever data the
        // chart holds at that moment.
        setSingleBarData(chart, values, dataName, colors, showLabels, decimalPlaces);
        if (animate) chart.animateY(1500);
    }

    /**
     * 设置单系列柱形图数据
     */
    public static void setSingleBarData(BarChart chart, List<Float> values, String name,
                                         List<Integer> colors, boolean showLabels, int decimalPlaces) {
        // Each value's list index becomes its x position, which matches the index-based label
        // formatter that configureBarChart installs.
        ArrayList<BarEntry> entries = new ArrayList<>();
        int size = values.size();
        for (int i = 0; i < size; i++) {
            entries.add(new BarEntry(i, values.get(i)));
        }

        BaseDataSet<BarEntry> dataSet = new BarDataSet(entries, name);
        // A null or empty colour list falls back to the app's nodata_color resource for every bar.
        // A list that is shorter than the bars is cycled by the library.
        if (colors != null && colors.size() != 0) {
            dataSet.setColors(colors);
        } else {
            int defaultColor = ContextCompat.getColor(chart.getContext(), R.color.nodata_color);
            dataSet.setColor(defaultColor);
        }

        // This list is raw because dataSet is typed as BaseDataSet, while BarData's constructor
        // expects a list of bar data set interfaces.
        ArrayList dataSets = new ArrayList<>();
        if (showLabels) {
            dataSet.setValueTextColor(Color.parseColor("#a2a2a2"));
            dataSet.setValueTextSize(10f);
        } else {
            dataSet.setDrawValues(false);
        }
        // The number of decimal places is fixed by the caller; for example, 2 shows 7.5 as 7.50.
        dataSet.setValueFormatter(new DefaultValueFormatter(decimalPlaces));

        dataSets.add(dataSet);
        // This helper has no reuse path: it always installs a new BarData.
        chart.setData(new BarData(dataSets));
    }

    /**
     * 设置双系列柱形图数据（支持数据更新复用）
     */
    public static void setDoubleBarData(BarChart chart, List<Integer> xValues,
                                         List<Float> values1, List<Float> values2,
                                         String name1, String name2) {
        // Entry i takes xValues.get(i) as its x. So xValues, values1 and values2 must each have at
        // least values1.size() items, and xValues must not be empty because the axis calls below
        // read xValues.get(0).
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        int size = values1.size();
        for (int i = 0; i < size; i++) {
            entries1.add(new BarEntry(xValues.get(i), values1.get(i)));
            entries2.add(new BarEntry(xValues.get(i), values2.get(i)));
        }

        // Reuse path: data already on the chart must contain bar sets at indexes 0 and 1. Only
        // their values are replaced, so names, colours and the formatter keep what the first build
        // set. notifyDataChanged recomputes the data's min and max, and notifyDataSetChanged makes
        // the chart lay itself out again.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            DataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            DataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            set1.setValues(entries1);
            set2.setValues(entries2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BaseDataSet<BarEntry> s1 = new BarDataSet(entries1, name1);
            BaseDataSet<BarEntry> s2 = new BarDataSet(entries2, name2);
            // These fixed colours are applied only on the first build.
            s1.setColor(Color.parseColor("#FBAD57"));
            s2.setColor(Color.parseColor("#99CC00"));

            ArrayList dataSets = new ArrayList<>();
            s1.setDrawValues(false);
            s2.setDrawValues(false);
            dataSets.add(s1);
            dataSets.add(s2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // This width is overridden by the 0.45 set after the branch, which applies on both
            // paths.
            data.setBarWidth(0.9f);
            // Two decimals; for example, 3.456 shows as 3.46. Value drawing is off on both sets,
            // so this text is not drawn unless value drawing is switched on later.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry e, int i, ViewPortHandler f) {
                    return String.format("%.2f", value);
                }
            });
            chart.setData(data);
        }

        // With bar width 0.45, bar space 0.03 and group space 0.04, a group is 2 × (0.45 + 0.03) +
        // 0.04 = 1.0 wide, so every pair of bars fills exactly one x unit.
        chart.getBarData().setBarWidth(0.45f);
        chart.getXAxis().setAxisMinimum(xValues.get(0));
        // The axis runs from the first x value over one unit per group; for example, xValues 1, 2,
        // 3 give minimum 1 and maximum 1.0 × 3 + 1 = 4.
        chart.getXAxis().setAxisMaximum(
                chart.getBarData().getGroupWidth(0.04f, 0.03f) * xValues.size() + xValues.get(0));
        // The library's groupBars moves the entries to consecutive groups starting at fromX, so
        // only the first x value and the number of groups decide where the bars land; group k
        // covers x0 + k to x0 + k + 1.
        chart.groupBars(xValues.get(0), 0.04f, 0.03f);
    }

    /**
     * 设置默认柱形图（7根等值柱形，基准值不大于0时取60）
     */
    public static void setDefaultBars(BarChart chart, List<String> xLabels,
                                       List<Integer> colors, float baseValue) {
        // Draws seven equal placeholder bars with hidden labels and no name. A base value of -5 or
        // 0 becomes 60, and 42 stays 42. xLabels should have seven items, since the label count
        // follows its size.
        chart.setTouchEnabled(false);
        List<Float> values = new ArrayList<>();
        float v = baseValue <= 0 ? 60 : baseValue;
        for (int i = 0; i < 7; i++) values.add(v);
        configureBarChart(chart, xLabels, values, 0, null, colors, false, true);
    }

    // ==================== 三系列柱形图 ====================

    /**
     * 设置三系列柱形图数据
     */
    public static void setTripleBarData(BarChart chart, List<Integer> xValues,
                                         List<Float> values1, List<Float> values2, List<Float> values3,
                                         String name1, String name2, String name3) {
        // The loop length comes from xValues here, so each of the three value lists needs at least
        // xValues.size() items.
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<BarEntry> entries3 = new ArrayList<>();
        int size = xValues.size();
        for (int i = 0; i < size; i++) {
            entries1.add(new BarEntry(xValues.get(i), values1.get(i)));
            entries2.add(new BarEntry(xValues.get(i), values2.get(i)));
            entries3.add(new BarEntry(xValues.get(i), values3.get(i)));
        }

        // Reuse path: the existing data must hold three bar sets at indexes 0 to 2. Names, colours
        // and the formatter keep what the first build set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            DataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            DataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            DataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            set1.setValues(entries1);
            set2.setValues(entries2);
            set3.setValues(entries3);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BaseDataSet<BarEntry> s1 = new BarDataSet(entries1, name1);
            BaseDataSet<BarEntry> s2 = new BarDataSet(entries2, name2);
            BaseDataSet<BarEntry> s3 = new BarDataSet(entries3, name3);
            s1.setColor(Color.parseColor("#FBAD57"));
            s2.setColor(Color.parseColor("#99CC00"));
            s3.setColor(Color.parseColor("#5da1ea"));

            ArrayList dataSets = new ArrayList<>();
            s1.setDrawValues(false);
            s2.setDrawValues(false);
            s3.setDrawValues(false);
            dataSets.add(s1);
            dataSets.add(s2);
            dataSets.add(s3);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // This width is overridden by the 0.3 set after the branch.
            data.setBarWidth(0.9f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry e, int i, ViewPortHandler f) {
                    return String.format("%.2f", value);
                }
            });
            chart.setData(data);
        }

        // The group width is 3 × (0.3 + 0.02) + 0.04 = 1.0, so three bars and their gap fill one x
        // unit, as in the two-series version.
        chart.getBarData().setBarWidth(0.3f);
        chart.getXAxis().setAxisMinimum(xValues.get(0));
        chart.getXAxis().setAxisMaximum(
                chart.getBarData().getGroupWidth(0.04f, 0.02f) * xValues.size() + xValues.get(0));
        chart.groupBars(xValues.get(0), 0.04f, 0.02f);
    }

    // ==================== 按颜色数组配置柱形图 ====================

    /**
     * 按颜色数组配置柱形图（通用）
     */
    public static void setBarDataWithColors(BarChart chart, List<String> xLabels,
                                             List<Float> yValues, String name,
                                             int[] colorArray, int labelTextColor) {
        // Pinch zoom is on. Touch is left as it is, unlike configureBarChart.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);

        IndexAxisValueFormatter xFormatter = new IndexAxisValueFormatter(xLabels);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xFormatter);
        xAxis.setTextSize(8f);
        xAxis.setLabelCount(xLabels.size());

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.setAxisMinimum(0f);
        yLeft.setDrawGridLines(false);
        yLeft.setDrawLabels(true);
        yLeft.setDrawAxisLine(true);
        chart.getAxisRight().setEnabled(false);

        // The legend form NONE shows only the data set name without a colour swatch. It is placed
        // inside the chart area at the top left.
        Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setYEntrySpace(0f);
        legend.setTextSize(8f);

        // The list index is used as x, so the bars line up with the labels from the
        // IndexAxisValueFormatter.
        ArrayList<BarEntry> yVals = new ArrayList<>();
        int size = yValues.size();
        for (int i = 0; i < size; i++) {
            yVals.add(new BarEntry(i, yValues.get(i)));
        }

        // On reuse only the values change; name and colorArray take effect only on the first
        // build.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(yVals);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BaseDataSet<BarEntry> dataSet = new BarDataSet(yVals, name);
            // A null array gives every bar the nodata_color resource; a given array is cycled by
            // the library if it is shorter than the bars.
            if (colorArray == null) {
                int defaultColor = ContextCompat.getColor(chart.getContext(), R.color.nodata_color);
                dataSet.setColors(new int[]{defaultColor});
            } else {
                dataSet.setColors(colorArray);
            }
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.7f);
            chart.setData(data);
        }
    }

    // ==================== 折线图 ====================

    /**
     * 创建折线数据集
     */
    public static LineData createLineData(List<Float> yValues, String name) {
        // A value of -1 adds no entry, but the x index keeps counting, so a gap stays in place.
        // Each real value adds one colour, and a -1 swaps the last colour for 1122868. For
        // example, [5, -1, 7] gives entries (0,5) and (2,7) with colours [1122868, #99CC00]. The
        // library colours each segment by its starting entry, so the segment from x 0 to x 2
        // across the gap takes 1122868.
        ArrayList<Entry> lineEntries = new ArrayList<>();
        List<Integer> lineColors = new ArrayList<>();
        int size = yValues.size();
        for (int i = 0; i < size; i++) {
            Float yValue = yValues.get(i);
            // -1 表示缺失数据，前一段线改为透明色
            if (yValue != -1.0f) {
                lineEntries.add(new Entry(i, yValue));
                lineColors.add(Color.parseColor("#99CC00"));
            } else {
                if (lineColors.size() != 0) {
                    lineColors.remove(lineColors.size() - 1);
                    lineColors.add(1122868);
                }
            }
        }

        LineDataSet lineDataSet = new LineDataSet(lineEntries, name);
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleColor(Color.rgb(244, 219, 100));
        lineDataSet.setCircleColorHole(Color.WHITE);
        // The line is plotted against the right axis, which the combined-chart helpers scale from
        // the line values.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);
        // Circles are off, so the circle colours set above are not drawn unless circles are
        // switched on again.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColors(lineColors);

        LineData lineData = new LineData(lineDataSet);
        lineData.setValueTextSize(10f);
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry e, int i, ViewPortHandler f) {
                return String.format("%.2f", value);
            }
        });
        return lineData;
    }

    // ==================== 整数型柱形图 ====================

    /**
     * 设置整数型柱形图数据
     */
    public static void setIntBarData(BarChart chart, List<String> xLabels,
                                      List<Integer> yValues, String name, int[] colorArray) {
        // Integer values are widened to float in each BarEntry, so values above 16,777,216 may not
        // be kept exactly.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);

        IndexAxisValueFormatter xFormatter = new IndexAxisValueFormatter(xLabels);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xFormatter);
        xAxis.setTextSize(8f);
        xAxis.setLabelCount(xLabels.size());

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.setAxisMinimum(0f);
        yLeft.setDrawGridLines(false);
        yLeft.setDrawLabels(true);
        yLeft.setDrawAxisLine(true);
        chart.getAxisRight().setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setYEntrySpace(0f);
        legend.setTextSize(8f);

        ArrayList<BarEntry> entries = new ArrayList<>();
        int size = yValues.size();
        for (int i = 0; i < size; i++) {
            entries.add(new BarEntry(i, yValues.get(i)));
        }

        // This data set is built on every call but used only on the path that has no data yet.
        BaseDataSet<BarEntry> dataSet = new BarDataSet(entries, name);
        // On reuse, only the values of the first existing set are replaced; name and colours stay
        // as first built.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet existingSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            existingSet.setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            if (colorArray == null) {
                int defaultColor = ContextCompat.getColor(chart.getContext(), R.color.nodata_color);
                dataSet.setColors(new int[]{defaultColor});
            } else {
                dataSet.setColors(colorArray);
            }
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.7f);
            chart.setData(data);
        }
    }

    // ==================== 带标签的柱形图 ====================

    /**
     * 配置带标签显示的柱形图
     */
    public static void setLabeledBarChart(BarChart chart, List<String> xLabels,
                                           List<Float> yValues, String title) {
        // Each bar sits at i + 0.5, and its text label comes from the axis formatter below; its
        // value is drawn above the bar.
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setYEntrySpace(0f);
        legend.setTextSize(16f);
        legend.setYOffset(-2f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(-12303292);
        xAxis.setTextSize(13f);
        // The x axis runs from 0 to n, with bars at the half positions. Centred labels fall midway
        // between whole-number ticks, which is exactly under each bar.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(xLabels.size());
        xAxis.setLabelCount(xLabels.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setDrawLabels(false);
        // Padding of 25 percent of the range above and below leaves room for value text over
        // positive bars and under negative ones. The zero line marks the baseline.
        yLeft.setSpaceTop(25f);
        yLeft.setSpaceBottom(25f);
        yLeft.setDrawAxisLine(false);
        yLeft.setDrawGridLines(false);
        yLeft.setDrawZeroLine(true);
        yLeft.setZeroLineColor(-12303292);
        yLeft.setZeroLineWidth(1f);

        chart.getAxisRight().setEnabled(false);
        chart.setExtraBottomOffset(10f);
        // The extra top offset keeps the legend and the highest value text from being cut off at
        // the edge.
        chart.setExtraTopOffset(30f);

        // yValues must have at least xLabels.size() items, since each label is paired with the
        // value at the same index.
        List<LabeledPoint> labeledPoints = new ArrayList<>();
        int xSize = xLabels.size();
        for (int i = 0; i < xSize; i++) {
            labeledPoints.add(new LabeledPoint(i + 0.5f, yValues.get(i), xLabels.get(i)));
        }

        // Casting truncates the axis value to an index; for example, a centred label at 2.5 reads
        // labeledPoints.get(2). The clamp maps any tick before the first bar or past the last to
        // the first or last label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = Math.min(Math.max((int) value, 0), labeledPoints.size() - 1);
                return labeledPoints.get(index).label;
            }
        });

        setPointBarData(chart, labeledPoints, title);
    }

    /**
     * 带标签的点柱形图数据（支持正负值变色）
     */
    public static void setPointBarData(BarChart chart, List<LabeledPoint> points, String title) {
        // Colours are chosen by sign: values of 0 or more get rgb(237,189,189), and negative
        // values get rgb(195,221,155). The same list is used for the value text, so each number
        // matches its bar.
        ArrayList<BarEntry> yVals = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int greenColor = Color.rgb(195, 221, 155);
        int redColor = Color.rgb(237, 189, 189);

        for (int i = 0; i < points.size(); i++) {
            LabeledPoint p = points.get(i);
            yVals.add(new BarEntry(p.x, p.value));
            if (p.value >= 0) {
                colors.add(redColor);
            } else {
                colors.add(greenColor);
            }
        }

        // On reuse only the values are replaced; the colour list built above is applied only when
        // a new data set is created.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(yVals);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(yVals, title);
            set.setColors(colors);
            set.setValueTextColors(colors);
            BarData data = new BarData(set);
            data.setValueTextSize(13f);
            // Value text uses DecimalValueFormatter, which always shows two decimals.
            data.setValueFormatter(new DecimalValueFormatter());
            data.setBarWidth(0.8f);
            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * 带标签的数据点类
     */
    public static class LabeledPoint {
        /**
         * x is the bar's position on the axis, value is its height and sign, and label is the axis
         * text shown under it.
         */
        public float x;
        public float value;
        public String label;

        public LabeledPoint(float x, float value, String label) {
            this.label = label;
            this.value = value;
            this.x = x;
        }
    }

    /**
     * 数值格式化器
     */
    public static class DecimalValueFormatter implements IValueFormatter {
        /**
         * The pattern "######.00" always prints two decimals and no thousands separators; for
         * example, 3.5 shows as 3.50 and 1234.567 as 1234.57.
         */
        public DecimalFormat formatter = new DecimalFormat("######.00");

        @Override
        public String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
            return formatter.format(value);
        }
    }

    // ==================== 双系列柱形图（带动画）====================

    /**
     * 配置双系列柱形图（带动画）
     */
    public static void configureComparisonBarChart(BarChart chart, List<Integer> xValues,
                                                     List<Float> values1, List<Float> values2,
                                                     String name1, String name2) {
        // Pinch zoom is on, and extra top and bottom offsets leave room for the legend and the
        // axis text.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setExtraBottomOffset(10f);
        chart.setExtraTopOffset(30f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        xAxis.setCenterAxisLabels(true);
        // After groupBars, group k is centred at x0 + k + 0.5. The centred label there is cast to
        // int and reads x0 + k, so for positive whole x values each group shows its own x value.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                return String.valueOf((int) v);
            }
        });

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.setAxisMinimum(0f);
        yLeft.setDrawGridLines(false);
        yLeft.setDrawLabels(true);
        yLeft.setDrawAxisLine(true);
        chart.getAxisRight().setEnabled(false);

        // 获取最值用于Y轴范围
        Float min1 = Collections.min(values1);
        Float min2 = Collections.min(values2);
        Float max1 = Collections.max(values1);
        Float max2 = Collections.max(values2);
        // Collections.min and max throw on an empty list, so both value lists must be non-empty.
        Float min = min1 < min2 ? min1 : min2;
        Float max = max1 > max2 ? max1 : max2;

        // The top is the largest value × 1.1 and the bottom the smallest × 0.1; for example, min
        // 20 and max 80 give an axis from 2 to 88. This minimum replaces the 0 set above.
        Float topYRange = Float.valueOf(Double.valueOf(max.floatValue() * 1.1).floatValue());
        Float bottomYRange = Float.valueOf(Double.valueOf(min.floatValue() * 0.1).floatValue());
        yLeft.setAxisMaximum(topYRange.floatValue());
        yLeft.setAxisMinimum(bottomYRange.floatValue());
        chart.getAxisRight().setEnabled(false);

        // 图例
        Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);

        // The data is set after the axes, then the X animation runs over it and invalidate asks
        // for a redraw.
        setDoubleBarData(chart, xValues, values1, values2, name1, name2);
        chart.animateX(1500);
        chart.invalidate();
    }

    // ==================== 三系列柱形图（带动画）====================

    /**
     * 配置三系列柱形图
     */
    public static void configureTripleBarChart(BarChart chart, List<Integer> xValues,
                                                 List<Float> values1, List<Float> values2, List<Float> values3,
                                                 String name1, String name2, String name3) {
        // Same layout as the two-series chart, but pinch zoom is off.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setExtraBottomOffset(10f);
        chart.setExtraTopOffset(30f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                return String.valueOf((int) v);
            }
        });

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.setAxisMinimum(0f);
        yLeft.setDrawGridLines(false);
        yLeft.setDrawLabels(true);
        yLeft.setDrawAxisLine(true);
        chart.getAxisRight().setEnabled(false);

        // 获取最值
        Float min1 = Collections.min(values1);
        Float min2 = Collections.min(values2);
        Float min3 = Collections.min(values3);
        Float max1 = Collections.max(values1);
        Float max2 = Collections.max(values2);
        Float max3 = Collections.max(values3);

        // The smallest and largest of all three lists are taken; each list must be non-empty for
        // Collections.min and max.
        Float min = min1 < min2 ? min1 : min2;
        min = min < min3 ? min : min3;
        Float max = max1 > max2 ? max1 : max2;
        max = max > max3 ? max : max3;

        // The range is the smallest value × 0.9 to the largest × 1.1; for example, 50 and 100 give
        // 45 to 110. This minimum replaces the 0 set above.
        yLeft.setAxisMinimum(Double.valueOf(min.floatValue() * 0.9).floatValue());
        yLeft.setAxisMaximum(Double.valueOf(max.floatValue() * 1.1).floatValue());
        chart.getAxisRight().setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);

        // setTripleBarData sets the x range and groups the bars before the animation starts.
        setTripleBarData(chart, xValues, values1, values2, values3, name1, name2, name3);
        chart.animateX(1500);
        chart.invalidate();
    }

    // ==================== 折线图 ====================

    /**
     * 单系列折线图
     */
    public static void setSingleLineChart(LineChart chart, List<String> xLabels,
                                           List<Float> yValues, String name, boolean showLabels) {
        // The series is wrapped in one-element lists with the single colour #99CC00. Because there
        // is only one series, setLineData also fills the area under the line.
        List<List<Float>> yValuesList = new ArrayList<>();
        yValuesList.add(yValues);
        List<String> names = new ArrayList<>();
        names.add(name);
        int[] colors = new int[]{Color.parseColor("#99CC00")};
        configureLineChart(chart, xLabels, yValuesList, names, showLabels, colors);
    }

    /**
     * 配置多系列折线图
     */
    public static void configureLineChart(LineChart chart, List<String> xLabels,
                                           List<List<Float>> allYValues, List<String> dataNames,
                                           boolean showLabels, int[] dataColors) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        // Pinch zoom and dragging are on, so the user can pan through long series.
        chart.setDragEnabled(true);

        IndexAxisValueFormatter xFormatter = new IndexAxisValueFormatter(xLabels);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // No granularity is set here. The library's IndexAxisValueFormatter rounds each x to the
        // nearest index and returns an empty string for indexes outside xLabels.
        xAxis.setValueFormatter(xFormatter);

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.setDrawGridLines(false);
        // When showLabels is true, the point values are drawn on the line and the left-axis labels
        // are hidden instead.
        if (showLabels) yLeft.setDrawLabels(false);
        yLeft.setDrawZeroLine(true);
        yLeft.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setXOffset(-10f);
        legend.setXEntrySpace(10f);
        legend.setTextSize(12f);

        // The data is set before the offsets and the animation, so animateX runs over the new
        // series.
        setLineData(chart, allYValues, dataNames, showLabels, dataColors);
        chart.setExtraOffsets(10f, 30f, 20f, 10f);
        chart.animateX(1500);
    }

    /**
     * 设置折线图数据系列
     */
    public static void setLineData(LineChart chart, List<List<Float>> allYValues,
                                    List<String> dataNames, boolean showLabels, int[] dataColors) {
        // Unlike createLineData, every value here, -1 included, keeps an entry at its index, so a
        // missing point is plotted at y = -1. A colour list that runs parallel to the entries is
        // built for each series.
        List<List<Entry>> allYValuePoints = new ArrayList<>();
        ArrayList<List<Integer>> allCircleColors = new ArrayList<>();

        for (int i = 0; i < allYValues.size(); i++) {
            ArrayList<Entry> yValuePoints = new ArrayList<>();
            ArrayList<Integer> circleColors = new ArrayList<>();

            int ySize = allYValues.get(i).size();
            for (int j = 0; j < ySize; j++) {
                yValuePoints.add(new Entry(j, allYValues.get(i).get(j)));

                // -1 表示缺失数据，缺失点及其前一点使用透明色
                if (allYValues.get(i).get(j) != -1.0f) {
                    // A point takes 1122868 when it is itself -1 or when the next point is -1. For
                    // example, [4, 6, -1, 8] gives [c, 1122868, 1122868, c], so the two segments
                    // that touch the gap take 1122868. The check against the size stops the last
                    // element from reading past the end.
                    int next = j + 1;
                    if (next != allYValues.get(i).size() &&
                            allYValues.get(i).get(next) == -1.0f) {
                        circleColors.add(1122868);
                    } else {
                        // With dataColors there must be one colour per series. Without them,
                        // PALETTE_GREEN is cycled every three series.
                        circleColors.add(dataColors != null ? dataColors[i] : PALETTE_GREEN[i % 3]);
                    }
                } else {
                    circleColors.add(1122868);
                }
            }

            allCircleColors.add(circleColors);
            allYValuePoints.add(yValuePoints);
        }

        // Reuse path: the loop runs over the number of sets already on the chart. allYValues and
        // dataNames must have at least that many series, and extra new series are left out. Only
        // values, labels and the hole flag change; colours and fill keep what the first build set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            for (int i = 0; i < chart.getData().getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(i);
                set.setValues(allYValuePoints.get(i));
                set.setLabel(dataNames.get(i));
                set.setDrawCircleHole(false);
            }
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < allYValuePoints.size(); i++) {
                LineDataSet lineDataSet = new LineDataSet(allYValuePoints.get(i), dataNames.get(i));

                if (dataColors != null) {
                    // The per-point colour list colours the line segments, while setCircleColor
                    // sets one colour for all circles of the series.
                    lineDataSet.setColors(allCircleColors.get(i));
                    // When dataColors has one colour per series, index i % count is just i.
                    lineDataSet.setCircleColor(dataColors[i % allYValuePoints.size()]);
                    lineDataSet.setCircleColorHole(Color.WHITE);
                } else {
                    lineDataSet.setColors(allCircleColors.get(i));
                    lineDataSet.setCircleColor(PALETTE_GREEN[i % 3]);
                    lineDataSet.setCircleColorHole(Color.WHITE);
                }

                // Only a lone series is filled; with several series the fills would cover one
                // another.
                if (allYValuePoints.size() == 1) {
                    lineDataSet.setDrawFilled(true);
                    lineDataSet.setFillColor(PALETTE_LIGHT[i % 3]);
                }

                lineDataSet.setDrawCircleHole(false);
                dataSets.add(lineDataSet);
            }

            LineData lineData = new LineData(dataSets);
            // With showLabels, values are drawn with one decimal; for example, 12.34 shows as
            // 12.3.
            if (showLabels) {
                lineData.setValueTextSize(10f);
                lineData.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry e, int i, ViewPortHandler f) {
                        return String.format("%.1f", value);
                    }
                });
            } else {
                lineData.setDrawValues(false);
            }

            chart.setData(lineData);
        }
    }

    // ==================== 饼状图 ====================

    /**
     * 设置百分比饼状图（使用Map数据）
     */
    public static void setPercentPieChart(PieChart chart, Map<String, Float> data, boolean showLegend) {
        // With percent values on, the library shows each slice as its share of the total; for
        // example, values 1 and 3 become 25 and 75. PercentFormatter in setPieDataFromMap adds the
        // percent sign.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(20f, 15f, 20f, 15f);
        // Rotating by 120 degrees sets the angle where the first slice starts.
        chart.setRotationAngle(120f);

        Legend legend = chart.getLegend();
        if (showLegend) {
            legend.setEnabled(true);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            legend.setEnabled(false);
        }

        setPieDataFromMap(chart, data);
        // The data is set first so that the Y animation runs over the slices.
        chart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * 配置饼状图
     */
    public static void configurePieChart(PieChart chart, List<Float> yValues,
                                          List<Integer> colors, boolean showLegend, boolean animate) {
        chart.getDescription().setEnabled(false);
        // The centre hole is 40 percent of the radius, and no translucent ring is drawn around it.
        chart.setHoleRadius(40f);
        chart.setTransparentCircleRadius(0f);
        chart.setRotationAngle(120f);
        chart.setDrawEntryLabels(false);

        Legend legend = chart.getLegend();
        if (showLegend) {
            legend.setEnabled(true);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            legend.setEnabled(false);
        }

        // Slice text and markers are turned off, so the pie shows only coloured slices.
        chart.setDrawSlicesUnderHole(false);
        chart.setDrawSliceText(false);
        chart.setDrawMarkers(false);
        setPieData(chart, yValues, colors);

        if (animate) {
            chart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        }
    }

    /**
     * 设置饼状图数据
     */
    public static void setPieData(PieChart chart, List<Float> yValues, List<Integer> colors) {
        // colors must have at least yValues.size() items; colour i goes to slice i, otherwise get
        // throws.
        ArrayList<PieEntry> yVals = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();

        for (int i = 0; i < yValues.size(); i++) {
            yVals.add(new PieEntry(yValues.get(i)));
            colorList.add(colors.get(i));
        }

        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);
        dataSet.setColors(colorList);

        chart.setData(new PieData(dataSet));
        // Passing null clears any highlighted slice, so an earlier selection is not carried over
        // to the new data; invalidate then redraws.
        chart.highlightValues((Highlight[]) null);
        chart.invalidate();
    }

    /**
     * 从Map设置饼状图数据
     */
    public static void setPieDataFromMap(PieChart chart, Map<String, Float> data) {
        // Slice order follows the map's iteration order; a LinkedHashMap, for example, keeps
        // insertion order. A null value throws on toString.
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        for (Map.Entry<String, Float> entry : data.entrySet()) {
            float value = Float.valueOf(entry.getValue().toString());
            pieEntries.add(new PieEntry(value, entry.getKey().toString()));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        List<Integer> colors = new ArrayList<>();
        // A non-null value under the key "nodata" switches every slice to one grey. Otherwise the
        // four warm colours are cycled, so a fifth slice repeats the first colour.
        if (data.get("nodata") != null) {
            colors.add(Color.parseColor("#989898"));
        } else {
            for (int c : PALETTE_WARM) {
                colors.add(c);
            }
        }

        dataSet.setColors(colors);
        // Values are drawn outside the slices with a connector line. It starts at 80 percent of
        // the slice radius, and its two parts have lengths 0.3 and 0.4.
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.DKGRAY);

        chart.setData(pieData);
        chart.highlightValues((Highlight[]) null);
        chart.invalidate();
    }

    /**
     * 设置空饼状图
     */
    public static void setEmptyPie(PieChart chart, int unavailableColor) {
        // A single slice fills the whole circle, so any positive value works in place of 60.
        // Touch, the legend, the no-data text and the animation are all turned off.
        List<Float> yValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        yValues.add(60f);
        colors.add(unavailableColor);
        chart.setTouchEnabled(false);
        chart.setNoDataText("");
        configurePieChart(chart, yValues, colors, false, false);
    }

    // ==================== 组合图（柱形+折线）====================

    /**
     * 配置组合图（柱形图 + 折线图）
     */
    public static void configureCombinedChart(CombinedChart chart, List<String> xLabels,
                                                List<Float> lineData, List<Float> barData,
                                                String lineName, String barName) {
        // Dragging is on, but scaling on both axes and double-tap zoom are off, so the user can
        // only pan.
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setAutoScaleMinMaxEnabled(true);
        // Bars are drawn first and the line after, so the line stays visible on top of the bars.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Ticks below 0 or past the last index show empty text; they occur because the x
                // axis is padded by one unit on each side. Otherwise the value is truncated to an
                // index; for example, 1.0 reads xLabels.get(1).
                if (v < 0 || v > xLabels.size() - 1) {
                    return "";
                }
                return xLabels.get((int) v);
            }
        });

        new LargeValueFormatter();

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.enableGridDashedLine(10f, 10f, 0f);
        // 左轴对应柱形数据
        if (barData.size() != 0) {
            // The left axis top is the largest bar value × 1.1; for example, 200 gives 220. With
            // six forced labels from 0, ticks come every 44.
            double max = (double) Collections.max(barData).floatValue();
            yLeft.setAxisMaximum(Float.valueOf(Double.valueOf(max * 1.1).floatValue()).floatValue());
        }
        yLeft.setAxisMinimum(0f);
        yLeft.setLabelCount(6, true);

        YAxis yRight = chart.getAxisRight();
        yRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yRight.setDrawGridLines(false);
        // The right axis is scaled from the line values, because createLineData binds the line set
        // to the right axis.
        if (lineData.size() != 0) {
            double max = (double) Collections.max(lineData).floatValue();
            yRight.setAxisMaximum(Float.valueOf(Double.valueOf(max * 1.1).floatValue()).floatValue());
        }
        yRight.setLabelCount(6, true);
        yRight.setAxisMinimum(0f);

        chart.getLegend().setEnabled(false);

        // CombinedData keeps the line data and the bar data in separate slots, so the order of
        // these two setData calls does not change which is drawn first.
        CombinedData data = new CombinedData();
        LineData lineChartData = createLineData(lineData, lineName);
        data.setData(lineChartData);
        BarData barChartData = createBarData(barData, barName);
        data.setData(barChartData);

        chart.setData(data);
        // The x axis is padded one unit past the data; for example, data at x 0 to 6 gives an axis
        // from -1 to 7, so the outer bars are fully visible.
        xAxis.setAxisMinimum(chart.getCombinedData().getXMin() - 1.0f);
        xAxis.setAxisMaximum(chart.getCombinedData().getXMax() + 1.0f);

        chart.setExtraTopOffset(30f);
        chart.setExtraBottomOffset(10f);
        Easing.EasingOption easing = Easing.EasingOption.EaseInOutCubic;
        // The X animation lasts 2000 ms and the Y animation 1000 ms, both with cubic easing in and
        // out.
        chart.animateXY(2000, 1000, easing, easing);
        chart.invalidate();
    }

    /**
     * 创建单系列柱形图数据
     */
    public static BarData createBarData(List<Float> values, String name) {
        // A -1 value adds no bar but keeps its index as x, so the bar slot stays empty and the
        // other bars stay aligned with the line points.
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int size = values.size();
        for (int i = 0; i < size; i++) {
            if (values.get(i) != -1.0f) {
                barEntries.add(new BarEntry(i, values.get(i)));
            }
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, name);
        barDataSet.setColor(Color.parseColor("#009DDF"));
        barDataSet.setValueTextColor(Color.rgb(159, 143, 186));
        // Bars are bound to the left axis, which configureCombinedChart scales from the bar
        // values.
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setDrawValues(false);
        barDataSet.setHighlightEnabled(true);

        BarData data = new BarData(barDataSet);
        data.setValueTextSize(10f);
        data.setBarWidth(0.6f);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry e, int i, ViewPortHandler f) {
                return String.format("%.2f", value);
            }
        });
        return data;
    }

    // ==================== 三系列组合图 ====================

    /**
     * 配置三系列组合图（双柱形+折线）
     */
    public static void configureTripleCombinedChart(CombinedChart chart, List<String> xLabels,
                                                      List<Float> barData1, List<Float> barData2,
                                                      List<Float> lineData,
                                                      String barName1, String barName2, String lineName) {
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Labels are rotated by -30 degrees so that long labels can sit side by side.
        xAxis.setLabelRotationAngle(-30f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                if (v < 0 || v > xLabels.size() - 1) {
                    return "";
                }
                return xLabels.get((int) v);
            }
        });

        new LargeValueFormatter();

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.enableGridDashedLine(10f, 10f, 0f);
        // Only barData1 is checked for emptiness, but barData2's maximum is read too, so barData2
        // must be non-empty whenever barData1 is. The top is the larger maximum × 1.1.
        if (barData1.size() != 0) {
            float maxBar1 = Collections.max(barData1).floatValue();
            float maxBar2 = Collections.max(barData2).floatValue();
            Float max = maxBar1 > maxBar2 ? Collections.max(barData1) : Collections.max(barData2);
            yLeft.setAxisMaximum(Float.valueOf(Double.valueOf((double) max.floatValue() * 1.1).floatValue()).floatValue());
        }
        yLeft.setAxisMinimum(0f);
        yLeft.setLabelCount(6, true);

        YAxis yRight = chart.getAxisRight();
        yRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yRight.setDrawGridLines(false);
        if (lineData.size() != 0) {
            double max = (double) Collections.max(lineData).floatValue();
            yRight.setAxisMaximum(Float.valueOf(Double.valueOf(max * 1.1).floatValue()).floatValue());
        }
        yRight.setLabelCount(6, true);
        yRight.setAxisMinimum(0f);

        chart.getLegend().setEnabled(false);

        CombinedData data = new CombinedData();
        // The bars come from createDoubleBarData, which groups them around whole-number positions
        // so that they line up with the line points.
        BarData barChartData = createDoubleBarData(barData1, barName1, barData2, barName2);
        data.setData(barChartData);
        LineData lineChartData = createLineData(lineData, lineName);
        data.setData(lineChartData);

        chart.setData(data);
        xAxis.setAxisMinimum(chart.getCombinedData().getXMin() - 1.0f);
        xAxis.setAxisMaximum(chart.getCombinedData().getXMax() + 1.0f);

        chart.setExtraTopOffset(30f);
        chart.setExtraBottomOffset(10f);
        Easing.EasingOption easing = Easing.EasingOption.EaseInOutCubic;
        chart.animateXY(2000, 1000, easing, easing);
        chart.invalidate();
    }

    /**
     * 创建双系列柱形图数据
     */
    public static BarData createDoubleBarData(List<Float> values1, String name1,
                                            List<Float> values2, String name2) {
        // Both series use the index as x, so values2 needs at least values1.size() items.
        ArrayList<BarEntry> barEntries1 = new ArrayList<>();
        ArrayList<BarEntry> barEntries2 = new ArrayList<>();
        int size = values1.size();
        for (int i = 0; i < size; i++) {
            barEntries1.add(new BarEntry((float) i, values1.get(i)));
            barEntries2.add(new BarEntry((float) i, values2.get(i)));
        }

        BarDataSet barDataSet1 = new BarDataSet(barEntries1, name1);
        barDataSet1.setColor(Color.parseColor("#009DDF"));
        barDataSet1.setValueTextColor(Color.rgb(145, 98, 102));
        barDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet1.setDrawValues(false);
        barDataSet1.setHighlightEnabled(true);

        BarDataSet barDataSet2 = new BarDataSet(barEntries2, name2);
        barDataSet2.setColor(Color.parseColor("#19DCC3"));
        barDataSet2.setValueTextColor(Color.rgb(159, 143, 186));
        barDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet2.setDrawValues(false);
        barDataSet2.setHighlightEnabled(true);

        BarData data = new BarData(barDataSet1, barDataSet2);
        data.setValueTextSize(10f);
        // Narrow bars leave room for two per index next to the line.
        data.setBarWidth(0.15f);
        data.setValueFormatter(new LargeValueFormatter());
        // The group width is 2 × (0.15 + 0.15) + 0.4 = 1.0. Starting at -0.5, group k covers k -
        // 0.5 to k + 0.5 and is centred on k, where the line point for index k sits.
        data.groupBars(-0.5f, 0.4f, 0.15f);
        return data;
    }
}
