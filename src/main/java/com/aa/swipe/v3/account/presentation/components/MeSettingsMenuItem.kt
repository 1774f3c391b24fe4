/*
 * Draws a full-width row holding a single 40dp settings icon at the start edge, tinted with the
 * design-token primary on-background colour. The icon is shifted 8dp toward the start rather than
 * padded inward, the mirror of the communities item's 8dp end inset. Taps on the icon call onClick
 * with no ripple or press indication.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.clickable
import com.aa.swipe.R
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

/**
 * Settings menu entry for Me. Fills the parent's width; only the icon size is fixed.
 */
private val ICON_SIZE = 40.dp

/** Horizontal inset for the glyph. */
private val GLYPH_INSET = 8.dp

@Composable
internal fun MeSettingsMenuItem(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
) {
    // CenterStart keeps the icon vertically centred against the start edge, whatever height the
    // caller's modifier gives the row.
    Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
    ) {
        // The offset is applied first, so the clickable 40dp square moves with the drawn glyph. An
        // offset does not change layout size, so the row still measures as if the icon began at
        // its start edge.
        Icon(
                painter = painterResource(id = R.drawable.ic_menu_settings),
                contentDescription = stringResource(id = R.string.three_dot_icon),
                tint = DesignTokens.Color.OnBackground.primary.color,
                // Negative inset pulls the glyph outward past the start edge.
                modifier =
                        Modifier.offset(x = -GLYPH_INSET)
                                .size(ICON_SIZE)
                                .clickable(
                                        interactionSource =
                                                remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = onClick,
                                ),
        )
    }
}
