/*
 * Defines the fixed set of looks for a discovery message bar, each pairing background and text
 * color tokens with an icon resource and a glow flag. The color tokens are composable lambdas, so
 * they are resolved only when called from composition.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.aa.swipe.R
import app.design.tokens.DesignTokens.Color
import app.designtokens2.ColorToken

@Immutable
sealed class DiscoveryMessageBarStyle(
    val backgroundColorToken: @Composable (() -> ColorToken),
    val textColorToken: @Composable (() -> ColorToken),
    @param:DrawableRes val icon: Int,
    val hasGlow: Boolean = false
) {
    /**
     * The only style that turns the glow on; the other two keep the false default.
     */
    data object Default : DiscoveryMessageBarStyle(
        backgroundColorToken = { Color2.Container },
        textColorToken = { Color2.OnBackground.Tertiary },
        icon = R.drawable.fui_ic_search_gradient,
        hasGlow = true
    )

    data object ContextualLikeDark : DiscoveryMessageBarStyle(
        backgroundColorToken = { Color2.OnBackground.Quinary },
        textColorToken = { Color2.OnBackground.Tertiary },
        icon = R.drawable.fui_quick_replies_ic_like
    )

    data object ContextualLikeLight : DiscoveryMessageBarStyle(
        backgroundColorToken = { Color2.OnDarkBackground.Quaternary },
        textColorToken = { Color2.OnDarkBackground.Primary },
        icon = 2131231120
    )
}
