/*
 * Shows a header with a title, a gap and a body text in which parts of a styled string resource
 * become tappable links. The body resource is scanned for annotation spans whose key is "type" and
 * whose value is "link". Each such span is underlined, coloured and tagged with the guidelines URL
 * under the tag "URL". A tap passes its character offset to handleLinkClick, which looks for a
 * "URL" annotation at that offset and hands the URL to onPhotoGuidelinesTapped.
 */
package norvarel

import android.text.Annotation
import android.text.SpannedString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.design.AppTheme2
import app.design.toColorValue
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelHeader
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

@Composable
fun NorvaRelHeader(
    onPhotoGuidelinesTapped: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // getText keeps the resource's markup spans, such as annotation tags, which a plain string
    // lookup would drop.
    val needToSelectPhotos = context.resources.getText(PhotoTileDimens.photoGuidelinesText)

    val photoGuidelinesUrl = stringResource(id = PhotoTileDimens.photoGuidelinesUrl)

    val linkColor = AppTheme2.colors.resolve(TelmeLixNorvaRelHeader.BodyColor).toColorValue()

    // Build the annotated string which scans through the spanned text to pull out the annotations
    // marked links and turns these into styled links.
    val linkText: AnnotatedString = buildAnnotatedString {
        // The plain text is appended unchanged, so span offsets read from the resource line up
        // one-to-one with indices in the AnnotatedString.
        append(needToSelectPhotos.toString())
        // A resource without markup is not a SpannedString, so the body is plain text with no
        // links and taps on it do nothing.
        if (needToSelectPhotos is SpannedString) {
            val annotations = needToSelectPhotos.getSpans(
                0,
                needToSelectPhotos.length,
                Annotation::class.java,
            )
            // Every matching span gets the same URL, so several link spans in the text would all
            // open the guidelines page.
            annotations.filter { it.key == "type" && it.value == "link" }.forEach {
                val spanStart = needToSelectPhotos.getSpanStart(it)
                val spanEnd = needToSelectPhotos.getSpanEnd(it)
                addStyle(
                    SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline,
                    ),
                    spanStart,
                    spanEnd,
                )
                // The "URL" tag must match the tag that handleLinkClick queries, or taps will find
                // nothing.
                addStringAnnotation(
                    tag = "URL",
                    annotation = photoGuidelinesUrl,
                    start = spanStart,
                    end = spanEnd,
                )
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme2.spacing.resolve(TelmeLixNorvaRelHeader.HorizontalPadding),
            ),
    ) {
        Text(
            text = stringResource(id = PhotoTileDimens.photoTitle),
            style = AppTheme2.typography.resolve(TelmeLixNorvaRelHeader.Title).copy(
                brush = AppTheme2.colors.resolve(TelmeLixNorvaRelHeader.TitleColor),
            ),
        )

        Spacer(
            modifier = Modifier.height(
                AppTheme2.spacing.resolve(TelmeLixNorvaRelHeader.TitleBodyGap),
            ),
        )

        ClickableText(
            text = linkText,
            style = AppTheme2.typography.resolve(TelmeLixNorvaRelHeader.Body).copy(
                color = linkColor,
            ),
            onClick = { offset -> handleLinkClick(linkText, onPhotoGuidelinesTapped, offset) },
        )
    }
}

/**
 * Queries with start and end both set to the tapped offset, so only annotations covering that
 * character match, and the first match wins. For example, with a link over characters 10 to 20, a
 * tap at 15 sends the URL, while a tap at 5 finds nothing and the callback is not called.
 */
private fun handleLinkClick(
    linkText: AnnotatedString,
    onClick: (url: String) -> Unit,
    offset: Int,
) {
    linkText.getStringAnnotations(
        tag = "URL",
        start = offset,
        end = offset,
    ).firstOrNull()?.let { annotation ->
        onClick.invoke(annotation.item)
    }
}
