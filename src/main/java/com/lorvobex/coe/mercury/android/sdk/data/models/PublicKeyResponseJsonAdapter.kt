/*
 * Converts a PublicKeyResponse to and from a JSON object whose three keys, id, pkcs1_material and
 * x509_material, are all required strings. fromJson matches each key against a prebuilt options
 * table, reads its value through one shared String adapter, and builds the object only after the
 * whole JSON object is consumed. toJson writes the same three keys back in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublicKeyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublicKeyResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the when branches: 0 is id, 1 is pkcs1_material and 2 is x509_material.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pkcs1_material",
    "x509_material")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    emptySet(), "id")

    /**
     * The capacity of 39 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PublicKeyResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): PublicKeyResponse {
        reader.beginObject()
        var id: String? = null
        var pkcs1Material: String? = null
        var x509Material: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys fails at once, while a repeated
                // key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                "id", reader)
                1 -> pkcs1Material = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pkcs1Material", "pkcs1_material", reader)
                2 -> x509Material = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("x509Material", "x509_material", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only here, after endObject, so the whole object has been read
        // before a missing property fails.
        return PublicKeyResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            pkcs1Material = pkcs1Material ?: throw Util.missingProperty("pkcs1Material",
            "pkcs1_material", reader),
            x509Material = x509Material ?: throw Util.missingProperty("x509Material",
            "x509_material", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublicKeyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("pkcs1_material")
        stringAdapter.toJson(writer, value_.pkcs1Material)
        writer.name("x509_material")
        stringAdapter.toJson(writer, value_.x509Material)
        writer.endObject()
    }
}
