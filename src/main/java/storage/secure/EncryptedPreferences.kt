/*
 * Keeps string values in encrypted shared preferences named by PREFS. Keys are encrypted with
 * AES-256-SIV and values with AES-256-GCM, under a keystore master key that is fetched or created
 * on construction.
 */
package storage.secure

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPreferences(
    context: Context
) : KeyValueStore {

    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private val prefs = EncryptedSharedPreferences.create(
        PREFS,
        masterKeyAlias,
        context.applicationContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * apply() writes in the background. Passing a null value removes the key, as
     * SharedPreferences.Editor.putString does.
     */
    override fun put(key: String, value: String?) {
        prefs.edit()
            .putString(key, value)
            .apply()
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    companion object {
        private const val PREFS = "encrypted_shared_prefs"
    }
}
