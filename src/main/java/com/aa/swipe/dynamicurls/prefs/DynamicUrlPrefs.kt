/*
 * Stores an API URL, a WebSync URL and a clear timestamp in a private SharedPreferences file, and
 * each getter returns a default when its key is absent. Setters use apply, so a later read sees
 * the new value at once while the disk write finishes in the background.
 */
package com.aa.swipe.dynamicurls.prefs

import android.content.Context
import android.content.SharedPreferences
import com.aa.swipe.R
import stubs.app.AppBackendConfig

class DynamicUrlPrefs(private val context: Context) {
    private val DYNAMIC_URL_PREFS_FILE = "DYNAMIC_URL_PREFS_FILE"

    private val dynamicUrlPrefs: SharedPreferences = context.getSharedPreferences(
        DYNAMIC_URL_PREFS_FILE,
        Context.MODE_PRIVATE
    )

    private val prefsDynamicApiUrl = "dynamicApiUrl"
    private val prefsDynamicWebsyncUrl = "dynamicWebsyncUrl"
    private val prefsDynamicUrlClearDate = "dynamicUrlClearTime"

    /**
     * Falls back to the app's backend on this machine (setting app.baseUrl) when no URL has been stored.
     */
    fun getDynamicApiUrl(): String? =
        dynamicUrlPrefs.getString(prefsDynamicApiUrl, AppBackendConfig.baseUrl)

    /**
     * Passing null removes the key, so the next read returns the AppBackendConfig default again.
     */
    fun setDynamicApiUrl(value: String?) =
        dynamicUrlPrefs.edit().putString(prefsDynamicApiUrl, value).apply()

    /** Falls back to the backend's WebSync endpoint on this machine (setting app.baseUrl). */
    fun getDynamicWebsyncUrl(): String? =
        dynamicUrlPrefs.getString(prefsDynamicWebsyncUrl, AppBackendConfig.webSyncUrl)

    fun setDynamicWebsyncUrl(value: String?) =
        dynamicUrlPrefs.edit().putString(prefsDynamicWebsyncUrl, value).apply()

    /**
     * Returns DATE_NOT_INITIATED until some clear date has been stored.
     */
    fun getDynamicUrlClearDate(): Long =
        dynamicUrlPrefs.getLong(prefsDynamicUrlClearDate, DATE_NOT_INITIATED)

    fun setDynamicUrlClearDate(value: Long) =
        dynamicUrlPrefs.edit().putLong(prefsDynamicUrlClearDate, value).apply()

    companion object {
        const val DATE_NOT_INITIATED: Long = -1
    }
}
