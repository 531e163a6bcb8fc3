/*
 * Stand-in for com.haibin.calendarview.DefaultMonthView of the CalendarView library
 * (com.haibin:calendarview), which no registry serves here: the month page CalendarView uses when the
 * layout names no month_view. A filled circle marks a selected day; the day number sits above the
 * lunar text (or the day's festival).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class DefaultMonthView extends MonthView {

    private final Paint mLunarPaint = new Paint();

    public DefaultMonthView(Context context) {
        super(context);
        mLunarPaint.set(mCurMonthLunarTextPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float radius = Math.min(mItemWidth, mItemHeight) * 0.42f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float radius = Math.min(mItemWidth, mItemHeight) * 0.42f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + mItemWidth / 2f;
        float top = y - mItemHeight / 6f;
        Paint dayPaint;
        if (isSelected) {
            dayPaint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            dayPaint = mCurDayTextPaint;
        } else if (calendar.isCurrentMonth()) {
            dayPaint = mCurMonthTextPaint;
        } else {
            dayPaint = mOtherMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, dayPaint);

        String festival = calendar.getTraditionFestival().isEmpty()
                ? calendar.getGregorianFestival() : calendar.getTraditionFestival();
        String text = festival.isEmpty() ? calendar.getLunar() : festival;
        mLunarPaint.setColor(isSelected ? mSelectTextPaint.getColor()
                : !calendar.isCurrentMonth() ? mOtherMonthTextPaint.getColor()
                : !festival.isEmpty() ? 0xFFE8432E : mCurMonthLunarTextPaint.getColor());
        canvas.drawText(text, cx, y + mItemHeight * 0.78f, mLunarPaint);
    }
}
