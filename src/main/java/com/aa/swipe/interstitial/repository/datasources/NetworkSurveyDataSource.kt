/*
 * Contract for sources that supply survey contests and refresh themselves.
 */
package com.aa.swipe.interstitial.repository.datasources

import com.aa.swipe.model.SurveyContest

interface NetworkSurveyDataSource {
    suspend fun get(): List<SurveyContest>?
    suspend fun update() // update the data source
}
