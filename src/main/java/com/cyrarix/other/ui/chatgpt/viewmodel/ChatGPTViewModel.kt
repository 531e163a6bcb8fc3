/*
 * Holds a chat screen's state. sendMessage appends the user's message and a loading reply to an
 * observable list, and requestChatGPT then fills in that reply. The request runs on the IO
 * dispatcher with a newly built OkHttp/Retrofit client, and its result is applied on the main
 * dispatcher. Sending is disabled while a request runs, and needScrollToBottom is invoked after
 * each send and each reply.
 */
package com.cyrarix.other.ui.chatgpt.viewmodel

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyrarix.other.ui.chatgpt.model.ChatGptRequest
import com.cyrarix.other.ui.chatgpt.model.ChatGptResponse
import com.cyrarix.other.ui.chatgpt.model.ChatMessage
import com.cyrarix.other.ui.chatgpt.repository.ChatGptApi

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ChatGPTViewModel : ViewModel() {
    val apiKey = "YOUR_OPENAI_API_KEY"
    /**
     * Messages in display order; each send adds two entries, the question first and then its
     * reply.
     */
    val datalist = ObservableArrayList<ChatMessage>()
    val editContent = ObservableField<String>("")
    val sendButtonEnable = ObservableField<Boolean>(true)
    val onSendClick = View.OnClickListener {
        sendMessage()
    }
    /**
     * Updates the given reply in place, so the list entry created by sendMessage changes from
     * loading to answered.
     */
    private fun requestChatGPT(answer: ChatMessage) {
        val handler = CoroutineExceptionHandler { _, _ ->

        }
        viewModelScope.launch(Dispatchers.Main + handler) {
            sendButtonEnable.set(false)
            // Any exception while building or executing the call yields null, so the code below
            // only checks for null.
            val response: ChatGptResponse? = withContext(Dispatchers.IO) {
                var response: ChatGptResponse?
                try {
                    val logging = HttpLoggingInterceptor()
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    // keep the API key out of the request log
                    logging.redactHeader("Authorization")
                    val client = OkHttpClient
                        .Builder()
                        .addInterceptor(logging)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build()
                    val retrofit = Retrofit.Builder()
                        .baseUrl(System.getProperty("phoneinfo.server") ?: "https://api.openai.com/")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    val api = retrofit.create(ChatGptApi::class.java)

                    val request = ChatGptRequest(
                        prompt = answer.content.get() ?: ""
                    )
                    val call = api.completePrompt("Bearer $apiKey", request)
                    // This blocking call runs on the IO thread; a non-success status gives a null
                    // body, which is shown like a failure.
                    response = call.execute().body()
                } catch (e: Exception) {
                    response = null
                }
                response
            }
            sendButtonEnable.set(true)
            answer.loading.set(false)

            if (response != null) {
                val firstChoice = response.choices.firstOrNull()
                if (firstChoice != null) {
                    // Strips up to two leading newlines: "\n\nHi" becomes "Hi", while "\n\n\nHi"
                    // keeps one.
                    answer.content.set(firstChoice.text.removePrefix("\n").removePrefix("\n"))
                } else {
                    answer.content.set("很抱歉, 暂时无法回答这个问题")
                }
            } else {
                answer.content.set("请先提供科学上网，否则无法回答你的提问")
            }
            needScrollToBottom?.let { it() }
        }
    }

    var needScrollToBottom: (() -> Unit)? = null

    private fun sendMessage() {
        val content = editContent.get()
        // Null, empty or whitespace-only input sends nothing and leaves the field unchanged.
        if (!content.isNullOrBlank()) {
            val ask = ChatMessage(
                userName = "自己",
                content = ObservableField(content),
                isMe = true
            )
            datalist.add(ask)
            val answer = ChatMessage(
                userName = "chat GPT", content = ObservableField(content),
                isMe = false, loading = ObservableField(true)
            )
            datalist.add(answer)
            requestChatGPT(answer)
            editContent.set("")
            needScrollToBottom?.let { it() }
        }
    }
}
