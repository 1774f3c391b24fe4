/*
 * Converts SurveyInfo to and from JSON the same way as the answer adapter. fromJson records in a
 * mask which of the two keys appeared and then picks either the direct constructor or the cached
 * reflective one. toJson writes both keys.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyInfo>() {

    /**
     * Index 0 is surveyId and index 1 is surveyName, matching the when branches below; any other
     * key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("surveyId", "surveyName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SurveyInfo>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SurveyInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyInfo {
        var id: Int? = null
        var name: String? = null
        // Bit 0 is cleared when surveyId is read and bit 1 when surveyName is read; a repeated key
        // clears the same bit again and keeps the last value.
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared, so both keys were present and no defaults are
        // needed.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SurveyInfo(
                id = id,
                name = name
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SurveyInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: {"surveyId": 5} leaves mask at 0xfffffffe, so the set bit 1 makes the
            // constructor default name to null, while id becomes 5.
            return localConstructor.newInstance(
                id,
                name,
                mask,
                null
            )
        }
    }

    /**
     * Throws instead of writing null; callers that need null support must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SurveyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyId")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("surveyName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
