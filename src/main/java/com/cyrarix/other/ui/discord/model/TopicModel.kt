/*
 * Describes one topic whose colours and text are observable and replaceable, plus an observable
 * selection flag that starts false.
 */
package com.cyrarix.other.ui.discord.model

import android.content.res.ColorStateList

import androidx.databinding.ObservableField

data class TopicModel(
    var bgColor: ObservableField<Int>,
    var textColor: ObservableField<ColorStateList>,
    var text: ObservableField<String>,
    val isSelected: ObservableField<Boolean> = ObservableField(false)
)
