/*
 * Request payload carrying the prompt, with defaults for model, temperature (1) and max_tokens
 * (1024).
 */
package com.cyrarix.other.ui.chatgpt.model

data class ChatGptRequest(
    val prompt: String,
    val model: String = "text-davinci-003",
    val temperature: Int= 1,
    val max_tokens: Int=1024
)
