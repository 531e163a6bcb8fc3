/*
 * Hosts an input bar where a function panel and the soft keyboard take turns above a content view.
 * initView finds the views, makes the window resize for the keyboard, and builds the detector from
 * the input layout's panel, edit text and two buttons. ImmersionBar passes keyboard show/hide
 * events and heights to that detector, but the listener is registered before the detector is
 * assigned, so until then the `?.` makes those events no-ops. initData fills the toolbar from the
 * "data" argument. The toolbar back button and the system back press both go through backAction,
 * which closes the keyboard or panel first and finishes the activity only when neither is showing.
 */
package com.cyrarix.other.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.beans.PluginActivityBean
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.R
import com.cyrarix.other.ui.widget.EmotionInputDetector2
import com.cyrarix.other.ui.widget.InputLayout

class SoftInputSwitchFragment2(delayInit: Boolean = false) : BaseFragment(delayInit) {
    private var toolbar: PluginToolBar? = null
    private var inputLayout: InputLayout? = null
    private var tvContent: View? = null
    private var mDetector: EmotionInputDetector2? = null
    private var bean: PluginActivityBean? = null

    override fun resouceId(): Int = R.layout.other_softinput_switch2

    override fun initView() {
        LogUtils.d("SoftInputSwitchFragment", "initView")
        toolbar = view?.findViewById(R.id.toolbar)
        inputLayout = view?.findViewById(R.id.inputLayout)
        tvContent = view?.findViewById(R.id.tvContent)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(com.cyrarix.module_plugin_base.R.color.theme_color)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                mDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight)
            }
            .init() // 必须调用方可沉浸式
        inputLayout?.mFragmentManager = childFragmentManager
        // activity and function1 must already exist here, because `!!` throws otherwise; each
        // bindToEmotionButton pairs a button with the input layout handler it runs on click.
        mDetector = EmotionInputDetector2.with(activity!!)
            .setEmotionView(inputLayout?.functionContainer)
            .bindToContent(tvContent)
            .bindToEditText(inputLayout?.editText)
            .bindToEmotionButton(inputLayout?.function1!!) {
                inputLayout?.handleFunction1Click()
            }
            .bindToEmotionButton(inputLayout?.function2!!) {
                inputLayout?.handleFunction2Click()
            }
            .build()
        // Fixed heights converted from dp and the real navigation bar height, given to the
        // detector with the keyboard height so it can size the panel and content.
        mDetector?.titleBarHeight = DensityUtils.dip2px(56f)
        mDetector?.inputLayoutHeight = DensityUtils.dip2px(50f)
        mDetector?.softButtonsBarHeight = ImmersionBar.getNavigationBarHeight(activity!!)
    }

    override fun initData() {

        // Without a "data" argument, bean stays null: the toolbar keeps its defaults and
        // openBrowser does nothing.
        bean = arguments?.getParcelable<PluginActivityBean>("data")
        bean?.let {
            toolbar?.title = it.itemName
            // The right-top action is visible only when there is a code URL, which keeps the
            // browser intent from being fired with an empty URI.
            toolbar?.rightTopTextView?.visibility = if (it.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            backAction(true)
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }
        // Registered with the fragment as lifecycle owner, so the callback is enabled only while
        // the fragment is active and removed when it is destroyed; while enabled it takes every
        // back press.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    LogUtils.d("SoftInputSwitchFragment", "handleOnBackPressed")
                    backAction(true)
                }
            })
    }

    private fun openBrowser() {
        bean?.let {
            val uri: Uri = Uri.parse(it.codeUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    fun backAction(needFinish: Boolean = false) {
        if (mDetector?.isSoftInputShown() == true) {
            inputLayout?.function1?.reset()
            mDetector?.hideEmotionLayout(false)
            mDetector?.hideSoftInput()
        } else if (inputLayout?.functionContainer?.isShown == true) {
            inputLayout?.function1?.reset()
            mDetector?.hideEmotionLayout(false)
            mDetector?.hideSoftInput()
        } else {
            if (needFinish) {
                activity?.finish()
            }
        }
    }

    override fun onSearchListener(key: String?) {
    }


    override fun onPause() {
        super.onPause()
        mDetector?.onPause()
    }

    override fun updateTitle() {

    }
}
