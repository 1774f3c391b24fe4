/*
 * Converts between JSON objects and WebSyncResponse with Moshi, using ten capitalized keys such as
 * "Sender" and "MessagePayload". fromJson reads the keys in any order through a shared options
 * table. It hands each value to one of five adapters, which are fetched from the Moshi instance
 * once when the adapter is built. It also records in a bit mask which keys appeared, and that mask
 * decides whether the plain constructor or a defaults constructor found by reflection builds the
 * result. toJson writes the same keys back in a fixed order through the same adapters.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.Sender
import com.aa.swipe.rtn.model.RtnPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [WebSyncResponse], including its MessagePayload.
 */
internal class WebSyncResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSyncResponse>() {
    /**
     * Each name's position here is the index that selectName returns, so the branch numbers in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Sender", "Title", "Body", "Ack", "SentAt", "MessageType",
        "MessageId", "LastMessageId", "SecondsToDisplay", "MessagePayload"
    )
    private val nullableSenderAdapter: JsonAdapter<Sender?> = moshi.adapter(
        Sender::class.java, emptySet(),
        "sender"
    )
    /**
     * This one instance serves every String property: title, body, messageType and messageId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "ack"
    )
    /**
     * This adapter is shared by sentAt, lastMessageId and secondsToDisplay, so all three decode as
     * Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "sentAt"
    )
    private val nullableRtnPayloadAdapter: JsonAdapter<RtnPayload?> = moshi.adapter(
        RtnPayload::class.java,
        emptySet(), "messagePayload"
    )

    @Volatile
    private var constructorRef: Constructor<WebSyncResponse>? = null

    override fun fromJson(reader: JsonReader): WebSyncResponse {
        var sender: Sender? = null
        var title: String? = null
        var body: String? = null
        var ack: Boolean? = null
        var sentAt: Int? = null
        var messageType: String? = null
        var messageId: String? = null
        var lastMessageId: Int? = null
        var secondsToDisplay: Int? = null
        var messagePayload: RtnPayload? = null

        // The mask starts with every bit set. Bit i is cleared when the key at options index i is
        // read, even if its value is JSON null, so the bits still set at the end mark keys that
        // never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sender = nullableSenderAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }

                3 -> {
                    ack = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }

                4 -> {
                    sentAt = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }

                5 -> {
                    messageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }

                6 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }

                7 -> {
                    lastMessageId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }

                8 -> {
                    secondsToDisplay = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b100000000.inv()
                }

                9 -> {
                    messagePayload = nullableRtnPayloadAdapter.fromJson(reader)
                    mask = mask and 0b1000000000.inv()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with its ten low bits cleared, meaning all ten keys were present. If only
        // "Ack" is missing, the mask is -1024 or 0b1000 = -1016, and control goes to the else
        // branch.
        if (mask == -1024) {
            return WebSyncResponse(
                sender = sender,
                title = title,
                body = body,
                ack = ack,
                sentAt = sentAt,
                messageType = messageType,
                messageId = messageId,
                lastMessageId = lastMessageId,
                secondsToDisplay = secondsToDisplay,
                messagePayload = messagePayload

            )
        } else {
            // Looks up the constructor that takes the ten properties plus an Int mask and Moshi's
            // marker type, which is the shape Kotlin generates for default arguments. The
            // parameter types must match that signature exactly.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: WebSyncResponse::class.java.getDeclaredConstructor(
                Sender::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, RtnPayload::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }

            // Set bits make that constructor use each such parameter's declared default instead of
            // the null in its local variable. The trailing null fills the marker parameter.
            return constructor.newInstance(
                sender,
                title,
                body,
                ack,
                sentAt,
                messageType,
                messageId,
                lastMessageId,
                secondsToDisplay,
                messagePayload,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; callers must wrap the adapter with
     * nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: WebSyncResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("Sender")
        nullableSenderAdapter.toJson(writer, value_.sender)

        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("Body")
        nullableStringAdapter.toJson(writer, value_.body)

        writer.name("Ack")
        nullableBooleanAdapter.toJson(writer, value_.ack)

        writer.name("SentAt")
        nullableIntAdapter.toJson(writer, value_.sentAt)

        writer.name("MessageType")
        nullableStringAdapter.toJson(writer, value_.messageType)

        writer.name("MessageId")
        nullableStringAdapter.toJson(writer, value_.messageId)

        writer.name("LastMessageId")
        nullableIntAdapter.toJson(writer, value_.lastMessageId)

        writer.name("SecondsToDisplay")
        nullableIntAdapter.toJson(writer, value_.secondsToDisplay)

        writer.name("MessagePayload")
        nullableRtnPayloadAdapter.toJson(writer, value_.messagePayload)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebSyncResponse)"
}
