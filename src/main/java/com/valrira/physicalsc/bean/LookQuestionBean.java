/*
 * Holds a set of questions together with a separate count. Each question carries a nested options
 * object and several answer-related strings. Everything is public and mutable through plain
 * accessors, and nothing compares answers, totals items or enforces consistency between fields.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class LookQuestionBean {

    /**
     * Stored on its own and never derived from questions, so it may not equal questions.size();
     * for example, count 20 with a list of 10 items is accepted as is.
     */
    public int count;
    public List<QuestionsBean> questions;

    public int getCount() {
        return count;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * Static nested record for one entry in the questions list, with its options held in a
     * separate OptionsBean. The options field is null until it is set.
     */
    public static class QuestionsBean {

        public OptionsBean options;
        public String id;
        public String cid;
        public String question;
        public String answer;
        public String vid;
        public String title;
        /**
         * answer and true_answer are both plain strings, and nothing in this class compares them,
         * so deciding whether they match is left to callers.
         */
        public String true_answer;
        public String description;
        /**
         * wrongs is an int while rights is a String, so the two counts-style fields need different
         * handling; a fresh instance reads wrongs as 0 but rights as null.
         */
        public int wrongs;
        public String rights;
        public String time;

        public OptionsBean getOptions() {
            return options;
        }

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getVid() {
            return vid;
        }

        public String getTitle() {
            return title;
        }

        public String getTrue_answer() {
            return true_answer;
        }

        public String getDescription() {
            return description;
        }

        public int getWrongs() {
            return wrongs;
        }

        public String getRights() {
            return rights;
        }

        public String getTime() {
            return time;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrue_answer(String true_answer) {
            this.true_answer = true_answer;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setWrongs(int wrongs) {
            this.wrongs = wrongs;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Has four separately named String fields, so the number of slots is fixed at four;
         * supporting a fifth would need a new field plus its getter and setter.
         */
        public static class OptionsBean {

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

            public void setA(String A) {
                this.A = A;
            }

            public void setB(String B) {
                this.B = B;
            }

            public void setC(String C) {
                this.C = C;
            }

            public void setD(String D) {
                this.D = D;
            }
        }
    }
}
