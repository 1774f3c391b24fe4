package com.aa.swipe.swlyalc.swiperinterstitial.viewmodel

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialState

/**
 * State of the SWLY ALC interstitial and its bomb timer (SwlyAlcInterstitialBinding2 binds it).
 * It starts Loading with no model.
 */
class SwlyALCInterstitialViewModel(
    private val swlyAlcRepository: SwlyAlcRepository,
) : MviViewModel<SwlyALCInterstitialState>(SwlyALCInterstitialState.Loading()) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwlyALCInterstitialAction.DismissClicked -> swlyAlcRepository.trackDismiss()
            is SwlyALCInterstitialAction.OnTimerFinished -> swlyAlcRepository.clearSwlyAlc()
            is SwlyALCInterstitialAction.DatingIntentChanged -> showSavedModel()
        }
    }

    /**
     * The saved model shows with its timer while the timer runs, else as a loaded rate card; with
     * no saved model the state is left as it is.
     */
    private suspend fun showSavedModel() {
        val swlyAlcModel = swlyAlcRepository.getSwlyAlcModel()
        if (swlyAlcModel != null && swlyAlcRepository.isTimerActive()) {
            updateState(SwlyALCInterstitialState.ShowBombTimer(swlyAlcRepository.getTimerEndDate(), swlyAlcModel))
        } else if (swlyAlcModel != null) {
            updateState(SwlyALCInterstitialState.RateCardLoaded(swlyAlcModel))
        }
    }
}
