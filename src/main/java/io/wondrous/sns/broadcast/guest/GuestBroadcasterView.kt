/*
 * Hosts one broadcast guest's video surface together with overlay controls (exit, camera, mute
 * checkbox and icon, gift, VIP badge, name), a loading placeholder with a pulsing background
 * colour, and a volume indicator that hides itself. Layout is described by three ConstraintSet
 * objects for small, medium and large display modes, and visibility changes are passed to all
 * three through setViewVisibility. Boolean flags remember each control's requested state so
 * setControlsVisibility can work out visibility again when the overlay is shown. Clicks go to an
 * optional GuestBroadcastListener, along with the streamUid bound when each handler was set.
 * attachGuestSurface creates the animation controller, reset detaches the surface, and
 * onDetachedFromWindow releases the controller and the timer.
 */
package io.wondrous.sns.broadcast.guest

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import base.BaseFragment3

import com.meetme.util.android.Views
import com.meetme.util.androidx.constraintlayout.ConstraintSets

import androidx.core.content.ContextCompat

import io.wondrous.sns.broadcast.view.SnsVideoContainerLayout
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.ui.views.lottie.AnimationMediaController
import io.wondrous.sns.ui.views.lottie.AnimationMediaViewController
import io.wondrous.sns.util.extensions.toVisibility

import com.aa.swipe.R
import app.resources.DrawableIds

import viewutil.ViewUtils

class GuestBroadcasterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SnsVideoContainerLayout(context, attrs, defStyleAttr) {

    private val audioVolumeIndicator: View
    private val exitButton: View
    private val muteView: GuestMuteView
    private val giftButton: View
    private val vipBadgeView: ImageView

    private lateinit var guestNameView: TextView

    /**
     * smallConstraintSet is filled in init by passing this view to g, while the medium and large
     * sets come from their own layout resources through ConstraintSets.loadCompat.
     */
    val smallConstraintSet: ConstraintSet
    val mediumConstraintSet: ConstraintSet
    val largeConstraintSet: ConstraintSet
    /**
     * The sets are kept in small, medium, large order, so setViewVisibility passes each change to
     * every mode's set and not only to the current one.
     */
    private val constraintSets: Array<ConstraintSet>
    /**
     * Starts as smallConstraintSet, and only applyConstraintSet changes it afterwards.
     */
    private var currentConstraintSet: ConstraintSet

    /**
     * Set when startBackgroundAnimation cannot run because a surface is attached or the view is
     * not VISIBLE. onVisibilityChanged consumes it, and reset clears it.
     */
    private var pendingBackgroundAnimation = false
    /**
     * True after setControlsVisibility gets anything other than VISIBLE. While it is true,
     * setVipBadgeVisibility only records its flag.
     */
    private var controlsHidden = false

    var surfaceView: SurfaceView? = null

    /**
     * These flags keep the last requested state of each control so setControlsVisibility can
     * combine it with the overlay visibility. For example, exitButtonVisible true with VISIBLE
     * gives VISIBLE, and with INVISIBLE gives GONE.
     */
    private var viewerMuteIconEnabled = false
    private var muted = false
    private var exitButtonVisible: Boolean = false
    private var cameraButtonVisible: Boolean = false
    private var streamerMuteEnabled: Boolean = false
    private var listener: GuestBroadcastListener? = null
    private var removeGuestListener: (() -> Unit)? = null

    private var giftButtonVisible: Boolean = false
    private var vipBadgeVisible: Boolean = false
    private var timerActive: Boolean = false

    /**
     * Created on first use by startBackgroundAnimation. Every frame checks the same condition as
     * startBackgroundAnimation and cancels the animator once a surface is attached or the view
     * stops being VISIBLE, which leaves the background at the last colour it reached.
     */
    private val backgroundAnimator: Animator by lazy {
        val gradientMin = ContextCompat.getColor(context, R.color.sns_guest_loading_1)
        val gradientMax = ContextCompat.getColor(context, R.color.sns_guest_loading_2)
        ValueAnimator.ofObject(ArgbEvaluator(), gradientMin, gradientMax).apply {
            // The platform long animation time sets one pass between the two colours, and REVERSE
            // with INFINITE then swings back and forth until cancelled.
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            addUpdateListener { updatedAnimation ->
                if (!hasSurface() && visibility == View.VISIBLE) {
                    setBackgroundColor(updatedAnimation.animatedValue as Int)
                } else {
                    updatedAnimation.cancel()
                }
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    /**
     * Every callback except the camera one carries the streamUid captured when the matching click
     * handler was bound.
     */
    interface GuestBroadcastListener {
        fun onGuestCameraButtonClicked()
        fun onGuestSurfaceClicked(streamUid: Int)
        fun onGuestExitButtonClicked(streamUid: Int)
        fun onGuestMuteClicked(streamUid: Int)
        fun onGuestGiftClicked(streamUid: Int)
    }

    /**
     * Stays null until attachGuestSurface runs, and is set back to null on detach, so
     * playAnimation and setAnimationVisibility do nothing in those periods.
     */
    private var animationController: AnimationMediaController? = null

    init {
        inflate(context, R.layout.sns_guest_view_default, this)

        // The lambda uses largeConstraintSet, which is assigned later in init. This works only
        // because the lambda runs on inset dispatch after construction. Returning insets unchanged
        // passes them on to children.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            // Update the inset placeholder's top margin from the window insets.
            largeConstraintSet.B(R.id.sns_guest_window_inset_placeholder, ConstraintSet.TOP, insets.l())
            // The inset value goes only into the large set, so c is called again only when large
            // mode is current.
            if (currentConstraintSet == largeConstraintSet) {
                currentConstraintSet.c(this)
            }
            insets
        }

        audioVolumeIndicator = findViewById(R.id.sns_guest_audio_volume_indicator)
        exitButton = findViewById(R.id.sns_guestExitBtn)
        muteView = findViewById(R.id.sns_guestMuteCheckBox)
        giftButton = findViewById(R.id.sns_guestGiftBtn)
        vipBadgeView = findViewById(R.id.sns_guestVipBadge)

        // The camera callback needs no streamUid, so it is bound once here and not in a setter.
        ViewUtils.onClick(findViewById<View>(R.id.sns_guestCameraBtn)) {
            listener?.onGuestCameraButtonClicked()
        }

        findViewById<View>(R.id.sns_guestUserLoading)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.sns_guest_loading_bg_color))

        guestNameView = findViewById(R.id.sns_guestName)

        // currentConstraintSet must be assigned before init ends because it is a non-null
        // property, and the small set has to exist before then.
        smallConstraintSet = ConstraintSet().also { it.g(this) }
        mediumConstraintSet = ConstraintSet().also { ConstraintSets.loadCompat(it, context, R.layout.sns_guest_view_medium) }
        largeConstraintSet = ConstraintSet().also { ConstraintSets.loadCompat(it, context, R.layout.sns_guest_view_large) }
        constraintSets = arrayOf(smallConstraintSet, mediumConstraintSet, largeConstraintSet)
        currentConstraintSet = smallConstraintSet
    }

    /**
     * The surface gets a fixed id so the constraint sets can address it. A different surface
     * replaces the old one, which goes through BaseFragment3.detach. If the surface is already a
     * child, its click handler keeps the streamUid from the earlier call.
     */
    fun attachGuestSurface(surfaceView: SurfaceView, streamUid: Int) {
        surfaceView.id = R.id.sns_broadcast_guest_video
        if (this.surfaceView != surfaceView) {
            BaseFragment3.detach(this.surfaceView)
            this.surfaceView = surfaceView
        }

        if (surfaceView.parent != this) {
            Views.removeFromParent(surfaceView)
            ViewUtils.onClick(surfaceView) {
                listener?.onGuestSurfaceClicked(streamUid)
            }

            // Index 0 draws the video beneath the inflated overlay controls.
            addView(surfaceView, 0)
            currentConstraintSet.apply {
                ConstraintSets.connectToParent(this, surfaceView)
                c(this@GuestBroadcasterView)
            }
        }

        // After the block above, the surface's parent is this view, so the controller is rebuilt
        // on this view on every call.
        animationController = AnimationMediaViewController(surfaceView.parent as ViewGroup)
        setViewVisibility(R.id.sns_guestUserLoading, GONE)
    }

    /**
     * Skips work when the same set is requested again, so repeated setDisplayMode calls with one
     * mode cost nothing.
     */
    fun applyConstraintSet(constraintSet: ConstraintSet) {
        if (currentConstraintSet != constraintSet) {
            currentConstraintSet = constraintSet
            constraintSet.c(this)
        }
    }

    /**
     * muted is stored even when no mute UI is showing, because setControlsVisibility later uses
     * viewerMuteIconEnabled && muted.
     */
    fun setGuestMuted(isMuted: Boolean) {
        muted = isMuted
        if (muteView.visibility == VISIBLE) {
            muteView.setChecked(isMuted)
        }
        if (viewerMuteIconEnabled) {
            setViewVisibility(R.id.sns_guestMuteIcon, isMuted.toVisibility())
            currentConstraintSet.c(this)
        }
    }

    /**
     * The loading placeholder and the background animation both depend on this check.
     */
    fun hasSurface(): Boolean {
        return surfaceView != null
    }

    fun resetMute() {
        muteView.cancelAnimation()
    }

    private var hideTimer: CountDownTimer? = null

    /**
     * Also called from the timer's onFinish, and it clears timerActive so isTimerActive reports
     * false.
     */
    fun hideVolumeIndicator() {
        timerActive = false
        hideTimer?.cancel()
        if (audioVolumeIndicator.visibility == VISIBLE) {
            audioVolumeIndicator.visibility = GONE
        }
    }

    fun isTimerActive(): Boolean {
        return timerActive
    }

    fun playAnimation(animation: AnimationMedia, callback: AnimationMediaCallbacks) {
        animationController?.play(animation, callback)
    }

    /**
     * The surface click handler is removed before detaching. The removal callback runs at most
     * once, because it is set to null after use. The stored visibility flags are left untouched,
     * so a later setControlsVisibility(VISIBLE) brings the controls back from them.
     */
    fun reset() {
        surfaceView?.let { ViewUtils.onClick(it, null) }
        surfaceView = BaseFragment3.detach(surfaceView)

        animationController?.clear()
        removeGuestListener?.invoke()
        removeGuestListener = null

        pendingBackgroundAnimation = false
        guestNameView.text = null
        ViewUtils.onClick(muteView, null)

        setViewVisibility(R.id.sns_guestExitBtn, GONE)
        setViewVisibility(R.id.sns_guestCameraBtn, GONE)
        setViewVisibility(R.id.sns_guestUserLoading, GONE)
        setViewVisibility(R.id.sns_guestMuteCheckBox, GONE)
        setViewVisibility(R.id.sns_guestMuteIcon, GONE)
        setViewVisibility(R.id.sns_guestGiftBtn, GONE)
        setViewVisibility(R.id.sns_guestVipBadge, GONE)
    }

    fun setAudioVolumeLevel(volumeLevel: Float) {
        muteView.setAudioVolumeLevel(volumeLevel)
    }

    /**
     * Each call restarts a 1000 ms one-shot countdown, so the indicator stays up while calls keep
     * arriving less than a second apart. It hides one second after the last call. onTick is empty
     * because the interval equals the total time.
     */
    fun showVolumeIndicator() {
        timerActive = true
        if (audioVolumeIndicator.visibility != VISIBLE) {
            audioVolumeIndicator.visibility = VISIBLE
        }

        if (hideTimer == null) {
            hideTimer = object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // The timer is cancelled and dropped on detach, and this check guards any
                    // finish that arrives while the view is not attached.
                    if (isAttachedToWindow) {
                        hideVolumeIndicator()
                    }
                }
            }
        }

        hideTimer?.cancel()
        hideTimer?.start()
    }

    /**
     * If a surface is still attached when visibility later becomes VISIBLE, the retry defers again
     * and sets the pending flag once more.
     */
    fun startBackgroundAnimation() {
        if (!hasSurface() && visibility == View.VISIBLE) {
            backgroundAnimator.start()
        } else {
            pendingBackgroundAnimation = true
        }
    }

    /**
     * The placeholder is VISIBLE exactly when no surface is attached, and GONE otherwise.
     */
    fun updateLoading() {
        setViewVisibility(R.id.sns_guestUserLoading, (!hasSurface()).toVisibility())
        currentConstraintSet.c(this)
    }

    /**
     * After this runs, a new animation controller exists only if attachGuestSurface is called
     * again.
     */
    override fun onDetachedFromWindow() {
        hideTimer?.cancel()
        hideTimer = null

        animationController?.release()
        animationController = null

        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The flag is cleared before the retry so that a retry which is deferred again can set it
        // anew.
        if (pendingBackgroundAnimation && visibility == VISIBLE) {
            pendingBackgroundAnimation = false
            startBackgroundAnimation()
        }
    }

    fun setAnimationVisibility(visibility: Int) {
        animationController?.setVisibility(visibility)
    }

    fun setCameraButtonVisibility(isVisible: Boolean) {
        cameraButtonVisible = isVisible
        setViewVisibility(R.id.sns_guestCameraBtn, isVisible.toVisibility())
        currentConstraintSet.c(this)
    }

    /**
     * Each control combines its stored flag with the requested visibility through
     * computeVisibility. For example, viewerMuteIconEnabled true with muted false gives GONE for
     * the mute icon even when visibility is VISIBLE. The name simply follows visibility.
     */
    fun setControlsVisibility(visibility: Int) {
        // Keep name and gift button hidden in large mode
        setViewVisibility(R.id.sns_guestName, visibility)
        largeConstraintSet.C(R.id.sns_guestName, GONE)
        largeConstraintSet.C(R.id.sns_guestGiftBtn, GONE)

        setViewVisibility(R.id.sns_guestExitBtn, computeVisibility(exitButtonVisible, visibility))
        setViewVisibility(R.id.sns_guestCameraBtn, computeVisibility(cameraButtonVisible, visibility))
        setViewVisibility(R.id.sns_guestMuteCheckBox, computeVisibility(streamerMuteEnabled, visibility))
        setViewVisibility(R.id.sns_guestMuteIcon, computeVisibility(viewerMuteIconEnabled && muted, visibility))
        setViewVisibility(R.id.sns_guestGiftBtn, computeVisibility(giftButtonVisible, visibility))
        setViewVisibility(R.id.sns_guestVipBadge, computeVisibility(vipBadgeVisible, visibility))
        largeConstraintSet.C(R.id.sns_guestGiftBtn, GONE)
        largeConstraintSet.C(R.id.sns_guestVipBadge, GONE)
        currentConstraintSet.c(this)

        // Recorded last, so setVipBadgeVisibility sees the new state.
        controlsHidden = visibility != VISIBLE
    }

    fun setDisplayMode(displayMode: GuestDisplay) {
        when (displayMode) {
            GuestDisplay.SMALL -> applyConstraintSet(smallConstraintSet)
            GuestDisplay.MEDIUM -> applyConstraintSet(mediumConstraintSet)
            GuestDisplay.LARGE -> applyConstraintSet(largeConstraintSet)
        }
    }

    /**
     * The streamUid is fixed when the handler is bound, while listener is read at click time, so
     * setListener may come before or after this call.
     */
    fun setExitButtonClickListener(streamUid: Int) {
        ViewUtils.onClick(exitButton) { listener?.onGuestExitButtonClicked(streamUid) }
    }

    fun setExitButtonVisibility(isVisible: Boolean) {
        exitButtonVisible = isVisible
        setViewVisibility(R.id.sns_guestExitBtn, isVisible.toVisibility())
        currentConstraintSet.c(this)
    }

    fun setGiftButtonClickListener(streamUid: Int) {
        ViewUtils.onClick(giftButton) {
            listener?.onGuestGiftClicked(streamUid)
        }
    }

    /**
     * Unlike setVipBadgeVisibility, this applies even while the controls are hidden.
     */
    fun setGiftButtonVisibility(isVisible: Boolean) {
        giftButtonVisible = isVisible
        constraintSets.forEach { constraintSet ->
            // Always keep button invisible in large mode
            if (constraintSet != largeConstraintSet) {
                constraintSet.C(R.id.sns_guestGiftBtn, isVisible.toVisibility())
            }
        }
        currentConstraintSet.c(this)
    }

    /**
     * A null name clears the text.
     */
    fun setGuestName(guestName: String?) {
        guestNameView.text = guestName
    }

    fun setListener(listener: GuestBroadcastListener?) {
        this.listener = listener
    }

    fun setMuteButtonClickListener(streamUid: Int) {
        ViewUtils.onClick(muteView) {
            listener?.onGuestMuteClicked(streamUid)
        }
    }

    fun setRemoveGuestListener(removeListener: () -> Unit) {
        this.removeGuestListener = removeListener
    }

    fun setStreamerMuteBtnEnabled(shouldEnable: Boolean) {
        streamerMuteEnabled = shouldEnable
        setViewVisibility(R.id.sns_guestMuteCheckBox, shouldEnable.toVisibility())
        currentConstraintSet.c(this)
    }

    /**
     * Enabling alone does not show the icon. It appears on the next setGuestMuted(true) or
     * setControlsVisibility call, while disabling hides it at once.
     */
    fun setViewerMuteIconEnabled(shouldEnable: Boolean) {
        this.viewerMuteIconEnabled = shouldEnable
        if (!shouldEnable) {
            setViewVisibility(R.id.sns_guestMuteIcon, GONE)
            currentConstraintSet.c(this)
        }
    }

    /**
     * TIER_NONE clears the image and returns before setImageResource is reached. The badge's
     * visibility is handled separately by setVipBadgeVisibility.
     */
    fun setVipBadge(badgeTier: SnsBadgeTier) {
        vipBadgeView.setImageResource(when (badgeTier) {
            SnsBadgeTier.TIER_1 -> DrawableIds.sns_vip_guest_pill_tier1
            SnsBadgeTier.TIER_2 -> DrawableIds.sns_vip_guest_pill_tier2
            SnsBadgeTier.TIER_3 -> DrawableIds.sns_vip_guest_pill_tier3
            SnsBadgeTier.TIER_4 -> DrawableIds.sns_vip_guest_pill_tier4
            SnsBadgeTier.TIER_NONE -> {
                vipBadgeView.setImageDrawable(null)
                return
            }
        })
    }

    fun setVipBadgeVisibility(isVisible: Boolean) {
        vipBadgeVisible = isVisible

        // While the controls are hidden, only the flag is stored, and setControlsVisibility
        // applies it when the overlay is shown again.
        if (controlsHidden) {
            return
        }
        constraintSets.forEach { constraintSet ->
            // Always keep badge invisible in large mode
            if (constraintSet != largeConstraintSet) {
                constraintSet.C(R.id.sns_guestVipBadge, isVisible.toVisibility())
            }
        }
        currentConstraintSet.c(this)
    }

    /**
     * Any parent value other than VISIBLE yields GONE rather than INVISIBLE. For example, (true,
     * INVISIBLE) gives GONE and (true, VISIBLE) gives VISIBLE.
     */
    fun computeVisibility(enabled: Boolean, parentVisibility: Int) : Int =
        if (enabled && parentVisibility == VISIBLE) VISIBLE else GONE

    /**
     * This includes the large set, so callers that keep large mode hidden pass GONE to
     * largeConstraintSet after calling it.
     */
    fun setViewVisibility(@IdRes viewId: Int, targetVisibility: Int) {
        constraintSets.forEach { constraintSet ->
            constraintSet.C(viewId, targetVisibility)
        }
    }
}
