/*
 * Shows a styled message bubble with an arrow aimed at an anchor view, then hides it after a
 * delay. show reads the offset, colour, padding and text appearance from a style resource and
 * tints the bubble and both arrows with that colour. Unless the tooltip is already visible, it
 * then makes it visible, positions the arrow on the next pre-draw, installs a debounced click
 * action and posts the auto-hide. showBelow forwards to show with the bottom arrow selected.
 * TooltipHost exposes a tooltip instance from whatever implements it.
 */
package com.aa.swipe.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import com.aa.swipe.R
import com.aa.swipe.databinding.ArrowMessageBinding
import com.elvodex.util.DensityUtils
import com.elvodex.util.setDebouncedClickListener

class GenericTooltip
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private lateinit var binding: ArrowMessageBinding

        init {
            binding = ArrowMessageBinding.inflate(LayoutInflater.from(context), this, true)
            // Starts hidden. Only show makes it visible.
            this.visibility = GONE
        }

        // Once laid out, shows the arrow on the requested side and lines it up with the anchor view
        private fun positionArrow(
            anchorView: View,
            arrowPointsUp: Boolean,
            arrowOffsetX: Int,
        ) {
            // Waits for pre-draw so that the arrow's width and the anchor's position are measured.
            // The arrow is centred on the anchor's centre relative to this view's x, then shifted
            // by the offset. For example, anchor x 100, anchor width 40, tooltip x 20, arrow width
            // 16 and offset 16 give 100 + 20 - 20 - 8 + 16 = 108.
            doOnPreDraw {
                val arrow = if (arrowPointsUp) binding.topArrow else binding.bottomArrow
                binding.topArrow.isVisible = arrowPointsUp
                binding.bottomArrow.isVisible = !arrowPointsUp
                arrow.translationX = anchorView.x + anchorView.width / 2f - x - arrow.width / 2f + arrowOffsetX
            }
        }

        fun show(
            message: String,
            duration: Int,
            anchorView: View,
            onClickAction: () -> Unit,
            arrowPointsUp: Boolean,
            styleRes: Int,
        ) {
            context.theme?.run {
                // Any attribute missing from styleRes falls back to a default: a 16dp offset,
                // swipe_blue background, 8dp padding or the AppTheme_Tolltip_Text text style.
                val typedArray = obtainStyledAttributes(null, R.styleable.GenericTooltip, 0, styleRes)

                val offsetX =
                    typedArray.getDimensionPixelSize(
                        R.styleable.GenericTooltip_tooltipOffsetX,
                        DEFAULT_OFFSET_X,
                    )
                val backgroundColor =
                    typedArray.getColor(
                        R.styleable.GenericTooltip_tooltipBackground,
                        this@GenericTooltip.resources.getColor(R.color.swipe_blue, this),
                    )
                val marginVertical =
                    typedArray.getDimensionPixelSize(
                        R.styleable.GenericTooltip_tooltipMarginVertical,
                        DEFAULT_MESSAGE_PADDING,
                    )
                val marginHorizontal =
                    typedArray.getDimensionPixelSize(
                        R.styleable.GenericTooltip_tooltipMarginHorizontal,
                        DEFAULT_MESSAGE_PADDING,
                    )

                val textStyle =
                    typedArray.getResourceId(
                        R.styleable.GenericTooltip_tooltipTextStyle,
                        R.style.AppTheme_Tolltip_Text,
                    )

                // Recycled only after every value has been read, because the TypedArray must not
                // be used after recycling.
                typedArray.recycle()

                // The bubble is tinted only when the message background is a GradientDrawable. The
                // padding and text appearance apply either way.
                binding.message.run {
                    text = message

                    (background as? GradientDrawable)?.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)

                    setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical)

                    setTextAppearance(textStyle)
                }

                // Both arrows get the same tint, so whichever arrow is shown matches the bubble.
                binding.topArrow.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                binding.bottomArrow.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)

                // Because run is inline, this return leaves show itself. A repeat call while
                // visible updates the text and styling but keeps the earlier arrow position, click
                // action and hide timer.
                if (this@GenericTooltip.isVisible) {
                    return
                }

                this@GenericTooltip.isVisible = true

                positionArrow(anchorView, arrowPointsUp, offsetX)

                // A click anywhere on the tooltip goes through the debounced listener to
                // onClickAction.
                this@GenericTooltip.setDebouncedClickListener {
                    onClickAction()
                }

                // Auto-hide after duration
                this@GenericTooltip.postDelayed({
                    // Runs after duration milliseconds. The theme has no isVisible, so this hides
                    // the tooltip itself.
                    isVisible = false
                }, duration.toLong())
            }
        }

        fun showBelow(
            message: String,
            duration: Int,
            view: View,
            styleRes: Int,
            onClick: () -> Unit,
        ) {
            // Passing false for arrowPointsUp shows the bottom arrow and hides the top one.
            show(message, duration, view, onClick, false, styleRes)
        }

        // Gives code outside the host a single GenericTooltip to call show or showBelow on.
        interface TooltipHost {
            val tooltip: GenericTooltip
        }

        companion object {
            /**
             * Converted from dp to pixels once, when the companion object is first initialised.
             */
            private val DEFAULT_OFFSET_X = DensityUtils.dpToPxInt(16)
            private val DEFAULT_MESSAGE_PADDING = DensityUtils.dpToPxInt(8)
        }
    }
