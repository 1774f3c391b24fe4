/*
 * Text view that fills a string resource with a name and shortens the name until the formatted
 * text fits the view's width. setFormattedText first sets the untrimmed text. It then trims right
 * away if the view has a width, or waits for one global layout pass when the width is still zero.
 * The layout listener removes itself after that single run.
 */
package io.wondrous.sns.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

class GiftersTitleTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Measures with the view's own paint against the width left after horizontal padding.
     */
    private fun ellipsizeToWidth(textId: Int, name: String) {
        val width = width - paddingLeft - paddingRight

        var ellipsizedText: String
        var ellipse = ""
        var nameLength = name.length
        val bounds = Rect()
        // Shorten the name one character at a time until the text fits or only one character is left
        do {
            // The first pass formats the whole name with no ellipsis, and every later pass appends
            // "…". With the name "Alexander", the second try formats "Alexande…" and the last
            // possible try formats "A…".
            ellipsizedText = resources.getString(textId, "${name.take(nameLength)}$ellipse")
            paint.getTextBounds(ellipsizedText, 0, ellipsizedText.length, bounds)

            nameLength--

            ellipse = "\u2026"
        } while (bounds.width() >= width && nameLength > 0)
        setText(ellipsizedText)
    }

    fun setFormattedText(@StringRes textId: Int, param: String) {
        text = resources.getString(textId, param)

        if (width > 0) {
            ellipsizeToWidth(textId, param)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    ellipsizeToWidth(textId, param)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
        }
    }
}
