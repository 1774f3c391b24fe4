package com.aa.swipe.ads

import com.aa.swipe.network.domains.adtracking.api.AdTrackingApi
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import kotlinx.coroutines.launch
import logging.Logger

class AdTrackingRepo(
        api: AdTrackingApi,
        private val scopeManager: CoroutineScopeManager
) : RetrofitService<AdTrackingApi>(api) {

    private val api get() = service

    /**
     * Sends tracking to every non-empty https url of the list.
     * @param trackingUrlList Urls to call
     */
    fun sendTracking(trackingUrlList: List<String?>) {
        // Launches on the io scope and returns at once, so callers never wait for the requests to
        // finish.
        scopeManager.io.launch {
            // Nulls and empty strings are dropped, and the rest are requested one by one in list
            // order. The "https:" check is case-sensitive, so "HTTPS:..." is never requested.
            trackingUrlList.filterNotNull().filter { it.isNotEmpty() }.forEach {
                if (it.startsWith("https:")) {
                    sendTrackingTo(it)
                } else {
                    Logger.error(Exception("Received non-https url [$it]"))
                }
            }
        }
    }

    /**
     * Sends tracking for a variable number of arguments.
     * @param trackingUrls Urls to call
     */
    fun sendTracking(vararg trackingUrls: String) {
        val urlList = trackingUrls.asList()
        sendTracking(urlList)
    }

    /**
     * Sends a request to the specified tracking url
     * @param trackingUrl Url to call
     */
    suspend fun sendTrackingTo(trackingUrl: String): RetrofitResult<Void> {
        return getResult { api.sendTracking(trackingUrl) }
    }

    companion object {
        private const val TAG = "AdTrackingRepo"
    }
}
