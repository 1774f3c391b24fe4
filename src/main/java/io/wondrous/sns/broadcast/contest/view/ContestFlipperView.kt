/*
 * Cycles through one preview per contest, flipping every showNextDelayMs and first playing a
 * preview's own animation when its contest's position improved. setContests reuses or creates a
 * preview per contest id, records rises by comparing old and incoming positions, binds the data,
 * then runs checkCurrentView while attached. checkCurrentView is the single decision point,
 * reached from attach, from the in-animation and preview animator end callbacks and from itself.
 * All timers share one Handler whose callbacks are cleared before each new post and on detach.
 */
package io.wondrous.sns.broadcast.contest.view

import com.aa.swipe.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewAnimator
import com.meetme.util.android.ViewAnimations
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.contest.ContestCallback
import io.wondrous.sns.data.contests.PositionDisplay
import io.wondrous.sns.data.contests.SnsUserContest
import app.ui.res.ViewUtils

internal class ContestFlipperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewAnimator(context, attributeSet) {
    // Delay between flips
    var showNextDelayMs: Long = 8000

    // Passed on to the pill previews
    var diamondsToNextPlaceTimeMs: Long = 20000
        set(value) {
            // Pushed to every existing pill preview; previews created later copy the value in
            // setContests.
            if (field != value) {
                field = value
                for (contest in previewsById.values) {
                    if (contest is SnsContestPreviewPositionPillView) {
                        contest.diamondsToNextPlaceTimeMs = field
                    }
                }
            }
        }

    // Whether the pill previews show the diamonds progress
    var showDiamondsProgress: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                for (contest in previewsById.values) {
                    if (contest is SnsContestPreviewPositionPillView) {
                        contest.showDiamondsProgress = field
                    }
                }
            }
        }

    /**
     * Must be set by initialize before setContests builds a preview, or reading it throws.
     */
    private lateinit var imageLoader: SnsImageLoader
    // Contests whose position improved since the last bind; their preview animation plays next
    private val risingContestIds = LinkedHashSet<String>()
    private val previewsById = LinkedHashMap<String, ContestPreviewView>()

    /**
     * Uses the constructing thread's looper; every flip and re-check is posted here.
     */
    private val handler = Handler()
    private var attachedToWindow = false

    private val itemAnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            checkCurrentView()
        }
    }

    private val showNextRunnable = Runnable {
        showNextVisibleContest()
    }

    private val checkRunnable = Runnable {
        checkCurrentView()
    }

    init {
        clipChildren = false
        clipToPadding = false

        setAnimateFirstView(true)

        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.sns_contest_preview_in)
        inAnimation.setAnimationListener(object : ViewAnimations.AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                checkCurrentView()
            }
        })

        setInAnimation(inAnimation)
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.sns_contest_preview_out))
    }

    private fun checkCurrentView() {
        // Clears any pending flip or re-check so only one timer stays active.
        handler.removeCallbacksAndMessages(null)
        if (childCount == 0) {
            return
        }
        val currentView = this.currentView as ContestPreviewView
        if (!currentView.isAnimationRunning) {
            val item = currentView.item
            val contestId = item?.contest?.id
            if (contestId != null) {
                // remove both tests and consumes the rise, so it plays once; the animator end
                // callback then re-enters here and schedules the flip.
                if (risingContestIds.remove(contestId)) {
                    playCurrentAnimation()
                } else {
                    scheduleNext()
                }
            }
        } else {
            handler.removeCallbacksAndMessages(null)
            // While the preview animates, re-checks on the next message loop pass until it stops.
            handler.post(checkRunnable)
        }
    }

    fun initialize(imageLoader: SnsImageLoader, callback: ContestCallback) {
        this.imageLoader = imageLoader
        // Reports the contest of the preview now shown, or null if there is none.
        ViewUtils.setOnClickListener(this) {
            val contest = (currentView as? ContestPreviewView)?.item?.contest
            callback.onContestSelected(contest)
        }
    }

    private fun playCurrentAnimation() {
        handler.removeCallbacksAndMessages(null)
        (currentView as ContestPreviewView).playAnimation()
    }

    // Schedules a flip to the next preview after showNextDelayMs
    private fun scheduleNext() {
        // With zero or one preview there is nothing to flip to, so no timer is set.
        if (childCount <= 1) {
            return
        }
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(showNextRunnable, showNextDelayMs)
    }

    fun showNextVisibleContest() {
        var tries = 0
        // Advances at most twice: showing A of A, B, C with B hidden lands on C, but if C is
        // hidden too it stays on C.
        do {
            showNext()
        } while (++tries < 2 && !isItemShown(currentView as? ContestPreviewView ?: return))
    }

    /**
     * @return true if item will be shown in this flipper
     */
    private fun isItemShown(view: ContestPreviewView): Boolean {
        return view.item?.let { shouldShow(it) } ?: true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        checkCurrentView()
    }

    override fun onDetachedFromWindow() {
        attachedToWindow = false
        super.onDetachedFromWindow()
        // Drops pending flips while detached; onAttachedToWindow restarts the cycle through
        // checkCurrentView.
        handler.removeCallbacksAndMessages(null)
    }

    fun setContests(items: List<SnsUserContest>) {
        for (contest in items) {
            val current = previewsById[contest.contest.id]

            // Build a preview view if we didn't find one
            val previewView = current ?: run {

                // The contest style picks the preview type; both must implement ContestPreviewView
                // for the cast below.
                val view = when (contest.contest.style.positionDisplay) {
                    PositionDisplay.PILL -> {
                        SnsContestPreviewPositionPillView(context).apply {
                            showDiamondsProgress = this@ContestFlipperView.showDiamondsProgress
                            diamondsToNextPlaceTimeMs = this@ContestFlipperView.diamondsToNextPlaceTimeMs
                        }
                    }
                    PositionDisplay.OVERLAY -> {
                        SnsContestPreviewPositionOverlayView(context)
                    }
                }

                view.setImageLoader(imageLoader)
                view.setAnimatorListener(itemAnimatorListener)

                previewsById[contest.contest.id] = view as ContestPreviewView
                addView(view)

                view
            }

            // Determine whether or not a rising contest occurred
            val newPosition = previewView.item?.position
            val incomingPosition = contest.position
            // compareValues orders null first, so a new preview never counts as rising; old 5 and
            // incoming 3 give a positive result, a rise.
            val result = compareValues(newPosition, incomingPosition)

            // Note if the current position is greater than the incoming one
            if (result > 0) {
                risingContestIds.add(contest.contest.id)
            }

            // Remove the rising contest notice if it's now going down
            if (result < 0) {
                risingContestIds.remove(contest.contest.id)
            }

            // Bound only after the comparison, because item held the old position until now.
            previewView.bind(contest)
        }

        if (attachedToWindow) {
            checkCurrentView()
        }
    }

    private fun shouldShow(userContest: SnsUserContest): Boolean {
        val position = userContest.position
            ?: return true

        // Positions up to streamMinStartPosition always show; with a limit of 10, position 12
        // hides only when hideInStreamMinPosition is set.
        return if (position.toInt() <= userContest.contest.streamMinStartPosition) {
            true
        } else {
            !userContest.contest.style.hideInStreamMinPosition
        }
    }
}
