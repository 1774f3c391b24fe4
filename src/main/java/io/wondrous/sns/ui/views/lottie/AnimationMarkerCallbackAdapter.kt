/*
 * Fires marker start and end callbacks as playback crosses each marker's frames. The constructor
 * turns every marker into a start event, plus an end event when the marker has a duration, and
 * keeps them in a queue ordered by frame. The earliest event is held in currentMarker. On each
 * animator update the view's current frame is checked against that event, at most one callback
 * fires, and the next event is taken. After the last event the adapter removes itself from the
 * view's update listeners.
 */
package io.wondrous.sns.ui.views.lottie

import android.animation.ValueAnimator
import android.annotation.SuppressLint

import com.airbnb.lottie.model.Marker

import java.util.Comparator
import java.util.PriorityQueue

/**
 * An [ValueAnimator.AnimatorUpdateListener] that's used to trigger the [AnimationViewCallbacks]
 * marker callbacks on the corresponding frames
 */
class AnimationMarkerCallbackAdapter(
    private val view: SnsAnimationView,
    private val media: AnimationMedia,
    private val callback: AnimationViewCallbacks,
    markers: List<Marker>
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Ordering uses only the frame, so events that share a frame come out in no set order; 11 is
     * just the starting capacity.
     */
    private val queue = PriorityQueue<AnimationFrameMarker>(11, Comparator { marker, otherMarker ->
        marker.frame.compareTo(otherMarker.frame)
    })

    private var currentMarker: AnimationFrameMarker? = null

    init {
        markers.forEach { marker ->
            queue.add(AnimationFrameMarker(marker, marker.startFrame, MarkerBoundary.START))
            // A marker at startFrame 10 with durationFrames 20 yields events at 10 and 30, while a
            // zero-length marker yields only a start.
            if (marker.durationFrames > 0) {
                queue.add(AnimationFrameMarker(marker, marker.startFrame + marker.durationFrames, MarkerBoundary.END))
            }
        }
        // With an empty markers list this is null, so onAnimationUpdate never fires anything.
        currentMarker = queue.poll()
    }

    @SuppressLint("RestrictedApi")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        currentMarker?.let {
            val frame = view.frame
            // Only one event is handled per update, so if the frame jumps past several events the
            // rest fire on later updates, each reporting the current frame rather than the
            // marker's own frame.
            if (frame >= it.frame) {
                when (it.boundary) {
                    MarkerBoundary.START -> callback.onAnimationMarkerStart(view, media, it.marker, frame.toFloat())
                    MarkerBoundary.END -> callback.onAnimationMarkerEnd(view, media, it.marker, frame.toFloat())
                }
                currentMarker = queue.poll()
                if (currentMarker == null) {
                    // no markers left, stop listening for frame updates
                    view.removeUpdateListener(this)
                }
            }
        }
    }
}
