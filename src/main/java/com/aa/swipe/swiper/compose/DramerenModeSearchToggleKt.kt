/*
 * Builds a mode selector chip whose label, leading icon, spacing, gradient and colors all come
 * from the selected and highlighted flags. One condition, selected and not highlighted, controls
 * the icon, the wider spacing and the gradient fill, while highlighted alone drives the content,
 * container, border and icon colors. For example, selected and highlighted gives the selected
 * label with no icon, 8 dp spacing, no gradient, inverse text, a transparent container and a
 * quaternary border.
 */
package com.aa.swipe.swiper.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.chip.ChipShapes
import com.aa.swipe.v3.design.components.chip.SelectorChip

/**
 * Search chip for drameren mode. The leading icon and gradient fill appear only when selected and
 * not highlighted. When highlighted, the chip has a transparent container, inverse text and a
 * quaternary border.
 */
@Composable
fun DramerenModeSearchToggle(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // Only selected chooses the label; highlighted never changes the text.
    val labelRes = if (selected) {
        R.string.search_toggle_tag_drameren_mode
    } else {
        R.string.search_toggle_mode_drameren
    }
    // showSelectedBackgroundGradient is always true, so whether a gradient appears depends on
    // whether selectedBackgroundGradient is null.
    ChipShapes.SelectorChip(
        text = stringResource(id = labelRes),
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        showSelectedBackgroundGradient = true,
        leadingIcon = if (selected && !highlighted) {
            { DramerenChipIcon() }
        } else {
            null
        },
        // Extra room next to the icon when it is shown.
        leadingContentHorizontalSpacing = (if (selected && !highlighted) 12 else 8).dp,
        textStyle = TypographyBodyTokens.zero,
        selectedBackgroundGradient = if (selected && !highlighted) {
            DesignTokens.Color2.DramerenGradient.brush
        } else {
            null
        },
        contentColorDefault = if (highlighted) {
            DesignTokens.Color2.OnBackground.Inverse.value
        } else {
            // Unspecified leaves the chip's own default content color in place.
            Color.Unspecified
        },
        containerColorDefault = if (highlighted) Color.Transparent else Color.Unspecified,
        borderColor = if (highlighted) {
            DesignTokens.Color2.OnBackground.Quaternary.value
        } else {
            DesignTokens.Color2.Background.Default.value
        },
        contentColorLeadingIcon = if (highlighted) {
            DesignTokens.Color2.OnBackground.Quaternary.value
        } else {
            Color.Transparent
        },
        gradientBorder = true,
    )
}

/**
 * Tint Unspecified keeps the drawable's own colors, and the null content description keeps the
 * icon out of accessibility announcements.
 */
@Composable
private fun DramerenChipIcon() {
    Icon(
        painter = painterResource(R.drawable.gradient_icon_drameren),
        contentDescription = null,
        modifier = Modifier.size(width = 16.dp, height = 16.dp),
        tint = Color.Unspecified
    )
}
