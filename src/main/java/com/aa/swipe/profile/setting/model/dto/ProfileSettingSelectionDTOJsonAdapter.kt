/*
 * Reads and writes ProfileSettingSelectionDTO as a JSON object with the keys "text" and "value"
 * through Moshi. fromJson collects both fields and a bit mask of which keys appeared, then builds
 * the object directly or through the synthetic defaults constructor. toJson writes both keys back.
 */
package com.aa.swipe.profile.setting.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("MemberVisibilityCanBePrivate", "unused")
internal class ProfileSettingSelectionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileSettingSelectionDTO>() {
    /**
     * Indices returned by selectName follow this order: 0 for "text", 1 for "value", and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "value")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ProfileSettingSelectionDTO").append(')') }

    /**
     * Caches the looked-up constructor; concurrent callers may each look it up before one write
     * wins, and every lookup finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileSettingSelectionDTO>? = null

    override fun fromJson(reader: JsonReader): ProfileSettingSelectionDTO {
        var text: String? = null
        var value: Int? = null
        // Starts with every bit set; bit 0 is cleared once "text" is read and bit 1 once "value"
        // is read, so a bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // text
                    text = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default; a repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // value
                    value = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when both low bits were cleared, meaning both keys appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProfileSettingSelectionDTO(
                text = text,
                value = value
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<ProfileSettingSelectionDTO> = this.constructorRef ?:
        ProfileSettingSelectionDTO::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
        }
        // Example: with only "text" in the input, mask0 is 0xfffffffe, so the set bit 1 makes the
        // constructor apply the default for value.
        return localConstructor.newInstance(
            text,
            value,
            null,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileSettingSelectionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written on every call, with their values handed to the nullable adapters.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
