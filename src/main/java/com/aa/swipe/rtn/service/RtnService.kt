/*
 * Wraps WebSyncService as the real-time notification source: connect opens the WebSync connection
 * and subscribes to channels, disconnect only unsubscribes, and rtnFlow carries the parsed
 * messages.
 */
package com.aa.swipe.rtn.service

import android.content.Context
import com.aa.swipe.data.response.WebSyncResponse
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs
import com.aa.swipe.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow

@ExperimentalCoroutinesApi
class RtnService(private val websync: WebSyncService, private val urlPrefs: DynamicUrlPrefs) {

    val rtnFlow: SharedFlow<WebSyncResponse> = websync.sharedFlow
    val rtnSource: RtnSource = RtnSource.WebSync

    fun connect(context: Context) {
        // Connect to web sync
        val websyncUrl = urlPrefs.getDynamicWebsyncUrl() ?: context.getString(R.string.websync_url)
        websync.connect(websyncUrl)
        websync.subscribeChannels()
    }

    fun disconnect() {
        // Unsubscribe from web sync channels
        websync.unsubscribeChannels()
    }

}
