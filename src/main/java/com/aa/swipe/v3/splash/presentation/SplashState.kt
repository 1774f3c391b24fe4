/*
 * Singleton UiState, because the splash screen has no data to hold.
 */
package com.aa.swipe.v3.splash.presentation

import app.base.viewmodel.UiState

data object SplashState : UiState()
