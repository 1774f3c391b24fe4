/*
 * Room entity for one stored client event, keyed by a random uuid. Its schema name and version
 * columns default to the body's schema and are checked against it on construction.
 */
package io.wondrous.sns.data.events.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import io.wondrous.sns.data.events.model.TmgEventBody

import java.util.Date
import java.util.UUID

@Entity(tableName = "client_events")
@TypeConverters(EventsDao.Converters::class)
data class SnsClientEventEntity(
        @ColumnInfo(name = "user_id")
        val userId: String,

        @ColumnInfo(name = "body", typeAffinity = 2)
        val body: TmgEventBody,

        @ColumnInfo(name = "timestamp")
        val timestamp: Date = Date(),

        @PrimaryKey
        @ColumnInfo(name = "uuid")
        val uuid: UUID = UUID.randomUUID(),

        @ColumnInfo(name = "schema_name")
        val schemaName: String = body.getSchema().eventName,

        @ColumnInfo(name = "schema_version")
        val schemaVersion: Int = body.getSchema().version,

        @ColumnInfo(name = "is_ongoing")
        val isOngoing: Boolean = false
) {
    /**
     * Rejects explicit schema arguments that differ from the body's schema. For example, version 2
     * passed for a body whose schema is version 1 throws IllegalArgumentException.
     */
    init {
        if (schemaName != body.getSchema().eventName || schemaVersion != body.getSchema().version) {
            throw IllegalArgumentException("Schema name and version must match the schema in the body entity.")
        }
    }
}
