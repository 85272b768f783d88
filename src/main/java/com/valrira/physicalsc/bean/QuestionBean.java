package com.valrira.physicalsc.bean;

import java.io.Serializable;

/**
 * One exercise question (questions). Serializable, as it is passed in a Bundle.
 * choice and isdo hold the user's answer on the device.
 */
public class QuestionBean implements Serializable {
    public int id;
    public String question;
    public OptionsBean options;
    public String answer;
    public String description;
    public String hard;
    public String choice;
    public boolean isdo;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public OptionsBean getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDescription() {
        return description;
    }

    public String getHard() {
        return hard;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public boolean isdo() {
        return isdo;
    }

    public void setIsdo(boolean isdo) {
        this.isdo = isdo;
    }

    public static class OptionsBean implements Serializable {
        public String A;
        public String B;
        public String C;
        public String D;

        public String getA() {
            return A;
        }

        public String getB() {
            return B;
        }

        public String getC() {
            return C;
        }

        public String getD() {
            return D;
        }
    }
}
