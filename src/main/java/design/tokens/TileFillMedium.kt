/*
 * Gathers tile shape tokens at the top level and spacing and typography tokens in two nested
 * objects, all read through TokenAccessors by composable getters that store nothing.
 * TextStyleToken comes from package tokens, while the other token types come from app.tokens.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderWidthToken
import app.tokens.SpacingToken

object TileFillMedium {
    @get:Composable
    val borderRadius: BorderRadiusToken get() = TokenAccessors.borderRadiusTokens.tileBorderRadius

    /**
     * Unlike borderRadius, this reads an unprefixed borderWidth token rather than a tile-named
     * one.
     */
    @get:Composable
    val borderWidth: BorderWidthToken get() = TokenAccessors.borderWidthTokens.borderWidth

    /**
     * Each spacing getter maps one-to-one to the same-named spacingTokens member.
     */
    object TileFillMediumSpacing {
        @get:Composable
        val avatarTextButtonGap: SpacingToken get() = TokenAccessors.spacingTokens.avatarTextButtonGap

        @get:Composable
        val headerSubheadGap: SpacingToken get() = TokenAccessors.spacingTokens.headerSubheadGap

        @get:Composable
        val itemGap: SpacingToken get() = TokenAccessors.spacingTokens.itemGap

        @get:Composable
        val padding: SpacingToken get() = TokenAccessors.spacingTokens.padding

        @get:Composable
        val textAvatarGap: SpacingToken get() = TokenAccessors.spacingTokens.textAvatarGap
    }

    object TileFillMediumTypography {
        @get:Composable
        val header: TextStyleToken get() = TokenAccessors.typographyTokens.header

        @get:Composable
        val paragraph: TextStyleToken get() = TokenAccessors.typographyTokens.paragraph

        /**
         * Only subhead reads a tile-prefixed token, tileSubhead; header and paragraph read
         * unprefixed ones.
         */
        @get:Composable
        val subhead: TextStyleToken get() = TokenAccessors.typographyTokens.tileSubhead
    }
}
