/*
 * Converts MercuryValidationResult to and from a JSON object with the keys code, property_name and
 * message. code is required, so an explicit null or a missing key both throw. The two optional
 * string keys are tracked in a mask, and absent ones take the model's null defaults through a
 * reflective constructor cached in a volatile field.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import validation.ValidationCode

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class MercuryValidationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MercuryValidationResult>() {
    /**
     * The order fixes the indexes selectName returns (0 for code, 1 for property_name, 2 for
     * message), matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "property_name",
            "message")

    private val validationCodeAdapter: JsonAdapter<ValidationCode> =
            moshi.adapter(ValidationCode::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "propertyName")

    @Volatile
    private var cachedConstructor: Constructor<MercuryValidationResult>? = null

    override fun fromJson(reader: JsonReader): MercuryValidationResult {
        var code: ValidationCode? = null
        var propertyName: String? = null
        var message: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A code that is present but null fails at once with unexpectedNull. No mask
                    // bit is cleared here because code has no default and must be supplied on
                    // every path.
                    code = validationCodeAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    propertyName = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffd).toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffb).toInt()
                }
            }
        }
        reader.endObject()
        // Bit 0 is never cleared, so this holds when both optional keys were read. For example,
        // input with code and message only gives 0xfffffffb; bit 1 is still set, so the reflective
        // constructor defaults propertyName to null.
        if (mask == (0xfffffff9).toInt()) {
            // A missing code key throws missingProperty here, before any constructor runs.
            return MercuryValidationResult(code ?: throw Util.missingProperty("code", "code",
                    reader), propertyName, message)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<MercuryValidationResult>? =
                    cachedConstructor
            if (localConstructor == null) {
                // The signature is code, propertyName and message, then the int mask and the
                // marker type, which newInstance fills with null.
                localConstructor =
                        MercuryValidationResult::class.java.getDeclaredConstructor(
                                ValidationCode::class.java, String::class.java,
                                String::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            return localConstructor.newInstance(code ?: throw Util.missingProperty("code", "code",
                    reader), propertyName, message, mask, null)
        }
    }

    /**
     * Writes all three keys in options order; a null model throws.
     */
    override fun toJson(writer: JsonWriter, value_: MercuryValidationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        validationCodeAdapter.toJson(writer, value_.code)
        writer.name("property_name")
        stringAdapter.toJson(writer, value_.propertyName)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append(
                    "GeneratedJsonAdapter(").append("MercuryValidationResult")
            append(')')
        }
}
