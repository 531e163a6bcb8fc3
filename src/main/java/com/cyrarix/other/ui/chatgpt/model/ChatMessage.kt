/*
 * One chat entry. Because content and loading are ObservableFields, a bound row refreshes when
 * they are set after the entry is added. timestamp defaults to the creation time.
 */
package com.cyrarix.other.ui.chatgpt.model

import androidx.databinding.ObservableField

data class ChatMessage(
    val userName: String,
    val content: ObservableField<String> = ObservableField(""),
    val timestamp: Long = System.currentTimeMillis(),
    val isMe:Boolean,
    val loading: ObservableField<Boolean> = ObservableField(false),
)
