/*
 * Turns the survey entries from an InterstitialRepository into SurveyContest objects on the scope
 * manager's ioContext. Any failure in fetching, or a missing survey list, yields an empty list, so
 * get never returns null; update does nothing.
 */
package com.aa.swipe.interstitial.repository.datasources

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.interstitial.repository.InterstitialRepository
import com.aa.swipe.model.SurveyContest
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class InterstitialNetworkSurveyDataSource(
    private val interstitialRepository: InterstitialRepository,
    private val scope: CoroutineScopeManager
) : NetworkSurveyDataSource {

    override suspend fun get(): List<SurveyContest> = withContext(scope.ioContext) {
        // runCatching inside supervisorScope keeps a thrown fetch error from escaping; it becomes
        // a null result below.
        val data = supervisorScope {
            runCatching { interstitialRepository.get() }
        }
        when (val result = data.getOrNull()) {
            null -> emptyList()
            else -> result.survey?.map {
                // Nested fields are flattened: action, template and frequency contribute their
                // type, and the style object supplies seven colours.
                SurveyContest(
                    it.id,
                    it.header,
                    it.subText,
                    it.imageUrl,
                    it.ctaText,
                    it.ctaUrl,
                    "survey",
                    it.startDate,
                    it.endDate,
                    false,
                    it.ctaAction.type,
                    it.surveyTemplate.type,
                    it.swipeInterval,
                    it.style.backgroundColor,
                    it.style.surfaceColor,
                    it.style.headerColor,
                    it.style.subtextColor,
                    it.style.ctaButtonColor,
                    it.style.ctaTextColor,
                    it.style.negativeTextColor,
                    it.frequencyType.type
                )
            } ?: emptyList()
        }
    }

    /**
     * Empty, so the repository's update only logs for this source.
     */
    override suspend fun update() {
        // do nothing
    }
}
