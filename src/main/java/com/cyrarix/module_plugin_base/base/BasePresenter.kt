/*
 * Gives presenters a typed view and two helpers that start coroutines on the main or IO
 * dispatcher, each in a fresh scope tied to no lifecycle, so callers cancel through the returned
 * Job.
 */
package com.cyrarix.module_plugin_base.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BasePresenter<V:BaseView>(private val view:V) {
    var mView:V = view

    protected fun launchOnUI(block:suspend CoroutineScope.()-> Unit): Job {
        return CoroutineScope(Dispatchers.Main).launch { block() }
    }
    protected fun launchOnIO(block: suspend CoroutineScope.()->Unit):Job{
        return CoroutineScope(Dispatchers.IO).launch { block() }
    }


}
