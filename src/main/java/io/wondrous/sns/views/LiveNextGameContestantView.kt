/*
 * Shows one next-game contestant box during a live stream, toggling its child views to match a
 * content state and whether the local user is the broadcaster. initView inflates the subclass
 * layout and wires the next and close buttons; after that, setContentState records the state and
 * routes it to the streamer or viewer branch. Queue count, countdown timers, face obscuring and
 * the contestant video surface are driven by separate calls that read the shared state fields.
 * Subclasses supply the layout, the call-to-action label and the CountDownTimer that updates the
 * top timer text.
 */
package io.wondrous.sns.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.R
import com.meetme.util.android.Views
import com.meetme.util.android.bindViewGroupId
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.view.SnsVideoContainerLayout
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.views.NextGameContestantView.ContentState
import io.wondrous.sns.views.timer.CountdownTimerView
import java.util.concurrent.TimeUnit
import video.SurfaceViews
import app.ui.res.ViewUtils
import io.reactivex.disposables.CompositeDisposable

abstract class LiveNextGameContestantView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NextGameContestantView {

    companion object

    //INFO Updateable fields
    var mainClickListener: NextGameContestantView.ClickListener? = null
    /**
     * While null, setContentState only records the state and changes no views. initView also reads
     * it for the label, with null treated as viewer, so it should be set before initView.
     */
    var broadcaster: Boolean? = null
    var currentUserInBox: Boolean? = null
    var currentUserCanJoinGame: Boolean = false // decides whether the waiting box shows the call to action or the waiting text
        set(value) {
            field = value
            // Refreshed only in WAITING, because the call-to-action views are hidden in every
            // other state and must stay hidden.
            if (currentContentState == ContentState.WAITING) {
                updateCallToAction()
            }
        }
    /**
     * Combined with the resource flag and a positive count in setQueueCount; all three must hold
     * for the count to show.
     */
    var showQueueCountEnabled: Boolean = true // flag to allow disabling the queue count
    var contestantData: T? = null
    /**
     * Read by showOrHideFace and the currentUserCanJoinGame setter to decide whether to apply
     * changes right away.
     */
    var currentContentState: ContentState? = null
    /**
     * The surface this view owns. It is released when a different surface is added or when
     * removeVideoSurfaceView runs.
     */
    var surfaceView: SurfaceView? = null

    lateinit var imageLoader: SnsImageLoader
    private var countDownTimer: CountDownTimer? = null
    /**
     * Applied right away only in CONTENT_SHOWN; otherwise it waits until a viewer in the box
     * reaches CONTENT_SHOWN.
     */
    private var faceShown: Boolean = false   // set by showOrHideFace()
    /**
     * Disposed on detach. With RxJava, anything added to a disposed CompositeDisposable is
     * disposed immediately.
     */
    val disposables = CompositeDisposable()
    private val showQueueCount: Boolean by lazy { resources.getBoolean(R.bool.sns_show_nd_contestant_view_queue_count_label) } // this field only represents an additional resource flag to display/hide the queue count. not related with screen state
    /**
     * Lets showWaitingState keep a count that setQueueCount made visible instead of hiding it
     * again.
     */
    private var queueCountHidden = true // internal flag that represents if the queue count should be hidden or displayed

    // region Views
    val boxVideoContainer: SnsVideoContainerLayout by bindViewGroupId(R.id.sns_next_date_contestant_video_container)
    val boxContestantName: TextView by bindViewGroupId(R.id.sns_next_date_contestant_name)
    val boxTopTimerView: TextView by bindViewGroupId(R.id.sns_next_date_contestant_timer)
    val boxAnimatedTimer: CountdownTimerView by bindViewGroupId(R.id.animated_timer)
    val boxWaitingLoadingBg: View by bindViewGroupId(R.id.sns_next_date_contestant_waiting_loading_bg)
    val boxLoadingContainer: View by bindViewGroupId(R.id.sns_next_date_contestant_loading)
    val nextBtnLoading: View by bindViewGroupId(R.id.sns_next_game_contestant_next_btn_loading)
    private val nextBtn: View by bindViewGroupId(R.id.sns_next_game_contestant_next_btn)
    private val boxContestantLoadingImage: ImageView by bindViewGroupId(R.id.sns_next_date_contestant_loading_image)
    private val boxActionHint: View by bindViewGroupId(R.id.sns_next_game_action_hint)
    private val boxWaitingText: View by bindViewGroupId(R.id.sns_next_game_waiting_text)
    private val boxCallToActionView: TextView by bindViewGroupId(R.id.sns_next_date_call_to_action_view)
    private val boxCloseBtn: View by bindViewGroupId(R.id.sns_next_date_close_btn)
    private val boxObscureView: View by bindViewGroupId(R.id.sns_next_game_contestant_obscure_view)
    private val boxPillNext: View by bindViewGroupId(R.id.sns_next_game_contestant_box_pill_next)
    private val boxDimmedBg: View by bindViewGroupId(R.id.sns_next_date_contestant_dimmed_bg)
    private val waitingInQueueView: TextView by bindViewGroupId(R.id.sns_next_game_waiting_in_queue)
    // endregion

    //region LifeCycle
    override fun initView(configRepository: ConfigRepository, imageLoader: SnsImageLoader) {
        // Must run first, since the lazily bound child views are looked up in the inflated
        // hierarchy.
        inflate(getLayoutResId())
        this.imageLoader = imageLoader
        // Disables the button and shows its spinner until setActionButtonsState(true) runs, which
        // the streamer branch does on CONTENT_SHOWN or LOADING.
        ViewUtils.setClickListener(nextBtn) {
            setActionButtonsState(false)
            nextBtnLoading.visibility = View.VISIBLE
            mainClickListener?.onContestantNextClick()
        }
        ViewUtils.setClickListener(boxCloseBtn) {
            mainClickListener?.onEndGameClick()
        }
        // The label is chosen once here; changing broadcaster later does not update it.
        boxCallToActionView.text = resources.getString(getLabelResId(broadcaster.orFalse()))
        boxVideoContainer.zOrderMediaOverlay = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops subscriptions and timer ticks so nothing updates the views after they leave the
        // window.
        disposables.dispose()
        countDownTimer?.cancel()
        countDownTimer = null
    }
    // endregion

    // region Core logic
    abstract fun getLayoutResId(): Int

    /**
     * Recorded even when broadcaster is null, so showOrHideFace and the call-to-action setter
     * still see the latest state.
     */
    override fun setContentState(contentState: ContentState) {
        currentContentState = contentState

        broadcaster?.let {
            if (it) {
                setStreamerContentState(contentState)
            } else {
                setViewerContentState(contentState)
            }
        }
    }

    /**
     * Overrides must call super so these base visibility changes still apply.
     */
    @CallSuper
    open fun setStreamerContentState(contentState: ContentState) {
        // Reset shared by every streamer state: pill hidden, close button shown, viewer
        // call-to-action views hidden.
        hidePillNext()
        boxCloseBtn.visibility = View.VISIBLE
        Views.setVisibilityFromBoolean(false, boxCallToActionView, boxActionHint, boxWaitingText)
        when (contentState) {
            ContentState.WAITING -> {
                setActionButtonsVisibility(false)
                // showWaitingState makes boxCallToActionView visible again, so in WAITING the
                // streamer sees the call to action but not the hint or waiting text.
                showWaitingState()
            }
            ContentState.CONTENT_SHOWN -> {
                setActionButtonsVisibility(true)
                setActionButtonsState(true)
                boxContestantName.visibility = View.VISIBLE
                Views.setVisibilityFromBoolean(false, boxWaitingLoadingBg, boxLoadingContainer)
            }
            ContentState.LOADING -> {
                setActionButtonsVisibility(true)
                setActionButtonsState(true)
                Views.setVisibilityFromBoolean(true, boxContestantName, boxWaitingLoadingBg, boxLoadingContainer)
            }
            // The next button stays visible but disabled during the end animation, and both timers
            // stop.
            ContentState.CONTESTANT_END_ANIMATION -> {
                showPillNext()
                setActionButtonsVisibility(true)
                setActionButtonsState(false)
                resetTimer()
            }
            else -> { /* ignore */ }
        }
    }

    open fun setViewerContentState(contentState: ContentState) {
        // The obscure view starts hidden and is shown again only through updateFaceVisibility.
        Views.setVisibilityFromBoolean(false, boxObscureView, boxCallToActionView, boxActionHint, boxWaitingText)
        hidePillNext()
        when (contentState) {
            ContentState.WAITING -> {
                showWaitingState()
                updateCallToAction() // this decides whether to show the call to action or the waiting text
            }
            ContentState.CONTENT_SHOWN -> {
                Views.setVisibilityFromBoolean(false, boxWaitingLoadingBg, boxLoadingContainer)
                boxContestantName.visibility = View.VISIBLE
                // Face obscuring applies only when the current user is the one in the box.
                if (currentUserInBox.orFalse()) {
                    updateFaceVisibility()
                }
            }
            ContentState.LOADING -> {
                Views.setVisibilityFromBoolean(true, boxContestantName, boxWaitingLoadingBg, boxLoadingContainer)
            }
            ContentState.CONTESTANT_END_ANIMATION -> {
                showPillNext()
                resetTimer()
            }
            else -> { /* ignore */ }
        }
    }

    override fun setQueueCount(queueCount: Int) {
        // Example: a count of 3 with both flags true shows the "in line" text with 3. A count of 0
        // or below always hides it.
        if (showQueueCountEnabled && queueCount > 0 && showQueueCount) {
            queueCountHidden = false
            waitingInQueueView.visibility = View.VISIBLE
            waitingInQueueView.text = resources.getString(R.string.sns_next_date_contestant_in_line, queueCount)
        } else {
            queueCountHidden = true
            waitingInQueueView.visibility = View.GONE
        }
    }

    /**
     * Hiding also hides the loading spinner. Showing leaves the spinner as it is.
     */
    open fun setActionButtonsVisibility(isVisible: Boolean) {
        if (isVisible) {
            nextBtn.visibility = View.VISIBLE
        } else {
            nextBtn.visibility = View.GONE
            nextBtnLoading.visibility = View.GONE
        }
    }

    /**
     * Disabling never shows the spinner; only the next-button click does.
     */
    open fun setActionButtonsState(isEnabled: Boolean) {
        nextBtn.isEnabled = isEnabled
        if (isEnabled) {
            nextBtnLoading.visibility = View.GONE
        }
    }

    /**
     * setQueueCount(0) always hides the count. Removing the surface then moves the box back to
     * WAITING.
     */
    override fun resetViewState() {
        setQueueCount(0)
        removeVideoSurfaceView()
    }
    // endregion

    // region Private logic
    fun showWaitingState() {
        resetTimer()
        Views.setVisibilityFromBoolean(true, boxCallToActionView, boxWaitingLoadingBg)
        Views.setVisibilityFromBoolean(false, boxLoadingContainer, boxContestantName)
        if (queueCountHidden) {
            waitingInQueueView.visibility = View.GONE
        }
    }

    fun setName(name: String?) {
        boxContestantName.text = Profiles.withDefaultName(name)
    }

    fun loadContestantImage(url: String?) {
        // Switches to LOADING first so the loading container and name show while the image request
        // runs.
        setContentState(ContentState.LOADING)
        val options = SnsImageLoader.ImageOptions.builder()
            .centered()
            .circular()
            .placeholderRes(R.drawable.sns_ic_default_profile_50)
            .build()
        imageLoader.loadImage(url, boxContestantLoadingImage, options)
    }

    fun startTopTimer(durationInSeconds: Long) {
        // A zero or negative duration only clears the timers and hides the top timer.
        if (durationInSeconds <= 0) {
            resetTimer()
        } else {
            boxTopTimerView.visibility = View.VISIBLE
            boxTopTimerView.text = formatDuration(durationInSeconds)
            boxTopTimerView.isActivated = false
            // Cancelling first keeps only one countdown running.
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(durationInSeconds).start()
        }
    }

    /**
     * The base class only starts and cancels the returned timer; the subclass decides what each
     * tick does.
     */
    abstract fun createCountDownTimer(durationInSeconds: Long) : CountDownTimer

    fun showPillNext() {
        Views.setVisibilityFromBoolean(true, boxPillNext, boxDimmedBg)
    }

    fun hidePillNext() {
        Views.setVisibilityFromBoolean(false, boxPillNext, boxDimmedBg)
    }


    fun updateFaceVisibility() {
        // Face shown: obscure view gone and name visible. Face not shown: obscure view visible and
        // name gone.
        boxObscureView.visibility = if (faceShown) View.GONE else View.VISIBLE
        boxContestantName.visibility = if (faceShown) View.VISIBLE else View.GONE
    }

    fun formatDuration(durationSeconds: Long): String {
        // Example: 125 seconds gives minutes 2 and seconds 5 (125 % 60), and both go to the format
        // string.
        val minutes = TimeUnit.SECONDS.toMinutes(durationSeconds)
        val seconds = durationSeconds % 60
        return resources.getString(R.string.sns_next_date_contestant_timer_format, minutes, seconds)
    }

    fun updateCallToAction() {
        if (currentUserCanJoinGame) {
            boxWaitingText.visibility = View.GONE
            boxActionHint.visibility = View.VISIBLE
            boxCallToActionView.visibility = View.VISIBLE
        } else {
            boxWaitingText.visibility = View.VISIBLE
            boxActionHint.visibility = View.GONE
            boxCallToActionView.visibility = View.GONE
        }
    }

    fun hideTopTimer() {
        boxTopTimerView.setVisible(false)
    }

    fun resetTimer() {
        // Clears both the animated timer and the text countdown.
        boxAnimatedTimer.clearTimers()
        countDownTimer?.cancel()
        countDownTimer = null
        hideTopTimer()
    }
    // endregion

    // region interface methods
    override fun addVideoSurfaceView(sv: SurfaceView) {
        sv.setId(R.id.sns_broadcast_next_date_video)
        // The old surface is released only when a different instance arrives, so adding the same
        // surface again keeps it alive.
        if (surfaceView != sv) {
            SurfaceViews.release(surfaceView)
            surfaceView = sv
        }
        // Detached from any other parent and inserted at index 0, so it sits beneath the
        // container's other children.
        if (sv.getParent() != boxVideoContainer) {
            Views.removeFromParent(sv)
            boxVideoContainer.addView(sv, 0)
        }
    }

    override fun removeVideoSurfaceView() {
        // Takes whatever SurfaceViews.release returns. resetTimer is called here too because
        // setContentState changes nothing while broadcaster is null.
        surfaceView = SurfaceViews.release(surfaceView)
        setContentState(ContentState.WAITING)
        resetTimer()
        contestantData = null
    }

    /**
     * Always stored, so the choice applies later if the box is not in CONTENT_SHOWN yet.
     */
    override fun showOrHideFace(isShow: Boolean) {
        faceShown = isShow
        if (currentContentState == ContentState.CONTENT_SHOWN) {
            updateFaceVisibility()
        }
    }
    // endregion

    // region Abstract methods
    @StringRes
    abstract fun getLabelResId(isBroadcaster: Boolean): Int
    // endregion
}
