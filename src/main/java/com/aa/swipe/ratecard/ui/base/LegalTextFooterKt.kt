/*
 * Renders a rate card's legal disclaimer above footer content supplied by the caller, in a column
 * arranged to the bottom and centered horizontally. It also provides an extension that recolors
 * links inside styled text. When an underline color is given, the disclaimer's URL spans are
 * swapped for colored ones through applyColorToLinks before the text reaches AndroidTextView. That
 * result is remembered per disclaimer and color, so the span rebuilding does not rerun on every
 * recomposition.
 */
package com.aa.swipe.ratecard.ui.base

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.app.swipe.ui.compose.AndroidTextView
import com.elvodex.util.ColoredUrlSpan
import app.designtokens2.ColorToken
import legal.Disclaimer

@Composable
fun LegalTextFooter(
    modifier: Modifier = Modifier,
    disclaimer: Disclaimer,
    disclaimerTextColor: ColorToken? = null,
    underlineTextColor: ColorToken? = null,
    startPadding: Dp = 16.dp,
    topPadding: Dp = 0.dp,
    footer: @Composable ColumnScope.() -> Unit,
) {
    // Horizontal padding comes from startPadding on both sides, and topPadding is added as a
    // second padding on top of that.
    val textPadding: Modifier = Modifier
        .padding(
            horizontal = startPadding,
            vertical = 0.dp,
        )
        .padding(
            top = topPadding,
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A blank disclaimer text skips the text view entirely, leaving only the footer.
        if (disclaimer.text.isNotBlank()) {
            // recolor the links with the underline color when one is given
            val modifiedDisclaimer = remember(disclaimer, underlineTextColor) {
                underlineTextColor?.let { color ->
                    Disclaimer(disclaimer.text.applyColorToLinks(color))
                } ?: disclaimer
            }
            // A null color token is passed on as 0 for both the text color and the link color.
            AndroidTextView(
                modifier = textPadding.fillMaxWidth(),
                disclaimer = modifiedDisclaimer,
                textAppearance = LocalRateCardResources.current.legalTextStyleResId,
                maxLines = 2,
                lineSpacingRes = 2131166190,
                textColorRes = 2131101426,
                textSize = 17f,
                textColor = disclaimerTextColor?.color?.toArgb() ?: 0,
                linkTextColor = underlineTextColor?.color?.toArgb() ?: 0,
            )
        }
        footer.invoke(this)
    }
}

/**
 * Text without spans comes back unchanged. Otherwise, each URLSpan in a copy is replaced by a
 * ColoredUrlSpan with the same range, flags and URL, so the receiver itself is left untouched.
 */
fun CharSequence.applyColorToLinks(colorToken: ColorToken): CharSequence {
    if (this !is Spanned) return this

    val spannable = SpannableStringBuilder(this)
    val spannedText = this as Spanned

    // get all URL spans
    val urlSpans = spannedText.getSpans(0, this.length, URLSpan::class.java)
    for (urlSpan in urlSpans) {
        val start = spannedText.getSpanStart(urlSpan)
        val end = spannedText.getSpanEnd(urlSpan)
        val flags = spannedText.getSpanFlags(urlSpan)

        spannable.removeSpan(urlSpan)
        spannable.setSpan(
            ColoredUrlSpan(colorToken.color, true, urlSpan.url),
            start,
            end,
            flags
        )
    }

    return spannable
}
