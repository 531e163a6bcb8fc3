package com.cyrarix.phoneinfo.http

import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.phoneinfo.beans.AdSdkBean
import com.cyrarix.phoneinfo.beans.ResultBean
import com.cyrarix.phoneinfo.beans.ResultBean2
import com.cyrarix.phoneinfo.beans.UpgradeBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app's API server: one list of demos per drawer category, the grouped home list, the
 * version and ad-sdk settings, and file downloads by full URL.
 */
interface MaNongBaoService {

    @GET("api/list")
    suspend fun getListInfo(): ResultBean<PluginActivityBean>

    @GET("api/container")
    suspend fun getContainerInfo(): ResultBean<PluginActivityBean>

    @GET("api/dialog")
    suspend fun getDialogInfo(): ResultBean<PluginActivityBean>

    @GET("api/animation")
    suspend fun getAnimationInfo(): ResultBean<PluginActivityBean>

    @GET("api/flip")
    suspend fun getFlipInfo(): ResultBean<PluginActivityBean>

    @GET("api/figure")
    suspend fun getFigureInfo(): ResultBean<PluginActivityBean>

    @GET("api/algorithm")
    suspend fun getAlgorithmInfo(): ResultBean<PluginActivityBean>

    @GET("api/media")
    suspend fun getMediaInfo(): ResultBean<PluginActivityBean>

    @GET("api/sensor")
    suspend fun getSensorInfo(): ResultBean<PluginActivityBean>

    @GET("api/network")
    suspend fun getNetworkInfo(): ResultBean<PluginActivityBean>

    @GET("api/ai")
    suspend fun getAiInfo(): ResultBean<PluginActivityBean>

    @GET("api/utilities")
    suspend fun getUtilitiesInfo(): ResultBean<PluginActivityBean>

    @GET("api/all")
    suspend fun getAllList(): ResultBean<PluginActivityBean>

    @GET("api/version")
    suspend fun getVersionInfo(): ResultBean2<UpgradeBean>

    @GET("api/adsdk")
    suspend fun getAdSdk(): ResultBean2<AdSdkBean>

    /**
     * Streams the body instead of buffering it; url is a full URL and replaces the base URL.
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
