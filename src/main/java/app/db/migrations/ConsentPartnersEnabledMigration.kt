/*
 * Room migration from schema 25 to 26 that adds an enabled column to the ConsentPartners table in
 * one statement.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ConsentPartnersEnabledMigration : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(CONSENT_PARTNERS_ADD_ENABLED)
    }

    companion object {
        /**
         * The column has no NOT NULL or default, so existing rows read NULL.
         */
        private const val CONSENT_PARTNERS_ADD_ENABLED =
            "ALTER TABLE ConsentPartners ADD COLUMN enabled INTEGER"
    }
}
