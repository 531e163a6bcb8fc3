/*
 * Hosts an input bar whose soft keyboard and function panel take turns in the space below the
 * content. ImmersionBar pushes the toolbar below the status bar, watches the keyboard and forwards
 * its shown state and height to an EmotionInputDetector. The detector is bound to the content
 * view, the edit text, the panel container and two function buttons, and it switches between
 * keyboard and panel. The keyboard listener reads mDetector only when it fires, so events that
 * arrive before the detector is built are dropped. Both the toolbar back and system back go
 * through backAction.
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
import com.cyrarix.module_plugin_base.utils.LogUtils
import com.cyrarix.module_plugin_base.widget.PluginToolBar
import com.cyrarix.other.R
import com.cyrarix.other.ui.widget.EmotionInputDetector
import com.cyrarix.other.ui.widget.InputLayout

/**
 * 结合immersionbar,用于处理softinput， systembar, navigaitonbar
 */
class SoftInputSwitchFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    private var toolbar : PluginToolBar? = null
    private var inputLayout : InputLayout? = null
    private var tvContent : View? = null
    private var mDetector : EmotionInputDetector? = null

    private var bean: PluginActivityBean? = null

    override fun resouceId(): Int = R.layout.other_softinput_switch

    override fun initView() {
        LogUtils.d("SoftInputSwitchFragment","initView")

        toolbar = view?.findViewById(R.id.toolbar)
        inputLayout = view?.findViewById(R.id.inputLayout)
        tvContent = view?.findViewById(R.id.tvContent)
        // With ADJUST_RESIZE the window shrinks for the keyboard instead of panning. That is what
        // lets the keyboard listener and the detector work with a resized content area.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        /**
         * 监听键盘,辅助Emotion监听键盘变化
         */
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBarMarginTop(toolbar)
            .statusBarColor(com.cyrarix.module_plugin_base.R.color.theme_color)
            .keyboardEnable(true)
            .setOnKeyboardListener { keyboardShown, keyboardHeight ->
                mDetector?.performSoftKeyboardVisible(keyboardShown,keyboardHeight)
            }
            .init()

        inputLayout?.mFragmentManager = childFragmentManager

        // The non-null assertions make initView throw if the fragment is detached or the layout
        // lacks inputLayout or either function button.
        mDetector = EmotionInputDetector.with(activity!!) //实例化EmotionInputDetector
            .setEmotionView(inputLayout?.getFunctionContainer()) //绑定表情面板 -> function
            .setOnHideSoftCallback {
                //标记此次由EmotionInputDetector自身触发
                mDetector?.setCallFromEmotionInputDetector(true)
            }
            .bindToContent(tvContent) //绑定内容view -> content
            .bindToEditText(inputLayout?.getEditText()) //判断绑定那种EditView  -> edit
            .bindToEmotionButton(inputLayout?.getFunction1()!!) { inputLayout?.handleFunction1Click() } //绑定表情按钮  -> function1 image
            .bindToEmotionButton(inputLayout?.getFunction2()!!) { inputLayout?.handleFunction2Click() } //绑定表情按钮  -> function2 icon
            .build()

        /**
         * 补充底部SystemBar高度
         */
        mDetector?.setSoftButtonsBarHeight(ImmersionBar.getNavigationBarHeight(activity!!))
    }

    override fun initData() {

        // The bean is read from the "data" argument. A missing bean leaves the toolbar title and
        // the right button as inflated.
        bean = arguments?.getParcelable<PluginActivityBean>("data")
        bean?.let {
            toolbar?.setTitle(it.itemName)
            toolbar?.getRightTopTextView()?.visibility = if(it.codeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initEvent() {
        toolbar?.setOnBackListener {
            backAction(true)
        }
        toolbar?.setOnRightTopListener {
            openBrowser()
        }

        // Bound to this fragment's lifecycle. System back closes an open keyboard or panel first,
        // and otherwise leaves the page as the toolbar's back does.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                LogUtils.d("SoftInputSwitchFragment",    "handleOnBackPressed")
                backAction(true)
            }

        })

    }

    /**
     * 用默认browser打开
     */
    private fun openBrowser(){

        bean?.let {
            val uri = Uri.parse(it.codeUrl)
            startActivity(Intent(Intent.ACTION_VIEW,uri))
        }

    }

    /**
     * The first call closes whichever of the soft keyboard or function panel is open. Only when
     * neither is showing does it finish, and only if needFinish is true. The toolbar and the
     * system back callback pass true.
     */
    fun backAction(needFinish : Boolean = false){
        // The panel counts as open only when its container exists and isShown is true. isShown is
        // true only if the view and all its ancestors are visible.
        if (mDetector?.isSoftInputShown() == true ||
            (inputLayout != null && inputLayout?.getFunctionContainer() != null && inputLayout?.getFunctionContainer()?.isShown() == true)
            ) {
            // All three steps run together, so one back press closes both the panel and the
            // keyboard even if both report open.
            inputLayout?.getFunction1()?.reset()
            mDetector?.hideEmotionLayout(false)
            mDetector?.hideSoftInput()
        }else{
            if(needFinish) {
                activity?.finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The detector is paused together with the fragment.
        mDetector?.onPause()
    }

    override fun onSearchListener(key: String?) {
    }

    override fun updateTitle() {
    }

}
