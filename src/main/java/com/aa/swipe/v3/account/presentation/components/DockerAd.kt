/*
 * Wraps the more-sites banner in a full-width card with rounded 16dp corners and a thin outline.
 * The card shape and border width are shared constants, so the clip, the outline and the inset all
 * stay in step.
 */
package com.aa.swipe.v3.account.presentation.components

import mercury.ui.MercuryMoreSitesBanner
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

@Composable
fun DockerAd(
    displayLocation: String,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the border so the banner's corners are cut to the rounded shape. The
    // trailing 1dp padding matches the border width, which insets the banner so it does not paint
    // over the outline.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(CARD_SHAPE)
                .border(
                    width = CARD_BORDER_WIDTH,
                    color = DesignTokens.Color.OnBackground.quaternary.color,
                    shape = CARD_SHAPE,
                ).padding(CARD_BORDER_WIDTH),
    ) {
        MercuryMoreSitesBanner(
            displayLocation = displayLocation,
        )
    }
}

/**
 * The clip and the border both use this one shape, so the content and its outline follow the same
 * corners.
 */
private val CARD_SHAPE = RoundedCornerShape(16.dp)
private val CARD_BORDER_WIDTH = 1.dp
