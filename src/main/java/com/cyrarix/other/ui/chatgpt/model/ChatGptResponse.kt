/*
 * Response payload whose only field is the list of ChatGptChoice entries.
 */
package com.cyrarix.other.ui.chatgpt.model

data class ChatGptResponse(
    val choices: List<ChatGptChoice>,
)
