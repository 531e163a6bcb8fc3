/*
 * Declares a two-step contract: load into a nullable ViewGroup, then destroy.
 */
package com.cyrarix.phoneinfo.ad

import android.view.ViewGroup

interface ADLoader {
    fun load(container: ViewGroup?)

    fun destroy()
}
