/*
 * Hosts one demo page, chosen by a PluginActivityBean. initData reads the bean from the "data"
 * intent extra, or from parseFromShortcut when the extra is missing. It then sets Compose content
 * that wraps the page in a Page with a back action and a source-link action. Main picks one demo
 * composable by bean.pluginPath and gets any view model it needs from this activity's
 * ViewModelProvider. The media player view model is kept in a field so that onDestroy can release
 * it.
 */
package com.cyrarix.compose

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.lifecycle.ViewModelProvider
import com.cyrarix.compose.ui.demo.AnimationPage
import com.cyrarix.compose.ui.demo.BottomTabPage
import com.cyrarix.compose.ui.demo.CanvasPage
import com.cyrarix.compose.ui.demo.CustomLayoutPage
import com.cyrarix.compose.ui.demo.FlowOperationDemo
import com.cyrarix.compose.ui.demo.FlowRequestDemo
import com.cyrarix.compose.ui.demo.GesturePage
import com.cyrarix.compose.ui.demo.ImagePage
import com.cyrarix.compose.ui.demo.LayoutPage
import com.cyrarix.compose.ui.demo.MediaPlayerPage
import com.cyrarix.compose.ui.demo.RefreshListPage
import com.cyrarix.compose.ui.demo.TextPage
import com.cyrarix.compose.ui.public_.FunctionList
import com.cyrarix.compose.ui.public_.Page
import com.cyrarix.compose.viewmodel.MainViewModel
import com.cyrarix.compose.viewmodel.MediaPlayerViewModel
import com.cyrarix.compose.viewmodel.RefreshListViewModel
import com.cyrarix.module_plugin_base.R
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean

class MainActivity : BaseActivity() {

    companion object{
        const val DEBUG = false
        const val TEST_PATH = "flow_request"
    }

    /**
     * Assigned only when the media_player path is rendered; otherwise it stays null and onDestroy
     * releases nothing.
     */
    private var mMediaPlayerViewModel: MediaPlayerViewModel? = null

    /**
     * Stays null until initData runs; openBrowser and Main both do nothing useful while it is
     * null.
     */
    private var bean: PluginActivityBean? = null

    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    override fun initView(savedInstanceState: Bundle?) {

    }

    @ExperimentalAnimationApi
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @ExperimentalTextApi
    @ExperimentalUnitApi
    override fun initData() {
        bean = intent?.getParcelableExtra<PluginActivityBean>("data")
        if (bean == null){
            bean = parseFromShortcut()
        }
        // If neither the extra nor the shortcut gives a bean, setContent is never called and the
        // activity shows no Compose content.
        bean?.let {
            setContent {
                // The right-hand text is null when codeUrl is empty or only whitespace, such as "
                // ", so only beans with a source URL get the source label.
                Page(title = it.itemName, leftIcon = R.drawable.ic_back, rightText = if (it.codeUrl.isBlank()) null else "查看源码" ,
                    onLeftClick = { finish() }, onRightClick = {openBrowser()}) {
                    Content()
                }
            }
        }
    }

    fun openBrowser(){
        bean?.let {
            // ACTION_VIEW lets the system choose an app that can handle the codeUrl, such as a
            // browser.
            val uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    @ExperimentalAnimationApi
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @ExperimentalTextApi
    @ExperimentalUnitApi
    @Composable
    fun Content(){
        Main()

    }

    @ExperimentalAnimationApi
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @ExperimentalTextApi
    @ExperimentalUnitApi
    @Composable
    fun Main() {
        // A null bean or an unlisted path matches no branch, so the Page body stays empty.
        when(bean?.pluginPath){
            "bottom_tab" -> BottomTabPage()
            "canvas" -> CanvasPage()
            "layout" -> LayoutPage()
            "gesture" -> GesturePage()
            "list" -> FunctionList(functions = ViewModelProvider(this).get(MainViewModel::class.java).functions){
                Toast.makeText(this, "${it.name} clicked !", Toast.LENGTH_SHORT).show()
            }
            "text" -> TextPage()
            "media_player" -> {
                mMediaPlayerViewModel = ViewModelProvider(this).get(MediaPlayerViewModel::class.java)
                mMediaPlayerViewModel?.let {
                    it.initMediaPlayer(this)
                    MediaPlayerPage(it)
                }
            }
            "image" -> ImagePage()
            "list_refresh" -> RefreshListPage(ViewModelProvider(this).get(RefreshListViewModel::class.java))
            "flow_request" -> FlowRequestDemo(this)
            "flow_operation" -> FlowOperationDemo(this)
            "custom_layout" -> CustomLayoutPage()
            "animation" -> AnimationPage()
        }
    }

    override fun useComposeUI(): Boolean = true

    override fun onDestroy() {
        // Releases the player before the base teardown runs; this does nothing if the media page
        // was never shown.
        mMediaPlayerViewModel?.release()
        super.onDestroy()
    }

    override fun initEvent() {

    }

    override fun resouceId(): Int = 0
}
