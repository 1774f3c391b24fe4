/*
 * Merges survey contests from two NetworkSurveyDataSource instances into one list and asks each to
 * refresh. Both get and update run on the scope manager's ioContext and walk dataSources in the
 * same order.
 */
package com.aa.swipe.interstitial.repository

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.interstitial.repository.datasources.NetworkSurveyDataSource
import com.aa.swipe.model.SurveyContest
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import logging.Logger

class SwipeSurveyInterstitialRepository(
    private val remoteConfigDataSource: NetworkSurveyDataSource,
    private val networkDataSource: NetworkSurveyDataSource,
    private val scope: CoroutineScopeManager
) : SurveyInterstitialRepository {

    /**
     * Rebuilt on each read; its order puts network contests before remote-config ones in get's
     * result.
     */
    val dataSources: List<NetworkSurveyDataSource>
        get() = listOf(networkDataSource, remoteConfigDataSource)

    override suspend fun get() = withContext(scope.ioContext) {
        dataSources.flatMap { source ->
            when (val models = source.get()) {
                // A null result adds nothing instead of failing the merge.
                null -> emptyList()
                else -> {
                    if (models.isEmpty())
                        Logger.tag("Interstitials").log("No SurveyInterstitials from data source: ${source.javaClass.simpleName}")
                    else
                        Logger.tag("Interstitials").log("Retrieving SurveyInterstitials from data source: ${source.javaClass.simpleName}, amount: ${models.size}")
                    models
                }
            }
        }
    }

    override suspend fun update() = withContext(scope.ioContext) {
        dataSources.forEach { source ->
            supervisorScope {
                // Sources update one after another; an exception from one is caught here so the
                // rest still run.
                runCatching {
                    Logger.tag("Interstitials").log("Updating SurveyInterstitial data source: ${source.javaClass.simpleName}")
                    source.update()
                }
            }
        }
    }
}
