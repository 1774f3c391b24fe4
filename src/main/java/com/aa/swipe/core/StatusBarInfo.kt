/*
 * Holds status bar appearance: light style, a color int and dark mode.
 */
package com.aa.swipe.core

import androidx.annotation.ColorInt

data class StatusBarInfo(
    val isLightStatusBar: Boolean,
    @ColorInt val statusBarColor: Int,
    val darkMode: Boolean,
)
