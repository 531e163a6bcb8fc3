/*
 * Draws each day cell of a month grid for the haibin calendar library: a circle behind the
 * selected day, an outlined ring behind marked days, and two text lines. The upper line is the day
 * number. The lower line is the traditional festival, else the Gregorian festival, else the lunar
 * text. onPreviewHook sets the radius both background methods use. onDrawText reuses the library's
 * shared paints, enlarging them to 15dp for the day number and setting them back to lunarTextSize
 * before drawing the lower line.
 */
package com.cyrarix.other.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.cyrarix.module_plugin_base.utils.DensityUtils
import kotlin.math.min

class BeautifulMonthView(context: Context) : MonthView(context) {
    // 圆形
    private var mRadius = 0
    /**
     * 节日文字的画笔
     */
    private val mDayLunarFestivalTextPaint: Paint by lazy {
        // Created on first use; red bold centred text marks festival labels in the lower line.
        Paint().apply {
            color = Color.RED
            //消除锯齿
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = lunarTextSize
            isFakeBoldText = true
        }
    }

    override fun onPreviewHook() {
        // Integer division gives two fifths of the smaller cell side: for a 100 by 120 cell,
        // 100/5*2 = 40.
        mRadius = min(mItemWidth, mItemHeight) / 5 * 2
        // Marked days get only an outlined ring rather than a filled disc.
        mSchemePaint.style = Paint.Style.STROKE
    }

    override fun onLoopStart(x: Int, y: Int) {

    }

    /**
     * 选中状态的背景绘制
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Centred in the cell with the same radius as the scheme ring.
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(),
            mRadius.toFloat(), mSelectedPaint
        )
        // In this library, false means onDrawScheme is not also called for this cell, so a
        // selected marked day shows only the selected circle.
        return false
    }

    /**
     * 标记日期的背景绘制
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // Draws with the stroke style set in onPreviewHook.
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(),
            mRadius.toFloat(), mSchemePaint
        )
    }

    /**
     * 日历天结构 Size ： 天（日阳历农历，日标记scheme），
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // Day-number size in pixels, computed again on every cell draw.
        val selectTextSize = DensityUtils.dip2px(15f).toFloat()
        // The day number sits an eighth of the cell height above the library's text baseline and
        // the lower line an eighth below it; for a 120px cell that is 15px up and 15px down.
        val baselineSolar = mTextBaseLine + y - mItemHeight / 8
        val baselineLunar = mTextBaseLine + y + mItemHeight / 8
        val cx = x + mItemWidth / 2

        val solar = calendar.day.toString()
        // Label precedence is traditional festival, then Gregorian festival, then lunar text, and
        // a blank value counts as absent.
        val lunar = calendar.traditionFestival.run {
            if (isNullOrBlank()) {
                calendar.gregorianFestival.run {
                    if (isNullOrBlank()) {
                        calendar.lunar
                    } else {
                        calendar.gregorianFestival
                    }
                }
            } else {
                calendar.traditionFestival
            }
        }


        // Without a traditional festival, a current-month day uses the selected paint, else
        // today's paint, else the red festival paint when the label equals the Gregorian festival,
        // else the lunar paint. Days outside the month use the other-month paint.
        val lunarPaint = calendar.traditionFestival.run {
            if (isNullOrBlank()) {
                if (calendar.isCurrentMonth) {
                    if (isSelected) {
                        mSelectTextPaint
                    } else if (calendar.isCurrentDay) {
                        mCurDayTextPaint
                    } else if (lunar == calendar.gregorianFestival || lunar == calendar.traditionFestival) {
                        mDayLunarFestivalTextPaint
                    } else {
                        mCurMonthLunarTextPaint
                    }
                } else {
                    mOtherMonthTextPaint
                }
            } else {
                // With a traditional festival, any current-month day that isn't selected gets the
                // red festival paint.
                if (calendar.isCurrentMonth) {
                    if (isSelected) {
                        mSelectTextPaint
                    } else {
                        mDayLunarFestivalTextPaint
                    }
                } else {
                    mOtherMonthTextPaint
                }
            }
        }

        // These paints are shared by every cell, so each branch sets the day-number size, draws,
        // then restores lunarTextSize before the lower line. The next cell then starts from the
        // smaller size again.
        if (isSelected) {
            mSelectTextPaint.textSize = selectTextSize
            mCurDayTextPaint.textSize = selectTextSize
            mCurMonthTextPaint.textSize = selectTextSize
            mOtherMonthTextPaint.textSize = selectTextSize
            mSchemeTextPaint.textSize = selectTextSize
            canvas.drawText(solar, cx.toFloat(), baselineSolar, mSelectTextPaint)
            mSelectTextPaint.textSize = lunarTextSize
            mCurDayTextPaint.textSize = lunarTextSize
            mCurMonthTextPaint.textSize = lunarTextSize
            mOtherMonthTextPaint.textSize = lunarTextSize
            mSchemeTextPaint.textSize = lunarTextSize

            canvas.drawText(
                lunar, cx.toFloat(), baselineLunar, lunarPaint
            )
        } else if (hasScheme) {
            // In the current month a marked day's number uses the scheme paint. mCurMonthTextPaint
            // is left unresized here because this branch never draws with it.
            mSelectTextPaint.textSize = selectTextSize
            mCurDayTextPaint.textSize = selectTextSize
            mOtherMonthTextPaint.textSize = selectTextSize
            mSchemeTextPaint.textSize = selectTextSize

            canvas.drawText(
                solar, cx.toFloat(), baselineSolar,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
            mSelectTextPaint.textSize = lunarTextSize
            mCurDayTextPaint.textSize = lunarTextSize
            mOtherMonthTextPaint.textSize = lunarTextSize
            mSchemeTextPaint.textSize = lunarTextSize

            canvas.drawText(
                lunar, cx.toFloat(), baselineLunar, lunarPaint
            )
        } else {
            // An unmarked, unselected day uses today's paint, else the current-month paint, else
            // the other-month paint.
            mSelectTextPaint.textSize = selectTextSize
            mCurDayTextPaint.textSize = selectTextSize
            mCurMonthTextPaint.textSize = selectTextSize
            mOtherMonthTextPaint.textSize = selectTextSize
            mSchemeTextPaint.textSize = selectTextSize
            canvas.drawText(
                solar,
                cx.toFloat(),
                baselineSolar,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
            mSelectTextPaint.textSize = lunarTextSize
            mCurDayTextPaint.textSize = lunarTextSize
            mCurMonthTextPaint.textSize = lunarTextSize
            mOtherMonthTextPaint.textSize = lunarTextSize
            mSchemeTextPaint.textSize = lunarTextSize
            canvas.drawText(
                lunar,
                cx.toFloat(),
                baselineLunar,
                lunarPaint
            )
        }
    }

    companion object {
        /**
         * 10dp in pixels, computed once when the companion is first used and shared by all
         * instances.
         */
        val lunarTextSize = DensityUtils.dip2px(10F).toFloat()
    }
}
