/*
 * Builds a FrameworkSQLiteOpenHelper from a Factory configuration, so code holding only the
 * Factory interface gets the framework-backed helper.
 */
package app.sqlite2

import app.database.sqlite.SupportSQLiteOpenHelper
import app.database.sqlite.SupportSQLiteOpenHelper.Configuration
import app.database.sqlite.SupportSQLiteOpenHelper.Factory

class FrameworkSqliteOpenHelperFactory: Factory {
    override fun create(configuration: Configuration): SupportSQLiteOpenHelper {
        // Arguments are passed by position, so their order must match the helper's constructor.
        return FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLoss
        )
    }
}
