/*
 * Stand-in for com.haibin.calendarview.LunarCalendar of the CalendarView library (com.haibin:calendarview),
 * which no registry serves here. Public: the two name helpers the app calls; package-private: filling a
 * Calendar's lunar text and festivals for the month grid.
 */
package com.haibin.calendarview;

public final class LunarCalendar {

    private static final String[] MONTH_STR = {
            "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"
    };

    private static final String[] DAY_STR = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    };

    /** Gregorian festivals as MMdd + name. */
    private static final String[] GREGORIAN_FESTIVAL = {
            "0101元旦", "0214情人节", "0308妇女节", "0312植树节", "0401愚人节", "0501劳动节", "0504青年节",
            "0601儿童节", "0701建党节", "0801建军节", "0910教师节", "1001国庆节", "1224平安夜", "1225圣诞节"
    };

    /** Traditional festivals as lunar MMdd + name (ordinary months only); 除夕 is handled apart. */
    private static final String[] TRADITION_FESTIVAL = {
            "0101春节", "0115元宵节", "0505端午节", "0707七夕", "0715中元节", "0815中秋节", "0909重阳节",
            "1208腊八节"
    };

    private LunarCalendar() {
    }

    /**
     * Lunar month name, e.g. 正月, 冬月, 腊月; "闰" in front when leap is 1.
     *
     * @param month lunar month 1..12
     * @param leap  1 for a leap month, else 0
     */
    public static String numToChineseMonth(int month, int leap) {
        if (month < 1 || month > 12) return "";
        return (leap == 1 ? "闰" : "") + MONTH_STR[month - 1];
    }

    /**
     * Lunar day name, e.g. 初一, 十五, 廿三, 三十.
     *
     * @param month lunar month 1..12
     * @param day   lunar day 1..30
     * @param leap  1 for a leap month, else 0
     */
    public static String numToChinese(int month, int day, int leap) {
        if (month < 1 || month > 12 || day < 1 || day > 30) return "";
        return DAY_STR[day - 1];
    }

    /** Fills the lunar fields of a date bean: grid text (month name on the 1st), leap flag, festivals. */
    static void setupLunarCalendar(Calendar calendar) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        String md = String.format(java.util.Locale.US, "%02d%02d", month, day);
        calendar.gregorianFestival = "";
        for (String f : GREGORIAN_FESTIVAL) {
            if (f.startsWith(md)) calendar.gregorianFestival = f.substring(4);
        }
        int[] lunar = LunarUtil.solarToLunar(year, month, day);
        calendar.traditionFestival = "";
        if (lunar[0] == 0) {
            calendar.lunar = "";
            calendar.leapMonth = 0;
            return;
        }
        calendar.leapMonth = lunar[3];
        calendar.lunar = lunar[2] == 1 ? numToChineseMonth(lunar[1], lunar[3]) : numToChinese(lunar[1], lunar[2], lunar[3]);
        if (lunar[3] == 0) {
            String lmd = String.format(java.util.Locale.US, "%02d%02d", lunar[1], lunar[2]);
            for (String f : TRADITION_FESTIVAL) {
                if (f.startsWith(lmd)) calendar.traditionFestival = f.substring(4);
            }
            // 除夕: the last day of the twelfth month, i.e. the day before the next 春节.
            if (lunar[1] == 12) {
                long next = LunarUtil.epochDay(year, month, day) + 1;
                int[] tomorrow = solarOfEpochDay(next);
                int[] l = LunarUtil.solarToLunar(tomorrow[0], tomorrow[1], tomorrow[2]);
                if (l[1] == 1 && l[2] == 1 && l[3] == 0) calendar.traditionFestival = "除夕";
            }
        }
    }

    /** Gregorian {year, month 1..12, day} of a day count since 1970-01-01. */
    static int[] solarOfEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        long d = doy - (153 * mp + 2) / 5 + 1;
        long m = mp < 10 ? mp + 3 : mp - 9;
        long y = yoe + era * 400 + (m <= 2 ? 1 : 0);
        return new int[]{(int) y, (int) m, (int) d};
    }
}
