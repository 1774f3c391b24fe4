/*
 * Reads each token set from its composition local, and the token objects here reach their values
 * only through these getters. Each getter is composable and returns the value supplied by the
 * nearest provider above the caller, so the same call can give different tokens in different parts
 * of the UI tree.
 */
package design.tokens

import androidx.compose.runtime.Composable
import locals.LocalBorderRadiusTokens
import locals.LocalBorderTokens
import locals.LocalBorderWidthTokens
import locals.LocalColorTokens
import locals.LocalSizingTokens
import locals.LocalSpacingTokens
import locals.LocalTypographyTokens

// Token sets provided to the current composition.
object TokenAccessors {
    /**
     * Read in a composable getter rather than stored, because a composition local's value depends
     * on where it is read.
     */
    val colorTokens: ColorTokens
        @Composable
        get() = LocalColorTokens.current

    val typographyTokens: TypographyTokens
        @Composable
        get() = LocalTypographyTokens.current

    val spacingTokens: SpacingTokens
        @Composable
        get() = LocalSpacingTokens.current

    val sizingTokens: SizingTokens
        @Composable
        get() = LocalSizingTokens.current

    val borderRadiusTokens: BorderRadiusTokens
        @Composable
        get() = LocalBorderRadiusTokens.current

    val borderWidthTokens: BorderWidthTokens
        @Composable
        get() = LocalBorderWidthTokens.current

    val borderTokens: BorderTokens
        @Composable
        get() = LocalBorderTokens.current
}
