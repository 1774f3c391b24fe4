/*
 * Shows one contestant box for the next-guest feature on top of the live next-game contestant
 * view, adding next-guest labels, a countdown whose last ten seconds can be animated, and an
 * overlay animation when a contestant's turn ends. Callers bind a loading or in-box state, which
 * sets data, name and timer before switching the content state. Entering the end-animation state
 * hides the loading views and plays a show-then-fade animation on the end overlay, after which the
 * video surface is removed and the listener is told. Each content-state change and reset cancels
 * any running end animation first, so only one runs at a time.
 */
package io.wondrous.sns.nextguest

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes

import com.aa.swipe.R

import com.meetme.util.android.Views
import com.meetme.util.android.bindViewGroupId
import com.meetme.utils.rxjava.addTo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.util.extensions.letIfBothNonNull
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.views.LiveNextGameContestantView
import io.wondrous.sns.views.NextGameContestantView.ContentState

import util.StringUtils
import app.ui.res.ViewUtils

import java.util.concurrent.TimeUnit

class NextGuestContestantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @LayoutRes private val layoutResId: Int = R.layout.sns_next_guest_contestant_view
) : LiveNextGameContestantView<NextGuestContestantData>(context, attrs, defStyleAttr) {

    private val endContestantView: View by bindViewGroupId(R.id.sns_next_guest_contestant_end_overlay)
    /**
     * Set from remote config in initView and false until that emits, so until then the countdown
     * only activates the top timer.
     */
    private var animatedCountdownEnabled = false
    /**
     * Holds the running end animation and is cleared to null by its listener, so later cancel
     * calls do nothing.
     */
    private var endAnimatorSet: AnimatorSet? = null

    /**
     * Called from the end animation's onAnimationEnd callback.
     */
    var nextGuestListener: Listener? = null

    interface Listener {
        fun animationEnded()
    }

    override fun addVideoSurfaceView(surfaceView: SurfaceView) {
        super.addVideoSurfaceView(surfaceView)
        // Clicks are wired for the broadcaster, or for a viewer who is not the one in the box; a
        // null in-box flag counts as false.
        if (isBroadcaster == true || !currentUserInBox.orFalse()) {
            ViewUtils.setClickListener(surfaceView) {
                // The click is ignored unless both the contestant data and the main click listener
                // are set.
                letIfBothNonNull(contestantData, mainClickListener) { contestantData, mainClickListener ->
                    val contestantId = contestantData.userNetworkId
                    val contestantThreadId = StringUtils.fromUnsignedInt(contestantData.streamClientId)
                    mainClickListener.onContestantUserClick(contestantId, contestantThreadId)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun initView(configRepository: ConfigRepository, imageLoader: SnsImageLoader) {
        super.initView(configRepository, imageLoader)
        // Added to disposables so it is cleared with the view's other subscriptions; config is
        // read on the io scheduler and the flag is written on the main thread, where onTick reads
        // it.
        disposables.addTo(
            configRepository.nextGuestConfig
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    animatedCountdownEnabled = it.animatedCountdownTimerEnabled
                }
        )
    }

    override fun resetViewState() {
        super.resetViewState()
        endAnimatorSet?.cancel()
    }

    override fun setStreamerContentState(contentState: ContentState) {
        super.setStreamerContentState(contentState)
        // Cancelling first makes the cancel listener reset the overlay's alpha to 0 before any new
        // state or a fresh end animation.
        endAnimatorSet?.cancel()
        when (contentState) {
            ContentState.CONTENT_SHOWN -> {
                boxContestantName.setVisible(true)
            }
            ContentState.CONTESTANT_END_ANIMATION -> {
                // Hides the loading views before the overlay animates over the box.
                Views.setVisibilityFromBoolean(false, boxLoadingContainer, boxWaitingLoadingBg)
                playEndAnimation()
            }
            else -> {
            }
        }
    }

    override fun setViewerContentState(contentState: ContentState) {
        super.setViewerContentState(contentState)
        endAnimatorSet?.cancel()
        when (contentState) {
            ContentState.CONTESTANT_END_ANIMATION -> {
                Views.setVisibilityFromBoolean(false, boxLoadingContainer, boxWaitingLoadingBg)
                playEndAnimation()
            }
            else -> {
            }
        }
    }

    @StringRes
    override fun getLabelResId(isBroadcaster: Boolean): Int {
        // The broadcaster gets the streamer call-to-action text and everyone else gets the viewer
        // text.
        return when (isBroadcaster) {
            true -> R.string.sns_next_guest_streamer_call_to_action
            false -> R.string.sns_next_guest_viewer_call_to_action
        }
    }

    override fun createCountDownTimer(seconds: Long): CountDownTimer {
        // Ticks once per second; for example, 30 seconds becomes a 30,000 ms timer.
        return object : CountDownTimer(TimeUnit.SECONDS.toMillis(seconds), 1_000L) {
            override fun onFinish() {
                boxTopTimerView.text = formatDuration(0)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Seconds are truncated, so 9,400 ms left shows 9.
                val timeLeftSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                boxTopTimerView.text = formatDuration(timeLeftSeconds)

                // With the animation on, each second from 10 down to 1 pushes a label to the
                // animated timer and hides the top timer; with it off, any value of 10 or less
                // only activates the top timer. A value of 0 takes the second branch in both
                // cases.
                if (timeLeftSeconds in (1L..10L) && animatedCountdownEnabled) {
                    boxAnimatedTimer.addTimer(timeLeftSeconds.toString())
                    hideTopTimer()
                } else if (timeLeftSeconds <= 10L) {
                    boxTopTimerView.isActivated = true
                }
            }
        }
    }

    fun bindLoadingState(contestantState: NextGuestState.Loading) {
        val contestantData = contestantState.contestantData
        // Data and the in-box flag are set before the image, timer and name, and the LOADING state
        // is applied last.
        setContestantData(contestantData)
        setCurrentUserInBox(contestantState.isCurrentUser)
        loadContestantImage(contestantData.image.url)
        startTopTimer(contestantData.timeLeftSeconds)
        setName(contestantData.fullName)
        setContentState(ContentState.LOADING)
    }

    fun bindContestantInBox(
        contestantState: NextGuestState.ContestantInBox,
        surfaceView: SurfaceView?
    ) {
        // Contestant data is set for every contestant; the top timer is started only for the
        // current user.
        run {
            val contestantData = contestantState.contestantData
            setContestantData(contestantData)
            setCurrentUserInBox(contestantState.isCurrentUser)
            // Other contestants get their data and name but no running top timer.
            if (contestantState.isCurrentUser) {
                startTopTimer(contestantData.timeLeftSeconds)
            }
            setName(contestantData.fullName)
        }
        // A null surface leaves the box without any video view added.
        surfaceView?.let {
            addVideoSurfaceView(it)
        }
        setContentState(ContentState.CONTENT_SHOWN)
    }

    fun removeVideoSurface() = removeVideoSurfaceView()

    @SuppressLint("Recycle")
    @MainThread
    fun playEndAnimation() {
        // Start values are invisible and 1.5x scale, so the show step fades in while shrinking to
        // normal size, and the overshoot interpolator briefly passes the end values.
        endContestantView.alpha = 0f
        endContestantView.scaleX = 1.5f
        endContestantView.scaleY = 1.5f
        val endShowAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(endContestantView, View.ALPHA, 1f).setDuration(1_000),
                ObjectAnimator.ofFloat(endContestantView, View.SCALE_X, 1f).setDuration(1_000),
                ObjectAnimator.ofFloat(endContestantView, View.SCALE_Y, 1f).setDuration(1_000)
            )
            interpolator = OvershootInterpolator()
        }
        // After a 500 ms pause the overlay fades out over one second, so the whole sequence takes
        // about 2.5 seconds.
        val endHideAnim = ObjectAnimator.ofFloat(endContestantView, View.ALPHA, 0f).setDuration(1_000).apply {
            startDelay = 500
        }
        endAnimatorSet = AnimatorSet().apply {
            playSequentially(endShowAnim, endHideAnim)
            addListener(object : AnimatorListenerAdapter() {
                // On cancel the overlay is hidden again right away instead of being left partly
                // visible.
                override fun onAnimationCancel(animation: Animator?) {
                    endAnimatorSet = null
                    endContestantView.alpha = 0f
                }

                override fun onAnimationEnd(animation: Animator?) {
                    endAnimatorSet = null
                    // The video surface is removed before the listener is told the animation
                    // ended.
                    removeVideoSurfaceView()
                    nextGuestListener?.animationEnded()
                }
            })
            start()
        }
    }

    @MainThread
    fun showContestantEndState() {
        // Only changes the state; the streamer and viewer overrides above play the overlay
        // animation for this state.
        setContentState(ContentState.CONTESTANT_END_ANIMATION)
    }

}
