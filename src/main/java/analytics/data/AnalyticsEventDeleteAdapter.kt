/*
 * Deletes an AnalyticEvent row matched by eventId through a Room deletion adapter; only eventId of
 * the entity is used.
 */
package analytics.data

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.analytics2.AnalyticEvent

internal class AnalyticsEventDeleteAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<AnalyticEvent>(db) {
    public override fun createQuery(): String {
        return "DELETE FROM `AnalyticsEventEntity` WHERE `eventId` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: AnalyticEvent) {
        // Other fields of the entity are ignored, so any event carrying the right eventId deletes
        // the row.
        statement.bindLong(1, entity.eventId)
    }
}
