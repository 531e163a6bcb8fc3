/*
 * Stand-in for com.github.testpress.mikephil.charting.charts.LineChart of the MPAndroidChart fork
 * (com.github.testpress:MPAndroidChart), which no registry serves here. Draws the LineData's data sets as
 * polylines with dots, over a grid whose left (y) and bottom (x) axes are scaled to the data; only the
 * members the app calls.
 */
package com.github.testpress.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.testpress.mikephil.charting.data.Entry;
import com.github.testpress.mikephil.charting.data.LineData;
import com.github.testpress.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * Unlike MPAndroidChart's LineChart, this stub handles no touch at all, so there is no dragging,
 * pinch zoom or value highlighting.
 */
public class LineChart extends View {

    private static final int Y_LABELS = 6;
    private static final int MAX_X_LABELS = 6;
    /**
     * Each data set here takes the colour at its index, cycling through these four. In the
     * library, each LineDataSet carries its own colours, and this stub offers no setter for them.
     */
    private static final int[] COLORS = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00};

    private LineData mData;
    private float mAxisXMin;
    private float mAxisXMax;
    private float mAxisYMin;
    private float mAxisYMax;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(2));
        mDotPaint.setStyle(Paint.Style.FILL);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(0.5f));
        mGridPaint.setColor(0xFFDDDDDD);
        mLabelPaint.setColor(0xFF666666);
        mLabelPaint.setTextSize(dp(10));
        mEmptyPaint.setColor(0xFFF7BD33);
        mEmptyPaint.setTextSize(dp(12));
        mEmptyPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Rescales the axes to the data's current bounds and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null && mData.getEntryCount() > 0) {
            float yMin = mData.getYMin();
            float yMax = mData.getYMax();
            float space = (yMax - yMin) * 0.1f;
            if (space == 0f) space = Math.max(Math.abs(yMax) * 0.1f, 1f);
            mAxisYMin = yMin - space;
            mAxisYMax = yMax + space;
            mAxisXMin = mData.getXMin();
            mAxisXMax = mData.getXMax();
            if (mAxisXMin == mAxisXMax) {
                mAxisXMin -= 1f;
                mAxisXMax += 1f;
            }
        }
        invalidate();
    }

    /**
     * Moves the view's left edge to x. This chart always shows the whole x range of its data (the app
     * sets no zoom or visible range), so every x is already in view and only a redraw is due.
     */
    public void moveViewToX(float xValue) {
        invalidate();
    }

    private static String format(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e7) return String.valueOf((long) value);
        return String.format(Locale.US, "%.2f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mEmptyPaint);
            return;
        }
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        float labelWidth = 0f;
        for (int i = 0; i < Y_LABELS; i++) {
            float v = mAxisYMin + (mAxisYMax - mAxisYMin) * i / (Y_LABELS - 1);
            labelWidth = Math.max(labelWidth, mLabelPaint.measureText(format(v)));
        }
        float pad = dp(8);
        float left = getPaddingLeft() + labelWidth + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - labelHeight - pad;
        if (right <= left || bottom <= top) return;

        // Left axis: evenly spaced values from the bottom to the top of the scaled range.
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        // Only a left and a bottom axis are drawn. MPAndroidChart's LineChart also draws a right
        // axis and a legend by default.
        for (int i = 0; i < Y_LABELS; i++) {
            float v = mAxisYMin + (mAxisYMax - mAxisYMin) * i / (Y_LABELS - 1);
            float py = bottom - (bottom - top) * i / (Y_LABELS - 1);
            canvas.drawLine(left, py, right, py, mGridPaint);
            canvas.drawText(format(v), left - dp(4), py - (fm.ascent + fm.descent) / 2f, mLabelPaint);
        }
        // Bottom axis: at most MAX_X_LABELS values across the x range.
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        int xLabels = (int) Math.min(MAX_X_LABELS, Math.max(2, Math.floor(mAxisXMax - mAxisXMin) + 1));
        for (int i = 0; i < xLabels; i++) {
            float v = mAxisXMin + (mAxisXMax - mAxisXMin) * i / (xLabels - 1);
            float px = left + (right - left) * i / (xLabels - 1);
            canvas.drawLine(px, top, px, bottom, mGridPaint);
            canvas.drawText(format(v), px, bottom + pad / 2f - fm.ascent, mLabelPaint);
        }

        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            int color = COLORS[s % COLORS.length];
            mLinePaint.setColor(color);
            mDotPaint.setColor(color);
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (right - left) * (e.getX() - mAxisXMin) / (mAxisXMax - mAxisXMin);
                float py = bottom - (bottom - top) * (e.getY() - mAxisYMin) / (mAxisYMax - mAxisYMin);
                if (i == 0) mPath.moveTo(px, py);
                else mPath.lineTo(px, py);
                canvas.drawCircle(px, py, dp(3), mDotPaint);
            }
            canvas.drawPath(mPath, mLinePaint);
        }
    }
}
