/*
 * Stores the dynamic API URL, websockets URL and clear time in a private SharedPreferences file.
 * Each setter writes one key, and the clear time reads back as DATE_NOT_INITIATED until it has
 * been set.
 */
package app.network.urls

import android.content.Context
import android.content.SharedPreferences
import com.aa.swipe.R

class DynamicUrlPrefs(context: Context) {

    private val DYNAMIC_URL_PREFS_FILE = "DYNAMIC_URL_PREFS_FILE"
    private val dynamicUrlPrefs: SharedPreferences =
            context.getSharedPreferences(DYNAMIC_URL_PREFS_FILE, Context.MODE_PRIVATE)
    private val defaultUrl: String = context.getString(R.string.default_api_base_url)
    private val prefsDynamicApiUrl = "dynamicApiUrl"
    /**
     * These key strings are what is on disk; renaming them orphans values already stored.
     */
    private val prefsDynamicWebsocketsUrl = "prefsDynamicWebsocketsUrl"
    private val prefsDynamicUrlClearDate = "dynamicUrlClearTime"

    fun getDynamicUrlClearDate(): Long {
        // Returns -1 when no clear time has ever been written.
        return dynamicUrlPrefs.getLong(prefsDynamicUrlClearDate, DATE_NOT_INITIATED)
    }

    fun setDynamicApiUrl(value: String) {
        // apply() commits to memory at once and writes to disk in the background.
        dynamicUrlPrefs.edit().putString(prefsDynamicApiUrl, value).apply()
    }

    fun setDynamicUrlClearDate(value: Long) {
        dynamicUrlPrefs.edit().putLong(prefsDynamicUrlClearDate, value).apply()
    }

    fun setDynamicWebsocketsUrl(value: String?) {
        // SharedPreferences treats a null string as removing the key.
        dynamicUrlPrefs.edit().putString(prefsDynamicWebsocketsUrl, value).apply()
    }

    companion object {
        const val DATE_NOT_INITIATED = -1L
    }

}
