/*
 * Converts TermsOfService to and from a JSON object with four required keys. The status goes
 * through the Moshi instance's TermsOfServiceStatus adapter, and the three text fields share one
 * String adapter. fromJson accepts the keys in any order and builds the object only after the
 * closing brace is consumed. toJson writes the keys back in a fixed order and drops any unknown
 * keys that were read.
 */
package com.aa.swipe.termsofservice.model

import com.aa.swipe.termsofservice.adapter.TermsOfServiceStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TermsOfService].
 */
class TermsOfServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TermsOfService>() {

    /**
     * The index order here is what the when branches in fromJson match: 0 is status, 1
     * lastUpdatedOn, 2 termsOfServiceHash, 3 termsOfServiceType. Reordering one without the other
     * assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "lastUpdatedOn", "termsOfServiceHash", "termsOfServiceType")

    private val termsOfServiceStatusAdapter: JsonAdapter<TermsOfServiceStatus> =
        moshi.adapter(TermsOfServiceStatus::class.java, emptySet(), "status")

    /**
     * A single String adapter serves lastUpdatedOn, termsOfServiceHash and termsOfServiceType; the
     * name passed here is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastUpdatedOn")

    override fun fromJson(reader: JsonReader): TermsOfService {
        var status: TermsOfServiceStatus? = null
        var lastUpdatedOn: String? = null
        var hash: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched key and returns its index. A repeated key overwrites
            // the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    status = termsOfServiceStatusAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once. An absent key is caught only after
                    // the loop, when the object is built.
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                    }
                }
                1 -> {
                    lastUpdatedOn = stringAdapter.fromJson(reader)
                    if (lastUpdatedOn == null) {
                        throw Util.unexpectedNull(
                            "lastUpdatedOn",
                            "lastUpdatedOn",
                            reader,
                        )
                    }
                }
                2 -> {
                    hash = stringAdapter.fromJson(reader)
                    if (hash == null) {
                        throw Util.unexpectedNull(
                            "termsOfServiceHash",
                            "termsOfServiceHash",
                            reader,
                        )
                    }
                }
                3 -> {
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
                    // On -1 the name has not been consumed, so both the name and its whole value
                    // must be skipped. For example, an extra "flags":[1,2] is dropped without
                    // error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys never seen leaves its local null, which throws a missing-property
        // error here. The error reports the reader's path after the object has ended.
        return TermsOfService(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            lastUpdatedOn = lastUpdatedOn ?: throw Util.missingProperty(
                "lastUpdatedOn",
                "lastUpdatedOn",
                reader,
            ),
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

    override fun toJson(writer: JsonWriter, value_: TermsOfService?) {
        // Nullable values can be written only through a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        termsOfServiceStatusAdapter.toJson(writer, value_.status)
        writer.name("lastUpdatedOn")
        stringAdapter.toJson(writer, value_.lastUpdatedOn)
        writer.name("termsOfServiceHash")
        stringAdapter.toJson(writer, value_.termsOfServiceHash)
        writer.name("termsOfServiceType")
        stringAdapter.toJson(writer, value_.termsOfServiceType)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact label length: 21 characters of prefix, 14 for TermsOfService and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(
        capacity =
            36,
    ) {
        append("GeneratedJsonAdapter(").append("TermsOfService").append(')')
    }
}
