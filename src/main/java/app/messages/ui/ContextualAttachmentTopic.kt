/*
 * Renders a tappable card for topic content, with an optional title above an optional body, styled
 * entirely from design tokens. The card sizes to its text up to a token maximum width. Border,
 * fill and padding all follow one rounded shape. If both strings are null, only the padded,
 * bordered, filled card remains.
 */
package app.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentTopic
import design.DesignTokens
import design.displayColor

/**
 * Pure UI composable for displaying topic content in the message thread.
 * Receives optional title/body strings. No business logic.
 *
 * Styling: [ContextualAttachmentTopic.Background] fill,
 * [ContextualAttachmentTopic.BorderWidth] stroke, and [ContextualAttachmentTopic.CornerRadius] corner radius.
 */
@Composable
fun ContextualAttachmentTopic(
    title: String?,
    body: String?,
    onTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape instance is shared by clip and border, so the stroke traces the same outline that
    // clips the content.
    val shape = RoundedCornerShape(DesignTokens.cornerRadii.resolve(ContextualAttachmentTopic.CornerRadius))

    // Clickable sits before padding, so the padded area is part of the tap target. Padding is
    // last, so it insets only the texts. The border colour passes through displayColor, while the
    // background token is used directly.
    Column(
        modifier =
            modifier
                .widthIn(min = 0.dp, max = DesignTokens.spacing.resolve(ContextualAttachmentTopic.MaxWidth))
                .clip(shape)
                .border(
                    width = DesignTokens.spacing.resolve(ContextualAttachmentTopic.BorderWidth),
                    color = displayColor(DesignTokens.colors.resolve(ContextualAttachmentTopic.BorderColor)),
                    shape = shape,
                ).background(DesignTokens.colors.resolve(ContextualAttachmentTopic.Background))
                .clickable(onClick = onTapped)
                .padding(DesignTokens.spacing.resolve(ContextualAttachmentTopic.ContentPadding)),
        verticalArrangement = Arrangement.spacedBy(DesignTokens.spacing.resolve(ContextualAttachmentTopic.TitleBodyGap)),
    ) {
        // Each text is emitted only when its string is non-null. Because spacedBy adds the gap
        // only between children that exist, a lone title or body gets no stray gap.
        title?.let { t ->
            Text(
                text = t,
                style =
                    DesignTokens.typography
                        .resolve(ContextualAttachmentTopic.Title)
                        .copy(color = DesignTokens.colors.resolve(ContextualAttachmentTopic.TitleColor)),
            )
        }
        // The body uses its own typography token with the colour overridden by the body colour
        // token, just as the title does.
        body?.let { b ->
            Text(
                text = b,
                style =
                    DesignTokens.typography
                        .resolve(ContextualAttachmentTopic.Body)
                        .copy(color = DesignTokens.colors.resolve(ContextualAttachmentTopic.BodyColor)),
            )
        }
    }
}
