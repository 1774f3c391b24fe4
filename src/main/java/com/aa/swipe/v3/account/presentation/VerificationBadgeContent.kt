/*
 * Draws an optional verification badge in a row after a fixed leading gap, and makes it tappable
 * only when a click callback is given. The receiver lets callers place it only inside an
 * animated-visibility block. A null badge resource leaves just the spacer.
 */
package com.aa.swipe.v3.account.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import painters.rememberResourcePainter

@Composable
fun AnimatedVisibilityScope.VerificationBadgeContent(
    verificationBadge: Int?,
    verificationBadgeDescription: String?,
    badgeSize: Dp,
    badgeSpacing: Dp,
    onBadgeClick: (() -> Unit)?
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer is drawn even when there is no badge, so the row always takes up at least
        // badgeSpacing of width.
        Spacer(Modifier.width(badgeSpacing))

        // A null badge resource draws no image, and then the description and click callback are
        // unused.
        verificationBadge?.let { iconRes ->
            Image(
                painter = rememberResourcePainter(iconRes),
                contentDescription = verificationBadgeDescription,
                modifier = Modifier
                    .size(badgeSize)
                    .then(
                        if (onBadgeClick != null) {
                            // The interaction source is kept across recompositions, but only while
                            // a click callback is present.
                            val interactionSource = remember { MutableInteractionSource() }
                            // Passing a null indication means a tap shows no ripple or other press
                            // feedback.
                            Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onBadgeClick
                            )
                        } else {
                            Modifier
                        }
                    )
            )
        }
    }
}
