package app.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期与时长的格式化。时间戳均为秒(服务器的 time、create_time)。
 */
public class DateTimeUtils {

    private static final String[] WEEKDAY_LABELS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 相对当前的时间描述：刚刚、x分钟前、x小时前、x天前，超过 30 天显示日期
     */
    public static String getRelativeTime(long timeSeconds) {
        long diff = System.currentTimeMillis() / 1000 - timeSeconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30L * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeSeconds * 1000));
    }

    /**
     * 时间戳(秒)是星期几："1"(周一) 到 "7"(周日)
     */
    public static String getWeekdayNumber(long timeSeconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeSeconds * 1000);
        int day = cal.get(Calendar.DAY_OF_WEEK); // 周日为 1
        int weekday = day == Calendar.SUNDAY ? 7 : day - 1;
        return String.valueOf(weekday);
    }

    /**
     * 以 weekdayNumber("1"~"7") 这一天结尾的最近七天的标签，例如 "3" 得到 周四…周日,周一,周二,周三
     */
    public static List<String> getRecentWeekdayLabels(String weekdayNumber) {
        int today = Integer.parseInt(weekdayNumber); // 1..7
        List<String> labels = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            int index = ((today - 1 - i) % 7 + 7) % 7;
            labels.add(WEEKDAY_LABELS[index]);
        }
        return labels;
    }

    /**
     * 把总量按 60 拆成 {整数部分, 余数}，如 125 分钟 得到 {"2","5"}
     */
    public static String[] splitMinutesAndSeconds(int total) {
        return new String[]{String.valueOf(total / 60), String.valueOf(total % 60)};
    }

    /**
     * 秒数显示为 "mm:ss"，满一小时为 "hh:mm:ss"
     */
    public static String formatSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * 用时(秒)显示为中文，如 "1分5秒"、"40秒"
     */
    public static String formatDurationChinese(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (h > 0 || m > 0) {
            sb.append(m).append("分");
        }
        sb.append(s).append("秒");
        return sb.toString();
    }

    /**
     * 剩余时长(秒)显示为 "x小时y分钟"，不足一小时为 "y分钟"
     */
    public static String formatHoursMinutesChinese(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        if (h > 0) {
            return h + "小时" + m + "分钟";
        }
        return m + "分钟";
    }

    /**
     * 当前时间按 pattern 格式化，如 formatNow("yyyy-MM-dd HH:mm:ss")
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * year 年 month 月(1~12)的天数
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
