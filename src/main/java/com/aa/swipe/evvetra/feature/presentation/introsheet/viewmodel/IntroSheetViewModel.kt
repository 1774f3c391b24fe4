package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel

import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import social.playbook.intro.IntroSheetResources
import app.evvetra.introsheet.IntroSheetEffect
import introsheet.IntroSheetUiAction
import app.evvetra.introsheet.IntroSheetViewState
import app.events6.EvveTraRouter
import tracking.TrackingRepository

/**
 * The initial view state is built once, at construction, from the resources. Changes in those
 * resources later do not reach the sheet.
 */
open class IntroSheetViewModel(
    stateChangeRouter: EvveTraRouter,
    introInterstitialRes: IntroSheetResources,
    private val trackingRepository: TrackingRepository,
) : BaseViewModel<IntroSheetViewState, EvveTraRouter>(
    stateChangeRouter,
    IntroSheetViewState(
        headerImageUrl = introInterstitialRes.getHeaderImage(),
        title = introInterstitialRes.title,
        subTitle = introInterstitialRes.getSubTitle(),
        bulletedListDescription = introInterstitialRes.description,
        bulletedListBoldedTextSubstring = introInterstitialRes.getDescriptionBoldedTextSubstring(),
        evveTraOnboardButtonText = introInterstitialRes.getInitiateEvveTraCtaText(),
        evveTraSkipOnboardingButtonText = introInterstitialRes.getDismissCtaText(),
    ),
) {
    override suspend fun handleAction(action: UiAction) {
        // Dismissed reuses the secondary CTA path. Closing the sheet therefore logs the same
        // secondarycta event and emits DismissSheet, exactly like pressing the skip button.
        when (action) {
            is IntroSheetUiAction.Viewed -> trackViewed()
            is IntroSheetUiAction.PrimaryCtaPressed -> handlePrimaryCta()
            is IntroSheetUiAction.SecondaryCtaPressed -> handleSecondaryCta()
            is IntroSheetUiAction.Dismissed -> handleSecondaryCta()
        }
    }

    open suspend fun handlePrimaryCta() {
        // The event is tracked before the onboarding effect is sent.
        trackingRepository.track("evvetra.communityfeaturemodal.primarycta.pressed", emptyMap())
        sendEffect(IntroSheetEffect.GoToEvveTraOnboarding)
    }

    open suspend fun trackViewed() {
        trackingRepository.trackScreen("evvetra.communityfeaturemodal.viewed")
    }

    /**
     * An override of this method changes both the skip button and the dismiss behaviour.
     */
    open suspend fun handleSecondaryCta() {
        trackingRepository.track("evvetra.communityfeaturemodal.secondarycta.pressed", emptyMap())
        sendEffect(IntroSheetEffect.DismissSheet)
    }
}
