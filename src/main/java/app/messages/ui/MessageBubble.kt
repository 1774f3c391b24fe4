/*
 * Renders one chat message row in Compose: a sent or received bubble whose color, text color and
 * corner shape depend on the sender and on failure, an optional status line under sent bubbles,
 * and a timestamp revealed as the row is swiped. MessageBubble resolves the design tokens, builds
 * the bubble and passes the text to HuggedBubbleText, which measures the wrapped lines so the
 * bubble is only as wide as its widest line. Status text goes through MessageStatusSlot, which
 * uses a host slot from LocalMessagingConfiguration when one is set and MessageStatusIndicator
 * otherwise. The caller owns the swipe offset, and both the bubble and the timestamp derive their
 * translation from it.
 */
package app.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import app.design.toColorValue
import app.conversation.model.Message
import app.conversation.model.MessageStatus
import app.messaging.MessagingConfiguration
import app.messaging.LocalMessagingConfiguration
import com.aa.swipe.R
import app.chat.messaging.StatusLabel
import app.chat.messaging.LocalMessagingDateTimeFormatter
import com.e2p.dal.ColorRoles
import com.e2p.dal.TypographyRoles
import com.e2p.feature.messaging.presentation.messages.components.FailedMessageBubble
import com.e2p.feature.messaging.presentation.messages.MessagesScreen
import com.e2p.feature.messaging.presentation.messages.components.MessageBubble
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout
import com.e2p.feature.messaging.presentation.messages.components.ReceivedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.SentMessageBubble

/**
 * Lays out one message row. swipeOffsetPx moves the bubble left by that many pixels, and
 * maxSwipeOffsetPx is the offset at which the timestamp reaches its resting lane. maxBubbleWidth
 * caps the whole bubble, including its inner padding.
 */
@Composable
fun MessageBubble(
  message: Message,
  configuration: MessagingConfiguration,
  onTap: () -> Unit,
  maxBubbleWidth: Dp,
  swipeOffsetPx: Float,
  maxSwipeOffsetPx: Float,
  incomingBubbleHorizontalInset: IncomingBubbleHorizontalInset,
  showStatus: Boolean,
  statusLabel: StatusLabel?,
  modifier: Modifier = Modifier,
) {
  val bubbleColor =
    when {
      // This branch must stay ahead of the plain isFromMe branch, because when takes the first
      // match and a failed sent message would otherwise get the normal sent background.
      message.isFromMe && message.status == MessageStatus.FAILED ->
        DesignTokens.colors.resolve(FailedMessageBubble.Background).toColorValue()
      message.isFromMe ->
        DesignTokens.colors.resolve(SentMessageBubble.Background).toColorValue()
      else ->
        DesignTokens.colors.resolve(ReceivedMessageBubble.Background).toColorValue()
    }
  // There is no failed text color, so a failed sent message keeps the sent text color on the
  // failed background.
  val onBubbleColor =
    if (message.isFromMe) {
      DesignTokens.colors.resolve(SentMessageBubble.TextColor).toColorValue()
    } else {
      DesignTokens.colors.resolve(ReceivedMessageBubble.TextColor).toColorValue()
    }
  val showFailedStatusIcon = message.isFromMe && message.status == MessageStatus.FAILED
  // Width of the lane at the end edge where the timestamp comes to rest.
  val timestampLaneWidth =
    DesignTokens.spacing.resolve(MessagesListLayout.TimestampSlotWidth)
  val timestampLaneGap =
    DesignTokens.spacing.resolve(MessagesListLayout.TimestampSlotGap)
  val timestampStyle =
    DesignTokens.typography
      .resolve(TypographyRoles.caption.defaultRole)
      .copy(color = DesignTokens.colors.resolve(ColorRoles.onSurface.default).toColorValue())
  // clipToBounds stops the timestamp, which starts translated past the end edge, and the swiped
  // bubble from drawing outside the row.
  Box(modifier = modifier.fillMaxWidth().clipToBounds()) {
    if (message.isFromMe) {
      // graphicsLayer moves only the drawn output, not the layout, so swiping does not remeasure
      // the row. For example, a swipeOffsetPx of 40 draws the column 40px further left.
      Column(
        modifier =
          Modifier
            .align(Alignment.CenterEnd)
            .padding(
              start = DesignTokens.spacing.lg.dp,
              end = DesignTokens.spacing.resolve(MessagesScreen.ContentHorizontalPadding),
            )
            .graphicsLayer { translationX = -swipeOffsetPx },
        horizontalAlignment = Alignment.End,
      ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // The clip comes before the background so the color fills only the rounded shape. The
          // clickable comes before the padding so the tap area includes the padding. The min width
          // keeps very short messages from giving a sliver-sized bubble.
          Column(
            modifier =
              Modifier
                .widthIn(
                  min = DesignTokens.spacing.resolve(MessageBubble.MinWidth),
                  max = maxBubbleWidth,
                )
                .clip(
                  bubbleShape(
                    isFromMe = true,
                    cornerRadius = DesignTokens.cornerRadii.resolveRadius(MessageBubble.CornerRadius).topStart,
                  )
                )
                .background(bubbleColor)
                // Only failed messages react to taps (e.g. to retry).
                .clickable(enabled = message.status == MessageStatus.FAILED, onClick = onTap)
                .padding(
                  horizontal = DesignTokens.spacing.resolve(SentMessageBubble.HorizontalPadding),
                  vertical = DesignTokens.spacing.resolve(SentMessageBubble.VerticalPadding),
                ),
          ) {
            // Both horizontal paddings are subtracted because the text sits inside them. For
            // example, a 280dp cap with 12dp padding on each side leaves 256dp for text.
            HuggedBubbleText(
              text = message.text,
              style =
                DesignTokens.typography
                  .resolve(TypographyRoles.body.medium)
                  .copy(color = onBubbleColor),
              maxWidth =
                maxBubbleWidth -
                  DesignTokens.spacing.resolve(SentMessageBubble.HorizontalPadding) * 2,
            )
          }
          // The failure icon sits beside the bubble, on its end side within the Row, not inside
          // the colored shape.
          if (showFailedStatusIcon) {
            Spacer(
              modifier =
                Modifier.width(DesignTokens.spacing.resolve(MessageBubble.FailedIconSpacing))
            )
            Icon(
              painter = painterResource(R.drawable.ic_message_failed),
              contentDescription = null,
              modifier =
                Modifier.size(DesignTokens.spacing.resolve(MessageBubble.FailedIconSize)),
              tint = DesignTokens.colors.resolve(FailedMessageBubble.StatusColor).toColorValue(),
            )
          }
        }
        // Both conditions are required: a null statusLabel hides the status even when showStatus
        // is true.
        if (showStatus && statusLabel != null) {
          Spacer(modifier = Modifier.height(DesignTokens.spacing.xs.dp))
          MessageStatusSlot(status = message.status, label = statusLabel)
        }
      }
    } else {
      // The shape is built once because the clip and the border must use the same outline.
      val shape =
        bubbleShape(
          isFromMe = false,
          cornerRadius = DesignTokens.cornerRadii.resolveRadius(MessageBubble.CornerRadius).topStart,
        )
      // Unlike the sent branch, the translation here is applied before the inset padding. The
      // bubble still moves as one piece. The border is drawn on top of the clipped background, and
      // bubbleBorder skips it when the token width is zero.
      Column(
        modifier =
          Modifier
            .align(Alignment.CenterStart)
            .graphicsLayer { translationX = -swipeOffsetPx }
            .padding(
              start = incomingBubbleHorizontalInset.start,
              end = incomingBubbleHorizontalInset.end,
            )
            .widthIn(
              min = DesignTokens.spacing.resolve(MessageBubble.MinWidth),
              max = maxBubbleWidth,
            )
            .clip(shape)
            .background(bubbleColor)
            .bubbleBorder(
              width = DesignTokens.spacing.resolve(ReceivedMessageBubble.BorderWidth),
              brush = DesignTokens.colors.resolve(ReceivedMessageBubble.BorderColor),
              shape = shape,
            )
            .padding(
              horizontal = DesignTokens.spacing.resolve(ReceivedMessageBubble.HorizontalPadding),
              vertical = DesignTokens.spacing.resolve(ReceivedMessageBubble.VerticalPadding),
            )
      ) {
        HuggedBubbleText(
          text = message.text,
          style =
            DesignTokens.typography
              .resolve(TypographyRoles.body.medium)
              .copy(color = onBubbleColor),
          maxWidth =
            maxBubbleWidth -
              DesignTokens.spacing.resolve(ReceivedMessageBubble.HorizontalPadding) * 2,
        )
      }
    }
    // The timestamp slides in from the end edge while the row is being swiped.
    if (swipeOffsetPx > 0.5f) {
      // The lane is translated by maxSwipeOffsetPx minus swipeOffsetPx. With a maximum of 80 and
      // an offset of 30, it is drawn 50px past its resting place toward the end edge, where the
      // row clip hides it. At the full offset it rests in its lane.
      Box(
        modifier =
          Modifier
            .align(Alignment.CenterEnd)
            .padding(end = DesignTokens.spacing.resolve(MessagesScreen.ContentHorizontalPadding))
            .width(timestampLaneWidth)
            .graphicsLayer { translationX = maxSwipeOffsetPx - swipeOffsetPx },
        contentAlignment = Alignment.CenterStart,
      ) {
        // The time is forced onto one unwrapped, clipped line so that a long formatted time cannot
        // make the fixed-width lane taller.
        Text(
          text = LocalMessagingDateTimeFormatter.current.formatTime(message.timestamp),
          overflow = TextOverflow.Clip,
          softWrap = false,
          maxLines = 1,
          style = timestampStyle,
        )
      }
    }
  }
}

// Sizes the text to its widest laid-out line so the bubble hugs wrapped text.
@Composable
private fun HuggedBubbleText(
  text: String,
  style: TextStyle,
  maxWidth: Dp,
  modifier: Modifier = Modifier,
) {
  val density = LocalDensity.current
  val textMeasurer = rememberTextMeasurer()
  // The result is remembered, keyed on every input including density, so the text is measured
  // again only when one of them changes.
  val huggedBubbleWidth =
    remember(text, style, maxWidth, density) {
      val maxBubbleWidthPx = with(density) { maxWidth.roundToPx() }
      val measurement =
        textMeasurer.measure(
          text = AnnotatedString(text),
          style = style,
          constraints = Constraints(maxWidth = maxBubbleWidthPx),
        )
      // A wrapped Text laid out under a max-width constraint takes the full constraint width, so
      // the widest line is found directly instead. Fractional widths are rounded up, for example
      // 123.2px to 124px, so the last glyph is not cut off. When there are no lines the width
      // falls back to 0.
      val widestLineWidthPx =
        (0 until measurement.lineCount)
          .maxOfOrNull { lineIndex ->
            kotlin.math.ceil(
              measurement.getLineRight(lineIndex) - measurement.getLineLeft(lineIndex)
            ).toInt()
          }
          ?: 0
      // Rounding up could push the width a pixel past the cap, so it is clamped back to the limit
      // the text was measured against.
      val fittedWidthPx = minOf(widestLineWidthPx, maxBubbleWidthPx)
      with(density) { fittedWidthPx.toDp() }
    }
  // With the width capped at the widest measured line, the text wraps at the same points while the
  // bubble shrinks to fit it.
  Text(
    text = text,
    modifier = modifier.widthIn(max = huggedBubbleWidth),
    style = style,
  )
}

/**
 * Draws the caption-style status text. A StatusLabel.WithTime label puts its formatted time into
 * the string resource as a format argument.
 */
@Composable
fun MessageStatusIndicator(
  status: MessageStatus,
  label: StatusLabel,
  modifier: Modifier = Modifier,
) {
  val text =
    when (label) {
      is StatusLabel.Plain -> stringResource(label.resId)
      is StatusLabel.WithTime -> stringResource(label.resId, label.formattedTime)
    }
  // Failed messages use the failure status color and read messages use full onSurface. Every other
  // status gets onSurface at 70% alpha.
  val color =
    when (status) {
      MessageStatus.FAILED ->
        DesignTokens.colors.resolve(FailedMessageBubble.StatusColor).toColorValue()
      MessageStatus.READ ->
        DesignTokens.colors.resolve(ColorRoles.onSurface.default).toColorValue()
      else ->
        DesignTokens.colors
          .resolve(ColorRoles.onSurface.default)
          .toColorValue()
          .copy(alpha = 0.7f)
    }
  Text(
    text = text,
    modifier = modifier,
    style =
      DesignTokens.typography
        .resolve(TypographyRoles.caption.defaultRole)
        .copy(color = color),
  )
}

@Composable
fun MessageStatusSlot(
  status: MessageStatus,
  label: StatusLabel,
  modifier: Modifier = Modifier,
) {
  // A host-provided slot may wrap or replace the default status indicator.
  val statusSlot = LocalMessagingConfiguration.current.subtitleConfiguration
  if (statusSlot == null) {
    MessageStatusIndicator(status = status, label = label, modifier = modifier)
  } else {
    // The host slot receives the status, a lambda that draws the default indicator, and the
    // modifier. The lambda's indicator is given no modifier, so the slot decides where the
    // modifier applies.
    statusSlot.content(
      status,
      { MessageStatusIndicator(status = status, label = label) },
      modifier,
    )
  }
}

/**
 * Adds a border only when the width is positive. A zero or negative width returns the receiver
 * unchanged.
 */
fun Modifier.bubbleBorder(width: Dp, brush: Brush, shape: Shape): Modifier =
  if (width > 0.dp) border(width, brush, shape) else this

/**
 * One bottom corner is left square on the sender's side: bottom-end for sent messages and
 * bottom-start for received ones. The other three corners use cornerRadius. Callers pass the
 * resolved topStart radius, so every rounded corner has the same size.
 */
fun bubbleShape(isFromMe: Boolean, cornerRadius: CornerSize): Shape =
  RoundedCornerShape(
    topStart = cornerRadius,
    topEnd = cornerRadius,
    bottomEnd = if (isFromMe) ZeroCornerSize else cornerRadius,
    bottomStart = if (isFromMe) cornerRadius else ZeroCornerSize,
  )
