/*
 * Declares the Retrofit endpoint that posts a completion request with an Authorization header and
 * returns a call yielding the parsed response.
 */
package com.cyrarix.other.ui.chatgpt.repository

import com.cyrarix.other.ui.chatgpt.model.ChatGptRequest
import com.cyrarix.other.ui.chatgpt.model.ChatGptResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ChatGptApi {

    @POST("v1/completions")
    fun completePrompt(
        @Header("Authorization") apiKey: String,
        @Body request: ChatGptRequest
    ): Call<ChatGptResponse>

}
