package com.cyrarix.other.ui.chatgpt.model

/**
 * One completion of the reply; only its text is read.
 */
data class ChatGptChoice(
    val text: String,
)
