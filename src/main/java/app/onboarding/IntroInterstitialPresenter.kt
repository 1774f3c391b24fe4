/*
 * A view model for an intro interstitial that copies the seven IntroSheetResources fields into its
 * initial state at construction and reacts to no UI actions.
 */
package app.onboarding

import app.intro.IntroSheetResources
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import navigation.StateChangeRouter
import tracking.TrackingRepository
import interstitial.IntroInterstitialState

/**
 * Only trackingRepository is kept as a field; the router and resources go straight to the base
 * class constructor.
 */
open class IntroInterstitialPresenter(
    stateChangeRouter: StateChangeRouter,
    introInterstitialRes: IntroSheetResources,
    private val trackingRepository: TrackingRepository
) : BaseViewModel<IntroInterstitialState, StateChangeRouter>(
    router = stateChangeRouter,
    initialState = IntroInterstitialState(
        imageResource = introInterstitialRes.imageRes,
        titleText = introInterstitialRes.title,
        extraRes = introInterstitialRes.extraRes,
        description = introInterstitialRes.description,
        primaryButtonRes = introInterstitialRes.primaryButtonRes,
        secondaryButtonRes = introInterstitialRes.secondaryButtonRes,
        tertiaryButtonRes = introInterstitialRes.tertiaryButtonRes
    )
) {

    /**
     * Returns with no effect for every action; the class is open, so a subclass can override this.
     */
    override suspend fun handleAction(action: UiAction) {
        // No action is handled here.
    }
}
