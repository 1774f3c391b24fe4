/*
 * Applies MaterialTheme with the given Material values, then provides the Swipe color scheme, font
 * family and font size locals inside it. Every parameter defaults to the value already in scope,
 * so a nested call that passes only content keeps the surrounding theme, and overriding one
 * argument changes only that value.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun SwipeThemeV1(
  colorScheme: ThemeColors = SwipeThemeV1Locals.colorScheme,
  fontFamily: SwipeFontFamily = SwipeThemeV1Locals.fontFamily,
  fontSize: SwipeFontSize = SwipeThemeV1Locals.fontSize,
  materialColorScheme: ColorScheme = MaterialTheme.colorScheme,
  shapes: Shapes = MaterialTheme.shapes,
  typography: Typography = MaterialTheme.typography,
  content: @Composable () -> Unit,
) {
  MaterialTheme(
    colorScheme = materialColorScheme,
    shapes = shapes,
    typography = typography,
    content = {
      CompositionLocalProvider(
        LocalSwipeColorScheme provides colorScheme,
        LocalSwipeFontFamily provides fontFamily,
        LocalSwipeFontSize provides fontSize,
        content = content,
      )
    },
  )
}
