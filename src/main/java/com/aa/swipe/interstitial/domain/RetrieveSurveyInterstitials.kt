package com.aa.swipe.interstitial.domain

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.interstitial.repository.SurveyInterstitialRepository
import com.aa.swipe.model.SurveyContest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import logging.Logger

/**
 * Class that takes care of retrieving survey interstitial campaigns
 * and provide a way of accessing those from an observable flow (this flow must
 * only emit a new value once the interstitial data has been retrieved).
 */
class RetrieveSurveyInterstitials(
    private val surveyInterstitialRepository: SurveyInterstitialRepository,
    private val scope: CoroutineScopeManager,
) {

    /**
     * No replay or buffer, so a value emitted with no collector is dropped. Collectors must
     * subscribe before fetch finishes.
     */
    private val _surveyFlow = MutableSharedFlow<List<SurveyContest>>()

    val surveyFlow = _surveyFlow.asSharedFlow()

    fun fetch() {
        Logger.tag("Interstitials").info("Retrieving survey Interstitials...")
        // Each call launches its own coroutine, so overlapping calls may emit more than once.
        scope.main.launch {
            supervisorScope {
                // A failure in update or get is swallowed, and nothing is emitted for that fetch.
                runCatching {
                    Logger.tag("Interstitials").debug("Updating and retrieving survey Interstitial data...")
                    // Update runs first so that get reads the refreshed data.
                    surveyInterstitialRepository.update()
                    val surveys = surveyInterstitialRepository.get() ?: return@runCatching
                    Logger.tag("Interstitials").debug("Emitting list of survey Interstitials...")
                    _surveyFlow.emit(surveys)
                }
            }
        }
    }
}
