/*
 * Holds one summary object with whole-number totals and a decimal value, plus a list of chart rows
 * whose group and total are kept as text.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class ModuleDoQuestionBean {

    public AmountBean amount;
    public List<ChartBean> chart;

    public AmountBean getAmount() {
        return amount;
    }

    public List<ChartBean> getChart() {
        return chart;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    public void setChart(List<ChartBean> chart) {
        this.chart = chart;
    }

    public static class ChartBean {
        public String group;
        /**
         * A String here while AmountBean.total is an int, so adding chart totals together needs
         * each one parsed first; "5" and "7" concatenate to "57" if they are joined as strings.
         */
        public String total;

        public String getGroup() {
            return group;
        }

        public String getTotal() {
            return total;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    public static class AmountBean {
        public int total;
        /**
         * Nothing enforces right + wrong == total; for example, right 3, wrong 2 and total 7 are
         * stored exactly as given.
         */
        public int right;
        public int wrong;
        public double beat;

        public int getTotal() {
            return total;
        }

        public int getRight() {
            return right;
        }

        public int getWrong() {
            return wrong;
        }

        public double getBeat() {
            return beat;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setWrong(int wrong) {
            this.wrong = wrong;
        }

        public void setBeat(double beat) {
            this.beat = beat;
        }
    }
}
