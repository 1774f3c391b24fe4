/*
 * Resolves three strings from PhotoTileDimens, joins the instruction and the guidelines link text
 * into one AnnotatedString, and draws it as a single centred Text. Its style, colour and padding
 * all come from design tokens. The link span is a LinkAnnotation.Clickable, which opens nothing by
 * itself; its listener calls onLinkClick with the resolved url, so the caller chooses how to open
 * it.
 */
package app.telmelix.instructions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.design.DesignTokens
import app.design.toColorValue
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelInstruction

/**
 * The manage-photos instruction under the grid: the instruction text followed by the photo
 * guidelines link; tapping the link sends the guidelines url to [onLinkClick].
 */
@Composable
fun NorvaRelInstructionText(
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val url = stringResource(PhotoTileDimens.photoGuidelinesUrl)
    val linkText = stringResource(PhotoTileDimens.photoGuidelinesText)
    // buildAnnotatedString is inline, so stringResource can be called inside it during
    // composition.
    val text = buildAnnotatedString {
        append(stringResource(PhotoTileDimens.defaultInstruction))
        append(" ")
        // The tag only labels the annotation. The lambda does the work, using the url resolved in
        // this composition.
        withLink(LinkAnnotation.Clickable(tag = url) { onLinkClick(url) }) {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(linkText)
            }
        }
    }
    // fillMaxWidth gives the Text the whole width, so TextAlign.Center centres every line. The
    // link takes the body colour and stands out only by its underline.
    Text(
        text = text,
        style = DesignTokens.typography.resolve(TelmeLixNorvaRelInstruction.TextStyle)
            .copy(color = DesignTokens.colors.resolve(TelmeLixNorvaRelInstruction.TextColor).toColorValue()),
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignTokens.spacing.resolve(TelmeLixNorvaRelInstruction.HorizontalPadding),
                vertical = DesignTokens.spacing.resolve(TelmeLixNorvaRelInstruction.VerticalPadding),
            ),
    )
}
