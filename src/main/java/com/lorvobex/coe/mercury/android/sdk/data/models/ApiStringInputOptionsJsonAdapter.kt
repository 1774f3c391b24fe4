/*
 * Reads and writes ApiStringInputOptions as a JSON object with one optional minimum_length
 * integer. The number itself is handled by an Int adapter taken from the supplied Moshi instance.
 * fromJson uses a one-bit mask to record whether minimum_length appeared. If it appeared, even as
 * null, the primary constructor receives the value read. Otherwise a Kotlin defaults constructor,
 * found by reflection and cached, applies the class default. toJson always writes the key.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiStringInputOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiStringInputOptions>() {

    /**
     * selectName returns 0 for minimum_length and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimum_length")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "minimumLength"
        )

    @Volatile
    private var cachedConstructor: Constructor<ApiStringInputOptions>? = null

    override fun fromJson(reader: JsonReader): ApiStringInputOptions {
        var minimumLength: Int? = null
        // All bits set means every parameter takes its default. Clearing bit 0 marks minimumLength
        // as supplied, so a present key leaves 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minimumLength = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted property was present, so the primary constructor can be used.
            return ApiStringInputOptions(
                minimumLength = minimumLength
            )
        } else {
            // Absent properties are filled in by the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var constructor = this.cachedConstructor
            // Looked up once and then reused. The parameter list is the property type, one int
            // mask and the marker type.
            if (constructor == null) {
                constructor = ApiStringInputOptions::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = constructor
            }
            // With bit 0 of mask0 still set, the constructor uses the class default instead of the
            // null passed here. The trailing null fills the marker slot.
            return constructor.newInstance(
                minimumLength,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiStringInputOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum_length")
        intAdapter.toJson(writer, value_.minimumLength)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: 21 characters of prefix, 21 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiStringInputOptions").append(')')
    }
}
