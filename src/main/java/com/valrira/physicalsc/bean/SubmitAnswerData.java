package com.valrira.physicalsc.bean;

/**
 * Result of submitting an answer.
 */
public class SubmitAnswerData {
    public int istrue;
    public int credits;
    public int level_up;
    public int complete;
    public int multiple;
    public String correct_rate;

    public int getIstrue() {
        return istrue;
    }

    public int getCredits() {
        return credits;
    }

    public int getLevel_up() {
        return level_up;
    }

    public int getComplete() {
        return complete;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }
}
