/*
 * Holds whether the status bar and navigation bar are light.
 */
package com.aa.swipe.core

data class SystemBarInfo(
    val isLightStatusBar: Boolean,
    val isLightNavigationBar: Boolean
)
