/*
 * Checks whether the encrypted SharedPreferences file can be opened and recovers if it cannot.
 * ensureEncryptedPrefs tries to open it, and on a security or IO failure it calls
 * wipeCorruptedPrefs. That method reports the cause to Crashlytics, deletes the prefs file and
 * removes the keystore entry under MASTER_KEY_ALIAS. Each wipe step runs in its own runCatching,
 * so a failure in one step does not skip the others, and no exception leaves wipeCorruptedPrefs.
 */
package com.aa.swipe.core

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore

/**
 * Handles corrupted EncryptedSharedPreferences by deleting prefs and the Android Keystore master
 * key.
 */
object EncryptedPrefsRepair {
    private const val PREFS_FILE_NAME = "encrypted_shared_prefs"
    private const val MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val TAG = "EncryptedPrefsRepair"
    private const val TEST_CORRUPTION_MARKER_KEY = "encrypted_prefs_repair_test_marker"

    /**
     * Deletes the corrupted encrypted SharedPreferences and the associated Android Keystore master
     * key.
     */
    fun wipeCorruptedPrefs(
        context: Context,
        cause: Exception,
    ) {
        // A failure to log, for example when Crashlytics is unavailable, is swallowed so the
        // deletion steps still run.
        runCatching<Unit> {
            FirebaseCrashlytics.getInstance().apply {
                log("[$TAG] Corrupted EncryptedSharedPreferences detected, wiping and resetting master key")
                recordException(cause)
            }
        }
        runCatching<Unit> {
            context.applicationContext.deleteSharedPreferences(PREFS_FILE_NAME)
        }
        runCatching<Unit> {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            // The AndroidKeyStore must be loaded, with a null parameter, before it can be queried.
            keyStore.load(null)
            // A missing alias is not an error; the delete is simply skipped.
            if (keyStore.containsAlias(MASTER_KEY_ALIAS)) {
                keyStore.deleteEntry(MASTER_KEY_ALIAS)
            }
        }
    }

    /**
     * Checks that the encrypted SharedPreferences file can be opened. If it is corrupted, wipes
     * prefs and master key.
     */
    fun ensureEncryptedPrefs(context: Context) {
        try {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // The returned preferences are discarded, because the call only tests that the file
            // opens. Exception types other than the two caught below propagate to the caller.
            EncryptedSharedPreferences.create(
                PREFS_FILE_NAME,
                masterKeyAlias,
                context.applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (e: GeneralSecurityException) {
            wipeCorruptedPrefs(context, e)
        } catch (e: IOException) {
            wipeCorruptedPrefs(context, e)
        }
    }
}
