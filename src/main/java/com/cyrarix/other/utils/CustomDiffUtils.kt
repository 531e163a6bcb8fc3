/*
 * Makes an ObservableArrayList match newList in place by overwriting the shared indices and then
 * appending the extra items or trimming the surplus.
 */
package com.cyrarix.other.utils

import androidx.databinding.ObservableArrayList

class CustomDiffUtils<T>(val oldList: ObservableArrayList<T>, newList: List<T>) {
    val newList = newList
    fun updateData(){
        var oldSize = oldList.size
        var newSize = newList.size
        var minSize = minOf(oldSize,newSize)
        for (i in 0 until minSize){
            oldList[i] = newList[i]
        }
        if(oldSize<newSize){
            oldList.addAll(newList.subList(minSize,newList.size))
        }else{
            // Removes from the end backwards so the lower indices stay valid; for example, 5 old
            // and 2 new items removes indices 4, 3 and 2.
            for (i in oldList.size-1 downTo  minSize){
                oldList.removeAt(i)
            }
        }
    }
}
