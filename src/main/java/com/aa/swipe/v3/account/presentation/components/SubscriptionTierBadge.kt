/*
 * Draws a small rounded pill that names the subscription tier in uppercase text.
 * SubscriptionTierBadge picks the label resource itself. Two private extension composables map the
 * same tier to its background Color and its text ColorToken. Each of these uses a when over
 * Premium, Elite and Platinum with no else branch.
 */
package com.aa.swipe.v3.account.presentation.components

import components.AppText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designtokens2.ColorToken
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.banner.platinumBannerBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
fun SubscriptionTierBadge(
    tier: SubscriptionTier,
    modifier: Modifier = Modifier,
) {
    // The label is looked up per tier and then uppercased, so it shows in capitals whatever case
    // the resource uses.
    val labelRes =
        when (tier) {
            SubscriptionTier.Premium -> R.string.aa2_account_premium
            SubscriptionTier.Elite -> R.string.aa2_account_elite
            SubscriptionTier.Platinum -> R.string.aa2_account_platinum
        }
    // The background is applied before the padding, so the tint fills the padded area. With 8dp
    // and 3dp of padding, the pill is 16dp wider and 6dp taller than its text.
    Box(
        modifier =
            modifier
                .background(color = tier.backgroundColor(), shape = BADGE_SHAPE)
                .padding(horizontal = BADGE_HORIZONTAL_PADDING, vertical = BADGE_VERTICAL_PADDING),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = stringResource(labelRes).uppercase(),
            color = tier.textColor(),
            style = TypographyBodyTokens.sm,
        )
    }
}

private val BADGE_SHAPE = RoundedCornerShape(4.dp)
private val BADGE_HORIZONTAL_PADDING = 8.dp
private val BADGE_VERTICAL_PADDING = 3.dp

/**
 * This unwraps the token with .color to get a plain Color for background(). textColor returns the
 * ColorToken itself, which goes straight to AppText.
 */
@Composable
private fun SubscriptionTier.backgroundColor(): Color =
    when (this) {
        SubscriptionTier.Platinum -> DesignTokens.Color.subs3TintLightest.color
        SubscriptionTier.Premium -> DesignTokens.Color.subs1TintLightest.color
        SubscriptionTier.Elite -> DesignTokens.Color.subs2TintLightest.color
    }

@Composable
private fun SubscriptionTier.textColor(): ColorToken =
    when (this) {
        // Platinum text takes its color from platinumBannerBackground() rather than from a subs
        // dark token like the other two tiers.
        SubscriptionTier.Platinum -> platinumBannerBackground()
        SubscriptionTier.Premium -> DesignTokens.Color.subs1Dark
        SubscriptionTier.Elite -> DesignTokens.Color.subs2Dark
    }
