/*
 * Persists viewed contest result ids as one string set in SharedPreferences.
 */
package io.wondrous.sns.broadcast.contest.results

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringSetPreference

class ContestResultsViewedPreference(preference: SharedPreferences) :
    StringSetPreference(preference, "pref_key_contest_ids_viewed")
