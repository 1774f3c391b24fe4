package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.BorderRadiusToken
import app.tokens.ColorToken
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

/**
 * Nested objects group color, size and spacing tokens. Radius and typography stay at the top
 * level.
 */
@Immutable
public object SelectTokens {

    public object SelectColorTokens {

        @ReadOnlyComposable
        @Composable
        public fun getBackground(): ColorToken = colorOf(DesignTheme).selectBackground()
    }

    /**
     * Arrow and main icon sizes are separate tokens, so changing one leaves the other as it is.
     */
    public object SelectSizeTokens {

        @ReadOnlyComposable
        @Composable
        public fun getArrowIcon(): SizingToken = sizingOf(DesignTheme).selectArrowIcon()

        @ReadOnlyComposable
        @Composable
        public fun getMainIcon(): SizingToken = sizingOf(DesignTheme).selectMainIcon()
    }

    /**
     * Gap and padding resolve independently from the theme's spacing set.
     */
    public object SelectSpacingTokens {

        @ReadOnlyComposable
        @Composable
        public fun getGap(): SpacingToken = spacingOf(DesignTheme).selectGap()

        @ReadOnlyComposable
        @Composable
        public fun getPadding(): SpacingToken = spacingOf(DesignTheme).selectPadding()
    }

    @ReadOnlyComposable
    @Composable
    public fun getBorderRadius(): BorderRadiusToken = borderRadiusOf(DesignTheme).selectBorderRadius()

    @ReadOnlyComposable
    @Composable
    public fun getTypography(): TextStyle = typographyOf(DesignTheme).selectTypography()
}
