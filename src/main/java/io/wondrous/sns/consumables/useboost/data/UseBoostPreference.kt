package io.wondrous.sns.consumables.useboost.data

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * Boolean flag stored in the given SharedPreferences under the key PREF_KEY_USE_BOOST.
 */
class UseBoostPreference constructor(preferences: SharedPreferences): BooleanPreference(preferences, "PREF_KEY_USE_BOOST") {

    /** True once the user has used a boost, so an empty boosts tab reads as "all used up". */
    val allBoostsInactive: Boolean
        get() = get()

    fun setBoostUsed(used: Boolean) = set(used)
}
