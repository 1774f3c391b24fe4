/*
 * Builds the privacy notice as an annotated string: the notice text, a space, then the learn-more
 * text inside a clickable link. The link is coloured with the token link colour and underlined.
 * The result is rendered centred at full width with token typography, the body colour and token
 * padding.
 */
package disclaimer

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
import com.aa.swipe.R
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixPrivacyNotice

/**
 * The photo privacy notice under the welcome buttons: the notice text followed by the learn-more
 * link; tapping the link sends the privacy notice url to [onLinkClick].
 */
@Composable
fun DisclaimerText(
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same url serves as the link's tag and as the value passed to onLinkClick. Changing this
    // resource changes both.
    val url = stringResource(R.string.url_privacy_policy)
    val linkText = stringResource(R.string.photo_studio_privacy_notice_learn_more)
    val text = buildAnnotatedString {
        append(stringResource(R.string.photo_studio_privacy_notice))
        // Without this space, the learn-more text would run straight onto the last word of the
        // notice.
        append(" ")
        // LinkAnnotation.Clickable runs its lambda on tap instead of opening a url itself.
        // Navigation is therefore left entirely to onLinkClick.
        withLink(LinkAnnotation.Clickable(tag = url) { onLinkClick(url) }) {
            withStyle(
                SpanStyle(
                    color = DesignTokens.colors.resolve(TelmeLixPrivacyNotice.LinkColor).toColorValue(),
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(linkText)
            }
        }
    }
    // The style's colour applies to the whole text. The SpanStyle colour above overrides it for
    // the link span only.
    Text(
        text = text,
        style = DesignTokens.typography.resolve(TelmeLixPrivacyNotice.Body)
            .copy(color = DesignTokens.colors.resolve(TelmeLixPrivacyNotice.BodyColor).toColorValue()),
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignTokens.spacing.resolve(TelmeLixPrivacyNotice.HorizontalPadding),
                vertical = DesignTokens.spacing.resolve(TelmeLixPrivacyNotice.VerticalPadding),
            ),
    )
}
