/*
 * Spaces and paints grid dividers for a RecyclerView, acting only under a GridLayoutManager.
 * getItemOffsets leaves space pixels above every item after the first row and splits space between
 * neighbouring columns. onDraw fills those gaps using the one Paint built in init from the given
 * colour. Both passes work from the span count, but offsets use adapter positions while drawing
 * uses the indices of the attached children.
 */
package com.cyrarix.other.itemdecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

//分隔线
class RecycleGridDivider(private var color:Int = Color.TRANSPARENT, private var space:Int = 1) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child in onDraw, so drawing allocates no rectangles.
     */
    private val rectHorizontal = Rect()
    private val rectVertical = Rect()

    private var mPaint:Paint? = null

    init {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.style = Paint.Style.FILL
            this.strokeWidth = space.toFloat()
            mPaint = this
        }
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        //如果不是grid布局,则不处理
        if(parent.layoutManager !is GridLayoutManager){
            return
        }
        val layoutManager = parent.layoutManager as GridLayoutManager
        //总的数量
        val itemCount = parent.childCount
        //每行的数量(也就是列的数量)
        val spanCount = layoutManager.spanCount
        // item 要左右移动的值(移动到中间去)
        val leftRight = space / 2
        // current position
        val position = parent.getChildAdapterPosition(view)
        // Items in the first row get no top gap, and later rows get space above them. Example:
        // spanCount 3 and space 10 give leftRight 5, so position 4 gets left 5, top 10, right 5.
        // With an odd space the halves lose a pixel, and space 1 gives no side gap at all.
        if(position < spanCount){
            // With spanCount 1 every position matches both 0 and spanCount - 1, and the first
            // branch wins, so the single column gets only a right offset.
            when (position % spanCount) {
                0 -> {//第一列
                    outRect.set(0, 0, leftRight, 0);
                }
                (spanCount - 1) -> {
                    outRect.set(leftRight, 0, 0, 0);//最后一列
                }
                else -> {//中间列
                    outRect.set(leftRight, 0, leftRight, 0);
                }
            }
        }else {
            when (position % spanCount) {
                0 -> {//第一列
                    outRect.set(0, space, leftRight, 0);
                }
                (spanCount - 1) -> {
                    outRect.set(leftRight, space, 0, 0);//最后一列
                }
                else -> {//中间列
                    outRect.set(leftRight, space, leftRight, 0);
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = mPaint?:return
        if(parent.layoutManager !is GridLayoutManager){
            return
        }
        val layoutManager = parent.layoutManager as GridLayoutManager?
        if(layoutManager == null){
            return
        }
        //每行的数量(也就是列的数量)
        val spanCount = layoutManager.spanCount
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            // The column comes from the index among attached children, not from the adapter
            // position used for the offsets.
            val column = index % spanCount
            //包含偏移量的view的范围
            parent.getDecoratedBoundsWithMargins(child, rectHorizontal)
            // getItemOffsets sets a zero bottom offset, so without margins, removing the height
            // leaves just the top gap strip across the decorated width.
            rectHorizontal.bottom -= (child.height)
            rectVertical.left = child.left - space
            rectVertical.top = child.top
            // A bar space pixels wide ending at the child's left edge, in the gap beside the
            // previous column; onDraw paints beneath the children.
            rectVertical.right = rectVertical.left + space
            rectVertical.bottom = rectVertical.top + child.height
            //画上下
            c.drawRect(rectHorizontal, paint);
            //画左右
            if(column > 0){
                // First-column children skip the side bar because getItemOffsets gives them no
                // left gap.
                c.drawRect(rectVertical, paint)
            }
        }
    }
}
