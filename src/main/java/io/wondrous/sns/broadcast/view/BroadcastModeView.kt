/*
 * Switches a broadcast screen among preloaded ConstraintSets, one for each broadcast mode:
 * default, single guest small, medium or large, two to four guests, next date and next guest.
 * onFinishInflate binds the child views, clones the inflated layout into the default set and sets
 * the initialized flag; several public setters return early until then. Header guideline and
 * visibility changes are written into every set, so a later mode switch keeps them, and then
 * currentSet is reapplied to show them at once. setMode picks the set for the mode and adjusts
 * video z-order and frame alpha, while setGuestName and setSoundMuted manage the guest name badge
 * and the mute icon.
 */
package io.wondrous.sns.broadcast.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.meetme.util.android.ViewAnimations
import com.meetme.util.androidx.constraintlayout.ConstraintSets
import compat.ContextCompat
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.util.extensions.setVisible
import kotlin.math.roundToInt
import com.squareup.phrase.Phrase
import com.aa.swipe.R
import app.ui.res.ViewUtils

class BroadcastModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in onFinishInflate; guards the lateinit views below, which are unbound before
     * inflation finishes.
     */
    private var initialized = false
    private lateinit var hostVideoContainer: SnsVideoContainerLayout
    private lateinit var hostNameView: TextView
    private lateinit var guestNameLargeView: TextView
    private lateinit var giftIconLargeView: View
    private lateinit var contestsContainer: View
    private lateinit var muteIco: View
    /**
     * Pixel sizes read once in init and used when the VIP badge is added to or removed from the
     * guest name.
     */
    private val vipNamePaddingDefault: Int
    private val vipNamePaddingLeft: Int
    private val vipNamePaddingDrawable: Int
    /**
     * Remembered so that applyVisibility keeps the mute icon state that setSoundMuted last chose.
     */
    private var muteIconVisible: Boolean = false
    /**
     * Read only by applyVisibility and setMode, so changing it has no visible effect until one of
     * them runs.
     */
    var showViewerGiftIcon: Boolean = false

    fun setGiftIconListener(listener: View.OnClickListener) {
        ViewUtils.setClickListener(giftIconLargeView, listener)
    }

    fun setGuestNameListener(listener: View.OnClickListener?) {
        ViewUtils.setClickListener(guestNameLargeView, listener)
    }

    /**
     * No initialized check here; it edits all sets and reapplies the current one. visibilityFor
     * lets a view be VISIBLE only when both its set condition holds and the argument is VISIBLE,
     * so INVISIBLE or GONE hides all four header views in every set.
     */
    fun applyVisibility(visibility: Int) {
        // Update the header views' visibility in every set
        for (s in allSets) {
            // The host name is kept only in the large and the two- to four-guest sets; the
            // default, small, medium and next sets get GONE.
            s.setVisibility(R.id.sns_video_host_name, visibilityFor(s in listOf(largeSet, twoGuestsSet, threeGuestsSet, fourGuestsSet), visibility))
            s.setVisibility(R.id.sns_guest_large_layout_name, visibilityFor(s === largeSet, visibility))
            s.setVisibility(R.id.sns_guest_large_layout_gift,
                    visibilityFor(s === largeSet && showViewerGiftIcon, visibility))
            // Uses muteIconVisible, so hiding and then showing the header brings the mute icon
            // back only if sound is still muted.
            s.setVisibility(R.id.sns_sound_mute_icon, visibilityFor(muteIconVisible, visibility))
        }

        // Apply the set for the current mode to display that change.
        currentSet.applyTo(this)
    }

    /**
     * Empty until onFinishInflate clones the inflated layout into it, so Default mode restores the
     * XML constraints.
     */
    private var defaultSet: ConstraintSet = ConstraintSet()
    /**
     * The other sets are loaded from layout resources at construction, before any child view
     * exists.
     */
    private var smallSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_broadcast_mode_small_set) }
    private var mediumSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_broadcast_mode_medium_set) }
    private var largeSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_broadcast_mode_large_set) }
    private val twoGuestsSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_multi_guest_2_guests_view) }
    private val threeGuestsSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_multi_guest_3_guests_view) }
    private val fourGuestsSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_multi_guest_4_guests_view) }
    private val nextDateSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_broadcast_mode_next_date_set) }
    private val nextGuestSet: ConstraintSet = ConstraintSet().apply { ConstraintSets.loadCompat(this, context, R.layout.sns_broadcast_mode_next_guest_set) }
    /**
     * Compared by identity (===) in setGuestName and getChildDrawingOrder, so it must always hold
     * one of the set instances above.
     */
    private var currentSet: ConstraintSet = defaultSet
    /**
     * Every set listed here receives the guideline and visibility edits; a set left out of this
     * array would lose them on a mode switch.
     */
    private var allSets = arrayOf(defaultSet, smallSet, mediumSet, largeSet, twoGuestsSet, threeGuestsSet, fourGuestsSet, nextDateSet, nextGuestSet)

    var currentMode: BroadcastMode = BroadcastMode.Default
        private set

    init {
        vipNamePaddingDefault = resources.getDimensionPixelSize(R.dimen.sns_guest_vip_name_padding_default)
        vipNamePaddingLeft = resources.getDimensionPixelSize(R.dimen.sns_guest_vip_name_padding_left)
        vipNamePaddingDrawable = resources.getDimensionPixelSize(R.dimen.sns_guest_vip_name_padding_drawable)

        // On these older versions the getChildDrawingOrder override below only takes effect once
        // custom drawing order is enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setChildrenDrawingOrderEnabled(true)
        }
    }

    /**
     * Sets the guideline's distance in pixels from the parent's end edge in every set, then
     * applies the current set so the change shows now.
     */
    fun setHeaderLeftGuideline(end: Int) {
        if (!initialized) return

        for (constraintSet in allSets) {
            constraintSet.setGuidelineEnd(R.id.sns_broadcast_header_left_guideline, end)
        }
        currentSet.applyTo(this)
    }

    fun setHeaderRightGuideline(end: Int) {
        if (!initialized) return

        for (constraintSet in allSets) {
            constraintSet.setGuidelineEnd(R.id.sns_broadcast_header_right_guideline, end)
        }
        currentSet.applyTo(this)
        invalidate()
    }

    fun setHostName(name: String?) {
        if (!initialized) return

        hostNameView.text = name
    }

    /**
     * Set the guest name shown in the large guest layout,
     * with the ability to show a VIP badge.
     */
    fun setGuestName(name: String?, isVipBadgeVisible: Boolean, badgeTier: SnsBadgeTier) {
        if (!initialized) return

        // Null when name is null, which hides the name block below.
        val formatted = name?.let { formatGuestName(it) }

        // Don't show the text block at all if we don't have a name
        val visibility = if (formatted == null) GONE else VISIBLE
        // Only the large set is edited; other sets keep their own name visibility.
        largeSet.setVisibility(R.id.sns_guest_large_layout_name, visibility)
        when {
            // A hidden badge or TIER_NONE clears the drawable; a visible tier other than 1 to 4
            // leaves the previous drawable and padding unchanged.
            isVipBadgeVisible && badgeTier != SnsBadgeTier.TIER_NONE -> when (badgeTier) {
                SnsBadgeTier.TIER_1 -> setGuestNameLargeViewDrawable(R.drawable.sns_ic_bc_vip_tier_1)
                SnsBadgeTier.TIER_2 -> setGuestNameLargeViewDrawable(R.drawable.sns_ic_bc_vip_tier_2)
                SnsBadgeTier.TIER_3 -> setGuestNameLargeViewDrawable(R.drawable.sns_ic_bc_vip_tier_3)
                SnsBadgeTier.TIER_4 -> setGuestNameLargeViewDrawable(R.drawable.sns_ic_bc_vip_tier_4)
                else -> Unit
            }
            else -> {
                // Remove drawable
                guestNameLargeView.setCompoundDrawables(null, null, null, null)
                // Symmetric padding without a badge; with a badge the left side uses
                // vipNamePaddingLeft instead.
                guestNameLargeView.setPadding(vipNamePaddingDefault, 0, vipNamePaddingDefault, 0)
            }
        }

        // If another set is showing, the new visibility takes effect when setMode next selects
        // largeSet.
        if (currentSet === largeSet) {
            currentSet.applyTo(this)
        }

        guestNameLargeView.text = formatted
    }

    fun setMode(mode: BroadcastMode) {
        if (!initialized) return

        currentMode = mode
        // Each mode replaces currentSet before applying it; multi-guest counts other than 2 to 4
        // throw from getMultiGuestSet.
        if (mode is BroadcastMode.MultiGuest) {
            currentSet = getMultiGuestSet(mode)
            currentSet.applyTo(this)

            hostVideoContainer.setVideoFrameAlpha(1f)
        } else if (mode is BroadcastMode.SingleGuest) {
            currentSet = getSingleGuestSet(mode)
            currentSet.applyTo(this)

            // Large display puts the host video on the media overlay layer above the guest and
            // makes its frame opaque; small and medium do the reverse with a frame alpha of 0.
            val show = mode.isLargeDisplay
            val guestVideoContainer = findViewById<SnsVideoContainerLayout>(R.id.sns_guest_view)
            guestVideoContainer.setZOrderMediaOverlay(!show)
            hostVideoContainer.setZOrderMediaOverlay(show)
            hostVideoContainer.setVideoFrameAlpha(if (show) 1f else 0f)
            // Set directly on the views in addition to the constraint set, tying the name and gift
            // icon to the large display.
            guestNameLargeView.setVisible(show)
            giftIconLargeView.setVisible(show && showViewerGiftIcon)
        } else if (mode is BroadcastMode.NextDate) {
            currentSet = nextDateSet
            currentSet.applyTo(this)
        } else if (mode is BroadcastMode.NextGuest) {
            currentSet = nextGuestSet
            currentSet.applyTo(this)
        } else if (mode == BroadcastMode.Default) {
            // Must begin before applyTo so that the transition captures the constraint change and
            // fades it in.
            TransitionManager.beginDelayedTransition(this, Fade())
            currentSet = defaultSet
            currentSet.applyTo(this)
            val guestVideoContainer = findViewById<SnsVideoContainerLayout>(R.id.sns_guest_view)
            guestVideoContainer.setZOrderMediaOverlay(true)
            hostVideoContainer.setZOrderMediaOverlay(false)
            hostVideoContainer.setVideoFrameAlpha(0f)
        }
    }

    fun setSoundMuted(muted: Boolean) {
        muteIconVisible = muted
        for (s in allSets) {
            s.setVisibility(R.id.sns_sound_mute_icon, if (muted) VISIBLE else GONE)
        }

        // The running animator is kept in a view tag so that a quick second toggle cancels the
        // first before starting its own.
        var animator = muteIco.getTag(R.id.view_tag_animator) as? Animator
        animator?.cancel()

        val data = if (muted) VISIBLE else GONE
        // Animates the icon to the new visibility over 500 ms.
        animator = ViewAnimations.animateVisibility(data, muteIco, 500)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                muteIco.setTag(R.id.view_tag_animator, null)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Ending and cancelling both clear the tag, so a finished animator is never
                // cancelled again later.
                onAnimationCancel(animation)
            }
        })
        muteIco.setTag(R.id.view_tag_animator, animator)
        animator.start()
    }

    private fun setGuestNameLargeViewDrawable(@DrawableRes resId: Int) {
        val drawable = getVipBadgeDrawable(resId)
        // setCompoundDrawables uses the drawable's own bounds, so the size must be set from the
        // dimension resources first.
        drawable.setBounds(0, 0,
                resources.getDimension(R.dimen.sns_guest_vip_name_drawable_width).roundToInt(),
                resources.getDimension(R.dimen.sns_guest_vip_name_drawable_height).roundToInt())
        guestNameLargeView.setCompoundDrawables(drawable, null, null, null)
        guestNameLargeView.setPadding(vipNamePaddingLeft, 0, vipNamePaddingDefault, 0)
        guestNameLargeView.compoundDrawablePadding = vipNamePaddingDrawable
    }

    private fun getMultiGuestSet(mode: BroadcastMode.MultiGuest): ConstraintSet {
        return when (mode.guestCount) {
            2 -> twoGuestsSet
            3 -> threeGuestsSet
            4 -> fourGuestsSet
            else -> throw IllegalStateException("Invalid number of guests = ${mode.guestCount} for multi-guest ")
        }
    }

    private fun getSingleGuestSet(mode: BroadcastMode.SingleGuest): ConstraintSet {
        return when (mode.display) {
            GuestDisplay.SMALL -> smallSet
            GuestDisplay.MEDIUM -> mediumSet
            GuestDisplay.LARGE -> largeSet
        }
    }

    /**
     * Phrase fills the name placeholder in the string resource with the name after its spaces are
     * made non-breaking.
     */
    private fun formatGuestName(name: String): CharSequence {
        return Phrase.from(context, R.string.sns_guest_large_layout_name_format)
                .put("name", toNonBreakingSpaces(name))
                .format()
    }

    // Replaces regular spaces with non-breaking spaces so the name stays on one line
    private fun toNonBreakingSpaces(name: String): String = name.replace(' ', '\u00A0')

    /**
     * The !! throws if the resource cannot be loaded as a drawable.
     */
    private fun getVipBadgeDrawable(@DrawableRes resId: Int): Drawable
            = ContextCompat.getDrawable(context, resId)!!

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set first so that setters called after this point find the views bound below.
        initialized = true

        hostVideoContainer = findViewById(R.id.sns_videoContainer)
        hostVideoContainer.setVideoFrameAlpha(0f)

        hostNameView = findViewById(R.id.sns_video_host_name)
        guestNameLargeView = findViewById(R.id.sns_guest_large_layout_name)
        giftIconLargeView = findViewById(R.id.sns_guest_large_layout_gift)
        contestsContainer = findViewById(R.id.sns_contests_container)
        muteIco = findViewById(R.id.sns_sound_mute_icon)

        // Copies the constraints of the inflated children, which become the Default mode layout.
        defaultSet.clone(this)
    }

    // Overriding ViewGroup.getChildDrawingOrder is needed pre-API 21 to enforce the z-order of views
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // Only on old versions with the large set showing, the child at drawingPosition is mapped
        // to a fixed index by its id; unlisted ids and all other cases use the default order.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && currentSet === largeSet) {
            // Manually set the drawing order for the large guest set
            val view = getChildAt(drawingPosition)
            return when (view.id) {
                R.id.sns_broadcast_header_left_guideline -> 0
                R.id.sns_broadcast_header_right_guideline -> 1
                R.id.sns_videoContainer -> 2
                R.id.sns_guest_view -> 3
                R.id.sns_second_guest_view -> 4
                R.id.sns_third_guest_view -> 5
                R.id.sns_fourth_guest_view -> 6
                R.id.sns_next_date_contestant_view -> 7
                R.id.sns_next_guest_contestant_view -> 8
                R.id.sns_contests_container -> 9
                R.id.sns_guest_large_layout_name -> 10
                R.id.sns_video_host_name -> 11
                R.id.sns_sound_mute_icon -> 12
                else -> super.getChildDrawingOrder(childCount, drawingPosition)
            }
        }
        return super.getChildDrawingOrder(childCount, drawingPosition)
    }

    /**
     * Example: visibilityFor(true, VISIBLE) gives VISIBLE; visibilityFor(true, INVISIBLE) and
     * visibilityFor(false, VISIBLE) both give GONE.
     */
    private fun visibilityFor(condition: Boolean, visibility: Int): Int {
        return if (condition && visibility == VISIBLE) VISIBLE else GONE
    }

}
