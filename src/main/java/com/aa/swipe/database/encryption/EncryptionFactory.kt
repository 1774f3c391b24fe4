/*
 * Supplies the key for an encrypted database and wraps it in a SQLCipher open-helper factory. The
 * key is reused from preferences, where it is kept as an encoded string, or a random 32-byte key
 * is created and saved on first use.
 */
package com.aa.swipe.database.encryption

import com.aa.swipe.util.DatabaseKeyPrefs
import java.security.SecureRandom
import encoding.decodeToByteArray
import encoding.encodeToString
import net.sqlcipher.database.SupportFactory

class EncryptionFactory(private val databaseKeyPrefs: DatabaseKeyPrefs) {

    /**
     * Returns the stored database key, or generates and stores a new one if none exists yet.
     */
    fun getDatabaseKey(): ByteArray {
        databaseKeyPrefs.encryptionFactoryPrivateKeys?.let {
            return it.decodeToByteArray()
        } ?: kotlin.run {
            // The new key is saved before it is returned, so later calls decode the same bytes; a
            // lost stored string yields a different key.
            val bytes = SecureRandom().generateSeed(SEED_BYTES)
            databaseKeyPrefs.encryptionFactoryPrivateKeys = bytes.encodeToString()
            return bytes
        }
    }

    fun createSupportFactory(): SupportFactory {
        return SupportFactory(getDatabaseKey(), null, false)
    }

    companion object {
        private const val SEED_BYTES = 32
    }
}
