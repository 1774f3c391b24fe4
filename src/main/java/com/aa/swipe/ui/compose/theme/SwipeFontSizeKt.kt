package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default builds a fresh SwipeFontSize when no provider sets one.
 */
val LocalSwipeFontSize: ProvidableCompositionLocal<SwipeFontSize> = staticCompositionLocalOf { SwipeFontSize() }
