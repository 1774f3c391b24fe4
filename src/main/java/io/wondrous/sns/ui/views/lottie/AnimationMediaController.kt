package io.wondrous.sns.ui.views.lottie

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.model.Marker
import components.ComponentLocator
import io.wondrous.sns.SnsImageLoader
import java.util.PriorityQueue
import javax.inject.Inject

/**
 * Plays [AnimationMedia] one at a time in an [SnsAnimationView]. Requests made while one plays wait
 * in a queue, and the highest priority waiting request plays next (see [AnimationPlayRequest]).
 * Subclasses place the view ([addAnimationView]); it is made on the first play.
 * Written from its users (BattlesView, LevelChangedView, GuestBroadcasterView, NextDateContestantView,
 * ViewerLevelUpServiceFragment) and SnsLiveComponent.inject(AnimationMediaController).
 */
abstract class AnimationMediaController(private val context: Context) {

    /** Loads the sender image of customizable media. */
    @Inject
    lateinit var imageLoader: SnsImageLoader

    private val queue = PriorityQueue<AnimationPlayRequest>()
    private var current: AnimationPlayRequest? = null
    private var animationView: SnsAnimationView? = null
    private var visibility = View.VISIBLE
    private var queueEmptyListener: OnAnimationsQueueEmptyListener? = null

    /**
     * Forwards the view's events to the callbacks of the playing request, with the media that was
     * passed to [play] (a sequence reports its steps under the whole sequence). A cancelled animation
     * is reported as ended.
     */
    private val viewCallbacks = object : AnimationViewCallbacks {
        override fun onAnimationMarkerStart(view: SnsAnimationView, media: AnimationMedia, marker: Marker, value: Float) {
            current?.let { it.callbacks?.onFrameMarkerStart(it.media, marker, value) }
        }

        override fun onAnimationMarkerEnd(view: SnsAnimationView, media: AnimationMedia, marker: Marker, value: Float) {
            current?.let { it.callbacks?.onFrameMarkerEnd(it.media, marker, value) }
        }

        override fun onAnimationMediaStart(view: SnsAnimationView, media: AnimationMedia) {
            current?.let { it.callbacks?.onAnimationStarted(it.media) }
        }

        override fun onAnimationMediaEnd(view: SnsAnimationView, media: AnimationMedia) {
            current?.let { it.callbacks?.onAnimationEnded(it.media) }
            playNext()
        }

        override fun onAnimationMediaFail(view: SnsAnimationView, media: AnimationMedia, ex: Throwable) {
            current?.let { it.callbacks?.onAnimationFailed(it.media, ex) }
            playNext()
        }

        override fun onAnimationMediaCancel(view: SnsAnimationView, media: AnimationMedia) {
            current?.let { it.callbacks?.onAnimationEnded(it.media) }
            playNext()
        }
    }

    init {
        ComponentLocator.from(context).inject(this)
    }

    /** Puts the newly made animation view where the animations show. */
    protected abstract fun addAnimationView(view: SnsAnimationView)

    /** Queues [media]; it starts at once when nothing is playing. */
    fun play(media: AnimationMedia, callbacks: AnimationMediaCallbacks?) {
        queue.add(AnimationPlayRequest(media, callbacks))
        callbacks?.onAnimationQueued(media)
        if (current == null) {
            playNext()
        }
    }

    private fun playNext() {
        val next = queue.poll()
        current = next
        if (next == null) {
            queueEmptyListener?.onAnimationsQueueEmpty()
            return
        }
        val view = animationView ?: SnsAnimationView(context).also {
            it.setCallback(viewCallbacks)
            it.setImageLoader(imageLoader)
            it.visibility = visibility
            animationView = it
            addAnimationView(it)
        }
        view.loadMedia(next.media)
    }

    fun setOnAnimationsQueueEmptyListener(listener: OnAnimationsQueueEmptyListener?) {
        queueEmptyListener = listener
    }

    /** Applies to the animation view now and to one made later. */
    fun setVisibility(visibility: Int) {
        this.visibility = visibility
        animationView?.visibility = visibility
    }

    /** Drops the waiting requests and stops the one playing. */
    fun clear() {
        queue.clear()
        animationView?.cancelAnimation()
        current = null
    }

    /** [clear], then takes the animation view out of its parent; a later play makes a new one. */
    fun release() {
        clear()
        animationView?.let { view ->
            view.setCallback(null)
            (view.parent as? ViewGroup)?.removeView(view)
        }
        animationView = null
    }
}
