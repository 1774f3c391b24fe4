/*
 * Maps an optional rate card type to one of three fixed sets of styling values for a discovery
 * primer screen. Each set holds colours and heading typography as composable lambdas, so the
 * design tokens are read only when a lambda is invoked inside composition. Each set also holds a
 * fixed padding height between the sub texts and the call to action. Callers get a set from create
 * and then invoke its lambdas from a Composable scope.
 */
package discovery.primer.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.ColorToken
import app.designtokens2.TextStyle
import app.ratecard.RateCardType2
import androidx.compose.ui.graphics.Color

/**
 * A sealed class that holds the Composable resources (Colours and Fonts) that
 * should be shown based on a given rate card type.
 */
sealed class DiscoveryPrimerResources(
    val backgroundColor: @Composable () -> ColorToken,
    val closeIconTint: @Composable () -> ColorToken,
    val headlineColor: @Composable () -> ColorToken,
    val subHeadlineColor: @Composable () -> ColorToken,
    val borderPhotoColor: @Composable () -> ColorToken,
    val headerTypography: @Composable () -> TextStyle,
    val subTextsToCTAPaddingHeight: Dp,
) {
    /**
     * Fallback set: it keeps the subs2 background and close icon tint, but uses the inverse
     * on-background colour for both headlines, the larger heading style, and 30.dp of padding
     * instead of 58.dp.
     */
    data object None : DiscoveryPrimerResources(
        backgroundColor = { DesignTokens.Color.subs2Background },
        headlineColor = { DesignTokens.Color.OnBackground.inverse },
        subHeadlineColor = { DesignTokens.Color.OnBackground.inverse },
        borderPhotoColor = { ColorToken(Color.Companion.g()) },
        headerTypography = { TypographyHeadingTokens.heading },
        closeIconTint = { DesignTokens.Color.onSubs2Background },
        subTextsToCTAPaddingHeight = 30.dp,
    )

    /**
     * One subs3 on-colour serves every text, icon and photo border.
     */
    data object TierThree : DiscoveryPrimerResources(
        backgroundColor = { DesignTokens.Color.subs3Background },
        headlineColor = { DesignTokens.Color.onSubs3Background },
        subHeadlineColor = { DesignTokens.Color.onSubs3Background },
        borderPhotoColor = { DesignTokens.Color.onSubs3Background },
        headerTypography = { TypographyHeadingTokens.headingSmall },
        closeIconTint = { DesignTokens.Color.onSubs3Background },
        subTextsToCTAPaddingHeight = 58.dp,
    )

    /**
     * Same layout as TierThree, using the subs2 tokens.
     */
    data object TierTwo : DiscoveryPrimerResources(
        backgroundColor = { DesignTokens.Color.subs2Background },
        closeIconTint = { DesignTokens.Color.onSubs2Background },
        headlineColor = { DesignTokens.Color.onSubs2Background },
        subHeadlineColor = { DesignTokens.Color.onSubs2Background },
        borderPhotoColor = { DesignTokens.Color.onSubs2Background },
        headerTypography = { TypographyHeadingTokens.headingSmall },
        subTextsToCTAPaddingHeight = 58.dp,
    )

    companion object {
        fun create(type: RateCardType2?): DiscoveryPrimerResources {
            // A null type, like any value other than the two tiers, falls through to else and gets
            // None; each branch returns a singleton, so repeated calls give the same instance.
            return when (type) {
                RateCardType2.TierThree -> TierThree
                RateCardType2.TierTwo -> TierTwo
                else -> None
            }
        }
    }
}
