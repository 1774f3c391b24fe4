package com.aa.swipe.v3.splash.presentation

import mvi.UiState

/**
 * A data object because splash state holds no fields; every emission is the same instance.
 */
data object SplashState : UiState()
