/*
 * Records recent foreground windows from accessibility events and broadcasts them over EventBus.
 * Once connected, the service narrows its subscription to window state changes. Each such event
 * appends a package and component pair to a short rolling history, then posts a newest-first copy
 * for subscribers such as the floating list view.
 */
package com.cyrarix.viewactivity.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ComponentName
import android.view.accessibility.AccessibilityEvent
import com.cyrarix.viewactivity.bean.EventMessage
import com.cyrarix.viewactivity.bean.FloatBean
import org.greenrobot.eventbus.EventBus

class WindowChangeDetectingService : AccessibilityService() {

    private val mInfoList: ArrayList<FloatBean> = ArrayList()

    override fun onServiceConnected() {
        super.onServiceConnected()
        val info = AccessibilityServiceInfo()
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC
        info.flags = AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS
        serviceInfo = info
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // An event without a package or class name is dropped before the history changes.
            val packageName = event.packageName?.toString() ?: return
            val className = event.className?.toString() ?: return
            val componentName = ComponentName(packageName, className)
            mInfoList.add(FloatBean(packageName, componentName.flattenToShortString()))
            // Keeps at most five entries: the sixth addition drops the oldest at index 0, so after
            // windows A to F the history holds B to F.
            if (mInfoList.size > MAX_SIZE) {
                mInfoList.removeAt(0)
            }
            // Newest window first
            val tempList: MutableList<FloatBean> = mInfoList.toMutableList()
            // The posted list is a separate copy, so later additions and removals on the history
            // do not change what subscribers received.
            tempList.reverse()
            EventBus.getDefault().post(EventMessage(data = tempList))
        }
    }

    override fun onInterrupt() {}

    companion object {
        const val MAX_SIZE = 5
    }
}
