/*
 * Builds a simple media player screen from a MediaPlayerViewModel: a horizontal Android
 * ProgressBar, a centered current/total time label and a play/pause image stacked top to bottom.
 * The composables keep no state of their own; they read view-model properties and call play or
 * pause, so they show new values only when those reads cause recomposition.
 */
package com.cyrarix.compose.ui.demo

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrarix.compose.viewmodel.MediaPlayerViewModel
import com.cyrarix.module_plugin_base.utils.DensityUtils

@ExperimentalTextApi
@ExperimentalUnitApi
@Composable
fun MediaPlayerPage(mediaPlayerViewModel: MediaPlayerViewModel) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ProgressBarView(mediaPlayerViewModel)
        PlayerTimeView(mediaPlayerViewModel)
        PlayButton(mediaPlayerViewModel)
    }
}

@Composable
private fun ProgressBarView(model: MediaPlayerViewModel) {
    // The factory creates the ProgressBar once, and update runs again on recomposition to copy
    // progress and max onto that same view.
    AndroidView(factory = { context ->
        ProgressBar(
            context, null, android.R.attr.progressBarStyleHorizontal
        ).apply {
            // LayoutParams take pixels, so the 50 goes through DensityUtils.dip2px first.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(50f)
            )
        }
    }, update = {
        it.progress = model.progress
        it.max = model.max
    })
}

@ExperimentalUnitApi
@Composable
fun PlayerTimeView(mediaPlayerViewModel: MediaPlayerViewModel) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Joins the two strings with a slash, so "1:05" and "3:20" show as "1:05/3:20".
        Text(
            text = mediaPlayerViewModel.currentTimeStr + "/" + mediaPlayerViewModel.totalTimeStr,
            fontSize = 20.sp
        )
    }
}


@Composable
private fun PlayButton(model: MediaPlayerViewModel) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(id = model.playResId),
            contentDescription = null,
            modifier = Modifier.clickable {
                // The branch is picked from isPlaying, and the icon comes from playResId, so the
                // picture changes only when the view-model changes that id.
                if (!model.isPlaying) {
                    model.play()
                } else {
                    model.pause()
                }
            })
    }
}
