/*
 * Declares the main screen's contract. The view can hide the keyboard and finish itself. The
 * presenter checks for updates given an Activity and receives forwarded onActivityResult calls.
 */
package com.cyrarix.phoneinfo.contract

import android.app.Activity
import android.content.Intent
import com.cyrarix.module_plugin_base.base.BasePresenter
import com.cyrarix.module_plugin_base.base.BaseView

interface MainContract {
    interface View: BaseView {
        fun hideKeyBoard()
        fun finishActivity ()
    }
    abstract class Presenter(view: View): BasePresenter<View>(view) {
        abstract fun checkUpdate(context: Activity)
        abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
