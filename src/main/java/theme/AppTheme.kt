/*
 * Maps readable names onto design-token lookups. Each getter is @Composable and reads DesignTokens
 * again on every access, so it returns the token of the composition it is read in and cannot be
 * read outside one. Several names share one token: surfaceBanner, cardBackground, field,
 * Content.inputBackground, Surface.container and Card.fill all read colorContainer, so changing
 * that token changes all of them.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.design.tokens.DesignTokens
import app.designtokens2.ColorToken

/**
 * The screens' grouped view of the design tokens (AppTheme.Colors.Content.primary,
 * AppTheme.Spacing.screen.horizontal ...). Every value reads the token set of the current
 * composition through [DesignTokens], so a brand's provider changes them all.
 */
object AppTheme {

    val colors: Colors get() = Colors

    val backgroundColor: ColorToken
        @Composable get() = DesignTokens.Color.background

    object Colors {
        val primary: ColorToken
            @Composable get() = DesignTokens.Color.primary

        val accent: ColorToken
            @Composable get() = DesignTokens.Color.accent

        val surface: ColorToken
            @Composable get() = DesignTokens.colorTokens.colorSurfaceBg

        val surfaceBanner: ColorToken
            @Composable get() = DesignTokens.colorTokens.colorContainer

        val cardBackground: ColorToken
            @Composable get() = DesignTokens.colorTokens.colorContainer

        val chipBackground: ColorToken
            @Composable get() = DesignTokens.colorTokens.colorSelectorFilterBg_default

        val scrim: ColorToken
            @Composable get() = DesignTokens.colorTokens.colorModalFocusedProfileOverlay

        val field: ColorToken
            @Composable get() = DesignTokens.colorTokens.colorContainer

        val progress: ColorToken
            @Composable get() = DesignTokens.colorTokens.colorProgressBar

        /**
         * Content mixes two sources, DesignTokens.Color and DesignTokens.colorTokens. For example,
         * primary reads OnBackground.primary, while Palette.textPrimary and Card.title read
         * colorOnBackgroundPrimary. These are separate lookups, so keeping them in step is up to
         * the token set.
         */
        object Content {
            val primary: ColorToken
                @Composable get() = DesignTokens.Color.OnBackground.primary

            val secondary: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundSecondary

            val tertiary: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundTertiary

            val disabled: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundQuaternary

            val outline: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorSurfaceBorder

            val outlineVariant: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundQuinary

            val divider: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundSenary

            /**
             * highlight and Fill.selected both read colorPrimary from colorTokens, a different
             * lookup from Colors.primary, which goes through DesignTokens.Color.
             */
            val highlight: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorPrimary

            val inputBackground: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorContainer

            val inverse: ColorToken
                @Composable get() = DesignTokens.Color.OnBackground.inverse

            val overlay: ColorToken
                @Composable get() = DesignTokens.Color.primaryOverlay
        }

        val gradient: ColorToken
            @Composable get() = DesignTokens.Color.primarySoftGradient

        /**
         * Accent.accent reads the same token as Colors.accent; onAccent reads
         * DesignTokens.Color.onPrimary.
         */
        object Accent {
            val accent: ColorToken
                @Composable get() = DesignTokens.Color.accent

            val onAccent: ColorToken
                @Composable get() = DesignTokens.Color.onPrimary
        }

        object Palette {
            val textPrimary: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundPrimary

            val textSecondary: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundSecondary

            val sheetBackground: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorSheetBg

            val handle: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundQuinary
        }

        object Surface {
            val container: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorContainer
        }

        object Card {
            val title: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundPrimary

            val subtitle: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorOnBackgroundSecondary

            val fill: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorContainer

            val border: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorSurfaceBorder
        }

        object Fill {
            val selected: ColorToken
                @Composable get() = DesignTokens.colorTokens.colorPrimary
        }
    }

    object Spacing {
        /**
         * The lower-case object name is part of the access path
         * AppTheme.Spacing.screen.horizontal, so renaming it changes every call site.
         */
        object screen {
            /** The page margin at the screen's left and right edges. */
            val horizontal: Dp
                @Composable get() = DesignTokens.Spacing.layoutMarginPage.size
        }
    }

    /** A shape token: the shape a component clips or draws its background with. */
    class ShapeToken(val shape: Shape)

    /**
     * Each read wraps the token's radius in a new ShapeToken. Because ShapeToken is a plain class,
     * equality is by identity, so two reads of card never compare equal. card and container use
     * different radius tokens, borderRadiusCardMain and borderRadiusCardGrid.
     */
    object Shapes {
        val card: ShapeToken
            @Composable get() = ShapeToken(DesignTokens.borderRadiusTokens.borderRadiusCardMain.radius)

        val container: ShapeToken
            @Composable get() = ShapeToken(DesignTokens.borderRadiusTokens.borderRadiusCardGrid.radius)
    }
}
