/*
 * Contract for the phone-info screen. The view requests permissions tied to an adapter position
 * and answers permission checks with a nullable Boolean. The presenter adds nothing to
 * BasePresenter.
 */
package com.cyrarix.phoneinfo.contract

import com.cyrarix.module_plugin_base.base.BasePresenter
import com.cyrarix.module_plugin_base.base.BaseView

interface PhoneInfoContract {

    interface View: BaseView {
        fun requestPhoneInfoPermission(permissions: Array<String>, adapterPosition: Int)
        fun hasPermission(permission: String): Boolean?
    }

    abstract class Presenter(view: View): BasePresenter<View>(view)
}
