/*
 * Collects the select control's tokens by kind. Colour, size and spacing live in nested objects,
 * while corner radius and typography sit on the outer object. Every getter forwards to one of the
 * TokenAccessors collections when called from composable code and stores nothing.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.BorderRadiusToken
import app.tokens.ColorToken
import app.tokens.SizingToken
import app.tokens.SpacingToken

@Immutable
public object SelectTokens {

    /**
     * Nested objects are reached through the outer name, as in
     * SelectTokens.SelectColorTokens.getBackground().
     */
    public object SelectColorTokens {

        @Composable
        public fun getBackground(): ColorToken = TokenAccessors.colorTokens.selectBackground
    }

    public object SelectSizeTokens {

        @Composable
        public fun getArrowIcon(): SizingToken = TokenAccessors.sizingTokens.selectArrowIcon

        @Composable
        public fun getMainIcon(): SizingToken = TokenAccessors.sizingTokens.selectMainIcon
    }

    public object SelectSpacingTokens {

        @Composable
        public fun getGap(): SpacingToken = TokenAccessors.spacingTokens.selectGap

        @Composable
        public fun getPadding(): SpacingToken = TokenAccessors.spacingTokens.selectPadding
    }

    @Composable
    public fun getBorderRadius(): BorderRadiusToken = TokenAccessors.borderRadiusTokens.selectBorderRadius

    @Composable
    public fun getTypography(): TextStyleToken = TokenAccessors.typographyTokens.selectTypography
}
