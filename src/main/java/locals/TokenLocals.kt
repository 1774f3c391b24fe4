/*
 * Declares one static composition local per design-token family, each defaulting to an empty
 * anonymous implementation of its interface. Because they are created with
 * staticCompositionLocalOf, reads are not tracked, and providing a new value recomposes the whole
 * subtree under the provider rather than only the places that read it.
 */
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import design.tokens.BorderRadiusTokens
import design.tokens.BorderTokens
import design.tokens.BorderWidthTokens
import design.tokens.ColorTokens
import design.tokens.SizingTokens
import design.tokens.SpacingTokens
import design.tokens.TypographyTokens

/*
 * The token sets in scope, read through design.tokens.TokenAccessors. Without a provider a reader
 * gets the interfaces' own fallbacks.
 */
val LocalColorTokens: ProvidableCompositionLocal<ColorTokens> = staticCompositionLocalOf { object : ColorTokens {} }
/**
 * The dark color set is a separate local with the same type and fallback as LocalColorTokens, so a
 * tree that provides no dark set reads the same defaults as an unprovided light one.
 */
val LocalDarkColorTokens: ProvidableCompositionLocal<ColorTokens> = staticCompositionLocalOf { object : ColorTokens {} }
val LocalTypographyTokens: ProvidableCompositionLocal<TypographyTokens> = staticCompositionLocalOf { object : TypographyTokens {} }
val LocalSpacingTokens: ProvidableCompositionLocal<SpacingTokens> = staticCompositionLocalOf { object : SpacingTokens {} }
val LocalSizingTokens: ProvidableCompositionLocal<SizingTokens> = staticCompositionLocalOf { object : SizingTokens {} }
val LocalBorderRadiusTokens: ProvidableCompositionLocal<BorderRadiusTokens> = staticCompositionLocalOf { object : BorderRadiusTokens {} }
val LocalBorderWidthTokens: ProvidableCompositionLocal<BorderWidthTokens> = staticCompositionLocalOf { object : BorderWidthTokens {} }
val LocalBorderTokens: ProvidableCompositionLocal<BorderTokens> = staticCompositionLocalOf { object : BorderTokens {} }
