/*
 * Holds a summary of answered questions: one aggregate AmountBean and a map of ModulesBean records
 * keyed by string. Every member is a public field with a getter and setter that read or assign it
 * with no checks, copying or computation. Writing the field directly and calling the setter
 * therefore have the same effect, and no call order is required.
 */
package com.valrira.physicalsc.bean;

import java.util.Map;

public class ModuleQuestionInfoBean {

    /**
     * Null until assigned, and getAmount returns it as is, so callers must check for null before
     * reading its counters.
     */
    public AmountBean amount;
    /**
     * The setter keeps the caller's map reference, so changes made through that map show up here.
     * Keys are not checked against each ModulesBean's id.
     */
    public Map<String,ModulesBean> modules;

    public AmountBean getAmount() {
        return amount;
    }

    public Map<String, ModulesBean> getModules() {
        return modules;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    public void setModules(Map<String, ModulesBean> modules) {
        this.modules = modules;
    }
    /**
     * Aggregate counters that default to zero when unset; the class does not enforce that count
     * equals right plus wrong.
     */
    public static class AmountBean {

        public int count;
        public int right;
        public int wrong;
        public double beat;

        public int getCount() {
            return count;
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

        public void setCount(int count) {
            this.count = count;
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

    public static class ModulesBean {

        public String id;
        public String name;
        /**
         * right_percent is an int while percent is a String. Neither is computed from right and
         * count here, so both hold whatever was stored.
         */
        public int right_percent;
        public int count;
        public String percent;
        public int right;
        public int wrong;
        public float timelen;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getRight_percent() {
            return right_percent;
        }

        public int getCount() {
            return count;
        }

        public String getPercent() {
            return percent;
        }

        public int getRight() {
            return right;
        }

        public int getWrong() {
            return wrong;
        }

        public float getTimelen() {
            return timelen;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRight_percent(int right_percent) {
            this.right_percent = right_percent;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setWrong(int wrong) {
            this.wrong = wrong;
        }

        public void setTimelen(float timelen) {
            this.timelen = timelen;
        }
    }

}
