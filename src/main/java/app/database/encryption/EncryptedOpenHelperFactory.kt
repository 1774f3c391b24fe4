/*
 * Wraps each helper that the delegate factory creates in an EncryptedDatabaseHelper, so a writable
 * open that fails as corrupt deletes and recreates the database.
 */
package app.database.encryption

import androidx.sqlite.db.SupportSQLiteOpenHelper
import android.content.Context

class EncryptedOpenHelperFactory(
    private val context: Context,
    private val delegate: SupportSQLiteOpenHelper.Factory,
) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        EncryptedDatabaseHelper(context, delegate.create(configuration))
}
