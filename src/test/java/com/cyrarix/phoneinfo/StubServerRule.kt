package com.cyrarix.phoneinfo

import android.os.Looper
import com.cyrarix.phoneinfo.http.RetrofitManager
import com.cyrarix.stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the stand-in API server on a free port for one test and points the app at it.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: HttpServer
    val url get() = "http://127.0.0.1:${server.address.port}/"

    override fun before() {
        server = StubServer.start(0)
        System.setProperty(RetrofitManager.SERVER_PROPERTY, url)
    }

    override fun after() {
        server.stop(0)
        System.clearProperty(RetrofitManager.SERVER_PROPERTY)
    }

    /** Points the app at a port where nothing answers. */
    fun pointAtNothing() {
        val dead = StubServer.start(0)
        val port = dead.address.port
        dead.stop(0)
        System.setProperty(RetrofitManager.SERVER_PROPERTY, "http://127.0.0.1:$port/")
    }
}

/** Runs the main looper (and its delayed posts) until the condition holds. */
fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
