/*
 * Read-side row of client_events, mapping columns to fields, with the body kept as a raw JSON
 * element instead of a typed event body.
 */
package io.wondrous.sns.data.events.store

import androidx.room.ColumnInfo

import com.google.gson.JsonElement

import java.util.Date

data class JsonClientEvent(
        @ColumnInfo(name = "user_id")
        val tmgUserId: String,

        @ColumnInfo(name = "body")
        val body: JsonElement,

        @ColumnInfo(name = "timestamp")
        val date: Date,

        @ColumnInfo(name = "uuid")
        val uuid: String,

        @ColumnInfo(name = "schema_name")
        val eventName: String,

        @ColumnInfo(name = "schema_version")
        val schemaVersion: Int
)
