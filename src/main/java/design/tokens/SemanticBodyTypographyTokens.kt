/*
 * Names the body text styles by size (small, medium, large, xlarge), with a prominent variant for
 * each size. Each getter is composable and reads TokenAccessors again on every access.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object SemanticBodyTypographyTokens {
    val large: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.bodyLarge

    val largeProminent: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.bodyLargeProminent

    val medium: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.bodyMedium

    val mediumProminent: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.bodyMediumProminent

    val small: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.bodySmall

    val smallProminent: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.bodySmallProminent

    /**
     * Only the extra-large size lacks a plain, non-prominent counterpart in this object.
     */
    val xlargeProminent: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.bodyXlargeProminent
}
