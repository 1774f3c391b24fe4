/*
 * Renders a pill-shaped selectable chip and offers it through two scoped entry points. Both
 * Selector extensions supply padding and defaults, then pass all drawing to BaseSelectorChip.
 * BaseSelectorChip works out the container, text and border colors from the selected flag and any
 * overrides. It then lays out an optional leading slot, the label and an optional trailing clock
 * icon inside a clickable Surface. The only state is the interaction source, which is remembered
 * per chip.
 */
package app.design.tokens

import tokens.TextStyleToken

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import designtext.DesignText
import designtokens.TypographyTokens
import app.design.tokens.OnBackground
import designtokens.color.semantic.SelectorBorder
import designtokens.color.semantic.SelectorChip
import app.design.tokens.SelectorFilter
import app.design.tokens.SelectorRow
import app.designtokens2.ColorToken

/**
 * Pill-shaped selectable chip with an optional leading [chipIcon] and an optional trailing icon.
 *
 * - Unselected: [unselectedBorderColor] stroke
 * - Selected: [selectedBorderColor] stroke and selected text color
 * - [backgroundBrush], when set, replaces the container color
 */
@Composable
internal fun BaseSelectorChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    typography: TextStyleToken,
    showIcon: Boolean = true,
    iconSize: Dp = 16.dp,
    chipIcon: (@Composable RowScope.() -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    backgroundBrush: Brush? = null,
    contentColorOverride: Color = Color.Unspecified,
    textToIconSpacing: Dp = 6.dp,
    unselectedBorderColor: Color,
    selectedBorderColor: Color,
    truncateLabel: Boolean = false,
    multiline: Boolean = false,
) {
    // remember keeps one interaction source across recompositions; it is passed to clickable with
    // indication = null, so taps show no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // RoundedCornerShape(50) is a percentage, so each corner is half the smaller side and the ends
    // stay fully round at any chip height; the same shape is used for the clip, the brush
    // background and the Surface.
    val shape = RoundedCornerShape(50)
    // Precedence: a brush wins and makes the Surface transparent so the brush drawn by the
    // modifier shows through; next comes an explicit backgroundColor; otherwise the filter token
    // for the state, e.g. selected with no overrides gives SelectorFilter.bgSelected.color.
    val containerColor = when {
        backgroundBrush != null -> Color.Transparent
        backgroundColor != Color.Unspecified -> backgroundColor
        selected -> SelectorFilter.bgSelected.color
        else -> SelectorFilter.bgDefault.color
    }
    // Kept as a token rather than a bare color because DesignText takes a token for its color.
    val fromDesignToken = if (selected) {
        SelectorChip.fgSelected
    } else {
        OnBackground.primary
    }
    // This resolved color only tints the trailing icon; the label follows the same override rule
    // through ColorToken below, so label and icon always match.
    val textColor = if (contentColorOverride != Color.Unspecified) {
        contentColorOverride
    } else {
        fromDesignToken.color
    }
    // The width stays 1 dp in both states, so toggling selection swaps only the color and never
    // changes the chip's size.
    val border = if (selected) {
        BorderStroke(1.dp, selectedBorderColor)
    } else {
        BorderStroke(1.dp, unselectedBorderColor)
    }
    // multiline allows at most two lines, otherwise one; in both cases overflow is cut with an
    // ellipsis.
    val maxLines = if (multiline) 2 else 1

    // The brush is clipped and painted in the modifier chain, underneath the Surface's transparent
    // fill and border; when there is no brush, the empty Modifier adds nothing.
    val clickableModifier = modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
        .then(if (backgroundBrush != null) Modifier.clip(shape).background(backgroundBrush, shape) else Modifier)

    // Clicks are handled by the modifier rather than by a Surface onClick overload, which keeps
    // the click free of indication.
    Surface(
        modifier = clickableModifier,
        shape = shape,
        color = containerColor,
        border = border
    ) {
        // The padding sets the chip's size around its content; wrapContentHeight is added only
        // when two lines are allowed.
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .then(if (maxLines > 1) Modifier.wrapContentHeight() else Modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading slot runs in this RowScope, so it can use row modifiers; the 4 dp gap
            // after it exists only when a slot is given.
            chipIcon?.invoke(this)
            if (chipIcon != null) {
                Spacer(modifier = Modifier.width(4.dp))
            }
            // With truncateLabel, weight(1f, fill = false) lets the label shrink to the width left
            // after the icons so the ellipsis applies; without it the label takes its natural
            // width.
            DesignText(
                text = text,
                modifier = if (truncateLabel) Modifier.weight(1f, fill = false) else Modifier,
                color = if (contentColorOverride != Color.Unspecified) {
                    // Wraps the raw override so the label uses the same color as the icon tint.
                    ColorToken(contentColorOverride)
                } else {
                    fromDesignToken
                },
                typography = typography,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
            // The trailing icon is always the clock drawable tinted with textColor; its null
            // contentDescription marks it as decorative for accessibility.
            if (showIcon) {
                Spacer(modifier = Modifier.width(textToIconSpacing))
                Icon(
                    painter = painterResource(R.drawable.clock),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = textColor
                )
            }
        }
    }
}

/**
 * ButtonScope variant: fixed 16/8 dp padding, bodyL text and the trailing icon off by default;
 * brush, icon size, icon spacing, truncation and multiline keep BaseSelectorChip's defaults.
 */
@Composable
fun ButtonScope.Selector(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    chipIcon: (@Composable RowScope.() -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    contentColorOverride: Color = Color.Unspecified,
    borderColor: Color = SelectorBorder.borderDefault.color,
    selectedBorderColor: Color = SelectorRow.border_selected.color
) {
    BaseSelectorChip(
        text = text,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        horizontalPadding = 16.dp,
        verticalPadding = 8.dp,
        typography = TypographyTokens.bodyL,
        showIcon = showIcon,
        chipIcon = chipIcon,
        backgroundColor = backgroundColor,
        contentColorOverride = contentColorOverride,
        unselectedBorderColor = borderColor,
        selectedBorderColor = selectedBorderColor
    )
}

/**
 * SpacedButtonScope variant: the trailing icon shows by default, with 12 dp vertical padding and
 * compactLabel typography unless overridden, and every styling option is forwarded; horizontal
 * padding and icon size stay fixed at 16 dp.
 */
@Composable
fun SpacedButtonScope.Selector(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    chipIcon: (@Composable RowScope.() -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    backgroundBrush: Brush? = null,
    contentColorOverride: Color = Color.Unspecified,
    verticalPadding: Dp = 12.dp,
    textToIconSpacing: Dp = 6.dp,
    borderColor: Color = SelectorBorder.borderDefault.color,
    selectedBorderColor: Color = SelectorRow.border_selected.color,
    typography: TextStyleToken = TypographyTokens.compactLabel,
    truncateLabel: Boolean = false,
    multiline: Boolean = false,
) {
    BaseSelectorChip(
        text = text,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        horizontalPadding = 16.dp,
        verticalPadding = verticalPadding,
        typography = typography,
        showIcon = showIcon,
        iconSize = 16.dp,
        chipIcon = chipIcon,
        backgroundColor = backgroundColor,
        backgroundBrush = backgroundBrush,
        contentColorOverride = contentColorOverride,
        textToIconSpacing = textToIconSpacing,
        unselectedBorderColor = borderColor,
        selectedBorderColor = selectedBorderColor,
        truncateLabel = truncateLabel,
        multiline = multiline
    )
}
