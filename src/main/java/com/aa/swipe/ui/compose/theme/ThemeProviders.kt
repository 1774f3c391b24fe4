package com.aa.swipe.ui.compose.theme

import providers.LocalBorderRadiusTokens
import providers.LocalBorderWidthTokens
import providers.LocalBoxShadowTokens
import providers.LocalColorTokens
import providers.LocalDarkColorTokens
import providers.LocalSizeTokens
import providers.LocalSmallSpacingTokens
import providers.LocalSpacingTokens
import providers.LocalTypographyTokens

/**
 * Each brand array binds the same nine composition locals, so swapping one array for another
 * changes every token set at once.
 */
object ThemeProviders {

    /**
     * Only this set is public; the other brands are reachable only within this object. Dark colors
     * come from BlkDarkColorTokensOverride in this package.
     */
    val blkThemeProviders = arrayOf(
        LocalBorderRadiusTokens.provides(blk.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(blk.BorderWidthTokens),
        LocalBoxShadowTokens.provides(blk.BoxShadowTokens),
        LocalColorTokens.provides(app.designtokens.BLKColorTokens),
        LocalSpacingTokens.provides(blk.SpacingTokens),
        LocalSizeTokens.provides(app.designtokens.PlaceholderTokensL),
        LocalTypographyTokens.provides(app.designtokens.BlkTypographyTokens),
        LocalDarkColorTokens.provides(BlkDarkColorTokensOverride),
        LocalSmallSpacingTokens.provides(blk.SmallSpacingTokens),
    )

    /**
     * When adding a local, add it to all four arrays; a brand that omits it leaves readers with
     * the local's own default.
     */
    private val chispaThemeProviders = arrayOf(
        LocalBorderRadiusTokens.provides(chispa.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(chispa.BorderWidthTokens),
        LocalBoxShadowTokens.provides(chispa.BoxShadowTokens),
        LocalColorTokens.provides(app.design.tokens2.ChispaColorTokens),
        LocalSpacingTokens.provides(chispa.SpacingTokens),
        LocalSizeTokens.provides(app.design.tokens2.SizeTokens),
        LocalTypographyTokens.provides(app.design.tokens2.ChispaTypographyTokens),
        LocalDarkColorTokens.provides(chispa.DarkColorTokens),
        LocalSmallSpacingTokens.provides(chispa.SmallSpacingTokens),
    )

    /**
     * Size tokens here are bound to EmptyTokens, unlike the other brands.
     */
    private val salamsThemeProviders = arrayOf(
        LocalBorderRadiusTokens.provides(salams.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(salams.BorderWidthTokens),
        LocalBoxShadowTokens.provides(salams.BoxShadowTokens),
        LocalColorTokens.provides(app.design.salams.SalamsColorTokens),
        LocalSpacingTokens.provides(salams.SpacingTokens),
        LocalSizeTokens.provides(app.design.salams.EmptyTokens),
        LocalTypographyTokens.provides(app.design.salams.SalamsTypographyTokens),
        LocalDarkColorTokens.provides(app.design.salams.SalamsDarkColorTokens),
        LocalSmallSpacingTokens.provides(salams.SmallSpacingTokens),
    )

    private val upwardThemeProviders = arrayOf(
        LocalBorderRadiusTokens.provides(upward.BorderRadiusTokens),
        LocalBorderWidthTokens.provides(upward.BorderWidthTokens),
        LocalBoxShadowTokens.provides(upward.BoxShadowTokens),
        LocalColorTokens.provides(theme.upward.UpwardColorTokens),
        LocalSpacingTokens.provides(upward.SpacingTokens),
        LocalSizeTokens.provides(theme.upward.UpwardTokens),
        LocalTypographyTokens.provides(theme.upward.UpwardTypographyTokens),
        LocalDarkColorTokens.provides(upward.DarkColorTokens),
        LocalSmallSpacingTokens.provides(upward.SmallSpacingTokens),
    )
}
