package analytics.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.analytics2.ExtraDataEntity

internal class AnalyticsExtraDataInsertAdapter : EntityInsertAdapter<ExtraDataEntity>() {
    public override fun createQuery(): String {
        // As for additional info, id 0 becomes NULL so SQLite assigns one; other ids overwrite the
        // existing row.
        return "INSERT OR REPLACE INTO `AnalyticsExtraDataEntity` (`id`,`eventId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)"
    }

    public override fun bind(statement: SQLiteStatement, entity: ExtraDataEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.eventId)
        statement.bindText(3, entity.key)
        statement.bindText(4, entity.value)
    }
}
