package com.aa.swipe.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalConfiguration
import designsystem.LocalColors
import designsystem.LocalCompactDimensions
import designsystem.LocalDarkColors
import designsystem.LocalDimensions
import designsystem.LocalLightColors
import designsystem.LocalRegularDimensions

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
