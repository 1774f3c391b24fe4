/*
 * Shows a full-width rounded banner with a bold title and a filled button on a soft primary
 * gradient. It uses four layers from outside in: a token drop shadow, a bordered transparent Card,
 * a gradient Box, and a Row that lays out the text and the button. The caller's onClick is passed
 * only to the button, so a tap elsewhere on the banner does nothing.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.Padding
import app.designtokens2.SizeToken
import com.aa.swipe.R
import com.aa.swipe.v3.ext.dropShadow
import components.button.ButtonStyle
import components.button.ButtonType
import components.button.FilledButton
import app.ui.text2.Text

@Composable
fun DiscoveryProfileCompletionBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // One shape value serves both the shadow and the Card, so the shadow outline follows the same
    // 20dp corners as the border.
    val cardRadius = RoundedCornerShape(20.dp)

    // The transparent container and zero elevation keep Material's own fill and elevation shadow
    // from drawing over or beside the custom dropShadow and the gradient.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .dropShadow(8.dp, cardRadius, shadowToken = DesignTokens.DropShadow.blockProfile.shadow.token),
        shape = cardRadius,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(width = 1.dp, color = DesignTokens.Color.BlockProfile.border.color)
    ) {
        // The gradient is painted on this inner Box rather than as the Card's container colour,
        // and the Card's shape keeps it inside the rounded border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = DesignTokens.Color.primarySoftGradient.brush)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text take whatever width the button leaves, so a long title
                // wraps instead of pushing the button off the row. The 12dp end padding adds to
                // the Row's 12dp spacing, for a 24dp gap.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    text = stringResource(R.string.discovery_complete_profile_banner_title),
                    color = DesignTokens.Color.onPrimary,
                    style = TypographyBodyTokens.bodyBold
                )

                // The button fixes its own height, radius and typography through ButtonType and
                // does not depend on the banner's size.
                FilledButton(
                    text = stringResource(R.string.discovery_complete_profile_banner_button),
                    style = ButtonStyle(
                        primaryColor = DesignTokens.Color.OnDarkBackground.primary,
                        disabledPrimaryColor = DesignTokens.Color.OnBackground.quinaryOpaque,
                        onPrimaryColor = DesignTokens.Color.onPrimary,
                        disabledOnPrimaryColor = DesignTokens.Color.OnBackground.primary,
                    ),
                    type = ButtonType(
                        padding = Padding(16, 12, 16, 12),
                        typography = TypographyBodyTokens.bodySemibold,
                        height = SizeToken(40),
                        radius = DesignTokens.BorderRadius.button,
                        modifier = Modifier,
                        iconPadding = Padding(8),
                        iconSize = SizeToken(24)
                    ),
                    onClick = onClick
                )
            }
        }
    }
}
