/*
 * Converts CommunityXpVoteRequest to and from JSON with Moshi, using a separate adapter for each
 * field type. fromJson reads names by index from options and records in a bit mask whether
 * freeResponseText was seen. It then calls either the plain constructor or, when that field was
 * absent, a reflected defaults constructor cached in constructorRef. toJson always writes all
 * three names in fixed order.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [CommunityXpVoteRequest].
 */
class CommunityXpVoteRequestJsonAdapter(moshi: Moshi): JsonAdapter<CommunityXpVoteRequest>() {
    /**
     * Filled on first use; volatile so a constructor found on one thread is visible to others, and
     * a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommunityXpVoteRequest>? = null
    /**
     * selectName returns 0, 1 or 2 for these names in this order, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promptId", "optionId", "freeResponseText")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "promptId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "optionId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "freeResponseText")

    override fun fromJson(reader: JsonReader): CommunityXpVoteRequest {
        reader.beginObject()
        // Bit 2 cleared means freeResponseText was present and its default must not be applied
        var mask = -1
        var promptId: String? = null
        var optionId: Int? = null
        var freeResponseText: String? = null
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field throws at once instead of waiting for the
                    // missing-property check after the loop.
                    promptId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("promptId", "promptId", reader)
                }
                1 -> {
                    optionId = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("optionId", "optionId", reader)
                }
                2 -> {
                    freeResponseText = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 marks the third parameter as supplied, even when its value is
                    // null: -1 becomes -5, which equals (1 shl 2).inv().
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown names are dropped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when freeResponseText was read, so no default is needed and the normal
        // constructor can be used.
        if (mask == (1 shl 2).inv()) {
            return CommunityXpVoteRequest(
                promptId = promptId ?: throw Util.missingProperty("promptId", "promptId", reader),
                optionId = optionId ?: throw Util.missingProperty("optionId", "optionId", reader),
                freeResponseText = freeResponseText
            )
        }
        // Use the synthetic defaults constructor so absent properties get their default values
        val localConstructor: Constructor<CommunityXpVoteRequest> = this.constructorRef
            ?: CommunityXpVoteRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With bit 2 still set in the mask, the defaults constructor gives freeResponseText its
        // declared default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            promptId ?: throw Util.missingProperty("promptId", "promptId", reader),
            optionId ?: throw Util.missingProperty("optionId", "optionId", reader),
            freeResponseText,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommunityXpVoteRequest?) {
        if (value_ == null) {
            // Null values are rejected here; wrapping the adapter with nullSafe() is the way to
            // write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promptId")
        stringAdapter.toJson(writer, value_.promptId)
        writer.name("optionId")
        intAdapter.toJson(writer, value_.optionId)
        // The name is written even for a null value; whether the null then appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("freeResponseText")
        nullableStringAdapter.toJson(writer, value_.freeResponseText)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("CommunityXpVoteRequest").append(')')
        }
    }
}
