package io.wondrous.sns.preference

import android.content.SharedPreferences
import javax.inject.Inject

/** Whether to warn before broadcasting over a metered connection; on until the user turns the alert off. */
open class ConnectionAlertPreference @Inject constructor(
    preferences: SharedPreferences
) : BooleanPreference(preferences, "PREF_KEY_CONNECTION_ALERT", true) {

    fun isAlertEnabled(): Boolean = isEnabled()

    fun disableAlert() = setEnabled(false)

    fun disable() = setEnabled(false)
}
