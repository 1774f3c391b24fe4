/*
 * Binds one AdditionalInfoEntity per bind call to an insert-or-replace statement for the
 * AnalyticsAdditionalInfoEntity table, with the insert query built once from createQuery.
 */
package analytics.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.analytics2.AdditionalInfoEntity

internal class AnalyticsAdditionalInfoInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<AdditionalInfoEntity>(db) {
    public override fun createQuery(): String {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity built with id 0 gets a
        // database-assigned id when id is an integer primary key.
        return "INSERT OR REPLACE INTO `AnalyticsAdditionalInfoEntity` (`id`,`eventId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: AdditionalInfoEntity) {
        // Bind positions 1 to 4 follow the column list order in createQuery.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        statement.bindString(3, entity.key)
        statement.bindString(4, entity.value)
    }
}
