/*
 * Stand-in for com.haibin.calendarview.CalendarView of the CalendarView library (com.haibin:calendarview),
 * which no registry serves here. A week bar over a month page (6 rows, Sunday first, days of the
 * neighbouring months greyed); a tap picks a date in the select mode the layout sets, a horizontal swipe
 * (or a tap on a neighbouring month's day) changes the month. Dates from 1901-01-01 to 2099-12-31.
 *
 * Layout attributes (app:, declared in res/values/attrs_calendarview.xml):
 *   select_mode            default_mode (today selected, one date), single_mode (one date, none at
 *                          first), range_mode (start and end), multi_mode (several dates)
 *   max_multi_select_size  most dates multi_mode keeps (default: no limit)
 *   month_view             class name of a MonthView subclass with a (Context) constructor
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class CalendarView extends LinearLayout {

    static final int SELECT_MODE_DEFAULT = 0;
    static final int SELECT_MODE_SINGLE = 1;
    static final int SELECT_MODE_RANGE = 2;
    static final int SELECT_MODE_MULTI = 3;

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    private int mSelectMode = SELECT_MODE_DEFAULT;
    private int mMaxMultiSelectSize = Integer.MAX_VALUE;

    private final MonthView mMonthView;
    private int mShowYear;
    private int mShowMonth;

    private Calendar mSelectedCalendar;
    private final TreeSet<Calendar> mMultiSelectCalendars = new TreeSet<>();
    private Calendar mRangeStart;
    private Calendar mRangeEnd;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnCalendarMultiSelectListener mCalendarMultiSelectListener;
    private OnCalendarRangeSelectListener mCalendarRangeSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        if (attrs != null) {
            // The stand-in has no R class of its own: the attributes are looked up in the app's table.
            String[] names = {"select_mode", "max_multi_select_size", "month_view"};
            int[] ids = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            }
            int[] sorted = ids.clone();
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            int mode = indexOf(sorted, ids[0]);
            int maxSize = indexOf(sorted, ids[1]);
            int monthView = indexOf(sorted, ids[2]);
            if (mode >= 0) mSelectMode = a.getInt(mode, SELECT_MODE_DEFAULT);
            if (maxSize >= 0) mMaxMultiSelectSize = a.getInt(maxSize, Integer.MAX_VALUE);
            if (monthView >= 0) monthViewClass = a.getString(monthView);
            a.recycle();
        }
        mMonthView = createMonthView(context, monthViewClass);
        Calendar today = today();
        mShowYear = today.getYear();
        mShowMonth = today.getMonth();
        if (mSelectMode == SELECT_MODE_DEFAULT) {
            mSelectedCalendar = today;
        }
        addView(new WeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56) * MonthView.ROWS));
        showMonth();
    }

    private static int indexOf(int[] sorted, int id) {
        for (int i = 0; i < sorted.length; i++) {
            if (sorted[i] == id && id != 0) return i;
        }
        return -1;
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className + " is no MonthView(Context)", e);
            }
        }
        return new DefaultMonthView(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        today.currentMonth = true;
        today.currentDay = true;
        return today;
    }

    /** Builds the 42 cells of the shown month and hands them to the month page. */
    private void showMonth() {
        Calendar today = today();
        long first = LunarUtil.epochDay(mShowYear, mShowMonth, 1);
        int dayOfWeek = (int) Math.floorMod(first + 4, 7); // 1970-01-01 was a Thursday; Sunday = 0
        List<Calendar> items = new ArrayList<>(MonthView.ROWS * MonthView.COLUMNS);
        for (int i = 0; i < MonthView.ROWS * MonthView.COLUMNS; i++) {
            Calendar c = Calendar.ofEpochDay(first - dayOfWeek + i);
            c.currentMonth = c.getYear() == mShowYear && c.getMonth() == mShowMonth;
            c.currentDay = c.equals(today);
            items.add(c);
        }
        mMonthView.setup(this, items);
    }

    private static boolean isInRange(Calendar c) {
        return c.getYear() >= MIN_YEAR && c.getYear() <= MAX_YEAR;
    }

    /** Shows another month; isClick when a tapped day of that month is picked right after. */
    private void moveToMonth(int year, int month, boolean isClick) {
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        if (year == mShowYear && month == mShowMonth) return;
        mShowYear = year;
        mShowMonth = month;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        // As the library does, the default mode keeps one date selected: today in today's month,
        // else the 1st of the month shown.
        if (mSelectMode == SELECT_MODE_DEFAULT && !isClick) {
            Calendar today = today();
            Calendar selected = today.getYear() == year && today.getMonth() == month ? today : new Calendar(year, month, 1);
            selected.currentMonth = true;
            mSelectedCalendar = selected;
            mMonthView.invalidate();
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(selected, false);
            }
        }
    }

    /** Shows the next month. */
    public void scrollToNext() {
        moveToMonth(mShowMonth == 12 ? mShowYear + 1 : mShowYear, mShowMonth == 12 ? 1 : mShowMonth + 1, false);
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        moveToMonth(mShowMonth == 1 ? mShowYear - 1 : mShowYear, mShowMonth == 1 ? 12 : mShowMonth - 1, false);
    }

    /** Shows today's month. */
    public void scrollToCurrent() {
        Calendar today = today();
        moveToMonth(today.getYear(), today.getMonth(), false);
    }

    /** A tap on a cell of the month page. */
    void onCellClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mSelectMode == SELECT_MODE_MULTI) {
                if (mCalendarMultiSelectListener != null) mCalendarMultiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
            } else if (mSelectMode == SELECT_MODE_RANGE) {
                if (mCalendarRangeSelectListener != null) mCalendarRangeSelectListener.onCalendarSelectOutOfRange(calendar);
            } else if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (!calendar.isCurrentMonth()) {
            moveToMonth(calendar.getYear(), calendar.getMonth(), true);
            calendar.currentMonth = true;
        }
        switch (mSelectMode) {
            case SELECT_MODE_MULTI:
                if (mMultiSelectCalendars.remove(calendar)) {
                    invalidateMonth();
                } else if (mMultiSelectCalendars.size() >= mMaxMultiSelectSize) {
                    if (mCalendarMultiSelectListener != null) {
                        mCalendarMultiSelectListener.onMultiSelectOutOfSize(calendar, mMaxMultiSelectSize);
                    }
                    return;
                } else {
                    mMultiSelectCalendars.add(calendar);
                    invalidateMonth();
                }
                if (mCalendarMultiSelectListener != null) {
                    mCalendarMultiSelectListener.onCalendarMultiSelect(calendar, mMultiSelectCalendars.size(), mMaxMultiSelectSize);
                }
                break;
            case SELECT_MODE_RANGE:
                boolean isEnd = mRangeStart != null && mRangeEnd == null && calendar.compareTo(mRangeStart) >= 0;
                if (isEnd) {
                    mRangeEnd = calendar;
                } else {
                    mRangeStart = calendar;
                    mRangeEnd = null;
                }
                invalidateMonth();
                if (mCalendarRangeSelectListener != null) {
                    mCalendarRangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
                }
                break;
            default:
                mSelectedCalendar = calendar;
                invalidateMonth();
                if (mCalendarSelectListener != null) {
                    mCalendarSelectListener.onCalendarSelect(calendar, true);
                }
                break;
        }
    }

    private void invalidateMonth() {
        mMonthView.invalidate();
    }

    /** Whether a cell is drawn as selected in the current mode. */
    boolean isSelected(Calendar calendar) {
        switch (mSelectMode) {
            case SELECT_MODE_MULTI:
                return mMultiSelectCalendars.contains(calendar);
            case SELECT_MODE_RANGE:
                if (mRangeStart == null) return false;
                if (mRangeEnd == null) return calendar.equals(mRangeStart);
                return calendar.compareTo(mRangeStart) >= 0 && calendar.compareTo(mRangeEnd) <= 0;
            default:
                return calendar.equals(mSelectedCalendar);
        }
    }

    /** The picked date in default or single mode; null when none is picked. */
    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    /** The dates picked in multi mode, earliest first. */
    public List<Calendar> getMultiSelectCalendars() {
        return new ArrayList<>(mMultiSelectCalendars);
    }

    /** Every date from the range's start to its end, both included; empty until the end is picked. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> range = new ArrayList<>();
        if (mRangeStart == null || mRangeEnd == null) return range;
        for (long day = mRangeStart.epochDay(); day <= mRangeEnd.epochDay(); day++) {
            Calendar c = Calendar.ofEpochDay(day);
            c.currentMonth = c.getYear() == mShowYear && c.getMonth() == mShowMonth;
            range.add(c);
        }
        return range;
    }

    /** Today's year. */
    public int getCurYear() {
        return today().getYear();
    }

    /** Today's month, 1..12. */
    public int getCurMonth() {
        return today().getMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mCalendarMultiSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mCalendarRangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Date picks in default and single mode. */
    public interface OnCalendarSelectListener {
        /** A date outside the supported range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A date was picked; isClick is false when the pick followed a month change. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Date picks in multi mode. */
    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        /** A new date was tapped while maxSize dates are already picked; it is not added. */
        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        /** A date was added or (tapped again) removed; curSize dates are now picked. */
        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    /** Date picks in range mode. */
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range broke a minimum or maximum length; no such limit is set in this stand-in. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** The start (isEnd false) or the end (isEnd true) was picked. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        /** Another month is shown; month is 1..12. */
        void onMonthChange(int year, int month);
    }

    /** The row of weekday names over the month page. */
    private static final class WeekBar extends View {
        private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WeekBar(Context context) {
            super(context);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(0xFF666666);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / (float) MonthView.COLUMNS;
            Paint.FontMetrics m = mPaint.getFontMetrics();
            float baseLine = getHeight() / 2f - (m.ascent + m.descent) / 2f;
            for (int i = 0; i < DAYS.length; i++) {
                canvas.drawText(DAYS[i], w * i + w / 2f, baseLine, mPaint);
            }
        }
    }
}
