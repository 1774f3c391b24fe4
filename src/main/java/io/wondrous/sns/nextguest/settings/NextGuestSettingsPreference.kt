/*
 * Keeps the host's next-guest settings, round time and allow-repeats value, in SharedPreferences
 * through BasePreference, with get and set delegating to loadSettings and saveSettings. Every
 * write builds an editor and hands it to persist, and the has and clear methods let callers test
 * or drop each key on its own.
 */
package io.wondrous.sns.nextguest.settings

import android.annotation.SuppressLint
import android.content.SharedPreferences

import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.preference.BasePreference

import javax.inject.Inject

class NextGuestSettingsPreference @Inject constructor(
    sharedPreferences: SharedPreferences
) : BasePreference<NextGuestSettingsPreference.Settings>(sharedPreferences, PREF_NAME) {

    override fun get(): Settings = loadSettings()

    override fun set(value: Settings) = saveSettings(value)

    fun loadSettings(): Settings {
        // A missing round time reads as -1, so callers cannot tell an unsaved value from a stored
        // -1 without hasRoundTime.
        val roundTime = preferences.getInt(KEY_ROUND_TIME, -1)
        // A missing key reads as the ALL API value.
        val allowRepeats = preferences
            .getString(KEY_ALLOW_REPEATS, NextGuestAllowRepeats.ALL.apiValue)

        return Settings(roundTime, allowRepeats!!)
    }

    @SuppressLint("CommitPrefEdits")
    fun saveSettings(data: Settings) {
        // Both keys go into a single editor, so they are persisted together rather than one at a
        // time.
        persist(
            preferences.edit()
                .putString(KEY_ALLOW_REPEATS, data.allowRepeats)
                .putInt(KEY_ROUND_TIME, data.roundTime)
        )
    }

    @SuppressLint("CommitPrefEdits")
    fun clearAllowRepeats() {
        persist(
            preferences.edit()
                .remove(KEY_ALLOW_REPEATS)
        )
    }

    @SuppressLint("CommitPrefEdits")
    fun clearRoundTime() {
        persist(
            preferences.edit()
                .remove(KEY_ROUND_TIME)
        )
    }

    /**
     * This tests key presence, so it reports true even when the stored value equals the default
     * that loadSettings would return.
     */
    fun hasAllowRepeats(): Boolean {
        return preferences.contains(KEY_ALLOW_REPEATS)
    }

    fun hasRoundTime(): Boolean {
        return preferences.contains(KEY_ROUND_TIME)
    }

    companion object {
        private const val PREF_NAME = "next_guest_settings"
        private const val KEY_ALLOW_REPEATS = "next_guest_setting_allow_repeats"
        private const val KEY_ROUND_TIME = "next_guest_setting_round_time"
    }

    /**
     * Class that stores next guest host settings
     * @property roundTime stores the round time
     * @property allowRepeats stores the value of the allow repeat guests in games
     */
    data class Settings(var roundTime: Int, val allowRepeats: String)
}
