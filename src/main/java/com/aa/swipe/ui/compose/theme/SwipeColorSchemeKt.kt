/*
 * Provides the color scheme through a static composition local whose default, used when no
 * provider is present, is the ThemeColors object itself.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalSwipeColorScheme: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { createSwipeColorScheme() }

fun createSwipeColorScheme(): ThemeColors {
    return ThemeColors
}
