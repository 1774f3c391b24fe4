/*
 * Creates ExoPlayer instances that start playback as soon as media is ready and loop the current
 * item, combining a default track selector with a load control built from the millisecond
 * constants below.
 */
package com.aa.swipe.auth.util

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.DefaultLoadControl

public object ExoplayerUtil {

    /**
     * All three values are milliseconds: 4000, 10000 and 30000.
     */
    public const val FOUR_SEC: Int = 4 * 1000
    public const val TEN_SEC: Int = 10 * 1000
    public const val THIRTY_SEC: Int = 30 * 1000

    public fun createPlayer(context: Context): ExoPlayer {
        val trackSelector = DefaultTrackSelector(context)

        val loadControl = DefaultLoadControl.Builder()
            .b(TEN_SEC, THIRTY_SEC, FOUR_SEC, FOUR_SEC)
            .a()

        return ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
            .apply {
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ONE
            }
    }
}
