package com.aa.swipe.core.configuration

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Utility to determine if the system is in dark mode while the app's default night mode is -1.
 */
class SystemDarkModeChecker(
    private val context: Context
) {

    /**
     * Returns true if the default night mode is -1
     * and the system is currently in dark mode.
     */
    fun isDarkModeActive(): Boolean {
        val isNightModeSupported = AppCompatDelegate.getDefaultNightMode() != -1
        // Masking keeps only the night bits of uiMode, so other bits such as the UI mode type do
        // not affect the comparison.
        val isDarkTheme = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // True only when the default night mode is exactly -1 and the system reports night.
        return !isNightModeSupported && isDarkTheme
    }
}
