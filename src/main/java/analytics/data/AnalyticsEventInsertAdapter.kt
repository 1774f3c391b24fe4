/*
 * Binds an AnalyticEvent to an insert-or-replace statement for AnalyticsEventEntity, one entity
 * per bind call.
 */
package analytics.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.analytics2.AnalyticEvent

internal class AnalyticsEventInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<AnalyticEvent>(db) {
    public override fun createQuery(): String {
        // nullif(?, 0) turns an eventId of 0 into NULL so the database can assign the id, which
        // insertAndReturnId then returns.
        return "INSERT OR REPLACE INTO `AnalyticsEventEntity` (`eventId`,`eventType`,`source`,`createdAt`,`isNotificationEvent`,`otherUserId`) VALUES (nullif(?, 0),?,?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: AnalyticEvent) {
        statement.bindLong(1, entity.eventId)
        statement.bindString(2, entity.eventType)
        statement.bindString(3, entity.source)
        statement.bindString(4, entity.createdAt)
        // The boolean is stored as 1 or 0; the DAO reads it back as a non-zero check.
        statement.bindLong(5, if (entity.isNotificationEvent) 1L else 0L)
        val otherUserId: String? = entity.otherUserId
        // A null otherUserId is stored as SQL NULL, matching the isNull check when events are
        // read.
        if (otherUserId == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, otherUserId)
        }
    }
}
