package app.database.security

import com.aa.swipe.database.encryption.EncryptionFactory

/**
 * Supplies the passphrase of the encrypted feature database. The key lives in the app's own
 * storage: [EncryptionFactory] reads it from DatabaseKeyPrefs, or generates and stores one on first
 * use, so every open gets the same key.
 */
class DatabaseKeyProvider(private val encryptionFactory: EncryptionFactory) {
    fun getKey(): ByteArray? = encryptionFactory.getDatabaseKey()
}
