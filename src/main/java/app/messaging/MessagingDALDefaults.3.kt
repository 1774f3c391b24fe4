package app.messaging

import app.design.DesignTokens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles

/** Design-token values used by the messaging components. */
object MessagingDALDefaults {

    object localTooltip {
        @Composable
        fun arrowSize(): Dp = 24.dp

        @Composable
        fun maxWidth(): Dp = 12.dp

        @Composable
        fun borderWidth(): Dp = 1.dp

        @Composable
        fun padding(): Dp = 12.dp

        @Composable
        fun offset(): Dp = 13.dp
    }

    object adSlot {
        @Composable
        fun height(): Dp = 24.dp

        @Composable
        fun margin(): Dp = DesignTokens.spacing.size(SpacingRoles.md)

        @Composable
        fun padding(): Dp = 12.dp

        @Composable
        fun backgroundColor(): Brush = DesignTokens.colors.brush(ColorRoles.surface.container)

        @Composable
        fun borderColor(): Brush = DesignTokens.colors.brush(ColorRoles.onSurface.variant)

        @Composable
        fun contentColor(): Brush = DesignTokens.colors.brush(ColorRoles.onSurface.default)

        @Composable
        fun titleStyle(): TextStyle = DesignTokens.typography.style(TypographyRoles.body.medium)

        @Composable
        fun bodyStyle(): TextStyle = DesignTokens.typography.style(TypographyRoles.body.small)

        /**
         * Resolves to the same colour role as backgroundColor; the two differ only if one of the
         * roles is changed.
         */
        @Composable
        fun placeholderBackground(): Brush = DesignTokens.colors.brush(ColorRoles.surface.container)
    }

    object emptyState {
        object bubble {
            @Composable
            fun maxWidth(): Dp = 22.dp
            @Composable
            fun background(): Brush = DesignTokens.colors.brush(ColorRoles.surface.default)
            @Composable
            fun labelColor(): Brush = DesignTokens.colors.brush(ColorRoles.onPrimary.default)
            /**
             * Fixed colour literal, not looked up from DesignTokens, so it stays the same whatever
             * theme the tokens resolve to.
             */
            @Composable
            fun textColor(): Brush = SolidColor(Color(0xFF831FD1))
        }

        /**
         * Same literal as icon.tint; edit both together or the hint and icon colours drift apart.
         */
        @Composable
        fun hintColor(): Brush = SolidColor(Color(0xFFFF214A))

        object icon {
            @Composable
            fun size(): Dp = 40.dp

            @Composable
            fun strokeWidth(): Dp = 2.5.dp

            @Composable
            fun tint(): Brush = SolidColor(Color(0xFFFF214A))
        }

        /**
         * Alpha fraction in 0..1, not a percentage: 0.2f means 20% opacity.
         */
        @Composable
        fun opacity(): Float = 0.2f
    }

    object bubble {
        /**
         * Return type is inferred from DesignTokens.cornerRadii.shape rather than declared.
         */
        @Composable
        fun cornerRadius() = DesignTokens.cornerRadii.shape(CornerRadiusRoles.md)

        @Composable
        fun backgroundColor(): Brush = DesignTokens.colors.brush(ColorRoles.surface.container)

        @Composable
        fun surfaceColor(): Brush = DesignTokens.colors.brush(ColorRoles.surface.default)

        @Composable
        fun borderColor(): Brush = DesignTokens.colors.brush(ColorRoles.outline.variant)

        @Composable
        fun textColor(): Brush = DesignTokens.colors.brush(ColorRoles.onSurface.default)

        /**
         * Same role as textColor; changing one leaves the other untouched.
         */
        @Composable
        fun contentColor(): Brush = DesignTokens.colors.brush(ColorRoles.onSurface.default)

        @Composable
        fun minWidth(): Dp = 200.dp

        @Composable
        fun maxWidth(): Dp = 160.dp
    }

    object input {
        @Composable
        fun padding(): Dp = DesignTokens.spacing.size(SpacingRoles.sm)

        @Composable
        fun height(): Dp = 48.dp

        @Composable
        fun maxWidth(): Dp = 360.dp

        @Composable
        fun borderWidth(): Dp = 1.dp

        @Composable
        fun iconSize(): Dp = 32.dp

        @Composable
        fun textColor(): Brush = DesignTokens.colors.brush(ColorRoles.onPrimary.default)

        @Composable
        fun cursorColor(): Brush = DesignTokens.colors.brush(ColorRoles.primary.default)

        @Composable
        fun errorColor(): Brush = DesignTokens.colors.brush(ColorRoles.error.default)
    }
}
