/*
 * Builds the Intro Sheet's initial view state from the supplied resources, then maps each incoming
 * action to tracking, a sheet effect or a forwarded action. Taps on the primary or secondary
 * button, and the back press, each log a tracking event before sending an IntroSheetEffect
 * command. OnboardingRequested and DismissRequested are not tracked; they are passed on as the
 * matching local IntroSheetAction.
 */
package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel

import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import social.playbook.intro.IntroSheetResources
import app.evvetra.introsheet.IntroSheetEffect
import app.evvetra.introsheet.IntroSheetAction
import app.evvetra.introsheet.IntroSheetViewState
import app.events6.EvveTraRouter
import tracking.TrackingRepository

/**
 * The view state is filled once from introInterstitialRes when the view model is built. Later
 * changes to the resources object do not reach it.
 */
open class IntroSheetViewModel(
    stateChangeRouter: EvveTraRouter,
    introInterstitialRes: IntroSheetResources,
    private val trackingRepository: TrackingRepository,
) : BaseViewModel<IntroSheetViewState, EvveTraRouter>(
    stateChangeRouter,
    IntroSheetViewState(
        headerImage = introInterstitialRes.headerImage,
        title = introInterstitialRes.title,
        subTitle = introInterstitialRes.subTitle,
        description = introInterstitialRes.description,
        descriptionBoldedTextSubstring = introInterstitialRes.descriptionBoldedTextSubstring,
        initiateEvveTraCtaText = introInterstitialRes.initiateEvveTraCtaText,
        dismissCtaText = introInterstitialRes.dismissCtaText,
    ),
) {
    override suspend fun handleAction(action: UiAction) {
        // The imported IntroSheetAction from app.evvetra.introsheet hides this package's class of
        // the same name, so the local actions need full names. This when has no else branch, so
        // any other action is ignored.
        when (action) {
            is IntroSheetAction.IntroSheetDisplayed -> trackViewed()
            is IntroSheetAction.InitiateEvveTraOnboardingTapped -> handlePrimaryCta()
            is IntroSheetAction.NotNowTapped -> handleSecondaryCta()
            is IntroSheetAction.BackPressed -> handleSecondaryCta()
            // The sheet's effects that no outer handler took go on to the router.
            is com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetAction.OnboardingRequested -> sendAction(com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetAction.EvveTraOnboardingInitiated)
            is com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetAction.DismissRequested -> sendAction(com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetAction.IntroSheetDismissed)
        }
    }

    /**
     * Tracking runs before the command. If track throws, GoToEvveTraOnboarding is not sent.
     */
    open suspend fun handlePrimaryCta() {
        trackingRepository.track("evvetra.communityfeaturemodal.primarycta.pressed", emptyMap())
        sendCommand(IntroSheetEffect.GoToEvveTraOnboarding)
    }

    /**
     * Logged as a screen view, not as an event with properties.
     */
    open suspend fun trackViewed() {
        trackingRepository.trackScreen("evvetra.communityfeaturemodal.viewed")
    }

    /**
     * Shared by NotNowTapped and BackPressed, so both log the same secondary-CTA event and both
     * close the sheet.
     */
    open suspend fun handleSecondaryCta() {
        trackingRepository.track("evvetra.communityfeaturemodal.secondarycta.pressed", emptyMap())
        sendCommand(IntroSheetEffect.DismissSheet)
    }
}
