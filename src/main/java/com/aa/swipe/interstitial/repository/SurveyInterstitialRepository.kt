/*
 * Contract for loading survey contests and triggering their update.
 */
package com.aa.swipe.interstitial.repository

import com.aa.swipe.model.SurveyContest

interface SurveyInterstitialRepository {
    suspend fun get(): List<SurveyContest>?
    suspend fun update()
}
