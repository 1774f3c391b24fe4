/*
 * Mirrors video controller callbacks into two Compose states: d and e set isPlaying true, c and a
 * set it false, and b copies the reported mute flag into isMuted.
 */
package com.aa.swipe.v3.discovery.presentation.view

import com.google.android.gms.ads.VideoController
import androidx.compose.runtime.MutableState

private class VideoPlaybackListener(
    private val isPlaying: MutableState<Boolean>,
    private val isMuted: MutableState<Boolean>,
    ) : VideoController.VideoLifecycleCallbacks() {
    override fun d() {
        isPlaying.value = true
    }

    override fun e() {
        isPlaying.value = true
    }

    override fun c() {
        isPlaying.value = false
    }

    override fun a() {
        isPlaying.value = false
    }

    override fun b(muted: Boolean) {
        isMuted.value = muted
    }
}
