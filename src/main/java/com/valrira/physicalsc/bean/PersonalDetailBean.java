package com.valrira.physicalsc.bean;

import java.util.List;
import java.util.Map;

/**
 * The user's profile (getPersonalDetail): user fields, grades keyed by grade code, and subjects.
 */
public class PersonalDetailBean {
    public UserBean user;
    public Map<String, GradeBean> grades;
    public List<SubjectsBean> subjects;

    public UserBean getUser() {
        return user;
    }

    public Map<String, GradeBean> getGrades() {
        return grades;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public static class UserBean {
        public String username;
        public String nick;
        public String avatar;
        public String email;
        public String sex;
        public String birthday_year;
        public String birthday_month;
        public String birthday_day;
        public String grade;
        public String classes;
        public ProvinceBean province;
        public CityBean city;
        public AreaBean area;
        public SchoolBean school;
        public int openid_qq;
        public int openid_weixin;
        public int openid_weibo;

        public String getUsername() {
            return username;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday_year() {
            return birthday_year;
        }

        public String getBirthday_month() {
            return birthday_month;
        }

        public String getBirthday_day() {
            return birthday_day;
        }

        public String getGrade() {
            return grade;
        }

        public String getClasses() {
            return classes;
        }

        public ProvinceBean getProvince() {
            return province;
        }

        public CityBean getCity() {
            return city;
        }

        public AreaBean getArea() {
            return area;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public int getOpenid_qq() {
            return openid_qq;
        }

        public int getOpenid_weixin() {
            return openid_weixin;
        }

        public int getOpenid_weibo() {
            return openid_weibo;
        }

        public static class ProvinceBean {
            public String name;

            public String getName() {
                return name;
            }
        }

        public static class CityBean {
            public String name;

            public String getName() {
                return name;
            }
        }

        public static class AreaBean {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SchoolBean {
            public String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class GradeBean {
        public String name;

        public String getName() {
            return name;
        }
    }

    public static class SubjectsBean {
        public String name;
        public int chose;

        public String getName() {
            return name;
        }

        public int getChose() {
            return chose;
        }
    }
}
