/*
 * Converts ApiImpression to and from a JSON object keyed message_id, display_id, presented_at and
 * display_location, passing each value to the adapter Moshi supplies for its type. fromJson
 * accepts keys in any order and skips unknown ones. It records in a bit mask which of the two
 * defaulted fields appeared, and that mask picks either the primary constructor or the reflective
 * defaults constructor cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import java.util.UUID

internal class ApiImpressionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiImpression>() {
    /**
     * Array order sets the index selectName returns in fromJson, 0 for message_id up to 3 for
     * display_location, so the branches there must follow this order.
     */
    private val options: Options = Options.of(
        "message_id",
        "display_id",
        "presented_at",
        "display_location",
    )

    private val messageIdAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        emptySet(),
        "messageId",
    )

    private val displayIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayId",
    )

    private val presentedAtAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "presentedAt",
    )

    private val displayLocationAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayLocation",
    )

    @Volatile
    private var constructorRef: Constructor<ApiImpression>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ApiImpression").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiImpression {
        var messageId: UUID? = null
        var displayId: String? = null
        var presentedAt: OffsetDateTime? = null
        var displayLocation: String? = null
        // Every bit starts set, meaning use the default; reading presented_at clears bit 2 and
        // display_location clears bit 3, which are their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails at once, while an absent key is caught only after the
                    // loop by missingProperty; a repeated key keeps the last value read.
                    messageId = messageIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "messageId",
                        "message_id",
                        reader,
                    )
                }
                1 -> {
                    displayId = displayIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "displayId",
                        "display_id",
                        reader,
                    )
                }
                2 -> {
                    presentedAt = presentedAtAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so that null is passed as
                    // given.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    displayLocation = displayLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both optional keys read the mask is 0xfffffff3; with only presented_at
        // read it stays 0xfffffffb and the reflective path below runs.
        if (mask0 == 0xfffffff3.toInt()) {
            // Every optional property was present, so the primary constructor can be used.
            return ApiImpression(
                messageId = messageId ?: throw missingProperty("messageId", "message_id", reader),
                displayId = displayId ?: throw missingProperty("displayId", "display_id", reader),
                presentedAt = presentedAt,
                displayLocation = displayLocation,
            )
        }
        // The defaults constructor takes the four values, then an int mask whose set bits select
        // default values, then a marker parameter.
        val localConstructor: Constructor<ApiImpression> = this.constructorRef ?: ApiImpression::class.java.getDeclaredConstructor(
            UUID::class.java,
            String::class.java,
            OffsetDateTime::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // Required values are checked again here, so a missing message_id or display_id throws
        // before any instance is built; null fills the marker slot.
        return localConstructor.newInstance(
            messageId ?: throw missingProperty("messageId", "message_id", reader),
            displayId ?: throw missingProperty("displayId", "display_id", reader),
            presentedAt,
            displayLocation,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiImpression?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("display_id")
        displayIdAdapter.toJson(writer, value_.displayId)
        writer.name("presented_at")
        presentedAtAdapter.toJson(writer, value_.presentedAt)
        writer.name("display_location")
        displayLocationAdapter.toJson(writer, value_.displayLocation)
        writer.endObject()
    }
}
