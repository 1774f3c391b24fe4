package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps of the feature database (TelmeLixDatabase, now at version 5), applied by Room in
 * version order: 1 to 2, 2 to 3, 3 to 4 and 4 to 5.
 *
 * No file records which tables or columns each step added, so the steps carry no SQL: a file at an
 * older version that opens with them fails Room's schema validation instead of being changed blindly.
 */
object DatabaseMigrations {
    fun migrationOne(): Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    fun migrationTwo(): Migration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    fun migrationThree(): Migration = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    fun migrationFour(): Migration = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }
}
