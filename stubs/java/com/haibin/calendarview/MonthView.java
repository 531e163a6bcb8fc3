/*
 * Stand-in for com.haibin.calendarview.MonthView of the CalendarView library (com.haibin:calendarview),
 * which no registry serves here. The page of one month (6 rows of 7 days, Sunday first) that CalendarView
 * shows: it lays out the cells, calls the onDraw* hooks a subclass overrides, and turns a tap into a
 * date pick and a horizontal swipe into a month change. Only the members the app's subclass uses.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {

    static final int ROWS = 6;
    static final int COLUMNS = 7;

    /** Day numbers of the shown month. */
    protected Paint mCurMonthTextPaint = new Paint();
    /** Day numbers of the neighbouring months' days. */
    protected Paint mOtherMonthTextPaint = new Paint();
    /** Lunar text of the shown month. */
    protected Paint mCurMonthLunarTextPaint = new Paint();
    /** Background of a marked day. */
    protected Paint mSchemePaint = new Paint();
    /** Text of a marked day. */
    protected Paint mSchemeTextPaint = new Paint();
    /** Background of a selected day. */
    protected Paint mSelectedPaint = new Paint();
    /** Text of a selected day. */
    protected Paint mSelectTextPaint = new Paint();
    /** Text of today. */
    protected Paint mCurDayTextPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    /** Base line, from the top of a cell, that centres a day number vertically in the cell. */
    protected float mTextBaseLine;

    CalendarView mDelegate;
    List<Calendar> mItems = new ArrayList<>();

    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public MonthView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float dayText = sp(16);
        float lunarText = sp(10);
        setupText(mCurMonthTextPaint, 0xFF333333, dayText);
        setupText(mOtherMonthTextPaint, 0xFFBBBBBB, dayText);
        setupText(mCurMonthLunarTextPaint, 0xFF999999, lunarText);
        setupText(mSchemeTextPaint, 0xFF333333, dayText);
        setupText(mSelectTextPaint, 0xFFFFFFFF, dayText);
        setupText(mCurDayTextPaint, 0xFFE8432E, dayText);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFF9800);
        mSchemePaint.setStrokeWidth(sp(1.5f));
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF046CEA);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private static void setupText(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Called for each cell before it is drawn; x and y are the cell's top left corner. */
    protected void onLoopStart(int x, int y) {
    }

    /**
     * Draws the background of a selected day.
     *
     * @return true to also draw the scheme background of a marked day
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * Draws the background of a marked (scheme) day. Nothing in this stand-in marks dates (the app sets
     * no schemes), so it is never called here.
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the texts of a day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setup(CalendarView delegate, List<Calendar> items) {
        mDelegate = delegate;
        mItems = items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        mItemWidth = getWidth() / COLUMNS;
        mItemHeight = getHeight() / ROWS;
        if (mItemWidth <= 0 || mItemHeight <= 0) return;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = mDelegate != null && mDelegate.isSelected(calendar);
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (mDelegate == null) return true;
                if (Math.abs(dx) > mTouchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    // Swipe left shows the next month, swipe right the previous one.
                    if (dx < 0) mDelegate.scrollToNext();
                    else mDelegate.scrollToPre();
                } else if (Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop) {
                    performClick();
                    int column = (int) (event.getX() / Math.max(1, getWidth() / COLUMNS));
                    int row = (int) (event.getY() / Math.max(1, getHeight() / ROWS));
                    int index = row * COLUMNS + column;
                    if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS && index < mItems.size()) {
                        mDelegate.onCellClick(mItems.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
