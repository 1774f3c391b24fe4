/*
 * Room migration from schema 23 to 24 that creates the RateCardDiscountTimer table, one row per
 * timer keyed by an autoincrement id.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RateCardDiscountTimerMigration : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_RATE_CARD_DISCOUNT_TIMER_TABLE)
    }
    companion object {
        /**
         * IF NOT EXISTS makes this a no-op if the table already exists; all four non-id columns
         * are NOT NULL, so every insert must supply them.
         */
        private const val CREATE_RATE_CARD_DISCOUNT_TIMER_TABLE = """
            CREATE TABLE IF NOT EXISTS RateCardDiscountTimer (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                rateCardName TEXT NOT NULL,
                sourceEvent TEXT NOT NULL,
                sourceOrigin TEXT NOT NULL,
                endAtMilli INTEGER NOT NULL
            )
        """
    }
}
