/*
 * Declares the Room data-access contract for analytics events and their two kinds of related
 * key/value rows, additional info and extra data, all joined by eventId. Writes insert with
 * replace on conflict, deletes go per event or per whole table, and reads count or fetch events by
 * source. The two default methods chain single-row calls, so a caller deleting or inserting an
 * event with its related rows goes through them.
 */
package analytics.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.analytics2.AdditionalInfoEntity
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticEventWithAdditionalInfo
import app.analytics2.ExtraDataEntity

@Dao
interface AnalyticsEventDao {

    @Transaction
    fun deleteEventsByIds(eventIds: List<Long>) {
        // An empty list deletes nothing; for each id the event row goes first, then its additional
        // info and extra data rows.
        eventIds.forEach {
            // The delete adapter binds only eventId, so an event built from just the id is enough
            // to match the row.
            deleteEvent(AnalyticEvent.create(it))
            deleteAdditionalInfoByEventId(it)
            deleteExtraDataByEventId(it)
        }
    }

    /** The event and its info rows in one transaction, so an upload never reads the event without its info. */
    @Transaction
    fun insertEventWithAdditionalInfo(event: AnalyticEvent, additionalInfo: (Long) -> List<AdditionalInfoEntity>): Long =
        insertEvent(event).also { insertAdditionalInfo(additionalInfo(it)) }

    /**
     * Clears only the event table; related info and extra data rows stay until their own deleteAll
     * methods run.
     */
    @Query("DELETE from AnalyticsEventEntity")
    fun deleteAllEvents()

    @Delete
    fun deleteEvent(event: AnalyticEvent)

    /**
     * Returns the row id of the inserted row, which insertEventWithAdditionalInfo passes to its
     * callback as the eventId for the info rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(event: AnalyticEvent): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExtraData(additionalInfo: List<ExtraDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAdditionalInfo(additionalInfo: List<AdditionalInfoEntity>)

    /**
     * Counts rows of the given source; a source with no events gives 0.
     */
    @Query("SELECT COUNT(*) from AnalyticsEventEntity WHERE source = ?")
    fun countEventsBySource(source: String): Int

    @Query("DELETE from AnalyticsExtraDataEntity")
    fun deleteAllExtraData()

    @Query("DELETE from AnalyticsAdditionalInfoEntity")
    fun deleteAllAdditionalInfo()

    /**
     * Returns at most top events of the source, lowest eventId first, each with all of its info
     * and extra data rows.
     */
    @Query("SELECT * FROM AnalyticsEventEntity WHERE source = ? ORDER BY eventId ASC LIMIT ?")
    fun getTopEventsBySource(top: Int, source: String): List<AnalyticEventWithAdditionalInfo>

    @Query("DELETE from AnalyticsAdditionalInfoEntity WHERE eventId = ?")
    fun deleteAdditionalInfoByEventId(eventId: Long)

    @Query("DELETE from AnalyticsExtraDataEntity WHERE eventId = ?")
    fun deleteExtraDataByEventId(eventId: Long)

}
