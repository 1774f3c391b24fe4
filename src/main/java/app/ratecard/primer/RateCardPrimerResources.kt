/*
 * Supplies per-tier drawable and color settings for the rate card primer screen. Most colors are
 * stored as composable lambdas, so theme values are read only when invoked inside composition.
 * forType picks the resource set from a RateCardType2.
 */
package app.ratecard.primer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ratecard.RateCardType2
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.ThemeColors

/**
 * Unlike the other colors, ctaTextToken is a plain Color, read once when an instance is built
 * rather than inside composition.
 */
sealed class RateCardPrimerResources(
    val backgroundDrawableResId: Int = 0,
    val primerTopBorderToken: @Composable () -> Color = DEFAULT_COLOR,
    val titleTextToken: @Composable () -> Color = DEFAULT_COLOR,
    val ctaButtonBackgroundToken: @Composable () -> ColorToken =
        { ColorToken(SwipeThemeV1Locals.colorScheme.backgroundEliteGradient) },
    val ctaTextToken: Color = ThemeColors.textOnElite,
    val ctaImageApplyColorFilter: Boolean = false,
    val ctaImageTintColorToken: @Composable () -> Color = DEFAULT_COLOR,
    val featureText: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.modalBillingTextPrimary },
    val isLightSystemBars: Boolean = false
) {

  data object Default : RateCardPrimerResources()

  companion object {
    fun forType(type: RateCardType2): RateCardPrimerResources {
      // Only TierTwo and TierThree get their own resources, each call building a new instance; any
      // other type returns the shared Default object.
      return when (type) {
        is RateCardType2.TierTwo -> EliteRateCardResources()
        is RateCardType2.TierThree -> PlatinumRateCardResources()
        else -> Default
      }
    }

    /**
     * Fallback for the border, title and CTA image tint colors when a subclass does not pass them,
     * so these resolve to black.
     */
    private val DEFAULT_COLOR: @Composable () -> Color = { Color.Black }
  }
}
