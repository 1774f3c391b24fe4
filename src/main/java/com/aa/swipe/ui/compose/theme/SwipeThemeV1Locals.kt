/*
 * Reads the current Swipe color scheme, font family and font size locals, and each getter can only
 * be called from composition.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.Composable

object SwipeThemeV1Locals {
  val colorScheme: ThemeColors
    @Composable
    get() = LocalSwipeColorScheme.current

  val fontFamily: SwipeFontFamily
    @Composable
    get() = LocalSwipeFontFamily.current

  val fontSize: SwipeFontSize
    @Composable
    get() = LocalSwipeFontSize.current
}
