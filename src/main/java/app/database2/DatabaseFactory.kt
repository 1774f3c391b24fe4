package app.database2

import android.content.Context
import app.security.dbkey.DatabaseKeyManager
import com.aa.swipe.persistence.database.factory.DatabaseResetHook
import app.database.encryption.EncryptedDatabaseHelper
import net.zetetic.database.DatabaseErrorHandler

/**
 * Creates database helpers from shared dependencies.
 *
 * @property context Application context for database operations
 * @property databaseKeyPrefs Source of the database passphrase
 */
class DatabaseFactory(
    private val context: Context,
    private val databaseKeyPrefs: DatabaseKeyManager,
    private val resetHook: DatabaseResetHook?,
    private val errorHandler: DatabaseErrorHandler?,
) {
    /**
     * Creates a new EncryptedDatabaseHelper instance.
     *
     * @return A new EncryptedDatabaseHelper instance with the provided context and passphrase
     */
    fun createDatabaseHelper(): EncryptedDatabaseHelper =
        EncryptedDatabaseHelper(
            context,
            resetHook,
            databaseKeyPrefs.getPassphrase(),
            null,
            errorHandler,
            false,
        )
}
