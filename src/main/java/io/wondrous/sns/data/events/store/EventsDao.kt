/*
 * Room access to the client_events table: upserts events by uuid, reads a user's events that are
 * not ongoing, makes ongoing events readable, and deletes rows.
 */
package io.wondrous.sns.data.events.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverter
import androidx.room.Update

import com.google.gson.Gson

import io.wondrous.sns.data.events.model.TmgEventBody

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class EventsDao {

    fun addOrUpdateEvent(event: SnsClientEventEntity): Completable =
        Completable.fromAction { updateOrInsert(event) }

    /**
     * One transaction keeps the update and its fallback insert together.
     */
    @Transaction
    open fun updateOrInsert(event: SnsClientEventEntity) {
        val updateCount = update(event)
        // Update matches by the uuid primary key; 0 rows means the event is new, so it is
        // inserted.
        if (updateCount == 0) insert(event)
    }

    @Insert
    abstract fun insert(event: SnsClientEventEntity)

    @Query("SELECT * FROM client_events WHERE user_id = :userId AND NOT is_ongoing LIMIT :limit")
    abstract fun getEvents(userId : String, limit: Int): Observable<List<JsonClientEvent>>

    /**
     * Clearing the flag makes getEvents start returning these rows; emits how many rows changed.
     */
    @Query("UPDATE client_events SET is_ongoing = 0 WHERE user_id = :userId AND is_ongoing")
    abstract fun flushOngoing(userId: String): Single<Int>

    @Update
    abstract fun update(event: SnsClientEventEntity): Int

    @Query("DELETE FROM client_events WHERE uuid IN (:toRemove)")
    abstract fun removeEvents(toRemove: List<String>): Single<Int>

    @Query("DELETE FROM client_events")
    abstract fun deleteAll(): Single<Int>

    @Query("DELETE FROM client_events WHERE user_id = :userId")
    abstract fun deleteForUser(userId: String): Single<Int>

    class Converters {
        // Serialises an event body to JSON with Gson for the body column; null stays null.
        @TypeConverter
        fun toJson(value: TmgEventBody?): String? = value?.let { Gson().toJson(value) }
    }
}
