/*
 * Room migration from schema 24 to 25 that adds a showRejectAll flag to the ConsentResults table.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ConsentResultsShowRejectAllMigration : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(CONSENT_RESULT_ADD_SHOW_REJECT_ALL)
    }

    companion object {
        /**
         * A NOT NULL column needs the DEFAULT(0) so that rows already present get 0 when the
         * column is added.
         */
        private const val CONSENT_RESULT_ADD_SHOW_REJECT_ALL =
            "ALTER TABLE ConsentResults ADD COLUMN showRejectAll INTEGER NOT NULL DEFAULT(0)"
    }
}
