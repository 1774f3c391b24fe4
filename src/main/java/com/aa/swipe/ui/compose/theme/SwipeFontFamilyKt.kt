/*
 * Exposes the font family through a static composition local that defaults to a new
 * SwipeFontFamily holding every listed Aspekta weight.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalSwipeFontFamily : ProvidableCompositionLocal<SwipeFontFamily> = staticCompositionLocalOf { createSwipeFontFamily() }

fun createSwipeFontFamily(): SwipeFontFamily {
    return SwipeFontFamily()
}
