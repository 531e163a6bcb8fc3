/*
 * Stand-in for com.haibin.calendarview.Calendar of the CalendarView library (com.haibin:calendarview),
 * which no registry serves here. The date bean of one grid cell, with the getters the app calls.
 */
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable, Comparable<Calendar> {

    private final int year;
    /** 1..12 */
    private final int month;
    private final int day;
    boolean currentMonth;
    boolean currentDay;
    /** 1 when the date lies in a lunar leap month, else 0. */
    int leapMonth;
    /** Grid text: the lunar month name on the 1st of a lunar month, else the lunar day name. */
    String lunar = "";
    String gregorianFestival = "";
    String traditionFestival = "";

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        LunarCalendar.setupLunarCalendar(this);
    }

    static Calendar ofEpochDay(long epochDay) {
        int[] d = LunarCalendar.solarOfEpochDay(epochDay);
        return new Calendar(d[0], d[1], d[2]);
    }

    long epochDay() {
        return LunarUtil.epochDay(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public int getLeapMonth() {
        return leapMonth;
    }

    public String getLunar() {
        return lunar;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    /** Midnight of this date in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar o) {
        return Long.compare(epochDay(), o.epochDay());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }
}
