package com.cyrarix.compose.ui.demo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The request source of FlowRequestDemo's preview: each post() answers on getRequestFlow() with
 * one list of responses.
 */
class RequestFlow {
    data class Response(val errorCode: Int, val data: String?)

    private val responses = MutableSharedFlow<List<Response>>(extraBufferCapacity = 16)

    private var count = 0

    fun getRequestFlow(): Flow<List<Response>> = responses

    fun post() {
        count++
        responses.tryEmit(listOf(Response(0, "Item $count")))
    }
}
