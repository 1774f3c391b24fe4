/*
 * Draws a full-width row whose only content is a 40dp tappable icon, centred vertically against
 * the end edge and inset 8dp by padding. The passed CommunitiesActionModel drives two things:
 * useLegacyTint picks a colour resource over the design-token colour, and hasNewActivity overlays
 * a small red circle on the icon's top-end corner. Taps on the icon box call onClick with no
 * ripple or other press indication.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.background
import com.aa.swipe.R
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

/**
 * Menu entry for Me (communities list). Fills the parent's width; only the icon size is fixed.
 */
private val ICON_SIZE = 40.dp
/**
 * Dot geometry is a 12dp circle, pulled 4dp in from the icon box's end edge, with a 1dp white ring
 * drawn inside those 12dp.
 */
private val NEW_ACTIVITY_DOT_SIZE = 12.dp
private val NEW_ACTIVITY_DOT_END_INSET = 4.dp
private val NEW_ACTIVITY_DOT_BORDER = 1.dp

/** Horizontal inset for the glyph. */
private val GLYPH_INSET = 8.dp

/**
 * onClick defaults to a no-op, so the icon still takes taps silently when no handler is passed.
 */
@Composable
internal fun MeCommunitiesMenuItem(
    model: CommunitiesActionModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Padding comes before size, so the 8dp inset lies outside the 40dp box and the clickable
        // area is exactly the 40dp square. The remembered interaction source with null indication
        // keeps taps free of visual feedback.
        Box(
            modifier = Modifier
                .padding(horizontal = GLYPH_INSET)
                .size(ICON_SIZE)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_menu_matching),
                contentDescription = stringResource(id = R.string.me_icon_matching_indo),
                modifier = Modifier.size(ICON_SIZE),
                tint = if (model.useLegacyTint) {
                    colorResource(R.color.indo_blue)
                } else {
                    DesignTokens.Color.OnBackground.primary.color
                },
            )

            // The dot is a sibling drawn after the Icon in the same Box, so it paints on top of
            // the glyph.
            if (model.hasNewActivity) {
                // TopEnd alignment plus the end padding puts the dot's end edge 4dp inside the
                // icon's, so it spans 24dp to 36dp across the 40dp box. The border comes after the
                // background, so the white ring paints over the red fill.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = NEW_ACTIVITY_DOT_END_INSET)
                        .size(NEW_ACTIVITY_DOT_SIZE)
                        .background(
                            color = colorResource(R.color.blood_red),
                            shape = CircleShape,
                        )
                        .border(
                            width = NEW_ACTIVITY_DOT_BORDER,
                            color = colorResource(R.color.white),
                            shape = CircleShape,
                        ),
                )
            }
        }
    }
}
