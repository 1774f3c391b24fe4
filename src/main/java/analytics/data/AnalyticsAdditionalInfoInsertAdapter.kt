package analytics.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.analytics2.AdditionalInfoEntity

internal class AnalyticsAdditionalInfoInsertAdapter : EntityInsertAdapter<AdditionalInfoEntity>() {
    public override fun createQuery(): String {
        // An id of 0 becomes NULL through nullif, so SQLite picks a new id; a non-zero id replaces
        // that row.
        return "INSERT OR REPLACE INTO `AnalyticsAdditionalInfoEntity` (`id`,`eventId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)"
    }

    public override fun bind(statement: SQLiteStatement, entity: AdditionalInfoEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        statement.bindText(3, entity.key)
        statement.bindText(4, entity.value)
    }
}
