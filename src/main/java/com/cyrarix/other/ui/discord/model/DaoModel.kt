/*
 * Holds one dao's fixed colours and label, an observable selection flag starting false, and its
 * own mutable topic and member lists.
 */
package com.cyrarix.other.ui.discord.model

import android.content.res.ColorStateList

import androidx.databinding.ObservableField

data class DaoModel(
    val bgColor: Int,
    val textColor: ColorStateList,
    val text: String,
    val isSelected: ObservableField<Boolean>  = ObservableField(false),
    val topicList: MutableList<TopicModel>,
    val memberList: MutableList<MemberModel>,
)
