/*
 * Shows timed banners over an activity's content view, one at a time. show hands a snackbar to the
 * private manager, which keeps one queue per activity and displays the head of a queue through
 * internalShow. A snackbar ends when its timer runs out or a button is tapped. Either way the
 * listener is told why, then onDismissed takes it off its queue, shows the next one and fades the
 * finished one out. A single showing flag, shared by all activities, decides whether enqueue
 * starts display at once.
 */
package io.wondrous.sns.ui.snackbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aa.swipe.R
import io.wondrous.sns.util.ThemeUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import app.ui.res.ViewUtils

/**
 * durationInMilliseconds defaults to 5000 ms, and obj is handed back unchanged in every listener
 * callback so the caller can tell snackbars apart.
 */
class SnsSnackbar(
    private val message: String,
    private val durationInMilliseconds: Long = TimeUnit.SECONDS.toMillis(5),
    private val subHead: String? = null,
    private val negativeButton: String? = null,
    private val positiveButton: String? = null,
    private val icon: Drawable? = null,
    private val obj: Any? = null,
    private val listener: SnsSnackbarListener? = null
) {

    private lateinit var layout: View

    /**
     * Set when the snackbar is shown and cleared by dismiss; onDismissed does nothing while it is
     * null, so a second finish such as a later tap is ignored.
     */
    private var activity: Activity? = null

    /**
     * Fires after durationInMilliseconds; this refers to the snackbar, because a lambda does not
     * rebind it.
     */
    private val dismissRunnable = Runnable {
        listener?.onSnackbarFinished(obj, SnackbarEvent.DISMISSED)
        SnsSnackbarManager.onDismissed(this)
    }

    private fun fadeIn() {
        ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f).apply {
            duration = 500
            start()
        }
    }

    private fun fadeOut() {
        ObjectAnimator.ofFloat(layout, "alpha", 1f, 0f).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                // Cancelling still removes the view, so the layout does not stay in the content
                // frame.
                override fun onAnimationCancel(animation: Animator?) {
                    onAnimationEnd(animation)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The layout is only added to the activity's content FrameLayout, which is why
                    // the cast holds; a null parent means it is already gone.
                    layout.parent?.let {
                        (it as FrameLayout).removeView(layout)
                    }
                }
            })
            start()
        }
    }

    fun dismiss() {
        // The layout is not inflated when the activity was already finishing, so this check avoids
        // reading an uninitialized lateinit.
        if (::layout.isInitialized) {
            fadeOut()
            // remove the dismissRunnable; in case of the snack-bar get dismissed before completion time
            layout.removeCallbacks(dismissRunnable)
        }
        activity = null
    }

    private fun internalShow(activity: Activity) {
        // A finishing activity gets no view, but activity is still recorded so onDismissed can
        // find the queue, drop this snackbar and move to the next.
        if (activity.isFinishing) {
            this.activity = activity
            SnsSnackbarManager.onDismissed(this)
        } else {
            this.activity = activity
            val anchor = activity.findViewById<FrameLayout>(android.R.id.content)

            // attachToRoot is false so the content frame's layout params apply; the view is added
            // only after every part is filled in.
            layout = LayoutInflater.from(ThemeUtils.getThemedContext(activity)).inflate(R.layout.sns_snackbar_layout, anchor, false)
            layout.findViewById<TextView>(R.id.sns_snackbar_message).run {
                text = message
            }

            // Optional parts are only made visible when a value is given.
            if (subHead != null) {
                layout.findViewById<TextView>(R.id.sns_snackbar_subhead).run {
                    visibility = View.VISIBLE
                    text = subHead
                }
            }

            if (negativeButton != null) {
                layout.findViewById<Button>(R.id.sns_snackbar_negative_btn).run {
                    visibility = View.VISIBLE
                    text = negativeButton
                    // Each button reports its event and then ends the snackbar the same way the
                    // timer does.
                    ViewUtils.setClickListener(this, View.OnClickListener {
                        listener?.onSnackbarFinished(obj, SnackbarEvent.NEGATIVE_BUTTON_PRESSED)
                        SnsSnackbarManager.onDismissed(this@SnsSnackbar)
                    })
                }
            }

            if (positiveButton != null) {
                layout.findViewById<Button>(R.id.sns_snackbar_positive_btn).run {
                    visibility = View.VISIBLE
                    text = positiveButton
                    ViewUtils.setClickListener(this, View.OnClickListener {
                        listener?.onSnackbarFinished(obj, SnackbarEvent.POSTIVE_BUTTON_PRESSED)
                        SnsSnackbarManager.onDismissed(this@SnsSnackbar)
                    })
                }
            }

            if (icon != null) {
                layout.findViewById<ImageView>(R.id.sns_snackbar_icon).run {
                    visibility = View.VISIBLE
                    setImageDrawable(icon)
                }
            }

            // dismiss removes this callback, so a snackbar ended early does not report DISMISSED
            // later.
            layout.postDelayed(dismissRunnable, durationInMilliseconds)
            listener?.onSnackbarShown(obj)

            anchor.addView(layout)
            fadeIn()
        }
    }

    /**
     * Enqueue the [SnsSnackbar] so that it would be shown when the time comes
     */
    fun show(activity: Activity) {
        SnsSnackbarManager.enqueue(activity, this)
    }

    private object SnsSnackbarManager {

        /**
         * The head of each queue is the snackbar on screen, and it stays queued until onDismissed
         * removes it.
         */
        private val queues = ConcurrentHashMap<Activity, ConcurrentLinkedQueue<SnsSnackbar>>()

        private var showing = false

        fun enqueue(activity: Activity, snackbar: SnsSnackbar) {
            getQueue(activity).run {
                add(snackbar)
                queues[activity] = this
            }
            // While any snackbar is up, a new one for another activity only waits in its queue.
            if (!showing) {
                showNext(activity)
            }
        }

        /**
         * Returns a fresh, unregistered queue when none exists; enqueue stores it back.
         */
        fun getQueue(activity: Activity) = queues[activity] ?: ConcurrentLinkedQueue()

        fun onDismissed(snackbar: SnsSnackbar) {
            snackbar.activity?.let { activity ->
                queues[activity]?.remove(snackbar)
                // The snackbar is removed first so showNext peeks the next one rather than this
                // one, and dismiss then fades this one out and clears its activity.
                activity.run {
                    showNext(this)
                }
                snackbar.dismiss()
            }
        }

        private fun showNext(activity: Activity) {
            getQueue(activity).run {
                // An empty queue is dropped from the map, so an activity with nothing pending is
                // no longer held.
                if (isEmpty()) {
                    showing = false
                    queues.remove(activity)
                } else {
                    showing = true
                    peek().internalShow(activity)
                }
            }
        }
    }
}
