/*
 * A contestant box for a dating game. It shows the contestant's image and name, a countdown, a
 * love meter that viewers fill by holding a button, a date button, a date-night badge and a
 * heart-break animation at the end of a round. initView must run first: it creates the lateinit
 * animationDisplayManager used by both content-state setters, and it subscribes to the next-date
 * config. That config feeds the countdown styling, the blur threshold and the badge rule used
 * later by the timer and bindContestant. Each content-state change first hides every extra view
 * and clears animations, then shows only what that state needs.
 */
package io.wondrous.sns.nextdate.contestant

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.FloatRange
import androidx.core.view.isVisible
import com.meetme.util.android.Views
import com.meetme.util.android.bindViewGroupId
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.nextdate.NextDateBadge
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.nextdate.NextDateActiveGameFeatures
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.ui.views.lottie.AnimationMediaViewController
import io.wondrous.sns.ui.views.lottie.AssetAnimationMedia
import io.wondrous.sns.ui.views.lottie.SnsAnimationView
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.views.LiveNextGameContestantView
import io.wondrous.sns.views.NextGameContestantView.ContentState
import java.util.concurrent.TimeUnit
import com.aa.swipe.R
import androidx.annotation.LayoutRes
import app.ui.res.ViewUtils
import util.StringUtils

/**
 * getLayoutResId returns layoutResId, so any layout passed here must contain every id bound by
 * bindViewGroupId below.
 */
open class NextDateContestantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @LayoutRes private val layoutResId: Int = R.layout.sns_next_date_contestant_view
) : LiveNextGameContestantView<SnsNextDateContestantData>(
    context,
    attrs,
    defStyleAttr
) {

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    companion object {

        /**
         * Delay between vote increments while the love meter button is held.
         */
        private const val SEND_VOTES_DELAY_MS = 1000L
        /**
         * Number of pending votes at which a batch is sent mid-hold rather than waiting for
         * release.
         */
        private const val SEND_VOTES_DELAY_LIMIT = 3
        /**
         * Tick interval of the countdown, so onTick runs about once per second.
         */
        private const val EVERY_SECOND_IN_MILLIS = 1000L
    }

    interface ClickListener {
        fun onReportContestantClick(networkUserId: String, streamClientId: String)
        fun heartBreakAnimationEnded()
        fun onAcceptDateClick()
        fun onVoteButtonClick(votesCount: Int)
        fun onBlindDateBlurEnded()
        fun onDateNightBadgeClick()
    }

    var nextDateCLickListener: ClickListener? = null
    private var blindDateActive = false
    /**
     * Last rating given to setLoveMeterRating, as a percent; the vote runnable adds to it and caps
     * it at 100.
     */
    @FloatRange(from = 0.0, to = 100.0)
    private var loveMeterRating: Float = 0f
    private var animatedCountdownEnabled: Boolean = false
    private var dateNightEnabled: Boolean = false
    private var dateNightBadgeVisible: Boolean = false

    private lateinit var animationDisplayManager: AnimationMediaViewController

    private val loveMeterTouchListener = LoveMeterTouchListener()
    /**
     * rating is the percent one vote adds and votesLeft is the remaining vote budget;
     * bindContestant fills both, and setOneVoteInPercents can replace rating later.
     */
    private val loveMeterPreferences = object {
        var rating: Float = 0f
        var votesLeft: Int = 0
    }
    /**
     * Blur threshold in seconds; stays 10 until the config emission overwrites it.
     */
    private var blurStartSeconds = 10

    /**
     * Played through animationDisplayManager in the box video container; its end triggers
     * heartBreakAnimationEnded via the callbacks below.
     */
    private val heartBreakAnimationMedia = AssetAnimationMedia(
        assetPath = "nextdate-heart-break-lottie.json",
        priority = Int.MAX_VALUE
    )

    private val embersAnimationMedia = AssetAnimationMedia(
        assetPath = "lovemeter-embers.json",
        priority = Int.MAX_VALUE
    )

    private val heartBreakAnimationMediaListener: AnimationMediaCallbacks =
        object : AnimationMediaCallbacks {
            override fun onAnimationEnded(media: AnimationMedia) {
                nextDateCLickListener?.heartBreakAnimationEnded()
            }
        }

    /**
     * With repeatCount 1 the embers would play twice; hiding and cancelling on the first repeat
     * leaves one visible pass. If this is attached while an infinite loop runs, the loop also
     * stops at its next cycle boundary.
     */
    private val stopLoveMeterClickAnimationListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            loveMeterEmbersAnimation.visibility = View.GONE
            loveMeterEmbersAnimation.cancelAnimation()
        }
    }

    private val dateBtn: View by bindViewGroupId(R.id.sns_next_date_contestant_date_btn)
    private val dateBtnLoading: View by bindViewGroupId(R.id.sns_next_date_contestant_date_btn_loading)
    private val fireAnimationView: LoveOMeterFireAnimationView by bindViewGroupId(R.id.sns_next_date_contestant_fire_animation_view)
    private val loveMeterProgressView: RoundedProgressView by bindViewGroupId(R.id.sns_next_date_contestant_love_meter_progress)
    private val loveMeterEmbersAnimation: SnsAnimationView by bindViewGroupId(R.id.sns_next_date_contestant_love_meter_embers_animation)
    private val loveMeterBtn: View by bindViewGroupId(R.id.sns_next_date_contestant_love_meter_button)
    private val dateNightBadge: View by bindViewGroupId(R.id.sns_date_night_badge)

    /**
     * Must be called before any content-state setter, because those use animationDisplayManager,
     * which is only created here.
     */
    override fun initView(
        configRepository: ConfigRepository,
        imageLoader: SnsImageLoader
    ) {
        super.initView(configRepository, imageLoader)

        animationDisplayManager = AnimationMediaViewController(boxVideoContainer)
        fireAnimationView.configRepository = configRepository

        // Work runs on the io scheduler and results arrive on the main thread, so the timer and
        // bindContestant see the defaults until the first emission lands.
        disposables += configRepository.nextDateConfig
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { config ->
                animatedCountdownEnabled = config.isAnimatedCountdownTimerEnabled
                blurStartSeconds = config.blindDateConfig.notBlurredSecondsInRound
                dateNightEnabled = config.dateNightConfig.enabled
            }

        // Tapping date disables the action buttons and shows the spinner; showDateLoading later
        // re-enables them and hides that spinner.
        ViewUtils.setOnClickListener(dateBtn) {
            setActionButtonsState(false)
            dateBtnLoading.visibility = View.VISIBLE
            nextDateCLickListener?.onAcceptDateClick()
        }

        // The love meter button uses a raw touch listener instead of a click so a hold can keep
        // adding votes.
        loveMeterBtn.setOnTouchListener(loveMeterTouchListener)

        ViewUtils.setOnClickListener(dateNightBadge) {
            nextDateCLickListener?.onDateNightBadgeClick()
        }

        // Start from the waiting content state
        setContentState(ContentState.WAITING)
    }

    /**
     * Undoes the date button's pressed state: buttons enabled again and the date spinner hidden.
     */
    fun showDateLoading() {
        setActionButtonsState(true)
        dateBtnLoading.visibility = View.GONE
    }

    /**
     * Same reset for the next button's spinner.
     */
    fun hideNextLoading() {
        setActionButtonsState(true)
        nextBtnLoading.visibility = View.GONE
    }

    /**
     * The blind-date check runs inside the click, so a tap reports the user while blind date is
     * active and opens the user otherwise. Both paths pass the stream client id as an unsigned
     * string. Calling it again replaces the previous listener.
     */
    fun setupReportClick() {
        surfaceView?.let {
            ViewUtils.setOnClickListener(it) {
                contestantData?.let { data ->
                    if (isBlindDateActive()) {
                        nextDateCLickListener?.onReportContestantClick(
                            data.userNetworkId,
                            StringUtils.fromUnsignedInt(data.streamClientId)
                        )
                    } else {
                        mainClickListener?.onContestantUserClick(
                            data.userNetworkId,
                            StringUtils.fromUnsignedInt(data.streamClientId)
                        )
                    }
                }
            }
        }
    }

    /**
     * True when the badge's name is in the contestant's badge name list.
     */
    fun hasBadge(badges: List<String>, badge: NextDateBadge): Boolean {
        return (badges.contains(badge.badgeName)).orFalse()
    }

    fun isBlindDateActive() = blindDateActive

    /**
     * The name view is refreshed only if content is shown; in other states the next state change
     * refreshes it.
     */
    fun endBlindDate() {
        blindDateActive = false
        if (currentContentState == ContentState.CONTENT_SHOWN) {
            updateContestantNameVisibility()
        }
    }

    fun stopFireAnimation() = fireAnimationView.resetAnimation()

    /**
     * Replaces the percent one vote adds, which bindContestant also sets.
     */
    fun setOneVoteInPercents(value: Float) {
        loveMeterPreferences.rating = value
    }

    fun setBlindDateActivated(isActivated: Boolean) {
        blindDateActive = isActivated
    }

    override fun setActionButtonsState(isEnabled: Boolean) {
        super.setActionButtonsState(isEnabled)
        dateBtn.isEnabled = isEnabled
    }

    override fun setActionButtonsVisibility(isVisible: Boolean) {
        super.setActionButtonsVisibility(isVisible)
        dateBtn.isVisible = isVisible
    }

    /**
     * Order matters: everything optional is hidden and animations cleared first, so leaving
     * CONTENT_SHOWN for LOADING leaves the love meter and badge hidden. Only CONTENT_SHOWN brings
     * back the progress bar and the badge.
     */
    override fun setStreamerContentState(contentState: ContentState) {
        super.setStreamerContentState(contentState)

        fireAnimationView.preCacheAnimations()

        Views.setVisibilityFromBoolean(
            false,
            loveMeterProgressView,
            loveMeterBtn,
            loveMeterEmbersAnimation,
            dateBtnLoading,
            dateNightBadge
        )

        animationDisplayManager.clear()
        stopFireAnimation()
        when (contentState) {
            ContentState.CONTENT_SHOWN -> {
                loveMeterProgressView.isVisible = true
                // Uses the value computed in bindContestant, so bind must run before this state
                // for the badge to reflect the current contestant.
                dateNightBadge.isVisible = dateNightBadgeVisible
                setupReportClick()

                updateContestantNameVisibility()
            }
            ContentState.LOADING -> {
                updateContestantNameVisibility()
            }
            ContentState.CONTESTANT_END_ANIMATION -> {
                playHeartBreakAnimation()

                updateContestantNameVisibility()
            }
            else -> Unit
        }
    }

    /**
     * For viewers the vote button and report tap are enabled only when the current user is not in
     * the box; the progress bar shows either way.
     */
    override fun setViewerContentState(contentState: ContentState) {
        super.setViewerContentState(contentState)

        fireAnimationView.preCacheAnimations()

        Views.setVisibilityFromBoolean(
            false,
            loveMeterBtn,
            loveMeterProgressView,
            loveMeterEmbersAnimation,
            dateNightBadge
        )

        animationDisplayManager.clear()
        stopFireAnimation()
        when (contentState) {
            ContentState.CONTENT_SHOWN -> {
                Views.setVisibilityFromBoolean(true, loveMeterProgressView)

                if (currentUserInBox.orFalse().not()) {
                    loveMeterBtn.isVisible = true
                    setupReportClick()
                }

                updateContestantNameVisibility()
                dateNightBadge.isVisible = dateNightBadgeVisible

                // Face visibility is refreshed only for a user in the box and outside blind date.
                if (!blindDateActive && currentUserInBox.orFalse()) {
                    updateFaceVisibility()
                }
            }
            ContentState.LOADING -> {
                Views.setVisibilityFromBoolean(false, loveMeterProgressView, loveMeterBtn)
                updateContestantNameVisibility()
            }
            ContentState.CONTESTANT_END_ANIMATION -> {
                Views.setVisibilityFromBoolean(false, loveMeterProgressView, loveMeterBtn)
                playHeartBreakAnimation()

                updateContestantNameVisibility()
            }
            else -> Unit
        }
    }

    /**
     * The name stays hidden for as long as blind date is active.
     */
    fun updateContestantNameVisibility() {
        boxContestantName.isVisible = !blindDateActive
    }

    /**
     * blindDateActive is set before the image load so a blind-date contestant gets a null image
     * instead of the large one. The initial rating is applied without the rising animation.
     */
    fun bindContestant(
        contestantData: SnsNextDateContestantData,
        gameActiveFeatures: NextDateActiveGameFeatures
    ) {
        super.contestantData = contestantData

        blindDateActive = gameActiveFeatures.isBlindDateActive

        loveMeterPreferences.rating = contestantData.oneVoteInPercents
        loveMeterPreferences.votesLeft = contestantData.availableVotes

        startTopTimer(contestantData.timeLeftSeconds)
        loadContestantImage(if (!blindDateActive) contestantData.image.large else null)

        setName(contestantData.fullName)
        setLoveMeterRating(contestantData.loveMeterRating, false)

        val badges: List<String> = contestantData.gameBadges
        // The badge needs all four: date night active in this game, enabled in config, the
        // eligible badge present and the claimed badge absent. A contestant with both eligible and
        // claimed badges gets no badge.
        dateNightBadgeVisible = gameActiveFeatures.isDateNightActive && dateNightEnabled &&
            hasBadge(badges, NextDateBadge.DATE_NIGHT_ELIGIBLE) &&
            !hasBadge(badges, NextDateBadge.DATE_NIGHT_CLAIMED)
    }

    /**
     * Rating is a percent and the views take a fraction, e.g. 45 becomes 0.45 for both the
     * progress bar and the fire animation.
     */
    fun setLoveMeterRating(@FloatRange(from = 0.0, to = 100.0) rating: Float, showRisingAnimation: Boolean) {
        loveMeterRating = rating

        val progress = rating / 100
        loveMeterProgressView.animateToProgress(progress, showRisingAnimation)
        fireAnimationView.updateProgress(progress, showRisingAnimation)
    }

    override fun getLabelResId(isBroadcaster: Boolean): Int =
        if (isBroadcaster) {
            R.string.sns_next_date_streamer_call_to_action
        } else {
            R.string.sns_next_date_viewer_call_to_action
        }

    /**
     * Seconds come from truncating the remaining millis, e.g. 9600 ms reads as 9.
     */
    override fun createCountDownTimer(seconds: Long): CountDownTimer {
        val millis = TimeUnit.SECONDS.toMillis(seconds)

        return object : CountDownTimer(millis, EVERY_SECOND_IN_MILLIS) {

            override fun onFinish() {
                boxTopTimerView.text = formatDuration(0)
            }

            override fun onTick(millisUntilFinished: Long) {
                val timeLeftSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                boxTopTimerView.text = formatDuration(timeLeftSeconds)

                // From 10 down to 1 with animated countdown on, each second is pushed to the
                // animated timer and the top timer is hidden. Otherwise, at 10 or below, including
                // 0, the top timer is only marked activated.
                if (timeLeftSeconds in 1L..10L && animatedCountdownEnabled) {
                    boxAnimatedTimer.addTimer(timeLeftSeconds.toString())
                    hideTopTimer()
                } else if (timeLeftSeconds <= 10L) {
                    boxTopTimerView.isActivated = true
                }

                // The blind date blur ends once the remaining time reaches the configured threshold
                if (isBlindDateActive() && timeLeftSeconds <= blurStartSeconds) {
                    setBlindDateActivated(false)
                    updateContestantNameVisibility()
                    if (currentUserInBox.orFalse()) {
                        nextDateCLickListener?.onBlindDateBlurEnded()
                    }
                }
            }
        }
    }

    /**
     * One instance is shared by the love meter button. pendingVotes counts votes shown on the
     * meter but not yet reported.
     */
    internal inner class LoveMeterTouchListener : View.OnTouchListener {

        private val longPressTimeout by lazy {
            ViewConfiguration.getLongPressTimeout()
        }

        // Adds one pending vote per run while the button is held and re-posts itself until the meter is full
        private val countingVotesRunnable: Runnable = object : Runnable {

            // Example: rating 40, one vote 15, votesLeft 5. Runs give 55, 70, then 85 with a batch
            // of 3 sent, leaving votesLeft 2. The next run gives 100 and reposts. The last run
            // adds a pending vote but does not repost because the meter is full, and release sends
            // the remaining 2.
            override fun run() {
                // Stops counting once pending votes reach the remaining budget.
                if (pendingVotes >= loveMeterPreferences.votesLeft) return

                pendingVotes++

                if (loveMeterRating < 100F) {
                    val currentLoveMeterRating = loveMeterRating + loveMeterPreferences.rating
                    setLoveMeterRating(
                        if (currentLoveMeterRating < 100F) currentLoveMeterRating else 100F,
                        true
                    )
                    loveMeterProgressView.postDelayed(
                        /* runnable = */ this,
                        /* delayMillis = */ SEND_VOTES_DELAY_MS
                    )
                }

                // Batch send mid-hold; pendingVotes drops by the sent count, so counting restarts
                // from zero.
                if (pendingVotes >= SEND_VOTES_DELAY_LIMIT) sendVotes(pendingVotes)
            }
        }

        private val longPressRunnable: Runnable = Runnable { playEmbersLoop() }
        var pendingVotes: Int = 0

        /**
         * Returning true consumes every event, so the view never sees a normal click or long
         * click.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                // The runnable is posted immediately, so a quick tap still counts one vote; the
                // embers loop starts only after the system long-press timeout.
                MotionEvent.ACTION_DOWN -> {
                    view.postDelayed(longPressRunnable, longPressTimeout.toLong())
                    view.post(countingVotesRunnable)
                }
                // Release cancels both runnables, plays or ends the embers, and reports whatever
                // is pending.
                MotionEvent.ACTION_UP -> {
                    view.removeCallbacks(longPressRunnable)
                    playEmbersOnce()
                    view.removeCallbacks(countingVotesRunnable)
                    sendVotes(pendingVotes)
                }
                // Cancel reports pending votes like release, but plays no embers.
                MotionEvent.ACTION_CANCEL -> {
                    view.removeCallbacks(longPressRunnable)
                    view.removeCallbacks(countingVotesRunnable)
                    sendVotes(pendingVotes)
                }
            }
            return true
        }

        /**
         * Does nothing once votesLeft is zero or below. Otherwise it reports and subtracts the
         * count even when it is zero, e.g. a release right after a batch.
         */
        private fun sendVotes(votesCount: Int) {
            if (loveMeterPreferences.votesLeft > 0) {
                nextDateCLickListener?.onVoteButtonClick(votesCount)
                loveMeterPreferences.votesLeft -= votesCount
                pendingVotes -= votesCount
            }
        }
    }

    fun playHeartBreakAnimation() {
        animationDisplayManager.play(heartBreakAnimationMedia, heartBreakAnimationMediaListener)
    }

    /**
     * Always re-arms the stop listener, removing it first so it is never attached twice. If the
     * embers are already looping, they are not restarted; they stop at their next repeat.
     */
    fun playEmbersOnce() {
        loveMeterEmbersAnimation.removeAnimatorListener(stopLoveMeterClickAnimationListener)
        loveMeterEmbersAnimation.addAnimatorListener(stopLoveMeterClickAnimationListener)
        if (!loveMeterEmbersAnimation.isAnimating) {
            loveMeterEmbersAnimation.visibility = View.VISIBLE
            loveMeterEmbersAnimation.repeatCount = 1
            loveMeterEmbersAnimation.loadMedia(embersAnimationMedia)
        }
    }

    /**
     * The stop listener is removed so the infinite repeat keeps going until release re-arms it.
     */
    fun playEmbersLoop() {
        if (!loveMeterEmbersAnimation.isAnimating) {
            loveMeterEmbersAnimation.visibility = View.VISIBLE
            loveMeterEmbersAnimation.removeAnimatorListener(stopLoveMeterClickAnimationListener)
            loveMeterEmbersAnimation.repeatCount = ValueAnimator.INFINITE
            loveMeterEmbersAnimation.loadMedia(embersAnimationMedia)
        }
    }
}
