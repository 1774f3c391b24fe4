/*
 * Groups semantic color tokens into nested objects so callers write paths like
 * SemanticColor.SocialGroup3.normal, each resolved to the matching flat field of the shared color
 * tokens. Every getter is composable and has no backing field, so it can only be read inside
 * composition and looks the token up again on each read instead of caching it. The nesting only
 * changes naming: Background, Surface, Social and the six SocialGroup objects hold no state or
 * logic of their own.
 */
package design.tokens

import app.tokens.ColorToken
import androidx.compose.runtime.Composable

object SemanticColor {

    /**
     * Sits at the top level rather than in a nested group, so it is read as
     * SemanticColor.transparent.
     */
    val transparent: ColorToken
        @Composable
        get() = TokenAccessors.colorTokens.semanticColorTransparent

    /**
     * Holds only a light variant here, while Surface holds only a dark one.
     */
    object Background {

        val light: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorBackgroundLight
    }

    /**
     * Six numbered text-post colors; the number in each getter name matches the number in the flat
     * token field it reads.
     */
    object Social {

        val textPost1: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialTextPost1

        val textPost2: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialTextPost2

        val textPost3: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialTextPost3

        val textPost4: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialTextPost4

        val textPost5: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialTextPost5

        val textPost6: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialTextPost6
    }

    /**
     * Each SocialGroup object exposes the same three roles, darker, normal and overlayGradient,
     * mapped to flat fields carrying the same group number, so switching groups means changing
     * only the object name.
     */
    object SocialGroup1 {

        val darker: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup1Darker

        val normal: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup1Normal

        /**
         * Typed as a single ColorToken even though it is named for a gradient.
         */
        val overlayGradient: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup1OverlayGradient
    }

    /**
     * Same three roles as SocialGroup1, read from the group 2 fields.
     */
    object SocialGroup2 {

        val darker: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup2Darker

        val normal: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup2Normal

        val overlayGradient: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup2OverlayGradient
    }

    /**
     * Same three roles, read from the group 3 fields.
     */
    object SocialGroup3 {

        val darker: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup3Darker

        val normal: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup3Normal

        val overlayGradient: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup3OverlayGradient
    }

    /**
     * Same three roles, read from the group 4 fields.
     */
    object SocialGroup4 {

        val darker: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup4Darker

        val normal: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup4Normal

        val overlayGradient: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup4OverlayGradient
    }

    /**
     * Same three roles, read from the group 5 fields.
     */
    object SocialGroup5 {

        val darker: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup5Darker

        val normal: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup5Normal

        val overlayGradient: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup5OverlayGradient
    }

    /**
     * Same three roles, read from the group 6 fields.
     */
    object SocialGroup6 {

        val darker: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup6Darker

        val normal: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup6Normal

        val overlayGradient: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSocialGroup6OverlayGradient
    }

    /**
     * Holds only a dark variant, the counterpart to the light-only Background group.
     */
    object Surface {

        val dark: ColorToken
            @Composable
            get() = TokenAccessors.colorTokens.semanticColorSurfaceDark
    }
}
