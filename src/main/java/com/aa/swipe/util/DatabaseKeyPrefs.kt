/*
 * Persists one nullable string in a private SharedPreferences file opened from the injected
 * context, read and written through one property.
 */
package com.aa.swipe.util

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class DatabaseKeyPrefs
@Inject constructor(
    context: Context
) {

    private val prefs: SharedPreferences = context.getSharedPreferences(ENCRYPTED_COMMON, Context.MODE_PRIVATE)

    // Reads null when never set; assigning null removes the key, and apply() writes in the
    // background.
    var encryptionFactoryPrivateKeys: String?
        get() = prefs.getString(keyEncryptionFactoryPrivateKeys, null)
        set(value) = prefs.edit().putString(keyEncryptionFactoryPrivateKeys, value).apply()

    companion object {

        private const val ENCRYPTED_COMMON = "encryptedCommon"

        private val keyEncryptionFactoryPrivateKeys = "encryptionFactoryPrivateKeys"
    }
}
