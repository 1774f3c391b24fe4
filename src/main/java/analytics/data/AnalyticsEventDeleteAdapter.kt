package analytics.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.analytics2.AnalyticEvent

internal class AnalyticsEventDeleteAdapter : EntityDeleteOrUpdateAdapter<AnalyticEvent>() {
    public override fun createQuery(): String {
        // Matches on eventId alone; no other field of the passed event is bound.
        return "DELETE FROM `AnalyticsEventEntity` WHERE `eventId` = ?"
    }

    public override fun bind(statement: SQLiteStatement, entity: AnalyticEvent) {
        statement.bindLong(1, entity.eventId)
    }
}
