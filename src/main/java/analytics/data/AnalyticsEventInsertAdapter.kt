package analytics.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.analytics2.AnalyticEvent

internal class AnalyticsEventInsertAdapter : EntityInsertAdapter<AnalyticEvent>() {
    public override fun createQuery(): String {
        // nullif(?, 0) turns an eventId of 0 into NULL, so SQLite assigns a new id; any other id
        // replaces the row already holding it.
        return "INSERT OR REPLACE INTO `AnalyticsEventEntity` (`eventId`,`eventType`,`source`,`createdAt`,`isNotificationEvent`,`otherUserId`) VALUES (nullif(?, 0),?,?,?,?,?)"
    }

    public override fun bind(statement: SQLiteStatement, entity: AnalyticEvent) {
        statement.bindLong(1, entity.eventId)
        statement.bindText(2, entity.eventType)
        statement.bindText(3, entity.source)
        statement.bindText(4, entity.createdAt)
        statement.bindLong(5, if (entity.isNotificationEvent) 1L else 0L)
        val otherUserId: String? = entity.otherUserId
        if (otherUserId == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, otherUserId)
        }
    }
}
