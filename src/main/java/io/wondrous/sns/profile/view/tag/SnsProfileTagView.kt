/*
 * Shows one profile tag as an icon and up to two joined texts, and toggles a tooltip with the
 * category and the full text on click. Two constraint sets are prepared at inflation, and the
 * parent picks one through applyConstraints. Tooltip show and hide events go out through
 * TooltipCallback. onInterceptTouchEvent records whether a tooltip was showing when a touch began,
 * and the click listener reads that flag to choose between hiding and showing.
 */
package io.wondrous.sns.profile.view.tag

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat
import io.wondrous.sns.theme.resolveColorStateList
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import java.util.Locale
import locale.LocaleDirection
import resources.AttrRes2
import resources.BottomSheetIds
import resources.BottomSheetLayouts
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class SnsProfileTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs,
) {
    private val iconView: ImageView
    private val textView: TextView
    private val constraintLayout: ConstraintLayout
    private val expandedConstraints: ConstraintSet
    private val collapsedConstraints: ConstraintSet
    private val defaultIconTintColor: ColorStateList? by lazy {
        resolveColorStateList(context, AttrRes2.snsProfileTagIconColor, R.color.sns_profile_tag_icon_tint)
    }

    private var profileTag: ProfileTag? = null
    private var tooltip: Tooltip? = null
    var tooltipCallback: TooltipCallback? = null
    private var isTouching: Boolean = false

    init {
        inflate(context, BottomSheetLayouts.sns_profile_tag_item, this)
        iconView = findViewById<ImageView>(BottomSheetIds.sns_profile_tag_icon)
        textView = findViewById<TextView>(BottomSheetIds.sns_profile_tag_text)
        constraintLayout = findViewById<ConstraintLayout>(BottomSheetIds.sns_profile_tag_constraint)
        // Expanded constraints are built from the inflated constraintLayout, and collapsed ones
        // from a separate layout resource.
        expandedConstraints = ConstraintSet().also { it.g(constraintLayout) }
        collapsedConstraints = ConstraintSet().also {
            it.f(
                context,
                BottomSheetLayouts.sns_profile_tag_item_icon_only_constraint
            )
        }

        ViewUtils.setOnClickListener(this) { v ->
            profileTag?.also { tag ->
                val texts = tag.resolveTexts(context)
                val category = context.getString(tag.categoryResId)
                // For example, category "Interests" with texts [Music, Art] gives "Interests:
                // Music, Art".
                val contentDescription = "${category}: ${texts.joinToString()}"

                // Hides only when a tooltip exists and was showing as the touch began. The also
                // block returns the tooltip, so showTooltip is skipped after hiding. Otherwise a
                // new tooltip replaces the reference.
                tooltip?.takeIf { isTouching }?.also { tooltipView ->
                    hideTooltip()
                } ?: showTooltip(contentDescription)

            }
        }
    }

    fun bindTag(profileTag: ProfileTag) {
        // Equal tags return early, so an open tooltip survives a rebind with the same content.
        if (this.profileTag == profileTag) {
            return
        }
        this.profileTag = profileTag

        tooltip?.dismiss()
        tooltip = null

        // limit = 2 truncates, so [A, B, C] becomes "A, B, ...", while the tooltip lists every
        // text.
        textView.text = profileTag.resolveTexts(context).joinToString(limit = 2)
        iconView.applyIcon(profileTag.iconResId, defaultIconTintColor)
    }

    fun applyConstraints(isExpanded: Boolean) {
        (if (isExpanded) expandedConstraints else collapsedConstraints).c(constraintLayout)
    }

    private fun hideTooltip() {
        tooltip
            ?.takeIf { it.isShowing }?.dismiss()
        tooltip = null
    }

    /**
     * In right-to-left locales the tooltip is anchored at a screen position computed from [anchorView].
     */
    private fun Tooltip.Builder.anchorBuilder(anchorView: View): Tooltip.Builder {
        // Any layout direction other than LTR takes the screen-coordinate path.
        if (LocaleDirection.getLayoutDirection(Locale.getDefault()) != View.LAYOUT_DIRECTION_LTR) {
            val locationOnScreen = intArrayOf(0, 0)
            anchorView.getLocationOnScreen(locationOnScreen)
            val parentWidth = (parent as View).measuredWidth
            // x = right + pivotX/2 − parent width; for example, right 300, pivotX 50 and parent
            // width 1080 give −755. The y value stays the view's screen y.
            locationOnScreen[0] = (anchorView.right + anchorView.pivotX / 2).toInt() - parentWidth
            anchor(locationOnScreen[0], locationOnScreen[1])
        } else {
            anchor(this@SnsProfileTagView)
        }
        return this
    }

    private fun showTooltip(contentDescription: String) {
        // Width is capped at this tag's measured width, and the tooltip is shown inside the parent
        // above the tag.
        tooltip = Tooltip.Builder(context)
            .anchorBuilder(this)
            .styleId(R.style.SnsProfileView_TagToolTipOverlayStyle)
            .text(contentDescription)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .floatingAnimation(null)
            .overlay(false)
            .maxWidth(measuredWidth)
            .arrow(false)
            .customView(BottomSheetLayouts.sns_profile_tag_tooltip, BottomSheetIds.sns_profile_tooltip_text)
            .create()
            .also { newTooltip ->
                var isShown = false
                // isShown lets doOnFailure report a hide only if a show was already reported.
                newTooltip
                    .doOnShown {
                        // Let the tooltip's container ignore system window insets
                        it.contentView?.parent?.also { view ->
                            (view as View).fitsSystemWindows = false
                        }
                        isShown = true
                        tooltipCallback?.onTooltipShown(this@SnsProfileTagView)
                    }
                    .doOnFailure {
                        if (isShown) {
                            tooltipCallback?.onTooltipHidden()
                        }
                        tooltip = null
                    }
                    .doOnHidden {
                        tooltipCallback?.onTooltipHidden()
                    }
                    .show(parent as View, Tooltip.Gravity.TOP)
            }
    }

    /**
     * Detaching, as when the parent's setTags removes all views, dismisses any tooltip and drops
     * the reference.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tooltip?.dismiss()
        tooltip = null
    }

    private fun ImageView.applyIcon(@DrawableRes iconResId: Int, tintColor: ColorStateList?) {
        // A zero id leaves the current image and tint untouched.
        if (iconResId != 0) {
            setImageResource(iconResId)
            ImageViewCompat.setImageTintList(this, tintColor)
        }
    }

    /**
     * The parent layout implements this to count open tooltips and switch constraints.
     */
    interface TooltipCallback {
        fun onTooltipShown(view: SnsProfileTagView)
        fun onTooltipHidden()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Set on each intercepted event, before the click fires. The return value still comes from
        // super.
        isTouching = tooltip?.isShowing == true
        return super.onInterceptTouchEvent(ev)
    }

    companion object
}
