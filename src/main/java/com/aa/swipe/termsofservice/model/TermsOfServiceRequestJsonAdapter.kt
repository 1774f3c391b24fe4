/*
 * Converts TermsOfServiceRequest to and from a JSON object holding two required string keys, both
 * read and written through one shared String adapter. fromJson takes the keys in any order and
 * skips unknown ones. A present null throws during the loop, and an absent key throws once the
 * object has closed. toJson always emits termsOfServiceHash before termsOfServiceType.
 */
package com.aa.swipe.termsofservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TermsOfServiceRequest].
 */
class TermsOfServiceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsOfServiceRequest>() {
    /**
     * Index 0 maps to the hash branch and 1 to the type branch in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("termsOfServiceHash", "termsOfServiceType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "termsOfServiceHash")

    override fun fromJson(reader: JsonReader): TermsOfServiceRequest {
        var hash: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched name is consumed and its value read next. A duplicate key replaces the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    hash = stringAdapter.fromJson(reader)
                    if (hash == null) {
                        throw Util.unexpectedNull(
                            "termsOfServiceHash",
                            "termsOfServiceHash",
                            reader,
                        )
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "termsOfServiceType",
                            "termsOfServiceType",
                            reader,
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is still pending on -1, so the name and then its entire
                    // value are skipped, whatever its nesting.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an input of {"termsOfServiceType":"t"} finishes the loop with hash still
        // null and throws a missing-property error for termsOfServiceHash here.
        return TermsOfServiceRequest(
            termsOfServiceHash = hash ?: throw Util.missingProperty(
                "termsOfServiceHash",
                "termsOfServiceHash",
                reader,
            ),
            termsOfServiceType = type ?: throw Util.missingProperty(
                "termsOfServiceType",
                "termsOfServiceType",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsOfServiceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsOfServiceHash")
        stringAdapter.toJson(writer, value_.termsOfServiceHash)
        writer.name("termsOfServiceType")
        stringAdapter.toJson(writer, value_.termsOfServiceType)
        writer.endObject()
    }

    /**
     * Capacity 43 equals the label length: 21 characters of prefix, 21 for TermsOfServiceRequest
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(
        capacity =
            43,
    ) {
        append("GeneratedJsonAdapter(").append("TermsOfServiceRequest").append(')')
    }
}
