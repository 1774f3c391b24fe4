package com.aa.swipe.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import design.tokens.ModeColor
import tokens.defaultAnimTokens
import tokens.defaultBLKColorTokens
import tokens.defaultBorderRadiusTokens
import tokens.defaultBorderTokens
import tokens.defaultBorderWidthTokens
import tokens.defaultColorTokens
import tokens.defaultElevationTokens
import tokens.defaultGradientTokens
import tokens.defaultLayoutTokens
import tokens.defaultShadowTokens
import tokens.defaultSpacingTokens
import tokens.defaultSymbolTokens
import tokens.defaultZIndexTokens
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import verification.ui.LocalColors
import designsystem.LocalCompactDimensions
import designsystem.LocalDarkColors
import designsystem.LocalDimensions
import designsystem.LocalLightColors
import designsystem.LocalRegularDimensions

object SwipeThemeV2 {
  /**
   * Each brand array binds the same thirteen default* locals, so providing one array replaces
   * every token set at once. The arrays are built once, when the object is first used.
   */
  val blkThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    defaultAnimTokens provides blk.ShapeTokens,
    defaultBorderTokens provides blk.BorderTokens,
    defaultBorderRadiusTokens provides blk.BorderRadiusTokens,
    defaultBorderWidthTokens provides blk.BorderWidthTokens,
    defaultElevationTokens provides blk.ElevationTokens,
    defaultColorTokens provides design.tokens2.BlkColorTokens,
    defaultShadowTokens provides design.tokens2.ShadowTokens,
    defaultSymbolTokens provides blk.TypeScaleTokens,
    defaultLayoutTokens provides blk.IconTokens,
    defaultSpacingTokens provides design.tokens2.SizeTokens,
    defaultZIndexTokens provides blk.SliderTokens,
    defaultBLKColorTokens provides design.tokens2.BLKDarkColorTokens,
    defaultGradientTokens provides blk.GradientTokens,
  )

  /**
   * Keep all four arrays listing the same locals. A local left out of one array keeps whatever
   * value is already in scope for that brand.
   */
  private val upwardThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    defaultAnimTokens provides upward.UpwardAnimTokens,
    defaultBorderTokens provides upward.BorderTokens,
    defaultBorderRadiusTokens provides upward.BorderRadiusTokens,
    defaultBorderWidthTokens provides upward.BorderWidthTokens,
    defaultElevationTokens provides upward.UpwardElevationTokens,
    defaultColorTokens provides design.colors2.UpwardColorTokens,
    defaultShadowTokens provides upward.UpwardShadowTokens,
    defaultSymbolTokens provides upward.UpwardSymbolTokens,
    defaultLayoutTokens provides upward.UpwardLayoutTokens,
    defaultSpacingTokens provides upward.UpwardSpacingTokens,
    defaultZIndexTokens provides upward.UpwardZIndexTokens,
    defaultBLKColorTokens provides design.colors2.UpwardDarkColorTokens,
    defaultGradientTokens provides upward.UpwardGradientTokens,
  )

  /**
   * Entries name their package because several packages declare objects with the same simple name,
   * such as BorderTokens or ColorTokens.
   */
  private val chispaThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    defaultAnimTokens provides app.design.tokens3.ChispaDefaultTokens,
    defaultBorderTokens provides app.design.tokens3.ChispaBorderTokens,
    defaultBorderRadiusTokens provides app.design.tokens3.ChispaBorderRadiusTokens,
    defaultBorderWidthTokens provides chispa.BorderWidthTokens,
    defaultElevationTokens provides app.design.tokens3.ChispaColorTokens,
    defaultColorTokens provides chispa.ColorTokens,
    defaultShadowTokens provides app.design.tokens3.ChispaSpacingTokens,
    defaultSymbolTokens provides chispa.ChispaTypeScaleTokens,
    defaultLayoutTokens provides chispa.ChispaIconTokens,
    defaultSpacingTokens provides app.design.tokens3.ChispaRadiusTokens,
    defaultZIndexTokens provides chispa.ChispaSliderTokens,
    defaultBLKColorTokens provides app.design.tokens3.ChispaDarkColorTokens,
    defaultGradientTokens provides chispa.ChispaGradientTokens,
  )

  private val salamsThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    defaultAnimTokens provides salams.ElevationTokens,
    defaultBorderTokens provides salams.BorderTokens,
    defaultBorderRadiusTokens provides salams.BorderRadiusTokens,
    defaultBorderWidthTokens provides salams.BorderWidthTokens,
    defaultElevationTokens provides app.theme.tokens.OpacityTokens,
    defaultColorTokens provides salams.ColorTokens,
    defaultShadowTokens provides salams.ShapeTokens,
    defaultSymbolTokens provides salams.SalamsTypeScaleTokens,
    defaultLayoutTokens provides salams.SalamsIconTokens,
    defaultSpacingTokens provides salams.SpacingTokens,
    defaultZIndexTokens provides salams.SalamsSliderTokens,
    defaultBLKColorTokens provides app.theme.tokens.SalamsDarkColorTokens,
    defaultGradientTokens provides salams.SalamsGradientTokens,
  )

  /**
   * Each read builds a new ColorScheme from the ModeColor values in scope at that point in
   * composition. Roles with no ModeColor of their own reuse a base one. tertiaryContainer and
   * onTertiaryContainer take tertiary and onTertiary. errorContainer, scrim and most surface roles
   * take background, and their on-roles take onOnBackground.
   */
  val defaultColorScheme: ColorScheme
    /**
     * surfaceContainerHighest is the one surface role not set to background; it takes
     * OnBackground.quaternary. inverseSurface and inverseOnSurface swap background and
     * onOnBackground, and inversePrimary takes primaryDark.
     */
    @Composable
    get() = ColorScheme(
      primary = ModeColor.primary.color,
      onPrimary = ModeColor.onPrimary.color,
      primaryContainer = ModeColor.primaryContainer.color,
      onPrimaryContainer = ModeColor.onPrimaryContainer.color,
      inversePrimary = ModeColor.primaryDark.color,
      secondary = ModeColor.secondary.color,
      onSecondary = ModeColor.onSecondary.color,
      secondaryContainer = ModeColor.secondaryContainer.color,
      onSecondaryContainer = ModeColor.onSecondaryContainer.color,
      tertiary = ModeColor.tertiary.color,
      onTertiary = ModeColor.onTertiary.color,
      tertiaryContainer = ModeColor.tertiary.color,
      onTertiaryContainer = ModeColor.onTertiary.color,
      background = ModeColor.background.color,
      onBackground = ModeColor.onOnBackground.color,
      surface = ModeColor.background.color,
      onSurface = ModeColor.onOnBackground.color,
      surfaceVariant = ModeColor.background.color,
      onSurfaceVariant = ModeColor.onOnBackground.color,
      surfaceTint = ModeColor.background.color,
      inverseSurface = ModeColor.onOnBackground.color,
      inverseOnSurface = ModeColor.background.color,
      error = ModeColor.alert.color,
      onError = ModeColor.onAlert.color,
      errorContainer = ModeColor.background.color,
      onErrorContainer = ModeColor.onOnBackground.color,
      outline = ModeColor.onOnBackground.color,
      outlineVariant = ModeColor.onOnBackground.color,
      scrim = ModeColor.background.color,
      surfaceBright = ModeColor.background.color,
      surfaceDim = ModeColor.background.color,
      surfaceContainer = ModeColor.background.color,
      surfaceContainerHigh = ModeColor.background.color,
      surfaceContainerHighest = ModeColor.OnBackground.quaternary.color,
      surfaceContainerLow = ModeColor.background.color,
      surfaceContainerLowest = ModeColor.background.color,
    )
}

@Composable
fun SwipeThemeV2(content: @Composable () -> Unit) {
    // Order matters: SystemModesProvider reads the locals provided here, and its own LocalColors
    // and LocalDimensions values take precedence over any in this outer array.
    CompositionLocalProvider(*swipeThemeProviders) {
        SystemModesProvider {
            MaterialTheme(
                colorScheme = SwipeThemeDefaults.colorScheme(),
                content = content,
            )
        }
    }
}

@Composable
fun SystemModesProvider(content: @Composable () -> Unit) {
    // Screens up to 812dp tall get the compact dimensions.
    val isCompactHeight = LocalConfiguration.current.screenHeightDp <= 812
    val colorsLocal = LocalColors
    val colors = if (isSystemInDarkTheme()) LocalDarkColors.current else LocalLightColors.current
    val dimensionsLocal = LocalDimensions
    val dimensions = if (isCompactHeight) LocalCompactDimensions.current else LocalRegularDimensions.current
    CompositionLocalProvider(
        colorsLocal provides colors,
        dimensionsLocal provides dimensions,
    ) {
        content()
    }
}

/**
 * A getter, so every access calls providers() again.
 */
val swipeThemeProviders: Array<ProvidedValue<out Any>>
    get() = SwipeThemeDefaults.providers()
