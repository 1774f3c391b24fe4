/*
 * Saves user preferences to the API through RetrofitService.getResult, encoding booleans as "on"
 * or "off".
 */
package com.aa.swipe.settings

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.data.request.UserPreferences
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class SettingsRepo(service: SwipeApi) : RetrofitService<SwipeApi>(service) {

    companion object {
        private const val TRUE = "on"
        private const val FALSE = "off"
    }

    suspend fun saveNotificationPref(value: Boolean): RetrofitResult<Void> {
        // Starts from a new UserPreferences, so only showGenderIdentity is set on the request:
        // true sends "on" and false sends "off".
        val prefs = UserPreferences()
        prefs.sitePreferences.showGenderIdentity = toPreferenceValue(value)
        return saveUserPreferences(prefs)
    }

    suspend fun saveUserPreferences(prefs: UserPreferences): RetrofitResult<Void> =
        getResult(true) { service.saveUserPreferences2(prefs) }

    fun toPreferenceValue(value: Boolean) = if (value) TRUE else FALSE
}
