package app.telmelix.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import com.e2p.dal.ColorRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles

/** Default DAL / token values for the photo studio screens. */
object TelmeLixDALDefaults {

  /**
   * Fixed alpha, not taken from a token, so 0.4f keeps 40% opacity under any theme. Like every
   * member here, it can only be called from a composable context.
   */
  @Composable fun reviewOpacity505(): Float = 0.4f

  /** Review screen - 4dp small gap. */
  @Composable fun reviewGap4Dp(): Dp = 4.dp

  /** Review screen - 16dp generic gap. */
  @Composable fun reviewGap16Dp(): Dp = 16.dp

  /** Review screen - 1dp gap. */
  @Composable fun reviewGap1Dp(): Dp = 1.dp

  /**
   * Taken from the xxs spacing role, so unlike the fixed dp gaps above it follows the token scale.
   */
  @Composable fun reviewSpacingByRole(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxs)

  @Composable fun reviewOnSurfaceColor3(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Editor — spacing
  @Composable fun editorSpacingA281(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.lg,
  )

  /**
   * Same sm role as editorSpacingC172, editorSpacingC2 and manageSpacingC, so all four return
   * equal values.
   */
  @Composable fun editorSpacingC278(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  @Composable fun editorSpacingG(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.xs,
  )

  @Composable fun editorHairlineAlpha(): Float = 0.2f

  @Composable fun editorSpacingF(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.xl,
  )

  // Editor — typography
  @Composable fun editorBodyTypography(): TextStyle = DesignTokens.typography.resolve(
    TypographyRoles.body.medium,
  )

  // Editor — geometry
  @Composable fun editorGap4Dp(): Dp = 4.dp

  // Editor — color
  @Composable fun editorSurfaceColor175(): Brush = DesignTokens.colors.resolve(
    ColorRoles.surface.default,
  )

  /**
   * Resolves the same onSurface default role as editorOnSurfaceColor280 and
   * editorOnSurfaceColor223. Changing the role here leaves the other two as they are.
   */
  @Composable fun editorOnSurfaceColor222(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  @Composable fun editorSecondaryColor2(): Brush = DesignTokens.colors.resolve(
    ColorRoles.secondary.default,
  )

  // Editor — spacing
  @Composable fun editorSpacingC172(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  // Editor — color
  @Composable fun editorErrorColor221(): Brush = DesignTokens.colors.resolve(
    ColorRoles.error.default,
  )

  @Composable fun editorOnSurfaceColor280(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Editor — spacing
  @Composable fun editorSpacingC2(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  // Editor — color
  @Composable fun editorSurfaceColor284(): Brush = DesignTokens.colors.resolve(
    ColorRoles.surface.default,
  )

  @Composable fun editorErrorColor176(): Brush = DesignTokens.colors.resolve(
    ColorRoles.error.default,
  )

  @Composable fun editorOnSurfaceColor223(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Analyzing screen
  @Composable fun analyzingSpacingE(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.twoXl,
  )

  @Composable fun analyzingSpacingB(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.md,
  )

  /**
   * Fixed 48dp, outside the token scale, so spacing role changes never move it.
   */
  @Composable fun analyzingGap48Dp(): Dp = 48.dp

  @Composable fun analyzingOnSurfaceColor(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.default,
  )

  // Manage screen
  @Composable fun manageSpacingE(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

  /**
   * Same twoXl role as manageSpacingE, so the two are equal until one is changed.
   */
  @Composable fun manageSpacingE344(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.twoXl,
  )

  @Composable fun manageSpacingC(): Dp = DesignTokens.spacing.resolve(
    SpacingRoles.sm,
  )

  /**
   * Uses the onSurface variant role, unlike the other onSurface colors here, which use the default
   * role.
   */
  @Composable fun manageOnSurfaceColor(): Brush = DesignTokens.colors.resolve(
    ColorRoles.onSurface.variant,
  )

  // Manage screen — body typography
  @Composable fun manageBodyTypography(): TextStyle = DesignTokens.typography.resolve(
    TypographyRoles.body.medium,
  )

  // ReorderableGrid — spacing + alpha
  @Composable fun reorderableGap0(): Dp = 0.dp

  @Composable fun reorderableGap12(): Dp = 12.dp

  @Composable fun reorderableGap16(): Dp = 16.dp

  /**
   * 0.0f is fully transparent; the 0.12f below gives 12% opacity.
   */
  @Composable fun reorderableAlpha0(): Float = 0.0f

  @Composable fun reorderableAlpha12(): Float = 0.12f

  // Analyzing screen
  @Composable fun analyzingBodyTypography(): TextStyle = DesignTokens.typography.resolve(
    TypographyRoles.body.medium,
  )

  @Composable fun analyzingPrimaryColor(): Brush = DesignTokens.colors.resolve(
    ColorRoles.primary.default,
  )

  // Welcome screen
  @Composable fun welcomeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)
}
