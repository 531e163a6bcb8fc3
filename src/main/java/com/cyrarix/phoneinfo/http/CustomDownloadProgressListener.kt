package com.cyrarix.phoneinfo.http

/**
 * Told how many bytes of a download have been read; done is true once the body is exhausted.
 */
fun interface CustomDownloadProgressListener {
    fun progress(read: Long, contentLength: Long, done: Boolean)
}
