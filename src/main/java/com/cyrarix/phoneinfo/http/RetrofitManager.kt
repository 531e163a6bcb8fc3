package com.cyrarix.phoneinfo.http

import com.cyrarix.module_plugin_base.Constant
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * A setting that points the app at another machine: when the system property is set (e.g.
     * http://127.0.0.1:8080/) it replaces the hosts the code names, otherwise their defaults stay.
     */
    const val SERVER_PROPERTY = "phoneinfo.server"

    fun host(default: String): String =
        System.getProperty(SERVER_PROPERTY)?.trimEnd('/') ?: default

    private val client: OkHttpClient by lazy {
        // BASIC keeps streamed downloads unbuffered; BODY would read a whole file into memory.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private var retrofit: Retrofit? = null

    /**
     * The Retrofit instance is rebuilt only when the base URL changes, so a changed setting is
     * picked up by the next create.
     */
    @Synchronized
    fun <T> create(service: Class<T>): T {
        val baseUrl = host(Constant.Http.baseUrl) + "/"
        val current = retrofit?.takeIf { it.baseUrl().toString() == baseUrl }
            ?: Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .also { retrofit = it }
        return current.create(service)
    }
}
