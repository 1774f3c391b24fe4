/*
 * Boolean version of the preference LiveData, reading the key with getBoolean and the given
 * default.
 */
package io.wondrous.sns.util

import android.content.SharedPreferences

class SharedPreferenceBooleanLiveData(
        sharedPrefs: SharedPreferences,
        key: String,
        defValue: Boolean
) : SharedPreferenceLiveData<Boolean>(sharedPrefs, key, defValue) {
    override fun readValue(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)
}
