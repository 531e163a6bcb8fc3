/*
 * Hosts three panels: dao_topic_list pinned at the left, member_list pinned at the right edge, and
 * chat_dialog laid out between them at mCurrentLeft plus dao_topic_list's width. A ViewDragHelper
 * intercepts touches and lets any of the three be grabbed. Each drag step adds its dx to
 * mCurrentLeft and requests a layout, so only chat_dialog actually shifts while the side panels
 * are laid back at their fixed spots. On release, chat_dialog snaps to one of three lefts (dao
 * width, 0, minus dao width), recorded in mDisplayPosition, and computeScroll drives that
 * animation.
 */
package com.cyrarix.other.ui.discord.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.other.R

/**
 * 仿[[Discord]]交互
 * 1、viewGroup 包裹[[DaoTopicList]]、[[ChatList]]、[[MemberList]]
 */
class DiscordGroup : ViewGroup {

    /**
     * Looked up by id in onFinishInflate; onLayout and the drag callbacks force-unwrap these, so
     * the inflated layout must contain them.
     */
    private var dao_topic_list: DaoTopicList? = null
    private var chat_dialog: ChatList? = null
    private var member_list: MemberList? = null

    /**
     * Snap state of chat_dialog: LEFT means its left equals dao_topic_list's width, MIDDLE means
     * 0, RIGHT means minus that width; set on release or click, before the slide finishes.
     */
    private var mDisplayPosition: DisplayPosition = DisplayPosition.LEFT

    /**
     * Offset added to dao_topic_list's width to place chat_dialog, e.g. width 1000 and
     * mCurrentLeft -1000 put chat_dialog at left 0, the MIDDLE state.
     */
    private var mCurrentLeft = 0

    //draghelper
    var mViewDragHelper: ViewDragHelper? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr)

    init {
        // Sensitivity 1f keeps the helper's default touch slop.
        mViewDragHelper = ViewDragHelper.create(
            this,
            1f,
            ViewDragHelperCallBack()
        )
    }

    override fun computeScroll() {
        // Each call advances the settle animation one frame; invalidate asks for the next frame
        // until settling ends.
        if (mViewDragHelper?.continueSettling(true) == true) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Without a helper nothing is intercepted; a null event throws.
        return mViewDragHelper?.shouldInterceptTouchEvent(ev!!) ?: false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        mViewDragHelper?.processTouchEvent(event!!)
        // Always claims the event so the rest of the gesture reaches the helper even when no child
        // consumed the down event.
        return true
    }


    /**
     * Uses the spec sizes whatever their mode, then measures children with the same specs so the
     * side panels keep the fixed widths set in onFinishInflate.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(parentWidth, parentHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dao_topic_list = findViewById(R.id.dao_topic_list)
        chat_dialog = findViewById(R.id.chat_dialog)
        member_list = findViewById(R.id.member_list)
        // Side-panel width is DensityUtils.getScreenWidth() minus dip2px(30f); a null screen width
        // throws here.
        val width = DensityUtils.getScreenWidth()!! - DensityUtils.dip2px(30f)
        dao_topic_list?.layoutParams = LayoutParams(width, LayoutParams.MATCH_PARENT)
        member_list?.layoutParams = LayoutParams(width, LayoutParams.MATCH_PARENT)
        // Topic clicks feed chat_dialog, and dao clicks refill member_list and nudge its list.
        dao_topic_list?.onTopicClickListener = {
            chat_dialog?.bindData(it)
        }
        dao_topic_list?.onDaoClickListener = {
            member_list?.bindData(it)
            member_list?.smoothList()
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        dao_topic_list?.layout(0, 0, dao_topic_list!!.measuredWidth, dao_topic_list!!.measuredHeight)

        // Right-aligned against DensityUtils.getScreenWidth(), not against this group's r.
        member_list?.layout(
            DensityUtils.getScreenWidth()!! - member_list!!.measuredWidth,
            0,
            DensityUtils.getScreenWidth()!!,
            member_list!!.measuredHeight
        )

        // Uses dao_topic_list.width, which the first call above has just set during this pass.
        chat_dialog?.layout(
            mCurrentLeft + dao_topic_list!!.width, 0,
            chat_dialog!!.measuredWidth + dao_topic_list!!.width + mCurrentLeft,
            chat_dialog!!.measuredHeight
        )
    }

    private inner class ViewDragHelperCallBack : ViewDragHelper.Callback() {
        override fun tryCaptureView(
            child: View,
            pointerId: Int
        ): Boolean {
            // Any of the three panels can start a drag.
            return child == chat_dialog || child == dao_topic_list || child == member_list
        }

        override fun onViewReleased(
            releasedChild: View,
            xvel: Float,
            yvel: Float
        ) {
            if (releasedChild == dao_topic_list || releasedChild == member_list) {
                log("onViewReleased ")
                // A side panel was dragged, but capture moves to chat_dialog so the settle below
                // animates the chat panel using that gesture's xvel.
                mViewDragHelper?.captureChildView(chat_dialog!!, 0)
                onReleaseProcess(chat_dialog!!, xvel)
            } else if (releasedChild == chat_dialog) {
                onReleaseProcess(releasedChild, xvel)
            }
            invalidate()
        }

        /**
         * Chooses the snap target; left above 0 decides between LEFT and MIDDLE, otherwise between
         * MIDDLE and RIGHT. With dao width 1000, left 600 and xvel -50: 600 is not below 500, so a
         * last dx of -15 (under -10) gives MIDDLE at 0, while -5 returns to LEFT at 1000.
         */
        private fun onReleaseProcess(releasedChild: View, xvel: Float) {
            if (releasedChild.left > 0) {
                val finalLeft = if (xvel <= 0) {
                    if (releasedChild.left < dao_topic_list!!.width / 2) {
                        mDisplayPosition = DisplayPosition.MIDDLE
                        0
                    } else if (onViewPositionChangedDx < -FIT_SWIPE_SPEED) {
                        mDisplayPosition = DisplayPosition.MIDDLE
                        0
                    } else {
                        mDisplayPosition = DisplayPosition.LEFT
                        dao_topic_list!!.width
                    }
                } else {
                    if (releasedChild.left > dao_topic_list!!.width / 2) {
                        mDisplayPosition = DisplayPosition.LEFT
                        dao_topic_list!!.width
                    } else if (onViewPositionChangedDx > FIT_SWIPE_SPEED) {
                        mDisplayPosition = DisplayPosition.LEFT
                        dao_topic_list!!.width
                    } else {
                        mDisplayPosition = DisplayPosition.MIDDLE
                        0
                    }
                }
                // Needs a captured view; the invalidate in onViewReleased starts computeScroll.
                mViewDragHelper?.settleCapturedViewAt(finalLeft, releasedChild.top)
            } else {
                val finalLeft = if (xvel <= 0) {
                    if (releasedChild.left < -(dao_topic_list!!.width / 2)) {
                        mDisplayPosition = DisplayPosition.RIGHT
                        -dao_topic_list!!.width
                    } else if (onViewPositionChangedDx < -FIT_SWIPE_SPEED) {
                        mDisplayPosition = DisplayPosition.RIGHT
                        -dao_topic_list!!.width
                    } else {
                        mDisplayPosition = DisplayPosition.MIDDLE
                        0
                    }
                } else {
                    if (releasedChild.left > -(dao_topic_list!!.width / 2)) {
                        mDisplayPosition = DisplayPosition.MIDDLE
                        0
                    } else if (onViewPositionChangedDx > FIT_SWIPE_SPEED) {
                        mDisplayPosition = DisplayPosition.MIDDLE
                        0
                    } else {
                        mDisplayPosition = DisplayPosition.RIGHT
                        -dao_topic_list!!.width
                    }
                }
                mViewDragHelper?.settleCapturedViewAt(finalLeft, releasedChild.top)
            }
        }

        /**
         * Last per-step dx, used on release as a speed check against FIT_SWIPE_SPEED.
         */
        private var onViewPositionChangedDx = 0
        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            onViewPositionChangedDx = dx
            if (changedView == chat_dialog) {
                // At or left of 0 only member_list is shown, otherwise only dao_topic_list; checks
                // avoid redundant visibility changes.
                if (left <= 0) {
                    if (dao_topic_list?.visibility == View.VISIBLE) {
                        dao_topic_list?.visibility = View.GONE
                    }
                    if (member_list?.visibility == View.GONE) {
                        member_list?.visibility = View.VISIBLE
                    }
                } else {
                    if (dao_topic_list?.visibility == View.GONE) {
                        dao_topic_list?.visibility = View.VISIBLE
                    }
                    if (member_list?.visibility == View.VISIBLE) {
                        member_list?.visibility = View.GONE
                    }
                }
            }

            // Settle steps also land here, so mCurrentLeft follows the animation. In LEFT,
            // chat_dialog moves past maxLeft are dropped, and likewise in RIGHT past minus
            // maxLeft. Dragging dao_topic_list only counts leftward steps while LEFT, and
            // member_list counts leftward steps in LEFT and rightward steps in RIGHT, so pulling a
            // side panel drags the chat panel instead.
            val maxLeft = dao_topic_list?.width ?: 0
            if (changedView == chat_dialog) {
                when (mDisplayPosition) {
                    DisplayPosition.LEFT -> if (left <= maxLeft) {
                        mCurrentLeft += dx
                    }
                    DisplayPosition.RIGHT -> if (left >= -maxLeft) {
                        mCurrentLeft += dx
                    }
                    else -> mCurrentLeft += dx
                }
            }else if(changedView == dao_topic_list){
                when (mDisplayPosition) {
                    DisplayPosition.LEFT -> if (dx <= 0) {
                        mCurrentLeft += dx
                    }
                    else -> {

                    }
                }
            }else if(changedView == member_list){
                when (mDisplayPosition) {
                    DisplayPosition.LEFT -> if (dx <= 0) {
                        mCurrentLeft += dx
                    }
                    DisplayPosition.RIGHT -> if (dx >= 0) {
                        mCurrentLeft += dx
                    }
                    else->{

                    }
                }
            }
            // Lets onLayout apply the new mCurrentLeft and pin the side panels again.
            requestLayout()
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            if (state == ViewDragHelper.STATE_IDLE) {
                log("onViewDragStateChanged " + mDisplayPosition.toString())
                if (mDisplayPosition == DisplayPosition.RIGHT) {
                }
            }
        }

        /**
         * A nonzero range lets the helper start horizontal drags over clickable children.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            return measuredWidth
        }

        override fun clampViewPositionHorizontal(
            child: View,
            left: Int,
            dx: Int
        ): Int {
            // No clamping while dragging; bounds come only from the snap on release.
            return left
        }
    }

    fun log(text: String) {
        Log.d(TAG, text)
    }

    companion object {
        /**
         * Pixel threshold for a single position-change step.
         */
        const val FIT_SWIPE_SPEED = 10
        const val TAG = "DiscordGroup="
    }

    enum class DisplayPosition {
        LEFT,
        MIDDLE,
        RIGHT
    }

    /**
     * From LEFT or RIGHT slides chat_dialog back to left 0 and marks MIDDLE; in MIDDLE does
     * nothing. smoothSlideViewTo needs no prior capture, and invalidate starts computeScroll.
     */
    fun clickPerform() {
        when (mDisplayPosition) {
            DisplayPosition.LEFT -> {
                mDisplayPosition = DisplayPosition.MIDDLE
                mViewDragHelper?.smoothSlideViewTo(chat_dialog!!, 0, chat_dialog?.top!!)
                invalidate()
            }
            DisplayPosition.RIGHT -> {
                mDisplayPosition = DisplayPosition.MIDDLE
                mViewDragHelper?.smoothSlideViewTo(chat_dialog!!, 0, chat_dialog?.top!!)
                invalidate()
            }
            else -> {
            }
        }
    }
}
