package com.aa.swipe.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoController

/**
 * Overlay over an ad's video: a tap starts the bound video. Ads without video content leave the
 * touch to the card.
 */
class VideoControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var videoController: VideoController? = null

    fun setVideoController(controller: VideoController?) {
        videoController = controller
    }

    /** Returns true when the tap was used to start the video. */
    fun handleTouchEvent(ev: MotionEvent?): Boolean {
        val controller = videoController ?: return false
        if (!controller.hasVideoContent() || ev?.action != MotionEvent.ACTION_UP) return false
        controller.play()
        return true
    }
}
