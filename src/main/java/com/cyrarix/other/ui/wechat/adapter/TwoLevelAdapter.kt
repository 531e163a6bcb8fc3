/*
 * Feeds a ViewPager2 from a list of fragments filled by addFragment. The page count and each page
 * come straight from that list, in insertion order.
 */
package com.cyrarix.other.ui.wechat.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TwoLevelAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
    private val fragments = ArrayList<Fragment>()
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
