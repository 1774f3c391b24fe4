package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderWidthToken
import app.tokens.SpacingToken
import app.tokens.TypographyToken

/**
 * Shape tokens sit at the top level; spacing and typography are grouped in nested objects.
 */
object TileFillMedium {
    @get:Composable
    val borderRadius: BorderRadiusToken get() = TokenAccessors.instance.borderRadiusOf().tileBorderRadius()

    /**
     * The width comes from the generic borderWidth accessor rather than a tile-specific one.
     */
    @get:Composable
    val borderWidth: BorderWidthToken get() = TokenAccessors.instance.borderWidthOf().borderWidth()

    /**
     * Nested objects are plain singletons, but their getters still need a composition to be read.
     */
    object TileFillMediumSpacing {
        @get:Composable
        val avatarTextButtonGap: SpacingToken get() = TokenAccessors.instance.spacingOf().avatarTextButtonGap()

        @get:Composable
        val headerSubheadGap: SpacingToken get() = TokenAccessors.instance.spacingOf().headerSubheadGap()

        @get:Composable
        val itemGap: SpacingToken get() = TokenAccessors.instance.spacingOf().itemGap()

        @get:Composable
        val padding: SpacingToken get() = TokenAccessors.instance.spacingOf().padding()

        @get:Composable
        val textAvatarGap: SpacingToken get() = TokenAccessors.instance.spacingOf().textAvatarGap()
    }

    /**
     * subhead maps to tileSubhead; header and paragraph use the generic accessors.
     */
    object TileFillMediumTypography {
        @get:Composable
        val header: TypographyToken get() = TokenAccessors.instance.typographyOf().header()

        @get:Composable
        val paragraph: TypographyToken get() = TokenAccessors.instance.typographyOf().paragraph()

        @get:Composable
        val subhead: TypographyToken get() = TokenAccessors.instance.typographyOf().tileSubhead()
    }
}
