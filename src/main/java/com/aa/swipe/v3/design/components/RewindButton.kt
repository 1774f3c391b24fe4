/*
 * Draws a circular rewind control in one of two looks chosen by RewindButtonStyle. RewindButton
 * hands the same callback, modifier and enabled flag unchanged to RewindPill or RewindIcon. Both
 * variants clip to a circle before adding clickable, so the click ripple stays round. When enabled
 * is false, both keep the icon on screen, ignore clicks and show it with a dimmer tint.
 */
package com.aa.swipe.v3.design.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens
import app.designtokens2.applyBackground

/**
 * A rewind button.
 *
 * @param onClick Callback when clicked
 * @param modifier Modifier for the button
 * @param enabled Whether the button is enabled
 * @param style The visual style of the button
 */
@Composable
fun RewindButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    style: RewindButtonStyle = RewindButtonStyle.Pill
) {
    // The when covers every enum value, so adding a RewindButtonStyle needs a matching branch
    // here.
    when (style) {
        RewindButtonStyle.Pill -> RewindPill(onClick, modifier, enabled)
        RewindButtonStyle.IconOnly -> RewindIcon(onClick, modifier, enabled)
    }
}

/**
 * Modifier order matters here. Size and the circle clip come first, so the background, the 1dp
 * border and the click area all follow the circle. Padding comes last, so the 4dp inset shrinks
 * only the icon's space (32 - 2 × 4 = 24dp), not the touch target.
 */
@Composable
fun RewindPill(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // Used for the outline and, when disabled, for the icon tint
    val borderColor = DesignTokens.Color.Neutral.outline.color
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .applyBackground(DesignTokens.Color.Neutral.container, CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        // When disabled, the icon reuses the outline colour, so icon and border match.
        Icon(
            painter = painterResource(R.drawable.ic_rewind),
            contentDescription = "Rewind",
            tint = if (enabled) DesignTokens.Color.Neutral.content.color else borderColor,
        )
    }
}

@Composable
fun RewindIcon(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // A bare 40dp touch target with no background or border. The icon is given an explicit 24dp
    // size so it does not fill the box.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_rewind),
            contentDescription = "Rewind",
            modifier = Modifier.size(24.dp),
            tint = if (enabled) {
                DesignTokens.Color.OnBackground.primary.color
            } else {
                DesignTokens.Color.OnBackground.quaternary.color
            }
        )
    }
}

/** How RewindButton draws: an outlined 32dp pill, or a bare 40dp icon. */
enum class RewindButtonStyle {
    /**
     * The default for RewindButton, and therefore the look PageHeader shows.
     */
    Pill,
    IconOnly
}
