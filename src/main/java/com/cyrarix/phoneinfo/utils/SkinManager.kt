/*
 * Swaps the app's colors, color state lists, strings, dimensions and drawables for same-named
 * entries in an external skin APK, whose file path is kept in SharedPreferences through
 * SPRepository. initManager must run first, because every public call except the null-listener
 * early returns checks the stored context and throws IllegalStateException without it. loadSkin
 * parses the archive on the IO dispatcher, builds a Resources object over it, saves the path, then
 * marks the skin active on the main thread and calls each listener. restoreDefaultTheme clears the
 * path and resources and notifies the same listeners. Each getter resolves the host value first,
 * then looks up the same entry name in the skin package and uses that value if it exists.
 */
package com.cyrarix.phoneinfo.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.cyrarix.module_plugin_base.BaseApplication
import com.cyrarix.module_plugin_base.callback.SkinUpdateListener
import com.cyrarix.module_plugin_base.utils.SPRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * UI 更换皮肤
 */
class SkinManager {
    /**
     * Holds the application context rather than the caller's, so the singleton keeps no Activity
     * alive.
     */
    private var context: Context? = null;
    private var mSkinResources: Resources? = null
    /**
     * Read from the skin archive; the getters pass it to getIdentifier so that names resolve
     * inside the skin package.
     */
    private var skinPackageName: String? = null
    /**
     * Together with a non-null mSkinResources, this flag gates every skin lookup.
     */
    private var isExternalSkin = false

    /**
     * Guarded by synchronizing on the list itself; add, remove and notify all take this lock.
     */
    private val mListeners = ArrayList<SkinUpdateListener>()

    /**
     * Private, so the only instance is the companion's INSTANCE.
     */
    private constructor()

    fun initManager(context: Context) {
        Log.d(TAG, "initManager")
        this.context = context.applicationContext
        // Only the flag is restored here. mSkinResources stays null until loadLastSkin, so every
        // getter returns host values until then.
        isExternalSkin = !TextUtils.isEmpty(SPRepository.INSTANCE.skin_path)
    }

    /**
     * 前置检测，如果 context 没初始化，立刻崩溃
     */
    private fun judge() {
        check(context != null) { "context is null" }
    }

    /**
     * 添加皮肤变更监听
     */
    fun addSkinUpdateListener(listener: SkinUpdateListener?) {
        if (listener == null) return
        judge()
        synchronized(mListeners) {
            // There is no duplicate check, so a listener added twice is notified twice.
            mListeners.add(listener)
        }
    }

    /**
     * 移除皮肤变更监听
     */
    fun removeSkinUpdateListener(listener: SkinUpdateListener?) {
        if (listener == null) return
        judge()
        synchronized(mListeners) {
            // Removing through the iterator drops every equal entry, so one call undoes duplicate
            // registrations.
            val iterator = mListeners.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == listener) {
                    iterator.remove()
                }
            }
        }
    }

    private fun getSkinPath(): String? {
        judge()
        // 从 SharedPreferences 获取
        val skinPath = SPRepository.INSTANCE.skin_path
        if (TextUtils.isEmpty(skinPath)) {
            return null
        }
        return skinPath
    }

    // 将 skinPath 存储到 SharedPreference 里面
    private fun saveSkinPath(skinPath: String?) {
        judge()
        // A null path is ignored, so the previously stored path is kept.
        if (null != skinPath) {
            SPRepository.INSTANCE.skin_path = (skinPath)
        }
    }

    fun loadLastSkin() {
        loadSkin(getSkinPath())
    }

    /**
     * 在主线程中执行 loadSkin，它会调用 listener
     */
    fun loadSkin(skinPath: String?) {
        judge()
        if (skinPath == null) return
        // A new main-thread scope is created on each call. The file work switches to IO, and the
        // assignment and notification run back on Main.
        CoroutineScope(Dispatchers.Main).launch {
            // A skin that fails to load (null) leaves the skin in use and tells no listener.
            mSkinResources = withContext(Dispatchers.IO) {
                loadResource(skinPath)
            } ?: return@launch
            // 根据皮肤资源的值做一下判断
            if (mSkinResources != null) {
                isExternalSkin = true
                notifySkinUpdate()
            }
        }
    }

    /**
     * 加载资源
     */
    private fun loadResource(skinPath: String?): Resources? {
        if (skinPath == null) return null
        // A missing file yields null, so loadSkin keeps the current skin and notifies nobody.
        if (!File(skinPath).exists()) {
            return null
        }
        val packageManager = context?.packageManager ?: return null
        // 获取外部 apk（皮肤包）包名
        val packageInfo: PackageInfo? =
            packageManager.getPackageArchiveInfo(
                skinPath,
                PackageManager.GET_ACTIVITIES
            )
        // If the archive cannot be parsed, packageInfo is null and so is the package name.
        skinPackageName = packageInfo?.packageName
        // 反射创建 AssetManager 与 Resources
        val assetManager = AssetManager::class.java.newInstance()
        val addAssetPathMethod = assetManager.javaClass.getMethod("addAssetPath", String::class.java)
        addAssetPathMethod.invoke(assetManager, skinPath)
        val systemRes = context!!.resources
        // The skin Resources reuses the host display metrics and configuration, so dimensions and
        // qualified resources resolve for the current screen.
        val skinResource = Resources(
            assetManager,
            systemRes.displayMetrics,
            systemRes.configuration
        )
        // The path is saved only after the Resources is built, so a load that returns early never
        // overwrites the stored path.
        saveSkinPath(skinPath) // 保存皮肤路径
        return skinResource
    }

    /**
     * 获取颜色
     * 如果皮肤包中存在该颜色，那么使用皮肤包的，否则使用默认的
     */
    fun getColor(resId: Int): Int? {
        judge()
        // The host value is the fallback. getResourceEntryName gives the bare name, e.g. "primary"
        // for R.color.primary, which is then looked up under type "color" in the skin package.
        var originColor = context?.resources?.getColor(resId)
        val resName = context?.resources?.getResourceEntryName(resId)
        if (null != mSkinResources && isExternalSkin) {
            // A name the skin lacks gives id 0. Looking up id 0 throws NotFoundException, which
            // the catch logs, and the host color is returned.
            val trueResId = mSkinResources?.getIdentifier(resName, "color", skinPackageName)
            try {
                if (trueResId != null) {
                    originColor = mSkinResources?.getColor(trueResId)
                }
            } catch (e: Resources.NotFoundException) {
                Log.e(TAG, e.toString())
            }
        }
        return originColor
    }

    /**
     * 获取 ColorStateList
     */
    fun getColorStateList(resId: Int): ColorStateList? {
        judge()
        var originColorList = context?.resources?.getColorStateList(resId)
        val resName = context?.resources?.getResourceEntryName(resId)
        // The local copy allows a smart cast and keeps one snapshot for both the check and the
        // use, even if restoreDefaultTheme clears the field meanwhile.
        val mSkinResources = this.mSkinResources
        if (null != mSkinResources && isExternalSkin) {
            val trueResId = mSkinResources.getIdentifier(resName, "color", skinPackageName)

            try {
                if (trueResId != null) {
                    originColorList = mSkinResources.getColorStateList(trueResId)
                }
            } catch (e: Resources.NotFoundException) {
                Log.e(TAG, e.toString())
            }
        }
        return originColorList
    }

    /**
     * 获取字符串
     */
    fun getString(resId: Int): String? {
        judge()
        var originString = context?.resources?.getString(resId)
        val resName = context?.resources?.getResourceEntryName(resId)
        val mSkinResources = this.mSkinResources
        if (null != mSkinResources && isExternalSkin) {
            // Same fallback scheme as getColor, matched under type "string".
            val trueResId = mSkinResources.getIdentifier(resName, "string", skinPackageName)
            try {
                if (trueResId != null) {
                    originString = mSkinResources.getString(trueResId)
                }
            } catch (e: Resources.NotFoundException) {
                Log.e(TAG, e.toString())
            }
        }
        return originString
    }

    /**
     * 获取尺寸
     */
    fun getDimension(resId: Int): Float? {
        judge()
        var originDimension = context?.resources?.getDimension(resId)
        val resName = context?.resources?.getResourceEntryName(resId)
        val mSkinResources = this.mSkinResources
        if (null != mSkinResources && isExternalSkin) {
            // Matched under type "dimen". The result is in pixels for the host's display metrics.
            val trueResId = mSkinResources.getIdentifier(resName, "dimen", skinPackageName)
            try {
                if (trueResId != null) {
                    originDimension = mSkinResources.getDimension(trueResId)
                }
            } catch (e: Resources.NotFoundException) {
                Log.e(TAG, e.toString())
            }
        }
        return originDimension
    }

    /**
     * 获取图片
     */
    fun getDrawable(resId: Int): Drawable? {
        judge()
        var originDrawable = context?.resources?.getDrawable(resId)
        val resName = context?.resources?.getResourceEntryName(resId)
        val mSkinResources = this.mSkinResources
        if (null != mSkinResources && isExternalSkin) {
            // Only entries the skin defines under type "drawable" are found; any other lookup
            // falls back to the host drawable.
            val trueResId = mSkinResources.getIdentifier(resName, "drawable", skinPackageName)
            try {
                if (trueResId != null) {
                    originDrawable = mSkinResources.getDrawable(trueResId)
                }
            } catch (e: Resources.NotFoundException) {
                Log.e(TAG, e.toString())
            }
        }
        return originDrawable
    }

    private fun getPackage(): String? {
        val mSkinResources = this.mSkinResources
        // Chooses the skin's package while a skin is active, otherwise the host application's
        // package.
        return if (null != mSkinResources && isExternalSkin) skinPackageName else BaseApplication.INSTANCE.packageName
    }

    /**
     * 获取 Resources
     */
    fun getResource(): Resources? {
        judge()
        val mSkinResources = this.mSkinResources
        // Callers get the skin Resources only while a skin is active, so ids from getIdentifier
        // must be used with this same object.
        return if (null != mSkinResources && isExternalSkin) mSkinResources else context?.resources
    }

    /**
     * 根据名字获取资源 Id
     */
    fun getIdentifier(name: String, defType: String): Int? {
        judge()
        val mSkinResources = this.mSkinResources
        // Searches whichever Resources is active under the matching package.
        // Resources.getIdentifier returns 0 when the name is absent.
        return if (null != mSkinResources && isExternalSkin) {
            mSkinResources.getIdentifier(
                name,
                defType,
                getPackage()
            )
        } else {
            context?.resources?.getIdentifier(
                name,
                defType,
                getPackage()
            )
        }
    }

    /**
     * 恢复默认主题
     */
    fun restoreDefaultTheme() {
        judge()
        // An empty path makes getSkinPath return null, so loadLastSkin does nothing after a
        // restore.
        SPRepository.INSTANCE.skin_path = ("")
        // The flag and the resources are cleared before notifying, so listeners that re-read
        // values get host resources.
        isExternalSkin = false
        mSkinResources = null
        notifySkinUpdate()
    }

    /**
     * 通知主题更新
     */
    private fun notifySkinUpdate() {
        // Iterates by index up to the size read at the start, calling listeners in registration
        // order while holding the lock.
        synchronized(mListeners) {
            val size = mListeners.size
            for (index in 0 until size) {
                val listener: SkinUpdateListener = mListeners[index]
                listener.onSkinUpdate()
            }
        }
    }

    companion object {
        const val TAG = "SkinManager"
        var INSTANCE: SkinManager = SkinManager()
    }
}
