package io.wondrous.sns.views.tooltip

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.BreakIterator
import java.text.StringCharacterIterator
import kotlin.math.ceil
import com.aa.swipe.R

/**
 * A [android.widget.TextView] that draws a tooltip bubble as its background.
 *
 * Tooltip view is capable of raising the maximum width of the view so that it is never
 * narrower than the widest word with additional padding added.
 *
 * ### Custom attributes:
 *
 * `tmg_tooltipCornerRadius` - the corner radius of the tooltip.
 *
 * `tmg_tooltipBackgroundColor` - the color of the tooltip's fill.
 *
 * `tmg_tooltipArrowHeight` - how far the anchor is from the view in pixels.
 *
 * `tmg_tooltipArrowWidth` - the size of the anchor at the point of connection with the view in pixels.
 *
 * `tmg_tooltipShadowRadius` - the radius of the shadow that is drawn. Note that in order
 * to offset the shadow insets are also added.
 *
 * `tmg_tooltipContentPaddingLeft|Top|Right|Bottom` - tooltip's content padding.
 */
class TmgTooltipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.tmg_tooltipStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Turning this on raises the max width to fit the widest word. Turning it off restores the
     * caller's max width, or no limit if none was set.
     */
    var calculateWidestWord = false
        set(value) {
            if (field != value) {
                field = value
                if (calculateWidestWord) {
                    updateMaxWidth(text)
                } else {
                    if (requestedMaxWidth >= 0) {
                        super.setMaxWidth(requestedMaxWidth)
                    } else {
                        super.setMaxWidth(Int.MAX_VALUE)
                    }
                }
            }
        }

    /**
     * -1 means the caller never set a max width. The view keeps this separately because the width
     * rule also calls super.setMaxWidth.
     */
    private var requestedMaxWidth: Int = -1

    init {
        // The superclass constructor may already have applied a max width attribute; TextView
        // reports Int.MAX_VALUE when none was set, which stays -1 here.
        requestedMaxWidth = maxWidth.takeIf { it != Int.MAX_VALUE } ?: -1
        val drawable = TmgTooltipDrawable()
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TmgTooltipView,
            defStyleAttr,
            R.style.TmgTooltipStyle
        ).run {
            drawable.setCornerRadius(
                getDimension(R.styleable.TmgTooltipView_tmg_tooltipCornerRadius, 0f)
            )
            drawable.setBackgroundColor(
                getColor(
                    R.styleable.TmgTooltipView_tmg_tooltipBackgroundColor,
                    Color.GREEN
                )
            )
            drawable.setArrowHeight(getDimension(R.styleable.TmgTooltipView_tmg_tooltipArrowHeight, 0f))
            drawable.setArrowWidth(getDimension(R.styleable.TmgTooltipView_tmg_tooltipArrowWidth, 0f))
            drawable.setArrowPositionPercent(
                getFloat(R.styleable.TmgTooltipView_tmg_tooltipArrowPositionPercent, 0.5f)
            )
            drawable.setShadow(
                getDimension(R.styleable.TmgTooltipView_tmg_tooltipShadowRadius, 0f),
                getDimension(R.styleable.TmgTooltipView_tmg_tooltipShadowDx, 0f),
                getDimension(R.styleable.TmgTooltipView_tmg_tooltipShadowDy, 0f),
                getColor(R.styleable.TmgTooltipView_tmg_tooltipShadowColor, Color.TRANSPARENT)
            )
            drawable.setContentPadding(
                left = getDimensionPixelSize(
                    R.styleable.TmgTooltipView_tmg_tooltipContentPaddingLeft, 0
                ),
                top = getDimensionPixelSize(
                    R.styleable.TmgTooltipView_tmg_tooltipContentPaddingTop, 0
                ),
                right = getDimensionPixelSize(
                    R.styleable.TmgTooltipView_tmg_tooltipContentPaddingRight, 0
                ),
                bottom = getDimensionPixelSize(
                    R.styleable.TmgTooltipView_tmg_tooltipContentPaddingBottom, 0
                )
            )
            calculateWidestWord = getBoolean(R.styleable.TmgTooltipView_tmg_tooltipMaxWordWidth, false)
            recycle()
        }
        // Setting the background applies the drawable's padding (content, shadow and arrow) to the
        // view.
        background = drawable
    }

    /**
     * Only caller-set widths are recorded, so the value can be restored later.
     */
    override fun setMaxWidth(maxPixels: Int) {
        super.setMaxWidth(maxPixels)
        requestedMaxWidth = maxPixels
    }

    /**
     * Keeps the drawable's padding as the only content inset.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding set from outside is ignored.
    }

    /**
     * Word boundaries also give segments for spaces and punctuation, and each is measured. Empty
     * text has no segments and returns -1.
     */
    private fun measureWidestWord(source: CharSequence): Int {
        return BreakIterator.getWordInstance().run {
            setText(StringCharacterIterator(source.toString()))
            var maxWidth = -1
            var start = first()
            var end = next()
            while (end != BreakIterator.DONE) {
                // Rounds up so a fractional glyph width does not wrap the word.
                val width = ceil(paint.measureText(source, start, end)).toInt()
                if (width > maxWidth) maxWidth = width
                start = end
                end = next()
            }
            maxWidth
        }
    }

    private fun updateMaxWidth(text: CharSequence?) {
        if (text != null && calculateWidestWord) {
            // Compound padding includes the bubble's padding. A word of 80 px with 12 px on each
            // side gives 104.
            val width = measureWidestWord(text) + compoundPaddingLeft + compoundPaddingRight
            // The max width is never set to a value at or below the caller's requested maximum.
            if (width > requestedMaxWidth) {
                super.setMaxWidth(width)
            } else if (requestedMaxWidth >= 0) {
                super.setMaxWidth(requestedMaxWidth)
            }
        }
    }

    /**
     * Also runs on every measure, so text size or padding changes after a text change are picked
     * up.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateMaxWidth(text)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateMaxWidth(text)
    }
}
