/*
 * Lets each list row report the view type it should be shown with.
 */
package com.cyrarix.other.adapter.base

interface BaseAdapterItem {
    fun itemType():Int
}
