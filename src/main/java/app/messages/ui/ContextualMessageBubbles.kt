/*
 * Draws one chat message row: either a plain text bubble, or an attachment with a text pill
 * overlapping its lower edge. Outgoing messages align to the end and received ones to the start.
 * ContextualMessageBubble picks the branch from the model's attachment flag and can add a delivery
 * status line under the bubble. It shifts the whole bubble left by the reveal offset while a
 * timestamp slides in from the right edge. Both text paths end in ContextualBubbleTextRow, which
 * applies the shared text style and the optional super-like icon; colors, radii and most sizes are
 * looked up from theme roles.
 */
package app.messages.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.messaging.LocalMessagingConfiguration
import dispatch.ActionDispatcher
import app.messages.model.AttachmentState
import app.messages.receipts.DeliveryStatusModel
import app.messages.status.DeliveryState
import app.theme.DesignTheme
import app.theme.contentColor
import com.e2p.dal.ColorRole
import com.e2p.dal.ColorRoles
import com.e2p.dal.TypographyRole
import com.e2p.dal.TypographyRoles
import com.e2p.feature.messaging.presentation.messages.components.ContextualMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.ContextualOverlayPill
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout

@Composable
fun ContextualMessageBubble(
    model: ActionDispatcher,
    maxWidth: Dp,
    onAttachmentTapped: () -> Unit,
    revealOffset: Float,
    timestampOffset: Float,
    modifier: Modifier = Modifier,
    showDeliveryStatus: Boolean = false,
    statusModel: DeliveryStatusModel? = null,
    deliveryState: DeliveryState? = DeliveryState.READ,
) {
    // Clipping the outer box keeps the shifted bubble and the not-yet-revealed timestamp from
    // drawing outside the row's bounds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds(),
    ) {
        // The bubble slides sideways by the reveal offset to uncover the timestamp slot.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { translationX = -revealOffset },
            contentAlignment = if (model.isOutgoing) Alignment.CenterEnd else Alignment.CenterStart,
        ) {
            // Side padding is applied inside the translated box, so it moves together with the
            // bubble during the reveal.
            Column(
                modifier = Modifier.padding(horizontal = DesignTheme.spacing.medium),
                horizontalAlignment = if (model.isOutgoing) Alignment.End else Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = if (model.isOutgoing) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (model.hasAttachment) {
                        ContextualAttachmentWithOverlay(model, maxWidth, onAttachmentTapped)
                    } else {
                        // These values are read from the model here and handed down as plain
                        // arguments, so the plain bubble never receives the model itself.
                        val text = model.text
                        val isOutgoing = model.isOutgoing
                        val superLikeIconRes = model.superLikeIconRes
                        ContextualPlainBubble(text, maxWidth, isOutgoing, superLikeIconRes)
                    }
                }
                // The status line needs both the flag and a non-null status model; deliveryState
                // is passed through unchanged and may itself be null.
                if (showDeliveryStatus && statusModel != null) {
                    Spacer(Modifier.height(DesignTheme.spacing.extraSmall))
                    MessageDeliveryStatus(deliveryState, statusModel)
                }
            }
        }
        // The timestamp is composed only once the reveal passes half a pixel, so rows at rest skip
        // it. Its shift is timestampOffset minus revealOffset: with both at 40 it sits at 0 in its
        // slot, while with a reveal of 10 it sits 30 to the right and is clipped by the outer box.
        if (revealOffset > 0.5f) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = DesignTheme.spacing.small)
                    .width(DesignTheme.spacing.dimensionFor(MessagesListLayout.TimestampSlotWidth))
                    .graphicsLayer { translationX = timestampOffset - revealOffset },
                contentAlignment = Alignment.CenterStart,
            ) {
                // No wrapping, a single line and visible overflow let a timestamp wider than the
                // fixed slot spill out instead of breaking onto a second line.
                Text(
                    text = model.timestamp,
                    style = DesignTheme.typographyRoles.styleFor(TypographyRoles.caption.regular).copy(
                        color = contentColor(DesignTheme.colors.colorFor(ColorRoles.onSurface.muted)),
                    ),
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun ContextualAttachmentWithOverlay(
    model: ActionDispatcher,
    maxWidth: Dp,
    onTap: () -> Unit,
) {
    val overhang = DesignTheme.spacing.dimensionFor(ContextualOverlayPill.Overhang)
    val isOutgoing = model.isOutgoing
    val sizedModifier = Modifier.widthIn(max = maxWidth)
    // Only the whole column is made clickable, and only when the model is tappable; onTap still
    // reaches the attachment surface and any custom slot either way.
    val columnModifier = if (model.isTappable) sizedModifier.clickable(onClick = onTap) else sizedModifier
    Column(
        modifier = columnModifier,
        horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start,
    ) {
        ContextualAttachmentSurface(model, onTap)
        ContextualOverlayPillContent(
            text = model.text,
            isOutgoing = isOutgoing,
            superLikeIconRes = model.superLikeIconRes,
            // Pulls the pill up over the attachment by the overhang and shrinks its reported height to match.
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Example: a pill measured at 48 px with a 12 px overhang reports a height of 36
                // and is placed at y = -12. It therefore covers the attachment's bottom 12 px, and
                // the column ends at the pill's bottom edge. The coercion keeps the height at zero
                // or more when the overhang is larger than the pill.
                val overhangPx = overhang.roundToPx()
                val height = (placeable.height - overhangPx).coerceAtLeast(0)
                layout(placeable.width, height) {
                    placeable.place(0, -overhangPx)
                }
            },
        )
    }
}

@Composable
private fun ContextualOverlayPillContent(
    text: String,
    isOutgoing: Boolean,
    superLikeIconRes: Int?,
    modifier: Modifier = Modifier,
) {
    val shape = bubbleShape(
        isOutgoing = isOutgoing,
        corner = DesignTheme.cornerRadii.radiusFor(ContextualOverlayPill.CornerRadius),
    )
    // A super-like icon takes priority over direction and uses the bubble's super-like roles
    // instead of the pill's own; only messages without the icon get the pill background roles.
    val backgroundRole: ColorRole = when {
        superLikeIconRes != null && isOutgoing -> ContextualMessageBubble.SuperLikeBackground
        superLikeIconRes != null -> ContextualMessageBubble.ReceivedSuperLikeBackground
        isOutgoing -> ContextualOverlayPill.Background
        else -> ContextualOverlayPill.ReceivedBackground
    }
    // Only received pills get a border; outgoing ones pass a width of zero.
    val borderWidth = if (isOutgoing) 0.dp else DesignTheme.spacing.dimensionFor(ContextualOverlayPill.ReceivedBorderWidth)

    Box(
        modifier = modifier
            .clip(shape)
            .background(DesignTheme.colors.colorFor(backgroundRole))
            .bubbleBorder(
                borderWidth = borderWidth,
                borderColor = DesignTheme.colors.colorFor(ContextualOverlayPill.ReceivedBorderColor),
                shape = shape,
            )
            .padding(DesignTheme.spacing.dimensionFor(ContextualOverlayPill.ContentPadding)),
    ) {
        ContextualBubbleTextRow(
            text,
            ContextualOverlayPill.TextColor,
            ContextualOverlayPill.Text,
            superLikeIconRes,
        )
    }
}

@Composable
private fun ContextualPlainBubble(
    text: String,
    maxWidth: Dp,
    isOutgoing: Boolean,
    superLikeIconRes: Int?,
) {
    val shape = bubbleShape(
        isOutgoing = isOutgoing,
        corner = DesignTheme.cornerRadii.radiusFor(ContextualMessageBubble.CornerRadius),
    )
    // This follows the same order as the pill: super-like first, then direction, so outgoing and
    // received super-likes share their colors across both bubble kinds.
    val bubbleRole: ColorRole = when {
        superLikeIconRes != null && isOutgoing -> ContextualMessageBubble.SuperLikeBackground
        superLikeIconRes != null -> ContextualMessageBubble.ReceivedSuperLikeBackground
        isOutgoing -> ContextualMessageBubble.Background
        else -> ContextualMessageBubble.ReceivedBackground
    }
    // The border appears on received bubbles only, drawn inside the clipped shape before the
    // content padding.
    val borderWidth = if (isOutgoing) 0.dp else DesignTheme.spacing.dimensionFor(ContextualMessageBubble.ReceivedBorderWidth)

    Box(
        modifier = Modifier
            .widthIn(max = maxWidth)
            .clip(shape)
            .background(DesignTheme.colors.colorFor(bubbleRole))
            .bubbleBorder(
                borderWidth = borderWidth,
                borderColor = DesignTheme.colors.colorFor(ContextualMessageBubble.ReceivedBorderColor),
                shape = shape,
            )
            .padding(DesignTheme.spacing.dimensionFor(ContextualMessageBubble.ContentPadding)),
    ) {
        ContextualBubbleTextRow(
            text,
            ContextualMessageBubble.MessageTextColor,
            ContextualMessageBubble.MessageText,
            superLikeIconRes,
        )
    }
}

@Composable
private fun ContextualBubbleTextRow(
    text: String,
    textColor: ColorRole,
    textStyle: TypographyRole,
    superLikeIconRes: Int?,
) {
    // Turning off font padding and centering the line height without trimming keeps the text's
    // line box symmetric, so it lines up vertically with the icon in the row below.
    val style = DesignTheme.typographyRoles.styleFor(textStyle).copy(
        color = DesignTheme.colors.colorFor(textColor),
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )
    // Without an icon the text is drawn on its own and the function returns early, skipping the
    // row.
    if (superLikeIconRes == null) {
        Text(text = text, style = style)
        return
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, and takes its size and gap from the
        // pill's roles even inside a plain bubble.
        Image(
            painter = painterResource(superLikeIconRes),
            contentDescription = null,
            modifier = Modifier.size(DesignTheme.spacing.dimensionFor(ContextualOverlayPill.SuperLikeIconSize)),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.size(DesignTheme.spacing.dimensionFor(ContextualOverlayPill.SuperLikeIconTextGap)))
        Text(text = text, style = style)
    }
}

@Composable
private fun ContextualAttachmentSurface(
    model: ActionDispatcher,
    onTap: () -> Unit,
) {
    // The attachment kind comes from the model's state. Photo fields are read from the state
    // itself, while topic fields are read from model.topic, so a null topic passes a null title
    // and subtitle.
    when (val attachment = model.state) {
        is AttachmentState.Photo -> {
            ContextualAttachmentPhoto(
                url = attachment.url,
                caption = attachment.caption,
                onTap = onTap,
            )
        }

        is AttachmentState.Topic -> {
            ContextualAttachmentTopic(
                title = model.topic?.title,
                subtitle = model.topic?.subtitle,
                onTap = onTap,
            )
        }

        is AttachmentState.Custom -> {
            // Custom attachments are drawn by a slot taken from the messaging configuration in the
            // composition. If no slot is configured, nothing is drawn above the pill.
            val customSlot = LocalMessagingConfiguration.current.slotConfiguration?.content
            if (customSlot != null) {
                customSlot(
                    attachment.label,
                    attachment.extras,
                    model.isOutgoing,
                    onTap,
                    Modifier,
                )
            }
        }

        is AttachmentState.Hidden,
        is AttachmentState.Unknown,
        -> Unit
    }
}
