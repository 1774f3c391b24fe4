/*
 * Converts SubmitNorlaDorRequestBody to and from JSON under the input_values key through Moshi.
 * Reading tracks with a one-bit mask whether the key appeared. It picks the plain constructor or a
 * cached reflective defaults constructor accordingly. Writing always emits the key.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SubmitNorlaDorRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitNorlaDorRequestBody>() {
    /**
     * Filled on the first read without input_values and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<SubmitNorlaDorRequestBody>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("input_values")

    private val inputValuesAdapter: JsonAdapter<List<ApiNorlaDorInputValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiNorlaDorInputValue::class.java), emptySet(), "inputValues")

    override fun fromJson(reader: JsonReader): SubmitNorlaDorRequestBody {
        var inputValues: List<ApiNorlaDorInputValue>? = null
        // Bit 0 stays set while input_values is absent; a set bit means use the default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inputValues = inputValuesAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when input_values was read, even if its value is null. Example: {} leaves -1,
        // so the reflective branch builds the default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SubmitNorlaDorRequestBody(
                    inputValues = inputValues
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<SubmitNorlaDorRequestBody> = this.constructorRef ?:
                SubmitNorlaDorRequestBody::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // With mask -1, the list comes from the declared default, which is null.
            return localConstructor.newInstance(
                    inputValues,
                    mask0,
                    /*DefaultConstructorMarker*/null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubmitNorlaDorRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input_values")
        // The key is written even when the list is null.
        inputValuesAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SubmitNorlaDorRequestBody").append(')') }
}
