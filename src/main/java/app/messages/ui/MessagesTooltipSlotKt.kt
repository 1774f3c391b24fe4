/*
 * Renders a full-width tooltip banner: an optional leading icon, text that takes the free width
 * and a dismiss button, with a small triangle drawn above the banner's top edge. Colors, sizes and
 * text style come from design tokens looked up with the MessagesTooltipSlot keys. The arrow uses
 * the banner's background color, so it looks like part of the banner. The public composable passes
 * the pixel anchor and the view state's fraction to the private arrow composable. That composable
 * turns either one into a horizontal start position and keeps it on screen.
 */
package app.messages.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.e2p.feature.messaging.presentation.messages.components.MessagesTooltipSlot
import app.design.DesignTokens
import app.design.toColorValue
import app.messages.list.AttachmentItem

@Composable
public fun MessagesTooltipSlot(
    viewState: AttachmentItem,
    onDismissTapped: () -> Unit,
    modifier: Modifier = Modifier,
    anchorPx: Float? = null,
) {
    val background =
        DesignTokens.colors.colorFor(MessagesTooltipSlot.Background).toColorValue()
    val textColor =
        DesignTokens.colors.colorFor(MessagesTooltipSlot.TextColor).toColorValue()
    val arrowWidth =
        DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.ArrowWidth)
    val arrowHeight =
        DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.ArrowHeight)
    // Used in the arrow's vertical offset: with a height of 8 and an overlap of 1, the arrow moves
    // up 7dp, so its bottom 1dp covers the banner's top edge.
    val arrowOverlap =
        DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.ArrowOverlap)
    val horizontalPadding =
        DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.HorizontalPadding)
    val verticalPadding =
        DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.VerticalPadding)

    // The Box lets the arrow be stacked over the Row, aligned to its top-start corner, instead of
    // being laid out after it.
    Box(modifier = modifier.fillMaxWidth()) {
        // animateContentSize comes after the background and padding, so a change in content size,
        // such as longer text, animates the whole padded banner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(background)
                .padding(
                    start = horizontalPadding.dp,
                    top = verticalPadding.dp,
                    end = horizontalPadding.dp,
                    bottom = verticalPadding.dp,
                )
                .animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(DesignTokens.spacing.sm.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no leading icon, the row starts with the text.
            viewState.leadingIcon?.let { icon ->
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(
                        DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.LeadingIconSize).dp,
                    ),
                    tint = textColor,
                )
            }
            // weight(1f) gives the text whatever width the icon and dismiss button leave, which
            // pushes the button to the end.
            Text(
                text = viewState.text,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = DesignTokens.typography.resolve(MessagesTooltipSlot.Text)
                    .copy(color = textColor),
            )
            IconButton(
                onClick = onDismissTapped,
                modifier = Modifier.size(
                    DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.DismissButtonSize).dp,
                ),
            ) {
                Icon(
                    painter = painterResource(id = viewState.dismissIcon),
                    contentDescription = null,
                    modifier = Modifier.size(
                        DesignTokens.spacing.resolveSpacing(MessagesTooltipSlot.DismissIconSize).dp,
                    ),
                    tint = textColor,
                )
            }
        }
        // Arrow points at the anchor when one is supplied, otherwise at the fraction.
        if (anchorPx != null || viewState.arrowFraction != null) {
            // The arrow is drawn only when an anchor or a fraction exists; the anchor takes
            // priority when both are set.
            TooltipArrow(
                color = background,
                fraction = viewState.arrowFraction,
                anchorPx = anchorPx,
                arrowWidth = arrowWidth,
                arrowHeight = arrowHeight,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(y = (-arrowHeight + arrowOverlap).dp),
            )
        }
    }
}

@Composable
private fun TooltipArrow(
    color: Color,
    fraction: Float?,
    anchorPx: Float?,
    arrowWidth: Float,
    arrowHeight: Float,
    modifier: Modifier = Modifier,
) {
    // Positions are measured against the screen width, not the Box's width, so they line up only
    // when the banner spans the screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    val anchorDp = anchorPx?.let { with(density) { it.toDp() } }
    // If neither position is present, the composable returns without drawing.
    val startX = when {
        // Centers the arrow on the anchor: 300px at density 2 is 150dp, and with a 16dp arrow the
        // start is 142dp.
        anchorDp != null -> anchorDp.minus((arrowWidth.dp / 2))
        // A fraction of 0.5 on a 360dp screen with a 16dp arrow gives 180 - 8 = 172dp; fractions
        // outside 0..1 are clamped first.
        fraction != null -> (screenWidth * fraction.coerceIn(0f, 1f)) - (arrowWidth.dp / 2)
        else -> return
    }
    // The floor of 0dp keeps the clamp range valid when the arrow is wider than the screen.
    val maxX = (screenWidth - arrowWidth.dp).coerceAtLeast(0.dp)
    // An anchor at 4dp would start at -4dp and is clamped to 0dp; the same clamp stops the arrow
    // at the right edge.
    val clampedStartX = startX.coerceIn(0.dp, maxX)
    Canvas(
        modifier = modifier
            .padding(start = clampedStartX)
            .size(arrowWidth.dp, arrowHeight.dp),
    ) {
        // Traces a triangle with its base along the bottom of the canvas and its apex at the top
        // center.
        val path = Path().apply {
            moveTo(0f, size.height)
            lineTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            close()
        }
        drawPath(path = path, color = color)
        // Bottom edge
        drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
        )
    }
}
