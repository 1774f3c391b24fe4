/*
 * Stores FilterData in SharedPreferences as five separate keys rather than one serialized value,
 * and rebuilds it from them with per-field defaults. Writes go through persist with an editor
 * built here. Each clear method removes one key, so the next read falls back to that field's
 * default.
 */
package io.wondrous.sns.nextdate.streamer

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.wondrous.sns.preference.BasePreference
import javax.inject.Inject

class StreamerNextDateFilterPreference @Inject constructor(sharedPreferences: SharedPreferences) :
    BasePreference<FilterData>(sharedPreferences, "next_date_filters") {

    /**
     * Reads and writes delegate to getFilterData and saveFilter, so the generic preference API and
     * the direct methods share the same keys.
     */
    override fun get(): FilterData = getFilterData()

    override fun set(value: FilterData) = saveFilter(value)

    /**
     * Lint is suppressed because the editor is passed to persist() rather than applied here.
     */
    @SuppressLint("CommitPrefEdits")
    fun saveFilter(data: FilterData) {
        // All five fields go into one editor, so they are persisted together in a single call.
        persist(
            preferences.edit()
                .putString(KEY_GENDER, data.gender)
                .putBoolean(KEY_PEOPLE_CLOSE_IN_AGE, data.peopleCloseInAge)
                .putBoolean(KEY_PEOPLE_NEAR_ME, data.peopleNearMe)
                .putInt(KEY_ROUND_TIME, data.roundTime)
                .putBoolean(KEY_BLIND_DATE_ENABLED_TIME, data.isBlindDateEnabled)
        )
    }

    @SuppressLint("CommitPrefEdits")
    fun clearRoundTime() {
        persist(
            preferences.edit()
                .remove(KEY_ROUND_TIME)
        )
    }

    @SuppressLint("CommitPrefEdits")
    fun clearBlindDateEnabled() {
        persist(
            preferences.edit()
                .remove(KEY_BLIND_DATE_ENABLED_TIME)
        )
    }

    /**
     * Distinguishes a stored round time from the -1 default that getFilterData reports when the
     * key is absent.
     */
    fun hasRoundTime(): Boolean = preferences.contains(KEY_ROUND_TIME)

    /**
     * Missing keys yield the name of Gender.BOTH, a round time of -1, and false for the three
     * flags; for example, after clearRoundTime only the round time reads -1, which
     * RoundTime.fromTimeInSec would map to its default.
     */
    fun getFilterData(): FilterData {
        val gender = preferences.getString(KEY_GENDER, Gender.BOTH.name)!!
        val roundTime = preferences.getInt(KEY_ROUND_TIME, -1)
        val blindDateEnabled = preferences.getBoolean(KEY_BLIND_DATE_ENABLED_TIME, false)
        val peopleCloseInAge = preferences.getBoolean(KEY_PEOPLE_CLOSE_IN_AGE, false)
        val peopleNearMe = preferences.getBoolean(KEY_PEOPLE_NEAR_ME, false)

        return FilterData(gender, peopleCloseInAge, peopleNearMe, roundTime, blindDateEnabled)
    }

    @SuppressLint("CommitPrefEdits")
    fun clearGender() {
        persist(
            preferences.edit()
                .remove(KEY_GENDER)
        )
    }

    companion object {
        private const val KEY_GENDER = "next_date_filter_gender"
        private const val KEY_PEOPLE_CLOSE_IN_AGE = "next_date_filter_people_close_in_age"
        private const val KEY_PEOPLE_NEAR_ME = "next_date_filter_people_near_me"
        private const val KEY_ROUND_TIME = "next_date_filter_round_time"
        private const val KEY_BLIND_DATE_ENABLED_TIME = "is_blind_date_enabled"
    }
}
