/*
 * Animates ViewPager2 pages using a flag shared through the companion object, so every transformer
 * instance reads and writes the same value. The very first call in the process forces the flag to
 * 0. While the flag is 0, a page at a position from 0 to 1 slides up over its neighbor and
 * shrinks. Otherwise pages are reset flat.
 */
package com.cyrarix.other.ui.wechat.transformer

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.floor
import kotlin.math.min

class TwoLevelTransformer(private val viewPager: ViewPager2) : ViewPager2.PageTransformer {
    companion object {
        private var currentPage = 1
        private var firstLoad = true
    }

    override fun transformPage(page: View, position: Float) {
        val offset = viewPager.offscreenPageLimit.toFloat()
        when {
            // A position in [0, 0.005) sets the flag to 1, and one in (0.995, 1] sets it to 0.
            position >= 0.005 || position < 0 -> {
            }
            else -> {
                currentPage = 1
            }
        }
        when {
            position <= 0.995 || position > 1 -> {
            }
            else -> {
                currentPage = 0
            }
        }
        if (firstLoad) {
            currentPage = 0
            firstLoad = false
        }
        if (currentPage == 0) {
            if (position >= 0) {
                page.translationY = -(page.height * position)
                // At position 0.5 the page shifts up half its height and scales to 0.9.
                var scaleFactor = 1 - position * 0.2f
                scaleFactor = min(scaleFactor, 1f)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
        } else {
            page.translationY = 0f
            page.scaleX = 1f
            page.scaleY = 1f
        }
        when {
            position <= -1 || position >= 0 -> {
                when {
                    position <= offset - 1 -> {
                        page.alpha = 1f
                    }
                    else -> {
                        page.alpha = (1 - position + floor(position.toDouble())).toFloat()
                    }
                }
            }
            else -> {
                // Between -1 and 0, alpha is position cubed plus 1, so -0.5 gives 0.875.
                page.alpha = position * position * position + 1
            }
        }
        // A smaller position gives a higher elevation: with a limit of 2, position 1 gives 2.
        ViewCompat.setElevation(page, 2 * (offset - position))
    }
}
