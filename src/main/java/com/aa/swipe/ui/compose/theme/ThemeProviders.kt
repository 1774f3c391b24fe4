/*
 * Groups, for each brand, the composition-local values a theme installs, with every array binding
 * the same nine token locals to objects from one design-token package. Spreading an array into
 * CompositionLocalProvider makes each of those locals resolve to that brand's objects for the
 * content below it. The imports rename the provider locals with a Local prefix, and the size local
 * is placeholderTokensL under the name LocalSizeTokens. The arrays list the locals in the same
 * order, so a brand's set can be compared with another's line by line.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.ProvidedValue

import providers.borderRadiusTokens as LocalBorderRadiusTokens
import providers.borderWidthTokens as LocalBorderWidthTokens
import providers.boxShadowTokens as LocalBoxShadowTokens
import providers.colorTokens as LocalColorTokens
import providers.darkColorTokens as LocalDarkColorTokens
import providers.placeholderTokensL as LocalSizeTokens
import providers.smallSpacingTokens as LocalSmallSpacingTokens
import providers.spacingTokens as LocalSpacingTokens
import providers.typographyTokens as LocalTypographyTokens

object ThemeProviders {

    /**
     * BLK set; unlike the other brands, its dark color local receives BlkDarkColorTokensOverride
     * from this package instead of an object from its design-token package.
     */
    val blkThemeProviders: Array<ProvidedValue<*>> = arrayOf(
        LocalBorderRadiusTokens.provides(app.designtokens.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(app.designtokens.BorderWidthTokens),
        LocalBoxShadowTokens.provides(app.designtokens.BoxShadowTokens),
        LocalColorTokens.provides(app.designtokens.BLKColorTokens),
        LocalSpacingTokens.provides(app.designtokens.SpacingTokens),
        LocalSizeTokens.provides(app.designtokens.DefaultTokens),
        LocalTypographyTokens.provides(app.designtokens.BLKTypographyTokens),
        LocalDarkColorTokens.provides(BlkDarkColorTokensOverride),
        LocalSmallSpacingTokens.provides(app.designtokens.SmallSpacingTokens),
    )

    /**
     * Chispa set, filled from the tokens2 package with Chispa color and typography objects.
     */
    private val chispaThemeProviders = arrayOf(
        LocalBorderRadiusTokens.provides(app.design.tokens2.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(app.design.tokens2.BorderWidthTokens),
        LocalBoxShadowTokens.provides(app.design.tokens2.BoxShadowTokens),
        LocalColorTokens.provides(app.design.tokens2.ChispaColorTokens),
        LocalSpacingTokens.provides(app.design.tokens2.SpacingTokens),
        LocalSizeTokens.provides(app.design.tokens2.SizeTokens),
        LocalTypographyTokens.provides(app.design.tokens2.ChispaTypographyTokens),
        LocalDarkColorTokens.provides(app.design.tokens2.DarkColorTokens),
        LocalSmallSpacingTokens.provides(app.design.tokens2.SmallSpacingTokens),
    )

    /**
     * Salams set; its size local receives EmptyTokens where the other brands pass their own size
     * objects.
     */
    private val salamsThemeProviders = arrayOf(
        LocalBorderRadiusTokens.provides(app.design.salams.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(app.design.salams.BorderWidthTokens),
        LocalBoxShadowTokens.provides(app.design.salams.BoxShadowTokens),
        LocalColorTokens.provides(app.design.salams.SalamsColorTokens),
        LocalSpacingTokens.provides(app.design.salams.SpacingTokens),
        LocalSizeTokens.provides(app.design.salams.EmptyTokens),
        LocalTypographyTokens.provides(app.design.salams.SalamsTypographyTokens),
        LocalDarkColorTokens.provides(app.design.salams.SalamsDarkColorTokens),
        LocalSmallSpacingTokens.provides(app.design.salams.SmallSpacingTokens),
    )

    /**
     * Upward set, drawn from the theme.upward package, with UpwardTokens filling the size local.
     */
    private val upwardThemeProviders = arrayOf(
        LocalBorderRadiusTokens.provides(theme.upward.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(theme.upward.BorderWidthTokens),
        LocalBoxShadowTokens.provides(theme.upward.BoxShadowTokens),
        LocalColorTokens.provides(theme.upward.UpwardColorTokens),
        LocalSpacingTokens.provides(theme.upward.SpacingTokens),
        LocalSizeTokens.provides(theme.upward.UpwardTokens),
        LocalTypographyTokens.provides(theme.upward.UpwardTypographyTokens),
        LocalDarkColorTokens.provides(theme.upward.DarkColorTokens),
        LocalSmallSpacingTokens.provides(theme.upward.SmallSpacingTokens),
    )
}
