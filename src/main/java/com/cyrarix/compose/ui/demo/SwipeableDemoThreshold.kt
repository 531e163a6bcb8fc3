package com.cyrarix.compose.ui.demo

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

/**
 * Swipe threshold between any two anchors: 30% of the distance.
 */
@ExperimentalMaterialApi
object SwipeableDemoThreshold : Function2<Int, Int, ThresholdConfig> {

    override fun invoke(from: Int, to: Int): ThresholdConfig {
        // The same 0.3 fraction applies between any pair of anchors, so from and to are ignored.
        return FractionalThreshold(0.3f)
    }

}
