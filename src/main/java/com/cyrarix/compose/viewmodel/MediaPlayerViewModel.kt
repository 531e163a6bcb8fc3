/*
 * Holds an audio player and the Compose state for a playback screen. initMediaPlayer must run
 * first to create the player from a raw resource. After that, play and pause switch playback, the
 * button icon and isPlaying. While playing, a Timer polls the player position and writes progress
 * and the mm:ss text that the UI reads. release stops and frees the player and cancels the polling
 * timer.
 */
package com.cyrarix.compose.viewmodel

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.cyrarix.compose.R
import java.util.Timer
import java.util.TimerTask

class MediaPlayerViewModel : ViewModel() {

    /**
     * Null until initMediaPlayer runs and again after release; play does nothing while it is null,
     * because every use goes through safe calls.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each play creates a new one.
     */
    var timer: Timer? = null

    //当前播放进度
    var progress by mutableStateOf(0)

    //最大播放进度
    var max by mutableStateOf(100)

    //是否正在播放
    var isPlaying by mutableStateOf(false)

    //播放按钮资源
    var playResId by mutableStateOf(R.drawable.ic_compose_play_fill)

    //当前的播放时间
    var currentTimeStr by mutableStateOf("00:00")

    //总的播放时间
    var totalTimeStr by mutableStateOf("00:00")

    fun initMediaPlayer(context: Context) {
        mediaPlayer = MediaPlayer.create(context, R.raw.audio_seawave)
    }

    //播放
    fun play() {
        // Comparing to false skips both a null player and one that is already playing.
        if (mediaPlayer?.isPlaying == false) {
            watchMediaPlayerPositionChange()
            mediaPlayer?.start()
            // Duration is in milliseconds, e.g. 95000 for a 95 s clip, which becomes the slider
            // maximum and the text "01:35".
            max = mediaPlayer?.duration ?: 0
            //设置总时间
            totalTimeStr = getTimeMMSS(max)
            //执行了播放操作 则修改UI 修改按钮的顺序 修改 子线程刷新seekbar进度
            playResId = R.drawable.ic_compose_pause//暂停按钮取代播放按钮
            isPlaying = true
        }
    }

    //暂停
    fun pause() {
        mediaPlayer?.pause()
        timer?.cancel()
        isPlaying = false
        playResId = R.drawable.ic_compose_play_fill
    }

    private fun watchMediaPlayerPositionChange() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread, first after 1000 ms and then every 500 ms.
                progress = mediaPlayer?.currentPosition ?: 0
                currentTimeStr = getTimeMMSS(progress)
            }
        }, 1000, 500) //如果你需要更新的频繁，则更改时间即可。(时间：毫秒)
    }

    //计算当前时间和总时间
    private fun getTimeMMSS(milliSec: Int): String {
        // Example: 125400 ms gives 125 s, so min 2 and sec 5 and the result "02:05"; under 60 s,
        // min stays 0.
        val tempSec = milliSec / 1000

        var min = 0
        var sec = tempSec
        if (tempSec >= 60) {
            min = tempSec / 60
            sec = tempSec % 60
        }

        val strMin = String.format("%02d", min)
        val strSec = String.format("%02d", sec)
        return "$strMin:$strSec"
    }

    //回收
    fun release() {
        // Stop and release happen whether the player is playing, paused or never started.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        timer?.cancel()
    }
}
