/*
 * Draws a two-sided live battle overlay: each side has a video container, header, score, gift
 * button, top-fans list, gift pills, mute icon and goal slot, with a shared timer, score bar,
 * status view and rematch view between them. The host pushes data in through the setters and
 * drives a round by calling startBattleTimer and then resumeBattle. When the round timer finishes,
 * or a result view is shown, startCoolDown switches to cool down, offers follow and rematch
 * controls and runs a second timer. User actions and state changes go back out through
 * BattlesViewListener. The animatedViews array is the shared set of views that a tap on either
 * video fades through toggleBattleViews, and the VS icon's visibility acts as the flag for whether
 * they are shown.
 */
package io.wondrous.sns.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.ViewAnimations
import com.meetme.util.android.Views

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.TopFansAdapter
import io.wondrous.sns.TopFansItemAnimator
import io.wondrous.sns.androidx.core.view.setCornerRadii
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.goals.widget.GoalsBattlesWidget
import io.wondrous.sns.ui.views.SnsBattlesChallengerHeaderView
import io.wondrous.sns.ui.views.SnsBattlesRematchView
import io.wondrous.sns.ui.views.SnsBattlesScorebarView
import io.wondrous.sns.ui.views.SnsBattlesStatusView
import io.wondrous.sns.ui.views.SnsBattlesStatusView.Status
import io.wondrous.sns.ui.views.goals.GoalCompletedView
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.ui.views.lottie.AnimationMediaController
import io.wondrous.sns.ui.views.lottie.AnimationMediaViewController
import io.wondrous.sns.ui.views.lottie.AssetAnimationMedia
import io.wondrous.sns.ui.views.lottie.OnAnimationsQueueEmptyListener
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.extensions.inflate

import it.sephiroth.android.library.tooltip.Tooltip

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import components.ComponentLocator

import io.reactivex.Completable

import video.SurfaceViews

import app.ui.res.ViewUtils

/**
 * Also acts as the click listener for both gift-pill streak views and as the rematch view's
 * listener, forwarding both to BattlesViewListener.
 */
class BattlesView : ConstraintLayout, AnimatingGiftMessagesView.onGiftMessageClickedListener, SnsBattlesRematchView.RematchListener {

    /**
     * Formats scores with the device locale's grouping, so 12345 shows as "12,345" under a US
     * locale.
     */
    private val scoreFormat = NumberFormat.getNumberInstance(Locale.getDefault())

    private val tooltipHelper = TooltipHelper()

    private val leftContainer: FrameLayout
    private val rightContainer: FrameLayout
    private val leftHeader: SnsBattlesChallengerHeaderView
    private val rightHeader: SnsBattlesChallengerHeaderView
    private val leftScoreView: TextView
    private val rightScoreView: TextView
    private val leftGiftButton: LottieAnimationView
    private val rightGiftButton: LottieAnimationView
    /**
     * Kept visible once a side gets a cool down result; resetBattleState hides both result views
     * again.
     */
    @Deprecated(message = "TODO: use leftGiftDisplayManager to show the disqualified animation instead of a static asset")
    private val leftResultView: View
    @Deprecated(message = "TODO: use rightGiftDisplayManager to show the disqualified animation instead of a static asset")
    private val rightResultView: View
    /**
     * Overlays shown when a side ends its broadcast; that side's surface is released at the same
     * time.
     */
    private val leftEndBroadcast: View
    private val rightEndBroadcast: View
    private val tagView: TextView
    private val timerView: TextView
    private val scoreBar: SnsBattlesScorebarView
    private val statusView: SnsBattlesStatusView
    private val alertMessage: TextView
    private val closeButton: ImageButton
    private val vsIcon: ImageView
    private val leftTopFansView: RecyclerView
    private val leftTopFansAdapter: TopFansAdapter
    private val rightTopFansView: RecyclerView
    private val rightTopFansAdapter: TopFansAdapter
    private val leftFollowButton: ToggleButton
    private val rightFollowButton: ToggleButton
    private val leftStreakView: AnimatingGiftMessagesView
    private val rightStreakView: AnimatingGiftMessagesView
    private val rematchView: SnsBattlesRematchView
    private val leftGoalContainer: FrameLayout
    private val rightGoalContainer: FrameLayout
    private val leftMuteIcon: View
    private val rightMuteIcon: View
    private val leftOnboardingBackground: View
    private val rightOnboardingBackground: View

    /**
     * Read fresh on each access, so a change to the system animation setting applies to the next
     * alert without recreating the view.
     */
    private val animationsEnabled: Boolean
        get() = ViewAnimations.areAnimationsEnabled(context)

    /**
     * Latest totals pushed through setLeftScore and setRightScore; both are read whenever the
     * score bar is redrawn, so each setter sends the current pair.
     */
    var totalLeftScore = 0
        private set
    var totalRightScore = 0
        private set
    /**
     * Created by startBattleTimer but only started by resumeBattle; cancelled and cleared by
     * resetBattleState.
     */
    private var battleTimer: CountDownTimer? = null
    private var coolDownTimer: CountDownTimer? = null

    /**
     * Also handed to both top fans adapters by setListener; cleared on detach so no callbacks
     * reach a stale host.
     */
    private var listener: BattlesViewListener? = null
    /**
     * Shared by both result managers; built once in the constructor from the styled attribute or
     * the default asset name.
     */
    private val winAnimation: AnimationMedia

    val leftUserWins: Int
        get() = leftHeader.userWins

    val rightUserWins: Int
        get() = rightHeader.userWins

    val sentRematchRequest
        get() = rematchView.sentRequest

    val battleStatus: Status?
        get() = statusView.status

    @Inject
    public lateinit var imageLoader: SnsImageLoader
    @Inject
    public lateinit var appSpecifics: SnsAppSpecifics

    /**
     * Set to true by showResultView and cleared by resetBattleState; while true, no path here
     * makes the rematch view visible.
     */
    private var battleEnded = false
    /**
     * A single slot for both sides: setLeftGoalsWidget and setRightGoalsWidget each overwrite it,
     * so setGoalProgress updates only the latest widget.
     */
    private var goalsWidget: GoalsBattlesWidget? = null

    private var rightSurfaceView: SurfaceView? = null
    private var leftSurfaceView: SurfaceView? = null

    /**
     * Gift and result managers for one side share the same container view; only the gift managers
     * report an empty queue.
     */
    private val leftGiftManager: AnimationMediaController
    private val leftResultManager: AnimationMediaController
    private val rightGiftManager: AnimationMediaController
    private val rightResultManager: AnimationMediaController

    /**
     * Views faded in and out together by toggleBattleViews; rebuilt by setGiftButtonVisibility and
     * startCoolDown and trimmed by hideRematchView, and null until one of these first runs.
     */
    private var animatedViews: Array<View>? = null

    /**
     * Current onboarding tooltip, rebuilt on every showGiftOnboarding call and hidden by
     * hideGiftOnboarding.
     */
    private var tooltipView: Tooltip.TooltipView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        // Inflation must come first, since every findViewById below reads from the inflated
        // layout.
        inflate(R.layout.sns_battle_view, true)
        // Injection must happen before the top fans adapters are built below, because they read
        // the lateinit imageLoader, which throws if accessed before it is set.
        ComponentLocator.from(context).inject(this)
        leftContainer = findViewById(R.id.sns_battler_left_container)!!
        rightContainer = findViewById(R.id.sns_battler_right_container)!!
        leftHeader = findViewById(R.id.sns_battler_left_header)!!
        ViewUtils.setOnClickListener(leftHeader, View.OnClickListener {
            listener?.showLeftStreamerProfile()
        })
        rightHeader = findViewById(R.id.sns_battler_right_header)!!
        ViewUtils.setOnClickListener(rightHeader, View.OnClickListener {
            listener?.showRightStreamerProfile()
        })
        leftScoreView = findViewById(R.id.sns_battler_left_score)!!
        rightScoreView = findViewById(R.id.sns_battler_right_score)!!
        leftGiftButton = findViewById(R.id.sns_battler_left_gift_btn)!!
        ViewUtils.setOnClickListener(leftGiftButton, View.OnClickListener {
            listener?.onLeftGiftClicked()
        })
        rightGiftButton = findViewById(R.id.sns_battler_right_gift_btn)!!
        ViewUtils.setOnClickListener(rightGiftButton, View.OnClickListener {
            listener?.onRightGiftClicked()
        })
        leftResultView = findViewById(R.id.sns_battler_left_result)!!
        rightResultView = findViewById(R.id.sns_battler_right_result)!!
        leftEndBroadcast = findViewById(R.id.sns_battler_left_end_broadcast)!!
        rightEndBroadcast = findViewById(R.id.sns_battler_right_end_broadcast)!!
        tagView = findViewById(R.id.sns_battler_tag)!!
        timerView = findViewById(R.id.sns_battler_timer)!!
        scoreBar = findViewById(R.id.sns_battler_score_bar)!!
        statusView = findViewById(R.id.sns_battler_status_view)!!
        alertMessage = findViewById(R.id.sns_battler_alert_message)!!
        closeButton = findViewById(R.id.sns_battler_close_btn)!!
        ViewUtils.setOnClickListener(closeButton, View.OnClickListener {
            listener?.onCloseButtonClicked()
        })

        // On API 29 and up a ripple background on the close button is replaced by a plain
        // transparent colour, so no ripple is drawn there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            closeButton.background is RippleDrawable) {
            closeButton.setBackgroundColor(Color.TRANSPARENT)
        }
        vsIcon = findViewById(R.id.sns_battler_vs_icon)!!
        leftFollowButton = findViewById(R.id.sns_battler_left_follow_btn)!!
        ViewUtils.setOnClickListener(leftFollowButton, View.OnClickListener {
            listener?.onFollowLeftBattlerToggled()
        })
        rightFollowButton = findViewById(R.id.sns_battler_right_follow_btn)!!
        ViewUtils.setOnClickListener(rightFollowButton, View.OnClickListener {
            listener?.onFollowRightBattlerToggled()
        })
        leftStreakView = findViewById(R.id.sns_battler_left_streak)!!
        // Both streak views report pill clicks to onGiftMessageClicked, which forwards the sender
        // id to the listener.
        leftStreakView.setListener(this)
        rightStreakView = findViewById(R.id.sns_battler_right_streak)!!
        rightStreakView.setListener(this)
        rematchView = findViewById(R.id.sns_battler_rematch)!!
        rematchView.listener = this
        leftGoalContainer = findViewById(R.id.sns_battler_left_goal_container)!!
        rightGoalContainer = findViewById(R.id.sns_battler_right_goal_container)!!
        leftMuteIcon = findViewById(R.id.sns_battle_left_sound_mute_icon)!!
        rightMuteIcon = findViewById(R.id.sns_battle_right_sound_mute_icon)!!

        leftOnboardingBackground = findViewById(R.id.sns_battler_left_gift_onboarding_background)!!
        rightOnboardingBackground = findViewById(R.id.sns_battler_right_gift_onboarding_background)!!

        leftTopFansView = findViewById(R.id.sns_battler_left_top_fans)!!
        leftTopFansAdapter = TopFansAdapter(context, imageLoader).apply {
            // Stable ids let the item animator below match rows across submitFans updates.
            setHasStableIds(true)
            leftTopFansView.adapter = this
        }

        val infoAnimator = TopFansItemAnimator().apply {
            changeDuration = 250
        }
        leftTopFansView.itemAnimator = infoAnimator

        rightTopFansView = findViewById(R.id.sns_battler_right_top_fans)!!
        rightTopFansAdapter = TopFansAdapter(context, imageLoader).apply {
            setHasStableIds(true)
            rightTopFansView.adapter = this
        }

        rightTopFansView.itemAnimator = TopFansItemAnimator().apply {
            changeDuration = 250
        }

        // Seeds the score texts, score bar and totals with zero once both score views and the
        // score bar exist.
        setLeftScore(0)
        setRightScore(0)

        // Corner radii are applied only on Lollipop and up; on older versions the containers keep
        // their layout shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val cornerRadius = DisplayUtils.getCornerRadius(resources)
            leftContainer.setCornerRadii(0, cornerRadius, 0, 0)
            rightContainer.setCornerRadii(0, cornerRadius, 0, 0)
        }

        val animationMediaContainer = findViewById<ViewGroup>(
            R.id.sns_battler_left_gift_animation_container
        )!!
        // The result and gift managers for this side draw into the same container.
        leftResultManager =
            AnimationMediaViewController(
                animationMediaContainer
            )
        leftGiftManager =
            AnimationMediaViewController(
                animationMediaContainer
            )
        // Tells the listener the left gift queue has drained, passing true for the left side.
        leftGiftManager.setOnAnimationsQueueEmptyListener(object : OnAnimationsQueueEmptyListener {
            override fun onAnimationsQueueEmpty() {
                listener?.onAnimationQueueEndListener(true)
            }
        })

        val rightAnimationMediaContainer = findViewById<ViewGroup>(
            R.id.sns_battler_right_gift_animation_container
        )!!
        rightResultManager =
            AnimationMediaViewController(
                rightAnimationMediaContainer
            )
        rightGiftManager =
            AnimationMediaViewController(
                rightAnimationMediaContainer
            )
        // Same as the left side, but passes false so the listener can tell the sides apart.
        rightGiftManager.setOnAnimationsQueueEmptyListener(object : OnAnimationsQueueEmptyListener {
            override fun onAnimationsQueueEmpty() {
                listener?.onAnimationQueueEndListener(false)
            }
        })

        // Load the styled attributes and set their properties
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.BattlesView, defStyleAttr, 0
        )
        // Falls back to the default asset when the attribute is unset; the huge repeat count keeps
        // the win animation looping.
        winAnimation = AssetAnimationMedia(
            attributes.getString(R.styleable.BattlesView_win_animation)
                ?: "battles_winner.json",
            repeatCount = Int.MAX_VALUE
        )
        // Returns the TypedArray to the framework pool; the value above must be read before this
        // call.
        attributes.recycle()
    }

    /**
     * Passes the status to the rematch view; DECLINED also removes that view from animatedViews so
     * later toggles don't fade it back in.
     */
    fun setRematchStatus(status: BattleRematchStatus) {
        rematchView.showStatus(status)
        // Hide the rematch view once it is declined
        if (status == BattleRematchStatus.DECLINED) {
            hideRematchView()
        }
    }

    /**
     * No-op when no goals widget has been set.
     */
    fun setGoalProgress(progress: Int) {
        goalsWidget?.progress = progress
    }

    /**
     * Hides the alert after two seconds: with animations on it scales to twice its size around its
     * centre while fading out, then is set GONE; with animations off it just goes GONE after the
     * same delay.
     */
    fun hideAlertAfterDelay() {
        val duration = TimeUnit.SECONDS.toMillis(2)

        if (animationsEnabled) {
            val scale = ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)

            val alpha = AlphaAnimation(1f, 0f)

            // Passing true makes the scale and alpha animations share one interpolator.
            val set = AnimationSet(true)
            set.addAnimation(scale)
            set.addAnimation(alpha)
            set.duration = duration

            set.setAnimationListener(object : ViewAnimations.AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    alertMessage.visibility = View.GONE
                }
            })

            alertMessage.startAnimation(set)
        } else {
            alertMessage.postDelayed({
                alertMessage.visibility = View.GONE
            }, duration)
        }
    }

    /**
     * Shows the last call text and starts the two second hide; called once per round from the
     * battle timer.
     */
    fun showLastCallAlert() {
        alertMessage.visibility = View.VISIBLE
        alertMessage.setText(R.string.sns_battles_last_call_alert)
        hideAlertAfterDelay()
    }

    /**
     * True only while both sides hold a surface.
     */
    fun hasSurfaceViews() = leftSurfaceView != null && rightSurfaceView != null

    /**
     * Releases both video surfaces and then returns the overlay to its starting state, including
     * clearing any goals widget.
     */
    fun releaseSurfaces() {
        rightSurfaceView = SurfaceViews.release(rightSurfaceView)
        leftSurfaceView = SurfaceViews.release(leftSurfaceView)
        resetBattleState()
        clearGoalsWidget()
    }

    /**
     * Fades a mute icon to VISIBLE or GONE over 500 ms; the running animator is kept in the view's
     * tag so a new call can cancel the previous fade first.
     */
    fun createFadeAnimationForMuteIco(
        ico: View,
        visible: Boolean
    ) {
        val old = ico.getTag(R.id.view_tag_animator) as? Animator
        old?.cancel()

        ViewAnimations
                .createFadeAnimator(if (visible) View.VISIBLE else View.GONE, ico, 500)
                .apply {
                    // Both end and cancel clear the tag, so a finished animator is never cancelled
                    // again by a later call.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            ico.setTag(R.id.view_tag_animator, null)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationCancel(animation)
                        }
                    })

                    // Stored before start so a call made while this fade runs can find and cancel
                    // it.
                    ico.setTag(R.id.view_tag_animator, this)
                }
                .start()
    }

    /**
     * Splits seconds into minutes and leftover seconds: 125 gives 2 and 5, and 59 gives 0 and 59,
     * which the string resource then formats.
     */
    fun formatTimer(durationInSeconds: Int): String {
        val minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds.toLong())
        val seconds = durationInSeconds % 60

        return resources.getString(R.string.sns_battles_timer_format, minutes, seconds)
    }

    /**
     * Stops and rewinds each gift button, except one whose onboarding overlay is showing, since
     * onboarding may be playing that button's animation.
     */
    fun resetGiftAnimations() {
        if (leftOnboardingBackground.visibility != View.VISIBLE) {
            resetLottie(leftGiftButton)
        }
        if (rightOnboardingBackground.visibility != View.VISIBLE) {
            resetLottie(rightGiftButton)
        }
    }

    /**
     * Restarts each gift button from frame zero, but leaves a button alone while it is already
     * playing so its animation isn't cut short.
     */
    fun playGiftAnimations() {
        if (!leftGiftButton.isAnimating) {
            resetLottie(leftGiftButton)
            leftGiftButton.playAnimation()
        }
        if (!rightGiftButton.isAnimating) {
            resetLottie(rightGiftButton)
            rightGiftButton.playAnimation()
        }
    }

    fun hasGoalsWidget() = goalsWidget != null

    /**
     * Hides both overlays and the current tooltip; showGiftOnboarding calls this before showing a
     * new one so only one side's onboarding is on screen.
     */
    fun hideGiftOnboarding() {
        leftOnboardingBackground.visibility = View.GONE
        rightOnboardingBackground.visibility = View.GONE
        tooltipView?.hide()
    }

    fun hideVsIcon() {
        vsIcon.visibility = View.INVISIBLE
    }

    /**
     * Shows the left result view, which starts the cool down and marks the battle ended, then
     * releases the left video surface.
     */
    fun showLeftCoolDown(coolDownInSeconds: Int) {
        showResultView(leftResultView, coolDownInSeconds)
        leftSurfaceView = SurfaceViews.release(leftSurfaceView)
    }

    /**
     * Shows the end-broadcast overlay and releases the left surface; unlike showLeftCoolDown it
     * does not start a cool down.
     */
    fun showLeftEndBroadcast() {
        leftEndBroadcast.visibility = View.VISIBLE
        leftSurfaceView = SurfaceViews.release(leftSurfaceView)
    }

    /**
     * Plays the looping win animation on the left side and adds one to that header's win count.
     */
    fun playLeftResultAnimation() {
        playResultAnimation(leftResultManager, leftHeader)
    }

    /**
     * Shows the no winner alert for two seconds and offers a rematch when the listener allows it
     * and no result view has ended the battle.
     */
    fun showNoWinner() {
        alertMessage.visibility = View.VISIBLE
        alertMessage.setText(R.string.sns_battles_no_winner)
        hideAlertAfterDelay()

        if (listener?.canShowRematch() == true && !battleEnded) {
            rematchView.visibility = View.VISIBLE
        }
    }

    fun setLeftMuteVisible(visible: Boolean) {
        createFadeAnimationForMuteIco(leftMuteIcon, visible)
    }

    /**
     * Hands the list to the adapter; resetBattleState clears it again.
     */
    fun setLeftTopFans(fans: List<SnsTopFan>) {
        leftTopFansAdapter.submitFans(fans)
    }

    fun setRightMuteVisible(visible: Boolean) {
        createFadeAnimationForMuteIco(rightMuteIcon, visible)
    }

    fun setRightTopFans(fans: List<SnsTopFan>) {
        rightTopFansAdapter.submitFans(fans)
    }

    /**
     * Adds a new completed-goal view to the shared goal animation container on each call and
     * returns the Completable from its challenge text animation; the view is not removed here.
     */
    fun addGoalCompletedView(goalTitle: String): Completable {
        val animationContainer = findViewById<ViewGroup>(R.id.sns_goal_animation_container)!!
        val goalCompletedView = GoalCompletedView(context)
        animationContainer.addView(goalCompletedView)
        return goalCompletedView.showChallengeText(goalTitle)
    }

    fun playLeftGiftAnimation(animation: AnimationMedia, callbacks: AnimationMediaCallbacks?) {
        leftGiftManager.play(animation, callbacks)
    }

    /**
     * Adds a gift pill for the sender to the left streak view, taking the name, image, premium
     * flag, id and requiresAny from the product, and returns whatever addMessage returns.
     */
    fun showLeftGiftPill(senderId: String, product: VideoGiftProduct): Int {
        return leftStreakView.addMessage(
            null,
            senderId,
            null,
            product.name,
            product.giftPillImageUrl,
            product.isPremium,
            product.id,
            null,
            product.requiresAny
        )
    }

    fun playRightGiftAnimation(animation: AnimationMedia, callbacks: AnimationMediaCallbacks?) {
        rightGiftManager.play(animation, callbacks)
    }

    fun showRightGiftPill(senderId: String, product: VideoGiftProduct): Int {
        return rightStreakView.addMessage(
            null,
            senderId,
            null,
            product.name,
            product.giftPillImageUrl,
            product.isPremium,
            product.id,
            null,
            product.requiresAny
        )
    }

    /**
     * Removing the rematch view from animatedViews keeps toggleBattleViews from fading it back in
     * after it has been hidden.
     */
    fun hideRematchView() {
        rematchView.visibility = View.GONE
        animatedViews = animatedViews?.toMutableList()?.apply {
            remove(rematchView)
        }?.toTypedArray()
    }

    /**
     * Cancelling alone leaves the animation on its current frame; setting progress to 0 also
     * rewinds it to the first frame.
     */
    private fun resetLottie(animationView: LottieAnimationView) {
        animationView.cancelAnimation()
        animationView.progress = 0f
    }

    /**
     * Hides the result, end broadcast, follow and rematch views and resets the timers, scores and gift animations
     */
    fun resetBattleState() {
        leftResultView.visibility = View.GONE
        rightResultView.visibility = View.GONE
        rightEndBroadcast.visibility = View.GONE
        leftEndBroadcast.visibility = View.GONE
        leftFollowButton.visibility = View.GONE
        rightFollowButton.visibility = View.GONE
        rematchView.visibility = View.GONE
        battleTimer?.cancel()
        battleTimer = null
        coolDownTimer?.cancel()
        coolDownTimer = null

        rematchView.showStatus(BattleRematchStatus.RESET)
        statusView.status = null

        // Both totals are zeroed and the texts set to "0" directly, without the setters, so the
        // headers receive no addDiamonds call here.
        totalLeftScore = 0
        totalRightScore = 0

        leftScoreView.text = "0"
        rightScoreView.text = "0"
        scoreBar.setScores(0, 0)
        leftGiftManager.clear()
        rightGiftManager.clear()
        leftTopFansAdapter.clearFans()
        rightTopFansAdapter.clearFans()
        leftStreakView.clearAll()
        rightStreakView.clearAll()

        rightTopFansAdapter.clearFans()
        leftTopFansAdapter.clearFans()

        // Lets the rematch view be offered again in the next battle.
        battleEnded = false
    }

    /**
     * Resets the shared widget and empties both goal containers, so a widget added on either side
     * is removed.
     */
    private fun clearGoalsWidget() {
        goalsWidget?.reset()
        goalsWidget = null
        leftGoalContainer.removeAllViews()
        rightGoalContainer.removeAllViews()
    }

    /**
     * Right-side twin of showLeftCoolDown.
     */
    fun showRightCoolDown(coolDownInSeconds: Int) {
        showResultView(rightResultView, coolDownInSeconds)
        rightSurfaceView = SurfaceViews.release(rightSurfaceView)
    }

    /**
     * Right-side twin of showLeftEndBroadcast.
     */
    fun showRightEndBroadcast() {
        rightEndBroadcast.visibility = View.VISIBLE
        rightSurfaceView = SurfaceViews.release(rightSurfaceView)
    }

    fun playRightResultAnimation() {
        playResultAnimation(rightResultManager, rightHeader)
    }

    /**
     * Sets the hashtag and the starting time text, and replaces any previous round timer; the new
     * timer is not started here, since resumeBattle is what calls start on it.
     */
    fun startBattleTimer(
        roundDurationInSeconds: Int,
        coolDownInSeconds: Int,
        lastCallThresholdInSeconds: Int,
        tag: String
    ) {
        if (appSpecifics.isDebugging()) {
            Log.i("BattlesView", "settingBattleInfo: roundDurationInSeconds = $roundDurationInSeconds")
        }

        tagView.text = resources.getString(R.string.sns_battle_hashtag, tag)
        timerView.text = formatTimer(roundDurationInSeconds)

        // Cancels the old timer first so two countdowns never write to timerView at once.
        battleTimer?.cancel()

        battleTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(roundDurationInSeconds.toLong()), TimeUnit.SECONDS.toMillis(1)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining milliseconds are truncated, so 29,600 ms left shows as 29 seconds.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                timerView.text = formatTimer(seconds)

                // Show last call only once
                if (seconds <= lastCallThresholdInSeconds && statusView.status != Status.LAST_CALL) {
                    statusView.status = Status.LAST_CALL
                    showLastCallAlert()
                    listener?.onBattleStatusChanged(Status.LAST_CALL)
                }
            }

            // A round that runs out moves straight into the cool down, with no result view shown.
            override fun onFinish() {
                startCoolDown(coolDownInSeconds)
            }
        }
    }

    /**
     * Attaches the left video so it sits under the side's other children, at index 0, copying the
     * given layout params into FrameLayout params; a different surface held before is released
     * first.
     */
    fun setLeftSurfaceView(surfaceView: SurfaceView, lp: ViewGroup.LayoutParams) {
        if (surfaceView != leftSurfaceView) {
            // Release the current single view if it doesn't match
            SurfaceViews.release(leftSurfaceView)
            leftSurfaceView = surfaceView
        }

        // Reparents only when needed, so calling this again with the same, already attached
        // surface does not remove and re-add it.
        if (surfaceView.parent != leftContainer) {
            Views.removeFromParent(surfaceView)

            leftContainer.addView(
                surfaceView,
                0,
                FrameLayout.LayoutParams(lp)
            )
        }

        // Tapping the video shows or hides the overlay views.
        ViewUtils.setOnClickListener(surfaceView, View.OnClickListener { toggleBattleViews() })
    }

    /**
     * Binds the header and then sets the score, which also updates the score bar with the current
     * right total.
     */
    fun setLeftBattler(name: String?, wins: Int, diamonds: Long, votes: Int) {
        leftHeader.bind(name, wins, diamonds)
        setLeftScore(votes)
    }

    override fun onAcceptRematchSelected() {
        listener?.onAcceptRematch()
    }

    /**
     * Hides the rematch view locally as well as telling the listener, so it disappears without
     * waiting for a DECLINED status.
     */
    override fun onDeclineRematchSelected() {
        listener?.onDeclineRematch()
        hideRematchView()
    }

    /**
     * Tears down in order: surfaces and battle state, gift queues, the listener, running gift
     * button animations and onboarding, then the framework's own detach.
     */
    override fun onDetachedFromWindow() {
        releaseSurfaces()
        leftGiftManager.release()
        rightGiftManager.release()

        setListener(null)

        if (leftGiftButton.isAnimating) {
            resetLottie(leftGiftButton)
        }
        if (rightGiftButton.isAnimating) {
            resetLottie(rightGiftButton)
        }
        hideGiftOnboarding()

        super.onDetachedFromWindow()
    }

    override fun onGiftMessageClicked(senderId: String) {
        listener?.onGiftStreakSelected(senderId)
    }

    /**
     * Reacts only when this view's own visibility changes, not when an ancestor's does; on any
     * change to hidden it drops onboarding and rewinds both gift buttons.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView != this) {
            return
        }
        if (changedView != null && visibility != View.VISIBLE) {
            hideGiftOnboarding()
            resetLottie(leftGiftButton)
            resetLottie(rightGiftButton)
        }
    }

    /**
     * Right-side twin of setLeftSurfaceView.
     */
    fun setRightSurfaceView(surfaceView: SurfaceView, lp: ViewGroup.LayoutParams) {
        if (surfaceView != rightSurfaceView) {
            // Release the current single view if it doesn't match
            SurfaceViews.release(rightSurfaceView)
            rightSurfaceView = surfaceView
        }

        if (surfaceView.parent != rightContainer) {
            Views.removeFromParent(surfaceView)

            rightContainer.addView(
                surfaceView,
                0,
                FrameLayout.LayoutParams(lp)
            )
        }

        ViewUtils.setOnClickListener(surfaceView, View.OnClickListener { toggleBattleViews() })
    }

    /**
     * Right-side twin of setLeftBattler.
     */
    fun setRightBattler(name: String?, wins: Int, diamonds: Long, votes: Int) {
        rightHeader.bind(name, wins, diamonds)
        setRightScore(votes)
    }

    /**
     * Order matters: startCoolDown runs while battleEnded is still false, so it may still offer a
     * rematch, and the flag is set only afterwards for later checks.
     */
    fun showResultView(resultView: View, coolDownInSeconds: Int) {
        resultView.visibility = View.VISIBLE
        battleTimer?.cancel()
        startCoolDown(coolDownInSeconds)
        battleEnded = true
    }

    /**
     * Shows the dimmed overlay and a tooltip above the chosen side's gift button and may start
     * that button's animation; it returns early when the button is not visible or not yet laid
     * out, because the tooltip needs it as an anchor.
     */
    fun showGiftOnboarding(isLeft: Boolean, isAnimationEnabled: Boolean) {
        if (isLeft && (leftGiftButton.visibility != View.VISIBLE || leftGiftButton.width == 0) ||
            !isLeft && (rightGiftButton.visibility != View.VISIBLE || rightGiftButton.width == 0)
        ) {
            return
        }
        // Picks the overlay and button for the requested side once, so the code below serves both
        // sides.
        val overlay = if (isLeft) leftOnboardingBackground else rightOnboardingBackground
        val button = if (isLeft) leftGiftButton else rightGiftButton

        hideGiftOnboarding()
        tooltipView = null
        overlay.visibility = View.VISIBLE
        // The tooltip is built on each call so it stays anchored to this side's button.
        if (tooltipView == null) {
            val themeResId = ThemeUtils.resolveAttribute(context, R.attr.snsBattlesGiftOnboardingTooltip).resourceId
            tooltipView = Tooltip.make(context, tooltipHelper.createBuilder()
                    .withStyleId(themeResId)
                    .anchor(button, Tooltip.Gravity.TOP)
                    .withArrow(true)
                    .text(resources, R.string.sns_battles_gift_onboarding_message)
                    .withCallback(object : Tooltip.Callback {
                        override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {
                        }

                        override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {
                        }

                        override fun onTooltipClose(
                            view: Tooltip.TooltipView,
                            fromUser: Boolean,
                            containsTouch: Boolean
                        ) {
                            // Matches ids so that closing a tooltip which is no longer the current
                            // one doesn't hide the overlay or stop the button.
                            if (view.getTooltipId() == tooltipView!!.getTooltipId()) {
                                overlay.visibility = View.GONE
                                if (isAnimationEnabled && button.isAnimating) {
                                    resetLottie(button)
                                }
                            }
                        }

                        override fun onTooltipFailed(tooltip: Tooltip.TooltipView?) {
                        }
                    })
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 0)
                    .build()
                )
        }

        // Shows the tooltip, starts the button animation if allowed and not already running, and
        // reports to the listener that onboarding was shown.
        tooltipView?.let {
            it.show()
            if (isAnimationEnabled && !button.isAnimating) {
                button.playAnimation()
            }
            listener?.onGiftOnboardingShown()
        }
    }

    /**
     * Showing makes both gift buttons visible and hides the follow buttons; hiding makes the gift
     * buttons INVISIBLE, so they keep their layout space, and drops any onboarding. Either way
     * animatedViews is rebuilt to match, with gift buttons only in the shown set.
     */
    fun setGiftButtonVisibility(show: Boolean) {
        if (show) {
            leftGiftButton.visibility = View.VISIBLE
            rightGiftButton.visibility = View.VISIBLE
            leftFollowButton.visibility = View.GONE
            rightFollowButton.visibility = View.GONE

            animatedViews =
                arrayOf(
                    leftHeader,
                    rightHeader,
                    leftScoreView,
                    rightScoreView,
                    leftGiftButton,
                    rightGiftButton,
                    tagView,
                    timerView,
                    scoreBar,
                    closeButton,
                    vsIcon,
                    rightTopFansView,
                    leftTopFansView,
                    leftStreakView,
                    rightStreakView
                )
        } else {
            leftGiftButton.visibility = View.INVISIBLE
            rightGiftButton.visibility = View.INVISIBLE
            hideGiftOnboarding()

            animatedViews =
                arrayOf(
                    leftHeader,
                    rightHeader,
                    leftScoreView,
                    rightScoreView,
                    tagView,
                    timerView,
                    scoreBar,
                    closeButton,
                    vsIcon,
                    rightTopFansView,
                    leftTopFansView,
                    leftStreakView,
                    rightStreakView
                )
        }
    }

    /**
     * Creates a widget for the goal, stores it in the shared slot and adds it to the left goal
     * container.
     */
    fun setLeftGoalsWidget(goal: Goal) {
        goalsWidget = GoalsBattlesWidget(context).apply {
            setup(goal)
        }
        leftGoalContainer.addView(goalsWidget)
    }

    fun setLeftLifetimeDiamonds(total: Long) {
        leftHeader.setDiamondCount(total)
    }

    /**
     * Stores the total before redrawing the score bar, which reads both stored totals; the same
     * total is also passed to the header's addDiamonds.
     */
    fun setLeftScore(totalScore: Int) {
        totalLeftScore = totalScore
        leftScoreView.text = scoreFormat.format(totalScore)
        scoreBar.setScores(totalLeftScore, totalRightScore)
        leftHeader.addDiamonds(totalScore)
    }

    /**
     * The listener also serves as the top fans callback for both adapters, so clearing it here
     * clears theirs too.
     */
    fun setListener(listener: BattlesViewListener?) {
        this.listener = listener

        rightTopFansAdapter.setCallback(listener)
        leftTopFansAdapter.setCallback(listener)
    }

    /**
     * Right-side twin of setLeftGoalsWidget; it overwrites the same shared widget slot.
     */
    fun setRightGoalsWidget(goal: Goal) {
        goalsWidget = GoalsBattlesWidget(context).apply {
            setup(goal)
        }
        rightGoalContainer.addView(goalsWidget)
    }

    fun setRightLifetimeDiamonds(total: Long) {
        rightHeader.setDiamondCount(total)
    }

    /**
     * Right-side twin of setLeftScore.
     */
    fun setRightScore(totalScore: Int) {
        totalRightScore = totalScore
        rightScoreView.text = scoreFormat.format(totalScore)
        scoreBar.setScores(totalLeftScore, totalRightScore)
        rightHeader.addDiamonds(totalScore)
    }

    fun showLeftGiftOnboarding(isAnimationEnabled: Boolean) {
        showGiftOnboarding(true, isAnimationEnabled)
    }

    fun showRightGiftOnboarding(isAnimationEnabled: Boolean) {
        showGiftOnboarding(false, isAnimationEnabled)
    }

    fun showVsIcon() {
        vsIcon.visibility = View.VISIBLE
    }

    /**
     * Plays the shared win animation on the given side's result manager and adds a win to that
     * header right away; when the animation reports its end, the rematch view is shown if the
     * listener allows it and the battle has not been ended by a result view.
     */
    private fun playResultAnimation(
        manager: AnimationMediaController,
        header: SnsBattlesChallengerHeaderView
    ) {
        val callbacks = object : AnimationMediaCallbacks {
            override fun onAnimationEnded(media: AnimationMedia) {
                // Won the battle! Show the rematch button.
                if (listener?.canShowRematch() == true && !battleEnded) {
                    rematchView.visibility = View.VISIBLE
                }
            }
        }
        manager.play(winAnimation, callbacks)
        header.incrementWins()
    }

    /**
     * Switches to cool down: the status view and any follow buttons the listener allows are put
     * first in animatedViews, then the rematch view when allowed, then the hidden-gift set, and a
     * countdown timer then updates the timer text each second.
     */
    private fun startCoolDown(coolDownInSeconds: Int) {
        // Read before setGiftButtonVisibility(false) below, which always makes the button
        // invisible; reading it later would always be true.
        val isLeftGiftHidden = leftGiftButton.visibility != View.VISIBLE
        statusView.status = Status.COOL_DOWN
        var menuViews: ArrayList<View> = arrayListOf(statusView)
        // Local copy so each check below works on one listener reference.
        val listener = listener

        leftFollowButton.isChecked = listener?.isFollowingLeftBattler() ?: false
        leftFollowButton.visibility = if (listener?.shouldShowLeftFollowView() == true) {
            menuViews.add(leftFollowButton)
            View.VISIBLE
        } else {
            View.GONE
        }

        rightFollowButton.isChecked = listener?.isFollowingRightBattler() ?: false
        rightFollowButton.visibility = if (listener?.shouldShowRightFollowView() == true) {
            menuViews.add(rightFollowButton)
            View.VISIBLE
        } else {
            View.GONE
        }

        // The rematch view is offered only when the left gift button was already hidden before
        // this cool down began.
        if (isLeftGiftHidden) {
            if (listener?.canShowRematch() == true && !battleEnded) {
                rematchView.showStatus(BattleRematchStatus.RESET)
                menuViews.add(rematchView)
            }
        }
        setGiftButtonVisibility(false)

        // Appends the base views from setGiftButtonVisibility(false) after the cool down controls,
        // e.g. status view, left follow button, then the thirteen base views.
        menuViews = animatedViews?.let {
            it.fold(menuViews) { acc, view ->
                acc.add(view); acc
            }
        } ?: menuViews

        animatedViews = menuViews.toTypedArray()
        listener?.onBattleStatusChanged(Status.COOL_DOWN)
        val duration = TimeUnit.SECONDS.toMillis(coolDownInSeconds.toLong())
        coolDownTimer?.cancel()
        coolDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onFinish() {}

            // Uses truncated remaining seconds like the round timer and also writes the same
            // timerView.
            override fun onTick(millisUntilFinished: Long) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                // When a rematch is allowed and the battle was not ended by a result view, the
                // rematch view is withdrawn on a tick showing exactly 5 seconds left.
                if (this@BattlesView.listener?.canShowRematch() == true && seconds == 5 && !battleEnded) {
                    hideRematchView()
                }
                timerView.text = formatTimer(seconds)
            }
        }.also {
            it.start()
        }
    }

    /**
     * Returns false when startBattleTimer has not built a timer. Otherwise it starts the timer,
     * which counts down from the full round length, fades the overlay views back in if hidden,
     * reports ACTIVE and hides the rematch view.
     */
    fun resumeBattle(): Boolean {
        return battleTimer?.let {
            it.start()
            if (vsIcon.visibility != View.VISIBLE) {
                toggleBattleViews()
            }
            listener?.onBattleStatusChanged(Status.ACTIVE)
            rematchView.visibility = View.GONE
            true
        } ?: false
    }

    /**
     * A hidden VS icon means the overlay views are hidden, so this fades every view in
     * animatedViews to the opposite state over 500 ms and tells the listener the new visibility.
     */
    fun toggleBattleViews() {
        val visible = vsIcon.visibility != View.VISIBLE
        val animator = AnimatorSet()
        animator.playTogether(
            animatedViews?.mapIndexed { index, _ ->
                ViewAnimations.createFadeAnimator(
                    if (visible) View.VISIBLE else View.GONE,
                    animatedViews!![index],
                    500
                )
            }
        )
        animator.start()

        listener?.onToggleViewsForBattles(
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    /**
     * Callbacks from the battle overlay to its host; it extends the top fans callback so one
     * object can also serve both top fans adapters.
     */
    interface BattlesViewListener : TopFansAdapter.TopFansCallback {
        fun onBattleStatusChanged(status: Status)
        fun canShowRematch(): Boolean
        fun isFollowingLeftBattler(): Boolean
        fun shouldShowLeftFollowView(): Boolean
        fun isFollowingRightBattler(): Boolean
        fun shouldShowRightFollowView(): Boolean
        fun onFollowLeftBattlerToggled()
        fun onFollowRightBattlerToggled()
        fun onAcceptRematch()
        fun onDeclineRematch()
        fun onAnimationQueueEndListener(isLeft: Boolean)
        fun onCloseButtonClicked()
        fun onLeftGiftClicked()
        fun onRightGiftClicked()
        fun onGiftStreakSelected(senderId: String)
        fun onGiftOnboardingShown()
        fun onToggleViewsForBattles(visibility: Int)
        fun showLeftStreamerProfile()
        fun showRightStreamerProfile()
    }
}
