/*
 * Gives fragments a fixed setup order. The layout from resouceId() is inflated, and once the
 * activity exists initView and initEvent run, followed by initData either at once or, when
 * delayInit is set, after 500 ms on the main thread. The delayed job is cancelled in onDestroy. It
 * also offers a nav lookup that yields null instead of throwing, a main-thread launcher, and
 * routing of ACTION_VIEW intents to the application's web view.
 */
package com.cyrarix.module_plugin_base.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyrarix.module_plugin_base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragment(private val delayInit: Boolean) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(resouceId(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initEvent()
        if (delayInit) {
            // GlobalScope does not follow the fragment's lifecycle, which is why the job is stored
            // in delayedInitJob for onDestroy to cancel.
            delayedInitJob = GlobalScope.launch(Dispatchers.Main) {
                delay(500L)
                initData()
            }
        } else {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        delayedInitJob?.cancel()
    }

    private var delayedInitJob: Job? = null

    protected fun nav(): NavController? = try {
        NavHostFragment.findNavController(this)
    } catch (t: Throwable) {
        null
    }

    abstract fun resouceId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initEvent()

    abstract fun updateTitle()

    abstract fun onSearchListener(key: String? = null)


    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Each call creates a new scope that nothing here cancels, so keep the returned Job to
        // stop the block.
        return CoroutineScope(Dispatchers.Main).launch {
            block.invoke(this)
        }
    }

    override fun startActivity(intent: Intent) {
        when (intent?.action) {
            Intent.ACTION_VIEW -> {
                (BaseApplication.INSTANCE as BaseApplication).openWebView(
                    "",
                    intent.data?.toString() ?: ""
                )
            }
            else -> super.startActivity(intent)
        }
    }
}
