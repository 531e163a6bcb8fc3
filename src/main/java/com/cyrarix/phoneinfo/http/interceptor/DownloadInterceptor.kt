/*
 * Reports download progress by giving each OkHttp response a body whose source counts bytes as the
 * caller reads them. intercept swaps in DownloadResponseBody, and its ForwardingSource adds each
 * chunk to a running total before calling the listener. Progress therefore follows the consumer's
 * reading, not the arrival of the response.
 */
package com.cyrarix.phoneinfo.http.interceptor

import com.cyrarix.phoneinfo.http.CustomDownloadProgressListener
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Wraps each response body so that reading it reports progress to the listener.
 */
class DownloadInterceptor(private val listener: CustomDownloadProgressListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response without a body is passed on unchanged.
        val body = response.body ?: return response
        return response.newBuilder()
            .body(DownloadResponseBody(body, listener))
            .build()
    }

    private class DownloadResponseBody(
        private val responseBody: ResponseBody,
        private val listener: CustomDownloadProgressListener
    ) : ResponseBody() {

        /**
         * This is lazy so the wrapping source is built once; source() must keep returning the same
         * object, or the running total would start again.
         */
        private val bufferedSource: BufferedSource by lazy {
            object : ForwardingSource(responseBody.source()) {
                var totalRead = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // -1 marks the end of the body
                    if (read != -1L) {
                        totalRead += read
                    }
                    // The listener is called on every read, including the final one, and
                    // contentLength() is -1 when the server sends no length.
                    listener.progress(totalRead, responseBody.contentLength(), read == -1L)
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = responseBody.contentType()

        override fun contentLength(): Long = responseBody.contentLength()

        override fun source(): BufferedSource = bufferedSource
    }
}
