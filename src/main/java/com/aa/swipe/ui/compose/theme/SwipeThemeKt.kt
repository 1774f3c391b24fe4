/*
 * Wraps content in a set of token locals, picks light or dark color tokens and regular or compact
 * spacing tokens, then applies MaterialTheme. SwipeTheme spreads the array from getThemeProviders
 * outermost, and TokenProvider inside it reads those locals and rebinds the color and spacing
 * locals, so the outer provider has to come first.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalConfiguration
import providers.colorTokens as LocalColorTokens
import providers.darkColorTokens as LocalDarkColorTokens
import providers.smallSpacingTokens as LocalSmallSpacingTokens
import providers.spacingTokens as LocalSpacingTokens

const val BLK = "blk"

const val UPWARD = "upward"

const val CHISPA = "chispa"

const val SALAMS = "salams"

@Composable
fun SwipeTheme(
  content: @Composable () -> Unit,
) {
  CompositionLocalProvider(
    *getThemeProviders(),
  ) {
    TokenProvider {
      MaterialTheme(content = content)
    }
  }
}

/**
 * Provides the dark or light color tokens depending on the system theme, and the
 * compact spacing tokens on screens at most 812dp tall.
 */
@Composable
fun TokenProvider(
  content: @Composable () -> Unit,
) {
  val configuration = LocalConfiguration.current

  // The bound is inclusive: a height of exactly 812dp gets the compact set, while 813dp gets the
  // regular one.
  val isH = configuration.screenHeightDp <= 812

  val colorTokens =
    if (isSystemInDarkTheme()) LocalDarkColorTokens.current
    else LocalColorTokens.current

  val spaceTokens =
    if (isH) LocalSmallSpacingTokens.current
    else LocalSpacingTokens.current

  // Only the color and spacing locals are rebound here, and the dark and small spacing locals keep
  // their provided values.
  CompositionLocalProvider(
    LocalColorTokens provides colorTokens,
    LocalSpacingTokens provides spaceTokens,
  ) {
    content()
  }
}

/**
 * SwipeTheme spreads this array into its outer provider, so these are the bindings TokenProvider
 * reads.
 */
fun getThemeProviders(): Array<ProvidedValue<*>> =
  ThemeProviders.blkThemeProviders
