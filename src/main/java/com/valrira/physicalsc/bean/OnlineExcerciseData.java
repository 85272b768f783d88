/*
 * Holds the result of one exercise set: summary counts, a correct rate, credit totals, lists of
 * answered, skipped and not-answered entries, and the full list of QuestionsBean records, each of
 * which may carry an OptionsBean. Accessors only read or assign the public fields. Nothing
 * recomputes the counts, the rate or the credits from the lists, so callers see exactly what was
 * stored. Unset numbers read as zero and unset lists and strings as null.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class OnlineExcerciseData {

    /**
     * correct_rate is a float and is never derived from correct_count and total here. For 3
     * correct out of 4, the stored value is whatever was supplied, not a computed 0.75.
     */
    public float correct_rate;
    /**
     * total, answered_count, not_answered_count and skiped_count are separate ints. The class does
     * not enforce that the three parts add up to total or that they match the sizes of the
     * matching lists.
     */
    public int total;
    public int not_answered_count;
    public int answered_count;
    public String title;
    public int skiped_count;
    public String cid;
    public int correct_count;
    public int answered_credits;
    public int total_credits;
    /**
     * answered_questions and skiped_questions use List<?>, so their elements can only be read as
     * Object and nothing but null can be added through these references.
     */
    public List<?> answered_questions;
    public List<?> skiped_questions;
    /**
     * not_answered_questions is typed List<Integer>, so reading an element into an int unboxes it,
     * and a null element would throw NullPointerException.
     */
    public List<Integer> not_answered_questions;
    /**
     * questions keeps the caller's list reference, so edits to that list show through
     * getQuestions; it is null until set.
     */
    public List<QuestionsBean> questions;

    public int getAnswered_count() {
        return answered_count;
    }

    public int getAnswered_credits() {
        return answered_credits;
    }

    public List<?> getAnswered_questions() {
        return answered_questions;
    }

    public String getCid() {
        return cid;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public float getCorrect_rate() {
        return correct_rate;
    }

    public int getNot_answered_count() {
        return not_answered_count;
    }

    public List<Integer> getNot_answered_questions() {
        return not_answered_questions;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public int getSkiped_count() {
        return skiped_count;
    }

    public List<?> getSkiped_questions() {
        return skiped_questions;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_credits() {
        return total_credits;
    }

    public void setAnswered_count(int answered_count) {
        this.answered_count = answered_count;
    }

    public void setAnswered_credits(int answered_credits) {
        this.answered_credits = answered_credits;
    }

    public void setAnswered_questions(List<?> answered_questions) {
        this.answered_questions = answered_questions;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    /**
     * The parameter is an int that Java widens to float on assignment, so values set through this
     * method are whole numbers, e.g. 75 becomes 75.0f. A fractional rate can only be placed by
     * writing the public field directly.
     */
    public void setCorrect_rate(int correct_rate) {
        this.correct_rate = correct_rate;
    }

    public void setNot_answered_count(int not_answered_count) {
        this.not_answered_count = not_answered_count;
    }

    public void setNot_answered_questions(List<Integer> not_answered_questions) {
        this.not_answered_questions = not_answered_questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setSkiped_count(int skiped_count) {
        this.skiped_count = skiped_count;
    }

    public void setSkiped_questions(List<?> skiped_questions) {
        this.skiped_questions = skiped_questions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_credits(int total_credits) {
        this.total_credits = total_credits;
    }

    /**
     * QuestionsBean stores most attributes as Strings, including id, cid, sid, mid, hard and type,
     * so numeric comparisons need parsing. credits and status are its only int fields.
     */
    public static class QuestionsBean {

        public String adminadd;
        public String hard;
        public String adminedit;
        public String sid;
        public String id;
        public String disorder;
        /**
         * answer is a String, and nothing here compares it with options or checks its form.
         */
        public String answer;
        public String cid;
        /**
         * update_time, examid and editors are typed Object, so any value or null may be stored.
         * Check the runtime type with instanceof before casting to avoid a ClassCastException.
         */
        public Object update_time;
        public String mid;
        public String type;
        public String create_time;
        public int credits;
        /**
         * options holds one OptionsBean and is null until set, so read its fields only after a
         * null check.
         */
        public OptionsBean options;
        public String question;
        public int status;
        public String tip;
        public String isdel;
        public Object examid;
        public String source;
        public String examorder;
        public String description;
        public String vid;
        public Object editors;
        public String keywords;
        public String word_content;


        public String getAdminadd() {
            return adminadd;
        }

        public String getHard() {
            return hard;
        }

        public String getAdminedit() {
            return adminedit;
        }

        public String getSid() {
            return sid;
        }

        public String getId() {
            return id;
        }

        public String getDisorder() {
            return disorder;
        }

        public String getAnswer() {
            return answer;
        }

        public String getCid() {
            return cid;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public String getMid() {
            return mid;
        }

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getCredits() {
            return credits;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }

        public int getStatus() {
            return status;
        }

        public String getTip() {
            return tip;
        }

        public String getIsdel() {
            return isdel;
        }

        public Object getExamid() {
            return examid;
        }

        public String getSource() {
            return source;
        }

        public String getExamorder() {
            return examorder;
        }

        public String getDescription() {
            return description;
        }

        public String getVid() {
            return vid;
        }

        public Object getEditors() {
            return editors;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getWord_content() {
            return word_content;
        }

        public void setAdminadd(String adminadd) {
            this.adminadd = adminadd;
        }

        public void setHard(String hard) {
            this.hard = hard;
        }

        public void setAdminedit(String adminedit) {
            this.adminedit = adminedit;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDisorder(String disorder) {
            this.disorder = disorder;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setExamid(Object examid) {
            this.examid = examid;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setExamorder(String examorder) {
            this.examorder = examorder;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setEditors(Object editors) {
            this.editors = editors;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setWord_content(String word_content) {
            this.word_content = word_content;
        }

        /**
         * OptionsBean has four independent String fields with plain accessors. Their declaration
         * order differs from the alphabetical order of their names, which changes nothing, since
         * each getter and setter touches only its own field.
         */
        public static class OptionsBean {

            public String A;
            public String C;
            public String B;
            public String D;

            public String getA() {
                return A;
            }

            public String getC() {
                return C;
            }

            public String getB() {
                return B;
            }

            public String getD() {
                return D;
            }

            public void setA(String A) {
                this.A = A;
            }

            public void setC(String C) {
                this.C = C;
            }

            public void setB(String B) {
                this.B = B;
            }

            public void setD(String D) {
                this.D = D;
            }
        }
    }

}
