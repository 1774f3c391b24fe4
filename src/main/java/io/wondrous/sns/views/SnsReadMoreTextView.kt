/*
 * Shows text cut to a set number of lines with a clickable suffix, and switches to the full text
 * with another clickable suffix when the suffix is tapped. Incoming text is kept in a private
 * field and not shown directly. Each relayout measures it with a StaticLayout at the current
 * width, records where the collapsed lines end, then hands the chosen form to the superclass.
 * Relayout runs before the first draw, on width changes, on new text and on a new collapsed line
 * count.
 */
package io.wondrous.sns.views

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw
import androidx.core.content.ContextCompat
import com.aa.swipe.R

/**
 * A [TextView] that supports expandable [text].
 *
 * The [text] of this view is truncated at the end to fit in [collapsedLinesCount] lines of text
 * if the text actually exceeds that limit of lines. An "expand" suffix is added at the end of
 * the collapsed [text] and is made clickable. When clicked, the "collapse" suffix will be added
 * at the end of the expanded [text] and also clickable - tapping the "collapse" suffix will
 * collapse the [text] again. Apps can customize the look and feel of the "expand" and "collapse"
 * texts through xml attributes, and can even change the number of lines of text to show while
 * collapsed.
 *
 */
class SnsReadMoreTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    private var text: CharSequence = super.getText() ?: ""
    /**
     * While true, text longer than collapsedLinesCount lines is shown cut. While false, the full
     * text is shown with expandedSuffix.
     */
    private var expanded: Boolean = true
    /**
     * Offset in the raw text where the last collapsed line ends; -1 until measured. Any value at
     * or below zero makes the raw text display unchanged.
     */
    private var collapsedEndOffset: Int = -1
    private var collapsedLinesCount: Int
    private val expandedSuffix: CharSequence
    private val collapsedSuffix: CharSequence
    private val clickableTextColor: Int
    private val clickableSpan: ClickableSpan
    private var staticLayout: Layout? = null
    /**
     * Set by each relayout so that the size change caused by the new text does not start another
     * relayout when the width is unchanged.
     */
    private var skipNextLayout = false

    private var bufferType: TextView.BufferType? = null

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.SnsReadMoreTextView).also { attributes ->
            expandedSuffix = resources.getString(attributes.getResourceId(
                R.styleable.SnsReadMoreTextView_snsReadLessText, R.string.sns_read_less))
            collapsedSuffix = resources.getString(attributes.getResourceId(
                R.styleable.SnsReadMoreTextView_snsReadMoreText, R.string.sns_read_more))
            collapsedLinesCount = attributes.getInt(
                R.styleable.SnsReadMoreTextView_snsLinesCountCollapsed, 1)
            clickableTextColor = attributes.getColor(
                R.styleable.SnsReadMoreTextView_snsClickableTextColor,
                ContextCompat.getColor(context, R.color.sns_learn_more_link))
            attributes.recycle()
        }

        clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                applyDisplayedText()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = clickableTextColor
            }
        }

        // Runs once before the first draw, so the first measurement uses the real width.
        doOnPreDraw {
            relayoutText()
        }
    }

    private fun getCollapsedText(): CharSequence {
        val layout = staticLayout!!

        // The suffix replaces the tail of the last kept line when that line, less one character,
        // has room for it; otherwise only one character is dropped. For a last line from 20 to 40,
        // collapsedEndOffset 40 and a 9-character suffix, the adjust is 19, so the text is cut at
        // 40 - 10 = 30.
        val lastLine = maxOf(collapsedLinesCount - 1, 0)
        val lastLineEnd = layout.getLineEnd(lastLine)
        val endOffsetAdjust = lastLineEnd - layout.getLineStart(lastLine) - 1
        val expandEndOffset = collapsedEndOffset - if (endOffsetAdjust >= collapsedSuffix.length) {
            collapsedSuffix.length + 1
        } else {
            1
        }
        val lineStart = layout.getLineStart(0)
        return SpannableStringBuilder(text, lineStart, expandEndOffset).append(collapsedSuffix).let {
            appendClickableSpan(it, collapsedSuffix)
        }
    }

    private fun getDisplayableText(): CharSequence =
        when {
            // Raw text is shown while unmeasured or blank, and also when the text fits in the
            // collapsed lines.
            text.isBlank() || collapsedEndOffset <= 0 || staticLayout == null -> text
            !expanded -> getExpandedText()
            staticLayout!!.lineCount > collapsedLinesCount -> getCollapsedText()
            else -> text
        }

    private fun getExpandedText(): CharSequence {
        return SpannableStringBuilder(text, 0, text.length).append(expandedSuffix).let {
            appendClickableSpan(it, expandedSuffix)
        }
    }

    private fun appendClickableSpan(stringBuilder: SpannableStringBuilder, clickableText: CharSequence): CharSequence {
        stringBuilder.apply {
            setSpan(clickableSpan, length - clickableText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return stringBuilder
    }

    private fun createStaticLayout(): StaticLayout {
        // Measures the text the way the view breaks it, with the view's paint and width; below API
        // 23 it also copies the current layout's alignment and spacing.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            StaticLayout(
                text,
                paint,
                width,
                layout.alignment,
                layout.spacingMultiplier,
                layout.spacingAdd,
                false
            )
        } else {
            StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .build()
        }
    }

    private fun relayoutText() {
        skipNextLayout = true
        updateCollapsedEndOffset()
        applyDisplayedText()
    }

    private fun updateCollapsedEndOffset() {
        if (layout == null) return
        this.staticLayout = createStaticLayout()
        when {
            // A count of 0 keeps the first line. Negative counts, and text with fewer lines than
            // the count, leave the stored offset as it was.
            collapsedLinesCount == 0 -> collapsedEndOffset = staticLayout!!.getLineEnd(0)
            collapsedLinesCount <= 0 -> Unit
            staticLayout!!.lineCount < collapsedLinesCount -> Unit
            else -> collapsedEndOffset = staticLayout!!.getLineEnd(collapsedLinesCount - 1)
        }
    }

    private fun applyDisplayedText() {
        super.setText(getDisplayableText(), bufferType)

        // lets the clickable suffix receive taps
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        when {
            // Line breaks depend on width, so any width change relayouts; an unchanged width right
            // after a relayout only clears the flag.
            skipNextLayout && w == oldw -> {
                skipNextLayout = false
            }
            else -> relayoutText()
        }
    }

    fun setLinesCountCollapsed(linesCountCollapsed: Int) {
        collapsedLinesCount = linesCountCollapsed
        relayoutText()
    }

    /**
     * Only the displayed form reaches the superclass, so getText returns the shown text, suffix
     * included.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        this.text = text
        this.bufferType = type
        relayoutText()
    }

    companion object
}
