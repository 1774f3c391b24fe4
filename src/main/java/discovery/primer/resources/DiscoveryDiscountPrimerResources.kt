/*
 * Supplies the color palette for a discount primer screen, chosen by rate card type. Each palette
 * is a singleton subclass whose properties are composable lambdas that return color tokens, so a
 * token is read only when composable code invokes its lambda. Callers get a palette from forType
 * and then call each lambda while composing.
 */
package discovery.primer.resources

import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens
import app.designtokens2.ColorToken
import app.ratecard.RateCardType2

sealed class DiscoveryDiscountPrimerResources(
    val backgroundColor: @Composable () -> ColorToken,
    val closeIconTint: @Composable () -> ColorToken,
    val timerBorderColor: @Composable () -> ColorToken,
    val timerFontColor: @Composable () -> ColorToken,
    val headlineColor: @Composable () -> ColorToken,
    val descriptionColor: @Composable () -> ColorToken,
    val featureListIconTint: @Composable () -> ColorToken,
    val featureListTextColor: @Composable () -> ColorToken,
    val featureListOverlay: @Composable () -> ColorToken,
) {
    companion object {
        // Only TierThree has its own palette; every other type uses TierTwo.
        fun forType(type: RateCardType2): DiscoveryDiscountPrimerResources {
            // For example, TierThree maps to the TierThree palette, while any other value falls to
            // TierTwo.
            return if (type == RateCardType2.TierThree) TierThree else TierTwo
        }
    }

    /**
     * The headline takes a gradient token and the overlay a bottom-overlay token, while the other
     * seven properties share the onSubs2Background token.
     */
    data object TierTwo : DiscoveryDiscountPrimerResources(
        backgroundColor = { DesignTokens.Color.subs2Background },
        closeIconTint = { DesignTokens.Color.onSubs2Background },
        timerBorderColor = { DesignTokens.Color.onSubs2Background },
        timerFontColor = { DesignTokens.Color.onSubs2Background },
        headlineColor = { DesignTokens.Color.subs2SoftGradient },
        descriptionColor = { DesignTokens.Color.onSubs2Background },
        featureListIconTint = { DesignTokens.Color.onSubs2Background },
        featureListTextColor = { DesignTokens.Color.onSubs2Background },
        featureListOverlay = { DesignTokens.Color.subs2BackgroundBottomOverlay }
    )

    /**
     * Follows the TierTwo layout with subs3 tokens, except that the overlay comes from
     * CardStandouts rather than a subs3 token.
     */
    data object TierThree : DiscoveryDiscountPrimerResources(
        backgroundColor = { DesignTokens.Color.subs3Background },
        closeIconTint = { DesignTokens.Color.onSubs3Background },
        timerBorderColor = { DesignTokens.Color.onSubs3Background },
        timerFontColor = { DesignTokens.Color.onSubs3Background },
        headlineColor = { DesignTokens.Color.subs3Gradient },
        descriptionColor = { DesignTokens.Color.onSubs3Background },
        featureListIconTint = { DesignTokens.Color.onSubs3Background },
        featureListTextColor = { DesignTokens.Color.onSubs3Background },
        featureListOverlay = { DesignTokens.Color.CardStandouts.bottomOverlay }
    )
}
