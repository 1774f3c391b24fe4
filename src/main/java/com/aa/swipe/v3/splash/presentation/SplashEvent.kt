/*
 * Single UI action sent when the splash starts, saying whether a location prompt is required.
 */
package com.aa.swipe.v3.splash.presentation

import app.ui.action.UiAction

sealed class SplashEvent : UiAction() {
    data class Started(
        val locationPromptRequired: Boolean,
    ) : SplashEvent()
}
