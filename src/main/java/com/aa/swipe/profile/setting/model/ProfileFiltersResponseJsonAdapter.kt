/*
 * Reads and writes ProfileFiltersResponse as a JSON object with the keys maxAllowed and
 * filterCategories. fromJson matches keys through a prebuilt options table and hands each value to
 * a delegate adapter obtained from the Moshi instance. It builds the object only after endObject,
 * once both fields were seen. toJson writes the same two keys in fixed order through the same
 * delegates. Unknown keys are skipped, while a null or absent field throws a JsonDataException.
 */
package com.aa.swipe.profile.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileFiltersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileFiltersResponse>() {

    /**
     * Index order matters: selectName returns 0 for maxAllowed and 1 for filterCategories,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxAllowed", "filterCategories")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "maxAllowed")

    private val listOfProfileSettingCategoryAdapter: JsonAdapter<List<ProfileSettingCategory>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfileSettingCategory::class.java),
        emptySet(),
        "profileFilterCategories",
    )

    override fun fromJson(reader: JsonReader): ProfileFiltersResponse {
        reader.beginObject()
        var maxAllowed: Int? = null
        var filterCategories: List<ProfileSettingCategory>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once instead of leaving the local
                // unset.
                0 -> maxAllowed = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxAllowed", "maxAllowed", reader)
                1 -> filterCategories = listOfProfileSettingCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileFilterCategories", "filterCategories", reader)
                -1 -> {
                    // Unknown key: both name and value must be skipped so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object is consumed; e.g.
        // {"maxAllowed":3} fails on filterCategories.
        return ProfileFiltersResponse(
            maxAllowed = maxAllowed ?: throw Util.missingProperty("maxAllowed", "maxAllowed", reader),
            profileFilterCategories = filterCategories
                ?: throw Util.missingProperty("profileFilterCategories", "filterCategories", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileFiltersResponse?) {
        if (value == null) {
            // Only non-null values are accepted; a nullSafe() wrapper is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxAllowed")
        intAdapter.toJson(writer, value.maxAllowed)
        writer.name("filterCategories")
        listOfProfileSettingCategoryAdapter.toJson(writer, value.profileFilterCategories)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProfileFiltersResponse").append(')')
    }
}
