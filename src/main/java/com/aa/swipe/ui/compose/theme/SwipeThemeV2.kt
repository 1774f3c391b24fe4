/*
 * Binds a brand's design-token locals, chooses light or dark color tokens, and applies
 * MaterialTheme with a color scheme built from ModeColor. SwipeThemeV2 spreads swipeThemeProviders
 * outermost. SystemModesProvider then swaps LocalColorTokens for the dark set when the system is
 * dark, and MaterialTheme runs innermost with defaultColorScheme. Only blkThemeProviders is public
 * and reached from outside the object.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import design.tokens.ModeColor
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import locals.LocalBorderRadiusTokens
import locals.LocalBorderTokens
import locals.LocalBorderWidthTokens
import locals.LocalColorTokens
import locals.LocalDarkColorTokens
import locals.LocalSizingTokens
import locals.LocalSpacingTokens
import locals.LocalTypographyTokens

object SwipeThemeV2 {
  /**
   * Each brand array binds the same token locals, so providing one array replaces
   * every token set at once. The arrays are built once, when the object is first used.
   */
  val blkThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    LocalBorderTokens provides design.tokens2.BorderTokens,
    LocalBorderRadiusTokens provides design.tokens2.BorderRadiusTokens,
    LocalBorderWidthTokens provides design.tokens2.BorderWidthTokens,
    LocalColorTokens provides design.tokens2.BlkColorTokens,
    LocalSizingTokens provides design.tokens2.SizeTokens,
    LocalDarkColorTokens provides design.tokens2.BLKDarkColorTokens,
  )

  /**
   * Like the blk array, but its sixth binding is LocalTypographyTokens rather than
   * LocalSizingTokens. Any local that an array leaves out keeps whatever value is already in
   * scope, so switching arrays does not reset it.
   */
  private val upwardThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    LocalBorderTokens provides design.colors2.BorderTokens,
    LocalBorderRadiusTokens provides design.colors2.BorderRadiusTokens,
    LocalBorderWidthTokens provides design.colors2.BorderWidthTokens,
    LocalColorTokens provides design.colors2.UpwardColorTokens,
    LocalTypographyTokens provides design.colors2.UpwardTypographyTokens,
    LocalDarkColorTokens provides design.colors2.UpwardDarkColorTokens,
  )

  /**
   * Binds LocalSpacingTokens where blk binds sizing. The width tokens come from the tokens3
   * BorderWidthTokens object and not from a Chispa-prefixed one.
   */
  private val chispaThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    LocalBorderTokens provides app.design.tokens3.ChispaBorderTokens,
    LocalBorderRadiusTokens provides app.design.tokens3.ChispaBorderRadiusTokens,
    LocalBorderWidthTokens provides app.design.tokens3.BorderWidthTokens,
    LocalColorTokens provides app.design.tokens3.ChispaColorTokens,
    LocalSpacingTokens provides app.design.tokens3.ChispaSpacingTokens,
    LocalDarkColorTokens provides app.design.tokens3.ChispaDarkColorTokens,
  )

  /**
   * Binds the same six locals as the chispa array, with values from the app.theme.tokens package.
   */
  private val salamsThemeProviders: Array<ProvidedValue<*>> = arrayOf(
    LocalBorderTokens provides app.theme.tokens.BorderTokens,
    LocalBorderRadiusTokens provides app.theme.tokens.BorderRadiusTokens,
    LocalBorderWidthTokens provides app.theme.tokens.BorderWidthTokens,
    LocalColorTokens provides app.theme.tokens.ColorTokens,
    LocalSpacingTokens provides app.theme.tokens.SpacingTokens,
    LocalDarkColorTokens provides app.theme.tokens.SalamsDarkColorTokens,
  )

  /**
   * As a getter, this builds a new ColorScheme on every read. Several Material roles share one
   * token: surface, surfaceVariant, surfaceTint, scrim, errorContainer and every surface container
   * except the highest use background. surfaceContainerHighest uses OnBackground.quaternary, and
   * tertiaryContainer repeats tertiary.
   */
  val defaultColorScheme: ColorScheme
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
    // Order matters: SystemModesProvider reads the locals provided here, and its own LocalColorTokens
    // value takes precedence over any in this outer array.
    CompositionLocalProvider(*swipeThemeProviders) {
        SystemModesProvider {
            // The Material scheme comes from defaultColorScheme and not from the token locals
            // provided above, so Material components and token-based components read separate
            // sources.
            MaterialTheme(
                colorScheme = SwipeThemeV2.defaultColorScheme,
                content = content,
            )
        }
    }
}

@Composable
fun SystemModesProvider(content: @Composable () -> Unit) {
    // Holds the local itself and not its value, so the provides below rebinds LocalColorTokens for
    // everything inside content.
    val colorsLocal = LocalColorTokens
    // In dark mode the dark tokens replace the light ones for all descendants. In light mode the
    // current value is provided again unchanged.
    val colors = if (isSystemInDarkTheme()) LocalDarkColorTokens.current else LocalColorTokens.current
    CompositionLocalProvider(
        colorsLocal provides colors,
    ) {
        content()
    }
}

/**
 * A getter, so every access reads blkThemeProviders again.
 */
val swipeThemeProviders: Array<ProvidedValue<*>>
    get() = SwipeThemeV2.blkThemeProviders
