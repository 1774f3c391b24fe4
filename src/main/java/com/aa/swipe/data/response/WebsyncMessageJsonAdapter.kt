/*
 * Converts WebsyncMessage to and from JSON with Moshi using five keys. One nullable String adapter
 * serves both text fields, alongside a Date adapter and a primitive Boolean adapter. fromJson
 * tracks only the two Boolean keys in its mask, since only those properties declare defaults. When
 * either key is missing, it builds the message through a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.aa.swipe.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("DEPRECATION")
class WebsyncMessageJsonAdapter(moshi: Moshi) : JsonAdapter<WebsyncMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MessageI", "MessageContent", "DateSent",
        "IsRead", "IsOutbound"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "messageId"
    )
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "dateSent"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isRead"
    )
    @Volatile
    private var constructorRef: Constructor<WebsyncMessage>? = null

    /**
     * Keys may come in any order, and unknown keys are skipped together with their values.
     */
    override fun fromJson(reader: JsonReader): WebsyncMessage {
        var messageId: String? = null
        var messageContent: String? = null
        var dateSent: Date? = null
        // These false values are only placeholders; when a key is absent, the constructor's own
        // default applies.
        var isRead = false
        var isOutbound = false

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Absent or null text and date keys simply stay null and leave the mask unchanged.
                0 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    messageContent = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    dateSent = nullableDateAdapter.fromJson(reader)
                }

                // A JSON null for IsRead or IsOutbound raises an error rather than falling back to
                // false.
                3 -> {
                    isRead = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRead", "IsRead", reader)
                    // 0xFFFFFFF7 clears bit 3, which is isRead's position among the constructor
                    // parameters.
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    isOutbound = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOutbound", "IsOutbound", reader)
                    // 0xFFFFFFEF clears bit 4, which is isOutbound's position.
                    mask = mask and 0xFFFFFFEF.toInt()
                }


            }
        }
        reader.endObject()
        // 0xFFFFFFE7 means both bits were cleared. If only IsRead was sent, the mask stays
        // 0xFFFFFFF7 and the else branch lets isOutbound take its default of false.
        if (mask == 0xFFFFFFE7.toInt()) {
            return WebsyncMessage(
                messageId = messageId,
                messageContent = messageContent,
                dateSent = dateSent,
                isRead = isRead,
                isOutbound = isOutbound,
            )
        } else {
            // The parameter types must match the Kotlin defaults constructor exactly: the five
            // properties, an Int mask and Moshi's marker.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: WebsyncMessage::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Date::class.java,
                Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(messageId, messageContent, dateSent, isRead, isOutbound, mask, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: WebsyncMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MessageI")
        nullableStringAdapter.toJson(writer, value_.messageId)

        writer.name("MessageContent")
        nullableStringAdapter.toJson(writer, value_.messageContent)

        writer.name("DateSent")
        nullableDateAdapter.toJson(writer, value_.dateSent)

        writer.name("IsRead")
        booleanAdapter.toJson(writer, value_.isRead)

        writer.name("IsOutbound")
        booleanAdapter.toJson(writer, value_.isOutbound)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebsyncMessage)"
}
