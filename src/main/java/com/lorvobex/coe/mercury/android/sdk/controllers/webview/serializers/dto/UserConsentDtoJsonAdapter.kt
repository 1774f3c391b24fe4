/*
 * Reads and writes UserConsentDto and keeps the null default for isGranted when the key is absent.
 * fromJson uses a bit mask to record whether isGranted was seen. If it was, the primary
 * constructor is called; if not, the Kotlin-generated defaults constructor is called through
 * reflection, looked up once and kept in cachedConstructor. toJson always writes both keys.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserConsentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserConsentDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("consentId", "isGranted")

    private val consentIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "consentId")

    private val isGrantedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGranted")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserConsentDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserConsentDto {
        var consentId: String? = null
        var isGranted: Boolean? = null
        // Cleared bits mark parameters that were read; set bits fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consentId = consentIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consentId", "consentId", reader)

                1 -> {
                    isGranted = isGrantedAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2), which is the slot of isGranted as the second
                    // parameter, marks it as supplied even when the JSON value was null. This
                    // turns -1 into 0xFFFFFFFD.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xFFFFFFFD only when isGranted was read, so every argument is known and
        // no default is needed.
        if (mask == 0xFFFFFFFD.toInt()) {
            return UserConsentDto(
                consentId =
                    consentId ?: throw Util.missingProperty("consentId", "consentId", reader),
                isGranted = isGranted
            )
        }

        // The lookup runs on the first call that lacks isGranted. The parameter list is the
        // class's fields followed by an int mask and a marker type.
        val localConstructor: Constructor<UserConsentDto> = cachedConstructor ?: run {
            val constructor = UserConsentDto::class.java.getDeclaredConstructor(
                // @formatter:off
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            // @formatter:on

            cachedConstructor = constructor
            constructor
        }

        // The mask is still -1 here, so the set bit for isGranted makes the constructor use its
        // default. The marker argument is passed as null.
        return localConstructor.newInstance(
            consentId ?: throw Util.missingProperty("consentId", "consentId", reader),
            isGranted,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserConsentDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("consentId")
        consentIdAdapter.toJson(writer, value_.consentId)

        writer.name("isGranted")
        isGrantedAdapter.toJson(writer, value_.isGranted)

        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<UserConsentDto>? = null
}
