/*
 * Converts AuthIdentifier to and from a JSON object with Moshi, reading the keys auth_type, value
 * and is_verified through shared nullable String and Boolean adapters. fromJson records in a bit
 * mask which keys appeared. When all three appear it calls the normal constructor; otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson
 * writes the same three keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthIdentifierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthIdentifier>() {
    /**
     * selectName returns the position in this list, so branches 0, 1 and 2 map to auth_type, value
     * and is_verified, and -1 means a key outside the list.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("auth_type", "value", "is_verified")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authType")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerified")

    @Volatile
    var constructorRef: Constructor<AuthIdentifier>? = null

    override fun fromJson(reader: JsonReader): AuthIdentifier {
        var authType: String? = null
        var value: String? = null
        var isVerified: Boolean? = null
        // Each property that was read clears its bit; the rest take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isVerified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null also clears its bit, so that key counts as present. Example: if
        // only value is read, mask is 0xFFFFFFFD, the else branch runs, and authType and
        // isVerified get their defaults.
        return if (mask == 0xFFFFFFF8.toInt()) {
            AuthIdentifier(
                authType = authType,
                value = value,
                isVerified = isVerified,
            )
        } else {
            val localConstructor: Constructor<AuthIdentifier> = this.constructorRef ?:
                AuthIdentifier::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                authType,
                value,
                isVerified,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthIdentifier?) {
        // Null input is refused, so callers must wrap this adapter with nullSafe to write a null
        // identifier.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth_type")
        nullableStringAdapter.toJson(writer, value.authType)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("is_verified")
        nullableBooleanAdapter.toJson(writer, value.isVerified)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AuthIdentifier").append(')')
    }
}
