package com.aa.swipe.dynamicurls.api

import android.content.Context
import android.webkit.URLUtil
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.network.domains.config.model.DynamicUrls
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger

class UpdateDynamicUrls(
    private val context: Context,
    private val dynamicUrlRepo: DynamicUrlRepo
) {

    companion object {
        /**
         * The API's timeToLive is in seconds, so it is multiplied by this. For example, 900 s
         * becomes 900,000 ms.
         */
        const val TO_MILLIS = 1000
        const val DEFAULT_TIME_TO_LIVE = 30L * 60 * TO_MILLIS // 1800000 (30 min)
    }

    private val dynamicUrlPrefs: DynamicUrlPrefs by lazy { DynamicUrlPrefs(context) }

    suspend operator fun invoke() {

        // Only refresh once the dynamicUrlClearDate has passed.
        if (System.currentTimeMillis() > dynamicUrlPrefs.getDynamicUrlClearDate()) {
            withContext(Dispatchers.IO) {
                // Wait for pending API requests to complete
                waitForPendingApiRequests()

                // Make API call
                val result = dynamicUrlRepo.getDynamicUrls()
                val response = result.data

                // Save url in pref with expiry date. Also update urls in Swipe Application and swipe Api.
                if (result.isSuccess && response != null) {
                    // A success without dynamicUrls leaves the prefs and clear date untouched, so
                    // the next call fetches again.
                    response.dynamicUrls?.let {
                        saveDynamicUrls(it)
                        resetSwipeApplication()
                    }

                } else {
                    Logger.log("Failed to fetch dynamicUrls: " + result.code)
                    // if config call fails, try again in 30 minutes. This will take precedence over the timeToLive param.
                    dynamicUrlPrefs.setDynamicUrlClearDate(System.currentTimeMillis() + DEFAULT_TIME_TO_LIVE)
                }
            }
        }
    }

    /**
     * Save the urls in dynamic url prefs.
     */
    private fun saveDynamicUrls(dynamicUrls: DynamicUrls) {

        // Both URLs must be HTTPS. Otherwise nothing is saved and the clear date is left as it
        // was.
        if (URLUtil.isHttpsUrl(dynamicUrls.apiUrl) && URLUtil.isHttpsUrl(dynamicUrls.websocketUrl)) {
            dynamicUrlPrefs.setDynamicApiUrl(dynamicUrls.apiUrl)
            dynamicUrlPrefs.setDynamicWebsyncUrl(dynamicUrls.websocketUrl)
            // Save the dynamicUrlClearDate pref, taking into account the API's specified time to live
            dynamicUrls.timeToLive?.let {
                val timeToLive: Long = it.toLong() * TO_MILLIS
                dynamicUrlPrefs.setDynamicUrlClearDate(System.currentTimeMillis() + timeToLive)
            }
        }
    }

    private fun resetSwipeApplication() {
        // Runs after every successful response that has dynamicUrls, even when saveDynamicUrls
        // rejected them.
        SwipeApplication.getInstance().initNetwork()
    }

    private suspend fun waitForPendingApiRequests() {
        var apiRequestsPending = true
        while (apiRequestsPending) {
            // Polls once a second until nothing is pending. It always waits at least one second,
            // even when nothing was pending.
            apiRequestsPending = ApiProvider.getInstance().hasPendingRequests()
            // Sleep 1 second before checking if there are still api requests running
            delay(1000)
        }
    }
}
