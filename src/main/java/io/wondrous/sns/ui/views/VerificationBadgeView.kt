/*
 * Draws a verification badge as a background image with a centered badge image on top, inside a
 * frame. Before the frame is built, a theme overlay is applied to the context. During init the
 * sizes and colors are then read from styled attributes, falling back to the small badge style and
 * small dimension resources. They are applied once: the background gets a square size and an
 * optional tint, and the badge gets a square centered size and a color filter.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import com.aa.swipe.R
import resources.BadgeIds

class VerificationBadgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(wrapContext(context), attrs, defStyleAttr) {

    /**
     * Each setter invalidates, but only init assigns these fields here, and their values reach the
     * children only through the layout params set in init.
     */
    private var backgroundSize: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var badgeSize: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var badgeBackground: ColorStateList? = null
        set(value) {
            field = value
            invalidate()
        }
    @ColorInt
    private var badgeColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Resolved lazily on first use, which happens in init after the layout is inflated.
     */
    private val backgroundView by lazy { findViewById<ImageView>(BadgeIds.img_background)!! }
    private val badgeView by lazy { findViewById<ImageView>(BadgeIds.img_badge)!! }

    init {
        inflate(context, R.layout.sns_verification_badge, this)

        // Values come from the view's attributes first, then the theme's small badge style
        // attribute, then the small badge style resource.
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SnsVerificationBadgeView,
                R.attr.snsVerificationBadgeStyleSmall,
                R.style.Sns_VerificationBadge_Badge_Small)

        backgroundSize = typedArray.getDimensionPixelSize(
                R.styleable.SnsVerificationBadgeView_sns_backgroundSize,
                context.resources.getDimensionPixelSize(R.dimen.sns_verification_badge_border_size_small))
        badgeSize = typedArray.getDimensionPixelSize(
                R.styleable.SnsVerificationBadgeView_sns_badgeSize,
                context.resources.getDimensionPixelSize(R.dimen.sns_verification_badge_size_small))

        // Null when the attribute is absent, in which case the background keeps its own tint.
        badgeBackground = typedArray.getColorStateList(R.styleable.SnsVerificationBadgeView_sns_badgeBackground)
        badgeColor = typedArray.getColor(R.styleable.SnsVerificationBadgeView_sns_badgeColor, Color.BLACK)
        // The typed array is released here, so all values are read before this point.
        typedArray.recycle()

        badgeBackground?.let {
            ImageViewCompat.setImageTintList(backgroundView, it)
        }

        backgroundView.apply {
            // Background is square, sized by backgroundSize on both sides.
            layoutParams = LayoutParams(backgroundSize, backgroundSize)
        }

        badgeView.apply {
            setColorFilter(badgeColor)
            layoutParams = LayoutParams(badgeSize, badgeSize).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * wrapContext must be static because it runs in the superclass constructor argument, before
     * this instance exists.
     */
    companion object {

        // Applies the badge theme overlay to the given context's own theme.
        private fun wrapContext(context: Context): Context {
            // With force set to false, attributes the theme already defines are kept. The caller's
            // own theme object is changed, so other views sharing this context see the overlay
            // too.
            context.theme.applyStyle(R.style.Sns_VerificationBadge_ThemeOverlay, false)
            return context
        }
    }
}
