/*
 * Converts ApiSensitiveUserAttributes to and from JSON with Moshi. fromJson matches each name
 * against the options table and hands the value to one of three delegate adapters: single string,
 * string list or nested preferences. toJson writes all eight keys in one fixed order. The
 * constructor builds the three delegates once from the Moshi instance, and both directions share
 * them. Unknown keys are skipped on read, so extra server fields never fail a parse.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All eight keys are optional and every constructor default is null, so a missing key and a JSON
 * null both leave the value null and the primary constructor serves every case.
 */
class ApiSensitiveUserAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSensitiveUserAttributes>() {
    /**
     * The order must match the when branches in fromJson, because selectName returns the index
     * into this list.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("drinking", "ethnicity", "marijuana", "politics", "religion",
            "sexual_role", "smoking", "preferences")

    /**
     * Shared by the four single-string keys (drinking, marijuana, politics, smoking), although it
     * is looked up under the first key's name.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "drinking")

    /**
     * Shared by the three list keys (ethnicity, religion, sexual_role).
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "ethnicity")

    /**
     * The nested preferences object is parsed and written entirely by its own adapter.
     */
    private val preferencesAdapter: JsonAdapter<ApiSensitiveUserPreferences?> =
            moshi.adapter(ApiSensitiveUserPreferences::class.java, emptySet(), "preferences")

    /**
     * Each local starts as null, so a key absent from the JSON stays null. A repeated key
     * overwrites the earlier one, so the last occurrence wins: {"smoking":"no","smoking":"yes"}
     * gives smoking "yes".
     */
    override fun fromJson(reader: JsonReader): ApiSensitiveUserAttributes {
        var drinking: String? = null
        var ethnicity: List<String>? = null
        var marijuana: String? = null
        var politics: String? = null
        var religion: List<String>? = null
        var sexualRole: List<String>? = null
        var smoking: String? = null
        var preferences: ApiSensitiveUserPreferences? = null
        // The value must be a JSON object, because beginObject fails on any other token.
        reader.beginObject()
        while (reader.hasNext()) {
            // For a known name, selectName consumes it and returns its index 0 to 7. For an
            // unknown name it returns -1 and leaves the name unread, which is why that branch
            // calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> drinking = stringAdapter.fromJson(reader)
                1 -> ethnicity = stringListAdapter.fromJson(reader)
                2 -> marijuana = stringAdapter.fromJson(reader)
                3 -> politics = stringAdapter.fromJson(reader)
                4 -> religion = stringListAdapter.fromJson(reader)
                5 -> sexualRole = stringListAdapter.fromJson(reader)
                6 -> smoking = stringAdapter.fromJson(reader)
                7 -> preferences = preferencesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits just after this object for a caller that
        // is parsing an enclosing document.
        reader.endObject()
        return ApiSensitiveUserAttributes(
                drinking = drinking,
                ethnicity = ethnicity,
                marijuana = marijuana,
                politics = politics,
                religion = religion,
                sexualRole = sexualRole,
                smoking = smoking,
                preferences = preferences
        )
    }

    /**
     * Every name is written even when its value is null, and the null is passed to the delegate as
     * is. Output therefore depends on how the writer treats nulls, not on this adapter.
     */
    override fun toJson(writer: JsonWriter, value: ApiSensitiveUserAttributes?) {
        if (value == null) {
            // The fields may be null, but the object itself may not.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drinking")
        stringAdapter.toJson(writer, value.drinking)
        writer.name("ethnicity")
        stringListAdapter.toJson(writer, value.ethnicity)
        writer.name("marijuana")
        stringAdapter.toJson(writer, value.marijuana)
        writer.name("politics")
        stringAdapter.toJson(writer, value.politics)
        writer.name("religion")
        stringListAdapter.toJson(writer, value.religion)
        writer.name("sexual_role")
        stringListAdapter.toJson(writer, value.sexualRole)
        writer.name("smoking")
        stringAdapter.toJson(writer, value.smoking)
        writer.name("preferences")
        preferencesAdapter.toJson(writer, value.preferences)
        writer.endObject()
    }

    /**
     * 48 = 21 for the prefix + 26 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ApiSensitiveUserAttributes").append(')')
    }
}
