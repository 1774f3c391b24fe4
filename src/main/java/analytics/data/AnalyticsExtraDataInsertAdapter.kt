/*
 * Binds one ExtraDataEntity per bind call to an insert-or-replace statement for the
 * AnalyticsExtraDataEntity table.
 */
package analytics.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.analytics2.ExtraDataEntity

internal class AnalyticsExtraDataInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<ExtraDataEntity>(db) {
    public override fun createQuery(): String {
        // nullif(?, 0) sends an id of 0 as NULL, so such rows get a database-assigned id when id
        // is an integer primary key.
        return "INSERT OR REPLACE INTO `AnalyticsExtraDataEntity` (`id`,`eventId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: ExtraDataEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        statement.bindString(3, entity.key)
        statement.bindString(4, entity.value)
    }
}
