package app.database.encryption

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import android.content.Context
import logging.Logger
import android.database.sqlite.SQLiteDatabaseCorruptException

/**
 * Wraps an encrypted [SupportSQLiteOpenHelper] so that a database which cannot be decrypted with the current key
 * yields a fresh, empty database instead of failing with [SQLiteNotADatabaseException].
 *
 * On that exception the database is deleted and opening is retried once. This is destructive:
 * the old contents are lost.
 */
internal class EncryptedDatabaseHelper(
    private val context: Context,
    private val delegate: SupportSQLiteOpenHelper,
) : SupportSQLiteOpenHelper by delegate {

    override val writableDatabase: SupportSQLiteDatabase get() = openWithRecovery {
        delegate.writableDatabase
    }

    /**
     * Synchronized so two threads cannot both delete and recreate the same file at once.
     */
    @Synchronized
    private fun openWithRecovery(open: () -> SupportSQLiteDatabase): SupportSQLiteDatabase {
        return try {
            open()
        } catch (e: SQLiteDatabaseCorruptException) {
            // A null name leaves no file to delete, so the original exception is rethrown.
            val name = delegate.databaseName ?: throw e
            Logger.d(e, "Cannot decrypt $name with the current key, deleting and recreating it")
            // The delegate is closed before the file is deleted.
            delegate.close()
            context.deleteDatabase(name)
            // Only one retry: a second failure propagates to the caller.
            open()
        }
    }
}
