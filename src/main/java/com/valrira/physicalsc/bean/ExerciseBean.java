/*
 * Carries one exercise step: counters for progress and credits, a title, and a single QuestionBean
 * whose OptionsBean holds four answer slots, A to D. The outer and nested classes only store and
 * return values. No method validates, computes or links fields, so keeping current, total and the
 * question consistent is up to whoever fills them. Public fields and accessors reach the same
 * storage, and unset ints read 0 while unset references read null.
 */
package com.valrira.physicalsc.bean;

/**
 * 练习题目数据类
 */

public class ExerciseBean {

    public int answered_credits;
    /**
     * Unlike the int counters beside it, correct_rate is a String here, so it carries whatever
     * text was set and needs parsing before any arithmetic.
     */
    public String correct_rate;
    /**
     * current is text while total is an int, so comparing them needs a conversion first. For
     * example, checking current "3" against total 10 needs Integer.parseInt on current, which
     * throws for non-numeric text.
     */
    public String current;
    /**
     * Null until set; getQuestion returns this same reference, so edits to the returned object
     * change this bean.
     */
    public QuestionBean question;
    public String title;
    public int total;
    public int total_credits;

    public int getAnswered_credits() {
        return answered_credits;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }

    public String getCurrent() {
        return current;
    }

    public QuestionBean getQuestion() {
        return question;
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

    public void setAnswered_credits(int answered_credits) {
        this.answered_credits = answered_credits;
    }

    public void setCorrect_rate(String correct_rate) {
        this.correct_rate = correct_rate;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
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
     * Static nested record of one question. id is the only int field and options is a nested bean;
     * every other field is a String.
     */
    public static class QuestionBean {

        public String adminadd;
        public String adminedit;
        /**
         * Plain text; nothing in this class checks it against the option slots.
         */
        public String answer;
        public String cid;
        public String create_time;
        public String credits;
        public String description;
        public String disorder;
        public String editors;
        public String examid;
        public String examorder;
        public String hard;
        /**
         * An int, so an unset id reads 0, and that cannot be told apart from an id that was really
         * set to 0.
         */
        public int id;
        public String isdel;
        public String keywords;
        public String mid;
        /**
         * Null until set; reading A to D through it needs a null check first.
         */
        public OptionsBean options;
        public String question;
        public String sid;
        public String source;
        public String tip;
        /**
         * Free text; no set of allowed values is defined or checked here.
         */
        public String type;
        public String update_time;
        public String vid;
        public String word_content;

        public String getAdminadd() {
            return adminadd;
        }

        public String getAdminedit() {
            return adminedit;
        }

        public String getAnswer() {
            return answer;
        }

        public String getCid() {
            return cid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCredits() {
            return credits;
        }

        public String getDescription() {
            return description;
        }

        public String getDisorder() {
            return disorder;
        }

        public String getEditors() {
            return editors;
        }

        public String getExamid() {
            return examid;
        }

        public String getExamorder() {
            return examorder;
        }

        public String getHard() {
            return hard;
        }

        public int getId() {
            return id;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getMid() {
            return mid;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }

        public String getSid() {
            return sid;
        }

        public String getSource() {
            return source;
        }

        public String getTip() {
            return tip;
        }

        public String getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getVid() {
            return vid;
        }

        public String getWord_content() {
            return word_content;
        }

        /**
         * Setters store the argument without any checks.
         */
        public void setAdminadd(String adminadd) {
            this.adminadd = adminadd;
        }

        public void setAdminedit(String adminedit) {
            this.adminedit = adminedit;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisorder(String disorder) {
            this.disorder = disorder;
        }

        public void setEditors(String editors) {
            this.editors = editors;
        }

        public void setExamid(String examid) {
            this.examid = examid;
        }

        public void setExamorder(String examorder) {
            this.examorder = examorder;
        }

        public void setHard(String hard) {
            this.hard = hard;
        }

        /**
         * Takes an int, so a null id cannot be stored; 0 stays the default until this is called.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setWord_content(String word_content) {
            this.word_content = word_content;
        }

        /**
         * Has exactly four fixed slots, A to D, and any slot not set stays null.
         */
        public static class OptionsBean {

            /**
             * The getters and setters use the same capital letters as the fields, getA to getD and
             * setA to setD.
             */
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

            /**
             * Each setter overwrites one slot only; setting A leaves B, C and D untouched.
             */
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
