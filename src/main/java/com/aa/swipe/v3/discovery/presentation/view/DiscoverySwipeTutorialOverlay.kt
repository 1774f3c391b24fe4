/*
 * Shows a full-screen swipe tutorial card that reports being shown once and dismisses on any tap.
 * The card is inset from the system bars and from the caller's content padding, then clipped and
 * filled with the overlay colour. A weighted row holds two side-by-side columns, one per swipe
 * direction, each with an icon and two centred lines of text. Dashed lines drawn on the row's
 * bottom edge and the left column's right edge split the area. Two more text lines sit below at
 * fixed spacing.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.ext.dashedDivider
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import theming.backgroundModifier

/**
 * The caller owns both callbacks: onDisplayed signals that the overlay appeared, and onDismissed
 * is the only way out the overlay offers.
 */
@Composable
fun DiscoverySwipeTutorialOverlay(
    contentPadding: PaddingValues,
    onDisplayed: () -> Unit,
    onDismissed: () -> Unit,
) {
    // Keyed on Unit, so this runs once when the overlay enters composition and never again on
    // recomposition. It runs again only if the overlay leaves and re-enters composition.
    LaunchedEffect(key1 = Unit) {
        onDisplayed.invoke()
    }
    // Top uses half the caller's top padding, while bottom adds 8dp to the full bottom padding.
    // For example, a padding of 56dp top and 64dp bottom gives 28dp top and 72dp bottom. Clipping
    // comes before the background and click, so the rounded shape bounds both. The remembered
    // interaction source with a null indication makes a tap anywhere on the card dismiss it with
    // no ripple.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
            .padding(
                start = Dp(8.0f),
                top = Dp(contentPadding.calculateTopPadding().value / 2),
                end = Dp(8.0f),
                bottom = Dp(Dp(8.0f).value + contentPadding.calculateBottomPadding().value),
            )
            .clip(DesignTokens.BorderRadius.blockProfile.shape)
            .backgroundModifier(DesignTokens.Colors.primaryOverlay)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismissed,
            ),
    ) {
        // weight(1f) gives the row all height left after the fixed spacers and footer text. The
        // divider offsets are computed from the drawn size, so the line follows the row's bottom
        // edge at any height.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                // Line along the bottom edge
                .dashedDivider(
                    DesignTokens.Colors.OnDarkBackground.primary,
                    { Offset(0f, it.height) },
                    { Offset(it.width, it.height) },
                ),
        ) {
            // Each column takes half the row's width. The right-edge line here, together with the
            // row's bottom line, forms the split between the two halves.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    // Line along the right edge
                    .dashedDivider(
                        DesignTokens.Colors.OnDarkBackground.primary,
                        { Offset(it.width, 0f) },
                        { Offset(it.width, it.height) },
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is spaced 16dp above its two text lines. The whole group is centred
                // vertically in the column.
                Image(
                    painter = painterResource(R.drawable.ic_discover_swipe_tutorial_left),
                    contentDescription = "Swiping tutorial - swipe left icon.",
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.discovery_swipe_tutorial_top_text_1),
                    style = TypographyBodyTokens.zero,
                    color = DesignTokens.Colors.OnDarkBackground.primary,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.discovery_swipe_tutorial_top_text_2),
                    style = TypographyBodyTokens.zero,
                    color = DesignTokens.Colors.OnDarkBackground.primary,
                    textAlign = TextAlign.Center,
                )
            }
            // This column has no divider, since the left column's right edge already separates the
            // halves.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_discover_swipe_tutorial_right),
                    contentDescription = "Swiping tutorial - swipe right icon.",
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.discovery_swipe_tutorial_bottom_text_1),
                    style = TypographyBodyTokens.zero,
                    color = DesignTokens.Colors.OnDarkBackground.primary,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.discovery_swipe_tutorial_bottom_text_2),
                    style = TypographyBodyTokens.zero,
                    color = DesignTokens.Colors.OnDarkBackground.primary,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The 40dp gap separates the footer lines from the split area above.
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.discovery_swipe_tutorial_bottom_header),
            style = TypographyBodyTokens.zero,
            color = DesignTokens.Colors.OnDarkBackground.primary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.discovery_swipe_tutorial_bottom_tile),
            style = TypographyBodyTokens.zero,
            color = DesignTokens.Colors.OnDarkBackground.primary,
            textAlign = TextAlign.Center,
        )
        // The 80dp trailing space keeps the footer text well above the card's bottom edge.
        Spacer(modifier = Modifier.height(80.dp))
    }
}
