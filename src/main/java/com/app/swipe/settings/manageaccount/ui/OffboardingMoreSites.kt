/*
 * Draws the offboarding "more sites" prompt as either a gradient banner or a gradient pill button,
 * depending on the entry point. OffboardingMoreSites reports that it was shown through onDisplayed
 * and hands layout to one of the two variant composables. Both variants pass taps to onClick. The
 * offsets, shapes and brushes at the top set the diagonal gradients and corner radii that each
 * variant draws.
 */
package com.app.swipe.settings.manageaccount.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.offboarding.OffboardingEntryPoint

/**
 * Compose's linear gradient resolves infinite coordinates to the drawn size. This offset therefore
 * becomes the bottom edge at x 0, and TOP_TRAILING becomes the top-right corner, so the sweep runs
 * diagonally on a box of any size.
 */
private val BOTTOM_LEADING: Offset = Offset(
    x = 0f,
    y = Float.POSITIVE_INFINITY,
)
private val TOP_TRAILING: Offset = Offset(
    x = Float.POSITIVE_INFINITY,
    y = 0f,
)
private val BANNER_SHAPE: Shape = RoundedCornerShape(16.dp)
private val BUTTON_SHAPE: Shape = RoundedCornerShape(30.dp)
/**
 * Stops are fractions along that diagonal. Under the default clamp mode, the span from 0 to 0.097
 * keeps the first colour and the span from 0.993 to 1 keeps the last.
 */
private val BANNER_GRADIENT: Brush = Brush.linearGradient(
    0.097f to Color(0xFF200F34),
    0.616f to Color(0xFF0058CD),
    0.9930f to Color(0xFF0ED6C6),
    start = BOTTOM_LEADING,
    end = TOP_TRAILING,
)
private val BUTTON_GRADIENT: Brush = Brush.linearGradient(
    0.097f to Color(0xFF0054CD),
    0.3425f to Color(0xFF0058CD),
    0.9934f to Color(0xFF0ED6C6),
    start = BOTTOM_LEADING,
    end = TOP_TRAILING,
)

@Composable
fun OffboardingMoreSites(
    entryPoint: OffboardingEntryPoint,
    onDisplayed: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The effect is keyed on entryPoint, so onDisplayed fires once when this first enters
    // composition. It fires again only if entryPoint changes, not on every recomposition.
    LaunchedEffect(entryPoint) {
        onDisplayed()
    }

    when (entryPoint) {
        OffboardingEntryPoint.Banner -> OffboardingMoreSitesBanner(
            onClick = onClick,
            modifier = modifier,
        )

        OffboardingEntryPoint.Button -> OffboardingMoreSitesButton(
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@Composable
fun OffboardingMoreSitesBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background and clickable, so the press ripple is cut to the rounded shape.
    // Padding comes after clickable, so taps on the padded edges also count.
    val backgroundModifier = modifier
        .fillMaxWidth()
        .clip(BANNER_SHAPE)
        .background(brush = BANNER_GRADIENT, shape = BANNER_SHAPE)
        .clickable(
            onClick = onClick,
        )
        .padding(start = 24.dp, end = 9.dp)
        .padding(vertical = 16.dp)
    Row(
        modifier = backgroundModifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 36 dp translucent circle, in the primary colour at 12% alpha, sits behind a centred 20
        // dp image.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = DesignTokens.Color.OnDarkBackground.primary.color.copy(alpha = .12f),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_up_arrow_circle_ic),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }


        // weight(1f) gives the text all the width left after the icon, the arrow and the two 12 dp
        // gaps, which keeps the arrow at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.offboarding_more_sites_title),
                color = DesignTokens.Color.OnDarkBackground.primary,
                style = TypographyBodyTokens.title,
            )
            Text(
                text = stringResource(R.string.offboarding_more_sites_subtitle),
                color = DesignTokens.Color.OnDarkBackground.primary,
                style = TypographyBodyTokens.subtitle,
            )
        }

        Icon(
            painter = painterResource(R.drawable.ic_outline_arrow_right_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = DesignTokens.Color.OnDarkBackground.primary.color,
        )
    }
}

@Composable
fun OffboardingMoreSitesButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A fixed 60 dp height with 30 dp corners makes both ends fully round.
    val backgroundModifier = modifier
        .fillMaxWidth()
        .height(60.dp)
        .clip(BUTTON_SHAPE)
        .background(brush = BUTTON_GRADIENT, shape = BUTTON_SHAPE)
        .clickable(
            onClick = onClick,
        )

    Box(
        modifier = backgroundModifier,
        contentAlignment = Alignment.Center
    ) {
        // Reuses the banner's title string; the subtitle is not shown in this variant.
        Text(
            text = stringResource(R.string.offboarding_more_sites_title),
            color = DesignTokens.Color.OnDarkBackground.primary,
            style = TypographyBodyTokens.button,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
