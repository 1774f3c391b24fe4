/*
 * Reads and writes TokenDetails for Moshi as a JSON object with one string field, jwt. fromJson
 * matches each name against a prebuilt options list and keeps the jwt value. It skips unknown
 * names together with their values. toJson writes exactly one jwt entry through the String adapter
 * that is resolved in the constructor.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class FetchTokenWorkTranslatorImplementation_TokenDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FetchTokenWorkTranslatorImplementation.TokenDetails>() {
    public override fun toString(): String {
        val generated = "GeneratedJsonAdapter"
        val sb = StringBuilder(73)
        sb.append(generated)
        sb.append("(")
        sb.append("FetchTokenWorkTranslatorImplementation.TokenDetails")
        sb.append(")")
        return sb.toString()
    }

    /**
     * selectName returns index 0 here for "jwt" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("jwt")
    
    /**
     * Resolved once per adapter. The "jwt" argument only names the field in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "jwt")
    
    public override fun fromJson(reader: JsonReader): FetchTokenWorkTranslatorImplementation.TokenDetails {
        var jwt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws through unexpectedNull. If jwt appears twice,
                    // the later value replaces the earlier one.
                    jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt", reader)
                }
                -1 -> {
                    // Unknown names are dropped along with their values, so extra fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no jwt entry was read, missingProperty raises an error instead of building
        // TokenDetails without a token.
        return FetchTokenWorkTranslatorImplementation.TokenDetails(
            jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader)
        )
    }
    
    public override fun toJson(writer: JsonWriter, value_: FetchTokenWorkTranslatorImplementation.TokenDetails?) {
        // A null value is rejected here, so writing null needs this adapter wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }
}
