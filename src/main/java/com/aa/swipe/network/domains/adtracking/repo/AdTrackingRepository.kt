/*
 * Sends ad tracking hits in the background. trackUrlList returns at once after launching one
 * coroutine on the I/O scope. That coroutine sends each non-empty https URL through the service,
 * one after another. Any other URL is logged as an error and not sent.
 */
package com.aa.swipe.network.domains.adtracking.repo

import com.aa.swipe.network.domains.adtracking.service.AdTrackingService
import com.aa.swipe.network.retrofit.ApiResponse
import kotlinx.coroutines.launch
import logging.Logger
import app.coroutine.scope.CoroutineScopeProvider

class AdTrackingRepository(private val service: AdTrackingService, private val scopeManager: CoroutineScopeProvider) {

    companion object {
        private const val TAG = "AdTrackingRepo"
    }

    fun trackUrlList(urls: List<String>) {
        scopeManager.ioScope.launch {
            urls.filterNotNull().filter { it.isNotEmpty() }.forEach {
                // The prefix check is case-sensitive, so a URL starting "HTTPS:" is logged rather
                // than sent.
                if (it.startsWith("https:")) {
                    trackUrl(it)
                } else {
                    val e = Exception("Received non-https url [$it]")
                    Logger.error("SwipeApplication", e, e.message ?: "")
                }
            }
        }
    }

    fun trackUrls(vararg urls: String) {
        trackUrlList(urls.toList())
    }

    /**
     * Suspends until the request finishes and hands back its ApiResponse, whose result the batch
     * methods discard.
     */
    suspend fun trackUrl(url: String): ApiResponse<Void?> {
        return service.sendTracking(url)
    }
}
