/*
 * Stores SessionData for DataStore as UTF-8 JSON text using kotlinx.serialization. Reading decodes
 * the whole stream and turns any failure into a CorruptionException. Writing encodes with
 * SessionData's serializer.
 */
package com.google.firebase.sessions

import androidx.datastore.core.Serializer
import androidx.datastore.core.CorruptionException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json
import kotlin.io.readBytes
import kotlin.text.decodeToString
import kotlin.text.encodeToByteArray

internal class SessionDataSerializer(val sessionGenerator: SessionGenerator) : Serializer<SessionData> {
    /**
     * This is a getter, not a stored value, so every read calls generateNewSession(null) and gets
     * a new session.
     */
    override val defaultValue: SessionData
        get() = SessionData(sessionGenerator.generateNewSession(null))

    @Throws(CorruptionException::class)
    override suspend fun readFrom(input: InputStream): SessionData {
        try {
            return Json.decodeFromString<SessionData>(input.readBytes().decodeToString())
        } catch (e: Exception) {
            // Every Exception, whether from decoding or from a JSON mismatch, reaches DataStore as
            // corruption rather than as an ordinary I/O error.
            throw CorruptionException("Cannot parse session data", e)
        }
    }

    @Throws(IOException::class)
    override suspend fun writeTo(t: SessionData, output: OutputStream) {
        output.write(Json.encodeToString(SessionData.serializer(), t).encodeToByteArray())
    }
}
