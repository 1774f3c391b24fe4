/*
 * Maps welcome-screen actions to state updates, tracking calls and router commands. A page view
 * loads the app name into the held WelcomeViewState and records a screen view. A CTA tap records
 * the tap and then sends a dismiss command. Back sends a back command, and any other action is
 * ignored.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel

import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCase
import app.events6.EvveTraRouter
import tracking.TrackingRepository
import welcome.ScreenEvent
import welcome.WelcomeEvent
import welcome.WelcomeViewState

internal class WelcomeViewModel(
    stateChangeRouter: EvveTraRouter,
    private val welcomeUseCases: WelcomeUseCase,
    private val trackingRepository: TrackingRepository
) :
    BaseViewModel<WelcomeViewState, EvveTraRouter>(
        stateChangeRouter, WelcomeViewState()
    ) {

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is ScreenEvent.PageViewed -> {
                val appNameValue = welcomeUseCases.getAppName()
                // Copies the current state so that only appName changes.
                setState(state.value.copy(appName = appNameValue))
                welcomeUseCases.isAppNameMissing()
                trackingRepository.trackScreen("evvetra.onboardingsplash.viewed")
            }

            is ScreenEvent.CtaTapped -> {
                // The tap is tracked before the dismiss command is sent.
                trackingRepository.track("evvetra.onboardingsplash.continue.tapped", emptyMap())
                sendCommand(WelcomeEvent.DismissWelcome)
            }

            is ScreenEvent.BackPressed -> {
                sendCommand(WelcomeEvent.BackPressed)
            }

            else -> Unit
        }
    }
}
