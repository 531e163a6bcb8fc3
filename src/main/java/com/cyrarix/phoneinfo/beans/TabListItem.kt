/*
 * Tab entry with a fixed name and a nullable ObservableField selected flag, so data-binding
 * observers see changes.
 */
package com.cyrarix.phoneinfo.beans

import androidx.databinding.ObservableField

data class TabListItem(
    val name:String,
    var selected:ObservableField<Boolean>?
)
