/*
 * Supplies platinum-tier rate card primer resources: a default background and a default CTA button
 * background, both replaceable.
 */
package app.ratecard.primer

import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors

/**
 * The border and title share the on-dark primary design token, and the CTA text uses the primary
 * text color. A platinum text tint token is passed for the CTA image while
 * ctaImageApplyColorFilter is false.
 */
open class PlatinumRateCardResources(

    backgroundDrawableResId: Int = R.drawable.img_bg_sapphire,

    ctaButtonBackgroundToken: @Composable () -> ColorToken = {
        ColorToken(SwipeThemeV1Locals.colorScheme.modalBillingPlatinumBackgroundButton)
    },

) : RateCardPrimerResources(
    backgroundDrawableResId = backgroundDrawableResId,
    primerTopBorderToken = { DesignTokens.Color.OnDarkBackground.primary.color },
    titleTextToken = { DesignTokens.Color.OnDarkBackground.primary.color },
    ctaButtonBackgroundToken = ctaButtonBackgroundToken,
    ctaTextToken = ThemeColors.textPrimary,
    ctaImageApplyColorFilter = false,
    ctaImageTintColorToken = {
        SwipeThemeV1Locals.colorScheme.modalBillingPlatinumTextPrimary
    }
)
