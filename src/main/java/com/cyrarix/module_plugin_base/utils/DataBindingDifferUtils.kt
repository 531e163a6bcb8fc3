/*
 * Makes an ObservableArrayList match a new list in place, so observers get per-index set, add and
 * remove callbacks.
 */
package com.cyrarix.module_plugin_base.utils

import androidx.databinding.ObservableArrayList
import kotlin.math.max
import kotlin.math.min

object DataBindingDifferUtils {
    fun <T> updateList(oldList: ObservableArrayList<T>, newList: List<T>?) {
        // A null list leaves oldList untouched, while an empty list clears it through the removal
        // branch.
        if(newList == null) {
            return
        }
        val oldSize = oldList.size
        val newSize = newList.size
        val maxSize = max(oldSize, newSize)
        val minSize = min(oldSize, newSize)
        for(idx in 0 until minSize){
            oldList[idx] = newList[idx]
        }
        if(newSize > oldSize){
            for(idx in minSize until maxSize){
                oldList.add(newList[idx])
            }
        } else {
            // Removes from the end backwards so the remaining indices stay valid. For example, old
            // size 5 and new size 2 removes indices 4, 3 and 2.
            var startDelIdx = maxSize - 1
            while (startDelIdx >= minSize){
                oldList.removeAt(startDelIdx)
                startDelIdx--
            }
        }
    }
}
