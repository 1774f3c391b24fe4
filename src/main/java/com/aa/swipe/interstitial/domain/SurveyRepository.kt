package com.aa.swipe.interstitial.domain

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.interstitial.repository.SurveyInterstitialRepository
import com.aa.swipe.model.SurveyContest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The survey interstitial campaigns for the swiper: [reset] refreshes them from the repository
 * (update, then read) and [surveysFlow] gives the list once it is there. A failed refresh gives an
 * empty list, so waiting callers don't hang.
 */
class SurveyRepository(
    private val surveyInterstitialRepository: SurveyInterstitialRepository,
    private val scope: CoroutineScopeProvider,
) {
    private val surveys = MutableStateFlow<List<SurveyContest>?>(null)

    fun surveysFlow(): Flow<List<SurveyContest>> = surveys.filterNotNull()

    fun reset() {
        surveys.value = null
        scope.ioScope.launch {
            surveys.value = runCatching {
                surveyInterstitialRepository.update()
                surveyInterstitialRepository.get()
            }.getOrNull().orEmpty()
        }
    }
}
