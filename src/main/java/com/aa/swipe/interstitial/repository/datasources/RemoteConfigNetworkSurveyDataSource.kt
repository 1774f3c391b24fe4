/*
 * Reads survey contests from the remote config string stored under one key, parsing it as a JSON
 * array of SurveyContest on the IO context, and passes refresh requests straight to the config
 * repository through update.
 */
package com.aa.swipe.interstitial.repository.datasources

import com.aa.swipe.api.config.RemoteConfigRepository
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.model.SurveyContest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import logging.Logger

class RemoteConfigNetworkSurveyDataSource(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val scope: CoroutineScopeManager,
    moshi: Moshi
) : NetworkSurveyDataSource {
    /**
     * Built once and reused by every get call.
     */
    private val surveyAdapter: JsonAdapter<List<SurveyContest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SurveyContest::class.java))

    override suspend fun get(): List<SurveyContest>? {
        return withContext(scope.ioContext) {
            supervisorScope {
                return@supervisorScope try {
                    val rawString = remoteConfigRepository.getString(surveyKey)
                    // A missing string or a null parse result both yield an empty list, so a null
                    // from get means only that reading or parsing threw.
                    rawString?.let { surveyAdapter.fromJson(it) } ?: listOf()
                } catch (e: Throwable) {
                    // No problem if we can't read or parse the string, use default of null
                    Logger.logError(e)
                    null
                }
            }
        }
    }

    override suspend fun update() {
        remoteConfigRepository.update()
    }

    companion object {
        private const val surveyKey = "surveys"
    }
}
