/*
 * Shows one feature screen, chosen by a PluginActivityBean. The bean comes from the "data" intent
 * extra, or from parseFromShortcut() when that extra is absent. useStatusBarUtils and initData
 * each resolve the bean on their own. initData inflates the other_nav graph and makes the fragment
 * that matches pluginPath its start destination. It then hands the bean to that fragment under the
 * same "data" key. An unknown pluginPath shows an upgrade toast and closes the activity.
 */
package com.cyrarix.other

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.module_plugin_base.beans.PluginActivityBean

// The graph's start destination in the form written below (navigation 2.4+ sets it through setStartDestination).
private var NavGraph.startDestination: Int get() = startDestinationId; set(value) = setStartDestination(value)

class MainActivity : BaseActivity() {
    companion object {
        //如果是调试单个功能则为true
        const val DEBUG = false

        //调试的功能名称
        const val TEST_NAME = "ChatGpt"

        //调试的功能资源目录
        const val TEST_PATH = "fragment_chat_gpt"

        //调试的功能对应的源码链接
        const val TEST_URL = "http://www.baidu.com"
    }

    // The bean most recently resolved, or null. useStatusBarUtils and initData both overwrite it,
    // and openBrowser reads its codeUrl.
    private var bean: PluginActivityBean? = null

    override fun resouceId(): Int {
        return R.layout.other_main
    }

    override fun useStatusBarUtils(): Boolean {
        // Resolves the bean the same way initData does, so the answer does not depend on which of
        // the two runs first.
        bean = intent?.getParcelableExtra<PluginActivityBean?>("data")
        if (bean == null) {
            bean = parseFromShortcut()
        }
        //此处用于单独处理状态栏着色
        if (bean != null) {
            // Only "softinput_switch_fragment" and "fragment_chat_gpt" opt out of the status-bar
            // utilities. Any other path, or a missing bean, returns true.
            when (bean!!.pluginPath) {
                "softinput_switch_fragment" -> {
                    return false
                }
                "fragment_chat_gpt" -> {
                    return false
                }
            }
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        bean = intent?.getParcelableExtra<PluginActivityBean?>("data")
        if (bean == null) {
            bean = parseFromShortcut()
        }
        // With no bean, this returns before touching navigation and without finishing, unlike the
        // unknown-path case below.
        if (bean == null) return //传入参数为空时
        val controller = Navigation.findNavController(this, R.id.fragment)
        // The graph is inflated here but not yet set, so its start destination can be changed
        // before setGraph applies it.
        val graph = controller.navInflater.inflate(R.navigation.other_nav)
        // Each known path maps to exactly one destination, e.g. "simple_calendar" starts at
        // R.id.simple_calendar_fragment and "fragment_stock" at R.id.fragment_stock.
        when (bean!!.pluginPath) {
            "simple_calendar" -> {
                graph.startDestination = R.id.simple_calendar_fragment
            }

            "multi_calendar" -> {
                graph.startDestination = R.id.multi_calendar_fragment
            }

            "range_calendar" -> {
                graph.startDestination = R.id.range_calendar_fragment
            }

            "fragment_beautiful_calculator" -> {
                graph.startDestination = R.id.fragment_beautiful_calculator
            }

            "fragment_beautiful_calendar" -> {
                graph.startDestination = R.id.fragment_beautiful_calendar
            }

            "fragment_discord" -> {
                graph.startDestination = R.id.fragment_discord
            }

            "fragment_wechat" -> {
                graph.startDestination = R.id.fragment_wechat
            }

            "fragment_collapsing_toolbar_layout" -> {
                graph.startDestination = R.id.fragment_collapsing_toolbar_layout
            }

            "fragment_databinding" -> {
                graph.startDestination = R.id.fragment_databinding
            }

            "fragment_mutli_list_databinding" -> {
                graph.startDestination = R.id.fragment_mutli_list_databinding
            }

            "fragment_edittext_databinding" -> {
                graph.startDestination = R.id.fragment_edittext_databinding
            }

            "softinput_switch_fragment" -> {
                graph.startDestination = R.id.softinput_switch_fragment
            }

            "softinput_switch_fragment2" -> {
                graph.startDestination = R.id.softinput_switch_fragment2
            }

            "html_get_content_fragment" -> {
                graph.startDestination = R.id.html_get_content_fragment
            }

            "drag_recyclerview" -> {
                graph.startDestination = R.id.drag_recyclerview_fragment
            }

            "fragment_chat_gpt" -> {
                graph.startDestination = R.id.fragment_chat_gpt
            }

            "fragment_stock" -> {
                graph.startDestination = R.id.fragment_stock
            }



            else -> {
                //找不到对应的功能提示
                Toast.makeText(this@MainActivity, "请升级最新版本使用该功能", Toast.LENGTH_SHORT).show()
                // Finishing and returning means no graph is ever set for an unrecognised path.
                finish()
                return
            }
        }
        // This bundle becomes the start destination's arguments, so the fragment reads the bean
        // back under "data".
        val bundle = Bundle()
        bundle.putParcelable("data", bean)
        // Any exception from setGraph is swallowed, leaving the host without a graph and giving no
        // message.
        kotlin.runCatching {
            controller.setGraph(graph, bundle)
        }
    }

    // Hands the bean's codeUrl to whatever handles ACTION_VIEW. It does nothing when no bean has
    // been resolved.
    private fun openBrowser() {
        if (bean != null) {
            val uri = Uri.parse(bean!!.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun initEvent() {

    }
}
