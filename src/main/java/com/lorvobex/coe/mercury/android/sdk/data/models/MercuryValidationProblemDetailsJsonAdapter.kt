/*
 * Converts MercuryValidationProblemDetails to and from a JSON object, handing each value to an
 * adapter looked up from Moshi once at construction. fromJson reads keys in any order and records
 * the ones it saw as cleared bits in a mask. The mask decides whether the plain constructor is
 * enough or a reflective constructor must fill in defaults for absent keys. That constructor is
 * found on first need and kept for later calls, while toJson writes all six fields back in a fixed
 * order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class MercuryValidationProblemDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MercuryValidationProblemDetails>() {
    /**
     * The order sets the indexes selectName returns, so indexes 0 to 5 must stay matched with the
     * when branches and with mask bits 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "status",
            "detail", "instance", "validation_results")

    /**
     * One String adapter serves type, title, detail and instance, even though it is looked up
     * under the name "type".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val validationResultsAdapter: JsonAdapter<MercuryValidationResults?> =
            moshi.adapter(MercuryValidationResults::class.java, emptySet(), "validationResults")

    @Volatile
    private var cachedConstructor: Constructor<MercuryValidationProblemDetails>? = null

    override fun fromJson(reader: JsonReader): MercuryValidationProblemDetails {
        var type: String? = null
        var title: String? = null
        var status: Int? = null
        var detail: String? = null
        var instance: String? = null
        var validationResults: MercuryValidationResults? = null
        // All bits start set, and each key read clears its own bit, from type at bit 0 up to
        // validation_results at bit 5. A key present with a JSON null still clears its bit, so
        // that field becomes null rather than its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name then value, so extra fields in the input do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffe).toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffd).toInt()
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xfffffffb).toInt()
                }
                3 -> {
                    detail = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffff7).toInt()
                }
                4 -> {
                    instance = stringAdapter.fromJson(reader)
                    mask = mask and (0xffffffef).toInt()
                }
                5 -> {
                    validationResults = validationResultsAdapter.fromJson(reader)
                    mask = mask and (0xffffffdf).toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when all six keys were read, leaving the low six bits clear. For
        // example, input with just title and status leaves the mask at 0xfffffff9, so the
        // reflective path runs with bits 0, 3, 4 and 5 set, asking for defaults of type, detail,
        // instance and validationResults.
        if (mask == (0xffffffc0).toInt()) {
            return MercuryValidationProblemDetails(
                    type, title, status, detail, instance, validationResults)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<MercuryValidationProblemDetails>? = cachedConstructor
            if (localConstructor == null) {
                // The parameters are the six fields, then the int mask, then the marker type; set
                // mask bits tell this constructor which parameters take their declared defaults.
                localConstructor =
                        MercuryValidationProblemDetails::class.java.getDeclaredConstructor(
                                String::class.java, String::class.java, Int::class.javaObjectType,
                                String::class.java, String::class.java,
                                MercuryValidationResults::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(type, title, status, detail, instance,
                    validationResults, mask, null)
        }
    }

    /**
     * Writes every field under its key in options order, passing null fields to their adapters
     * too; a null model throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MercuryValidationProblemDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("instance")
        stringAdapter.toJson(writer, value_.instance)
        writer.name("validation_results")
        validationResultsAdapter.toJson(writer, value_.validationResults)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the model type.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("MercuryValidationProblemDetails")
            append(')')
        }
}
