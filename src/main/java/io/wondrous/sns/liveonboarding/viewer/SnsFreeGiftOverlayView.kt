/*
 * Dims the whole view, cuts a rounded transparent window with a border over the first gift slot of
 * a gift menu, loops a sparkle animation over that slot and shows a tooltip below it. show waits
 * for the next pre-draw pass, then computes the slot bounds from the screen width and the menu's
 * position in the window. onDraw paints the dim layer into an offscreen bitmap that onSizeChanged
 * sizes. A tap on the sparkle or anywhere else runs the matching callback and hides the overlay,
 * and hiding the overlay removes the tooltip.
 */
package io.wondrous.sns.liveonboarding.viewer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.airbnb.lottie.LottieAnimationView
import compat.ColorCompat
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.extensions.getLocationOnWindow
import io.wondrous.sns.util.extensions.inflate
import it.sephiroth.android.library.tooltip.Tooltip
import listeners.ClickListeners
import res.Colors
import res.Dimens
import com.aa.swipe.R
import res.Layouts
import res.Strings
import res.Styles

class SnsFreeGiftOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val sparkleView: LottieAnimationView

    /**
     * Canvas over bitmap, rebuilt with it in onSizeChanged; onDraw needs both to exist before the
     * first draw.
     */
    private lateinit var canvasBitmap: Canvas
    private lateinit var bitmap: Bitmap

    @ColorInt
    private val dialogBackgroundColor: Int = ColorCompat.getColor(context, Colors.sns_live_onboarding_viewer_dialog_bg)
    private val cornerRadius: Float = resources.getDimension(Dimens.sns_live_onboarding_viewer_frame_border_corners)
    /**
     * Fills with the CLEAR mode, so whatever it covers in the bitmap becomes fully transparent
     * instead of painted.
     */
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    /**
     * Strokes the border back on top of the cleared hole with normal blending.
     */
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ColorCompat.getColor(context, Colors.sns_live_onboarding_viewer_frame_border_color)
        strokeWidth = resources.getDimension(Dimens.sns_live_onboarding_viewer_frame_border_width)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    // Still null while the super constructor runs, which may already call onVisibilityChanged
    private val initialized: Unit = Unit

    private val tooltipHelper = TooltipHelper()

    /**
     * Window-coordinate rectangle of the highlighted slot; while null, onDraw keeps drawing the
     * bitmap's previous content.
     */
    private var sparkleBounds: RectF? = null

    /**
     * Tooltip anchor, set by layoutSparkles; showTooltip does nothing until it exists.
     */
    private var anchorPoint: Point? = null
    var onOverlayClickListener: (() -> Unit)? = null
    var onGiftClickListener: (() -> Unit)? = null

    init {
        inflate(Layouts.sns_free_gift_overlay_view)
        // A ViewGroup skips onDraw by default, so drawing must be enabled for the dim layer to
        // appear.
        setWillNotDraw(false)

        sparkleView = findViewById<LottieAnimationView>(R.id.sns_onboarding_sparkles_animation_view).apply {
            setAnimation("gift-onboarding-sparkle.json")
            setRepeatCount(ValueAnimator.INFINITE)
            // The gift callback runs before the overlay hides, so the callback still sees it
            // visible.
            ClickListeners.setOnClickListener(this, View.OnClickListener {
                onGiftClickListener?.invoke()
                hideOverlay()
            })
        }

        // Taps that miss the sparkle land on the overlay itself and go to the other callback.
        ClickListeners.setOnClickListener(this, View.OnClickListener {
            onOverlayClickListener?.invoke()
            hideOverlay()
        })
    }

    private fun showTooltip() {
        // Removes any tooltip with the same id first, so repeated shows never stack two tooltips.
        tooltipHelper.hideTooltip(FREE_GIFT_TOOLTIP_ID)

        anchorPoint?.let {
            val tooltip = Tooltip.make(
                context,
                tooltipHelper.createBuilderWithId(FREE_GIFT_TOOLTIP_ID)
                    .anchor(it, Tooltip.Gravity.BOTTOM)
                    .text(resources.getString(Strings.sns_tap_to_send_your_first_gift_for_free))
                    .withStyleId(Styles.Sns_TooltipLayout_FirstFreeGift)
                    .withArrow(false)
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_NONE, 0L)
                    .build()
            )
            with(TooltipHelper) {
                tooltip.showInWindow(this@SnsFreeGiftOverlayView)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        sparkleBounds?.let { sparkleBounds ->
            this.canvasBitmap.apply {
                // Wipes the last frame to transparent before repainting, because the bitmap is
                // reused across draws.
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                drawColor(dialogBackgroundColor)
                // The order matters: fill, then punch the hole, then draw the border, or the
                // border would be cleared or covered.
                drawRoundRect(sparkleBounds, cornerRadius, cornerRadius, clearPaint)
                drawRoundRect(sparkleBounds, cornerRadius, cornerRadius, borderPaint)
            }
        }

        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvasBitmap = Canvas(bitmap)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of ancestors also arrive here and are ignored.
        if (changedView != this) return

        if (initialized != null && visibility != View.VISIBLE) {
            tooltipHelper.hideAll()
        }
    }

    /**
     * Assumes the highlighted gift is the first item of its row, starting one spacing from the
     * left edge at the menu's top. Example: width 1080, spacing 10, four per row gives (1080 - 10
     * * 5) / 4 = 257.5, so the bounds run from x 10 to 267.5.
     */
    private fun layoutSparkles(giftMenu: View, itemsPerRow: Int) {
        val giftItemHeight = resources.getDimension(Dimens.sns_purchasable_item_height)
        val giftItemSpacing = resources.getDimension(Dimens.sns_gift_menu_decoration_space)
        val giftItemWidth = (resources.displayMetrics.widthPixels - giftItemSpacing * (itemsPerRow + 1)) / itemsPerRow
        // Window coordinates are drawn as view-local ones, so the hole lines up only when the
        // overlay starts at the window's top-left.
        val giftOnScreenY = giftMenu.getLocationOnWindow().y.toFloat()

        sparkleBounds = RectF(
            giftItemSpacing,
            giftOnScreenY,
            giftItemSpacing + giftItemWidth,
            giftOnScreenY + giftItemHeight
        )
        // The sparkle view is larger than the slot by this amount and is shifted by half of it on
        // each axis, so it stays centered on the hole.
        val sparkleBoundsDiff = resources.getDimension(Dimens.sns_live_onboarding_viewer_sparkle_view_diff)

        (sparkleView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = (giftItemWidth + sparkleBoundsDiff).toInt()
            it.height = (giftItemHeight + sparkleBoundsDiff).toInt()
            it.leftMargin = (giftItemSpacing - (sparkleBoundsDiff / 2)).toInt()
            it.topMargin = (giftOnScreenY - (sparkleBoundsDiff / 2)).toInt()
            sparkleView.layoutParams = it

            // x is half the sparkle view's width with no margin added; y is the sparkle view's
            // bottom edge.
            anchorPoint = Point(it.width / 2, it.topMargin + it.height)
        }
    }

    fun hideOverlay() {
        sparkleView.h()
        // GONE reaches onVisibilityChanged, which removes the tooltip.
        visibility = View.GONE
    }

    fun show(giftMenu: View, itemsPerRow: Int) {
        // An overlay that is already visible is not laid out again or given another tooltip.
        if (visibility == View.VISIBLE) {
            return
        }

        // Runs once, just before the next draw, when the menu has been laid out and its window
        // position is real.
        doOnPreDraw {
            layoutSparkles(giftMenu, itemsPerRow)
            sparkleView.r()
            showTooltip()
        }

        // Making the view visible is what triggers the draw pass that runs the block above.
        visibility = View.VISIBLE
    }

    companion object {
        private const val FREE_GIFT_TOOLTIP_ID = 100
    }
}
