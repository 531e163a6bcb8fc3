/*
 * Hosts a two-page ViewPager2 with TopFragment at page 0 and BottomFragment at page 1, and opens
 * on the bottom page without animation. The bottom page receives this fragment's arguments. While
 * the pager scrolls between the pages, the status bar color blends from black to the theme color
 * by scroll offset. Selecting the top page turns the bottom fragment's list touch off, and
 * returning to the bottom page turns it back on.
 */
package com.cyrarix.other.ui.wechat

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.util.Log
import androidx.viewpager2.widget.ViewPager2

import com.cyrarix.module_plugin_base.base.BaseFragment
import com.cyrarix.module_plugin_base.utils.DensityUtils
import com.cyrarix.module_plugin_base.utils.ResUtils
import com.cyrarix.other.R
import com.cyrarix.other.databinding.FragmentWechatBinding
import com.cyrarix.other.ui.wechat.adapter.TwoLevelAdapter
import com.cyrarix.other.ui.wechat.fragment.BottomFragment
import com.cyrarix.other.ui.wechat.fragment.TopFragment
import com.cyrarix.other.ui.wechat.transformer.TwoLevelTransformer

class WechatFragment(delayInit: Boolean = false) : BaseFragment(delayInit) {

    var binding: FragmentWechatBinding? = null
    /**
     * Reused by every scroll callback to blend the two colors.
     */
    private val evaluator: ArgbEvaluator = ArgbEvaluator()

    override fun resouceId(): Int
        = R.layout.fragment_wechat

    override fun initView() {
        binding = view?.let { FragmentWechatBinding.bind(it) }
        val twoLevelAdapter = TwoLevelAdapter(this)
        val bottomFragment = BottomFragment()
        // Shares the same Bundle object rather than a copy.
        bottomFragment.arguments = arguments
        twoLevelAdapter.addFragment(TopFragment())
        twoLevelAdapter.addFragment(bottomFragment)
        binding?.viewpager?.apply {
            adapter = twoLevelAdapter
            setPageTransformer(TwoLevelTransformer(this))
            setCurrentItem(1, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Position 0 covers any offset between the top and bottom pages; at position 1
                    // the color stays as last set.
                    if (position == 0) {
                        // A missing height becomes 0, so any positive offset then takes
                        // START_COLOR.
                        val screenHeight = DensityUtils.getScreenHeight() ?: 0
                        val color = if (positionOffsetPixels < 0) {
                            END_COLOR
                        } else if (positionOffsetPixels > screenHeight) {
                            START_COLOR
                        } else {
                            // This is the fraction of a screen scrolled toward the bottom page.
                            // With a height of 2000 and an offset of 500, the fraction is 0.25,
                            // giving a color a quarter of the way from black to the theme color.
                            // evaluate returns a boxed value, which is turned back into an Int
                            // through its string.
                            evaluator.evaluate(
                                positionOffsetPixels.toFloat() / screenHeight,
                                END_COLOR,
                                START_COLOR
                            ).toString().toInt()
                        }
                        activity?.window?.statusBarColor = color
                    }
                    Log.d(
                        "WechatFragment=",
                        "onPageScrolled position:$position,positionOffsetPixels:$positionOffsetPixels,positionOffset:$positionOffset"
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        0 -> bottomFragment.disableRecyclerViewTouch = true
                        1 -> bottomFragment.disableRecyclerViewTouch = false
                        else -> {
                        }
                    }
                }
            })
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun onSearchListener(key: String?) {

    }

    override fun updateTitle() {

    }

    companion object {
        /**
         * Read once when the class loads; a null theme color throws here.
         */
        val START_COLOR: Int = ResUtils.getThemeColor()!!
        val END_COLOR = Color.BLACK
    }
}
