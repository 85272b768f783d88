/*
 * Holds one chapter-level progress record: integer totals and completion counters, identifying
 * strings, and three lists of nested records (VersionBean with its GradesBean list, ModulesBean
 * and CourseBean). Each accessor only reads or assigns its public field, so the bean computes
 * nothing. Totals, completed counts and right/wrong counts are stored independently and are never
 * checked against each other or against list sizes. Unset int fields stay zero and unset String
 * and List fields stay null, so a zero count and a missing value look the same to readers.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class MyChapterBean {

    /**
     * total_questions and complete_questions are independent ints. A ratio such as
     * complete_questions / total_questions must guard against a zero total, because int division
     * by zero, e.g. 3 / 0, throws ArithmeticException.
     */
    public int total_questions;
    public int complete_questions;
    public int total_videos;
    public int complete_videos;
    public int q_rights;
    public int q_wrongs;
    public int video_timelen;
    public int videos;
    public int exercise_timelen;
    public int credits;
    public int course_count;
    /**
     * have_versions is an int, not a boolean, so any value may be stored; this class gives no
     * meaning to particular values.
     */
    public int have_versions;
    public int complete_course;
    public String sid;
    public String name;
    /**
     * The three list setters keep the caller's list reference, so later changes to that list show
     * through the getters. An unset list is null rather than empty, so check for null before
     * iterating.
     */
    public List<VersionBean> versions;
    public List<ModulesBean> modules;
    public List<CourseBean> course;

    public int getTotal_questions() {
        return total_questions;
    }

    public int getComplete_questions() {
        return complete_questions;
    }

    public int getTotal_videos() {
        return total_videos;
    }

    public int getComplete_videos() {
        return complete_videos;
    }

    public int getQ_rights() {
        return q_rights;
    }

    public int getQ_wrongs() {
        return q_wrongs;
    }

    public int getVideo_timelen() {
        return video_timelen;
    }

    public int getVideos() {
        return videos;
    }

    public int getExercise_timelen() {
        return exercise_timelen;
    }

    public int getCredits() {
        return credits;
    }

    public int getCourse_count() {
        return course_count;
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public List<VersionBean> getVersions() {
        return versions;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public void setTotal_questions(int total_questions) {
        this.total_questions = total_questions;
    }

    public void setComplete_questions(int complete_questions) {
        this.complete_questions = complete_questions;
    }

    public void setTotal_videos(int total_videos) {
        this.total_videos = total_videos;
    }

    public void setComplete_videos(int complete_videos) {
        this.complete_videos = complete_videos;
    }

    public void setQ_rights(int q_rights) {
        this.q_rights = q_rights;
    }

    public void setQ_wrongs(int q_wrongs) {
        this.q_wrongs = q_wrongs;
    }

    public void setVideo_timelen(int video_timelen) {
        this.video_timelen = video_timelen;
    }

    public void setVideos(int videos) {
        this.videos = videos;
    }

    public void setExercise_timelen(int exercise_timelen) {
        this.exercise_timelen = exercise_timelen;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersions(List<VersionBean> versions) {
        this.versions = versions;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    /**
     * getCourse and setCourse sit apart from the other accessors but behave the same way,
     * returning and assigning the course field directly.
     */
    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public int getHave_versions() {
        return have_versions;
    }

    public void setHave_versions(int have_versions) {
        this.have_versions = have_versions;
    }

    public int getComplete_course() {
        return complete_course;
    }

    public void setComplete_course(int complete_course) {
        this.complete_course = complete_course;
    }

    /**
     * Each VersionBean owns its own list of GradesBean. Both nested classes are static, so they
     * can be created without an enclosing MyChapterBean.
     */
    public static class VersionBean {

        public int id;
        public String name;
        public List<GradesBean> grades;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradesBean> getGrades() {
            return grades;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGrades(List<GradesBean> grades) {
            this.grades = grades;
        }

        /**
         * GradesBean is nested inside VersionBean, so outside code names it
         * MyChapterBean.VersionBean.GradesBean.
         */
        public static class GradesBean {

            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * This ModulesBean is a different type from ModuleQuestionInfoBean.ModulesBean in the same
     * package, and it has an int id rather than a String one, so the two cannot be assigned to
     * each other.
     */
    public static class ModulesBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * CourseBean mixes types for related counts: the totals are Strings while the completed and
     * right/wrong counts are ints.
     */
    public static class CourseBean {

        public String cid;
        /**
         * To compare total_videos with complete_videos, parse the String first. Integer.parseInt
         * throws NumberFormatException on null or non-numeric text.
         */
        public String total_videos;
        public String total_questions;
        public int credits;
        public int complete_videos;
        public int complete_questions;
        public int q_rights;
        public int q_wrongs;
        public String title;
        public String img;
        /**
         * videos is a String here while the outer class's videos field is an int, so one cannot be
         * assigned to the other directly.
         */
        public String videos;
        public String sid;
        public int mid;
        public String version;
        public String use_time;
        /**
         * expire_day is an int and expire_date a String. The bean stores both as given and derives
         * neither from the other.
         */
        public int expire_day;
        public String expire_date;
        /**
         * total_credits is typed Object, so it holds a value of any type, or null. Readers need an
         * instanceof check before casting, or a ClassCastException follows.
         */
        public Object total_credits;


        public String getCid() {
            return cid;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getTotal_questions() {
            return total_questions;
        }

        public int getCredits() {
            return credits;
        }

        public int getComplete_videos() {
            return complete_videos;
        }

        public int getComplete_questions() {
            return complete_questions;
        }

        public int getQ_rights() {
            return q_rights;
        }

        public int getQ_wrongs() {
            return q_wrongs;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getVideos() {
            return videos;
        }

        public String getSid() {
            return sid;
        }

        public int getMid() {
            return mid;
        }

        public String getVersion() {
            return version;
        }

        public String getUse_time() {
            return use_time;
        }

        public int getExpire_day() {
            return expire_day;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public Object getTotal_credits() {
            return total_credits;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setTotal_videos(String total_videos) {
            this.total_videos = total_videos;
        }

        public void setTotal_questions(String total_questions) {
            this.total_questions = total_questions;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }

        public void setComplete_videos(int complete_videos) {
            this.complete_videos = complete_videos;
        }

        public void setComplete_questions(int complete_questions) {
            this.complete_questions = complete_questions;
        }

        public void setQ_rights(int q_rights) {
            this.q_rights = q_rights;
        }

        public void setQ_wrongs(int q_wrongs) {
            this.q_wrongs = q_wrongs;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public void setExpire_day(int expire_day) {
            this.expire_day = expire_day;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public void setTotal_credits(Object total_credits) {
            this.total_credits = total_credits;
        }
    }
}
