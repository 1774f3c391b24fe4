/*
 * Supplies elite-tier rate card primer resources: a default background and a default gradient CTA
 * background, both replaceable.
 */
package app.ratecard.primer

import androidx.compose.runtime.Composable
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors

/**
 * Only the background and the CTA background lambda are constructor parameters. The border, title
 * and CTA text colors are fixed to elite tokens, and the CTA image gets no color filter.
 */
open class EliteRateCardResources(

    backgroundDrawableResId: Int = R.drawable.img_bg_fuchsia,

    ctaButtonBackgroundToken: @Composable () -> ColorToken = {
        ColorToken(SwipeThemeV1Locals.colorScheme.backgroundEliteGradient)
    },

) : RateCardPrimerResources(
    backgroundDrawableResId = backgroundDrawableResId,
    primerTopBorderToken = { SwipeThemeV1Locals.colorScheme.borderElite },
    titleTextToken = { SwipeThemeV1Locals.colorScheme.textElite },
    ctaButtonBackgroundToken = ctaButtonBackgroundToken,
    ctaTextToken = ThemeColors.textOnElite,
    ctaImageApplyColorFilter = false,
)
