/*
 * Converts a ConsentResponse to and from a JSON object in which only the "categories" key is
 * handled, passing the list itself to an adapter Moshi builds for List<ConsentCategory>. Reading
 * fails unless that key is present with a non-null value, and writing fails on a null response.
 */
package com.aa.swipe.consent.repo

import com.aa.swipe.consent.category.model.ConsentCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentResponse>() {
    /**
     * selectName returns 0 when the key is "categories" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    /**
     * emptySet() means no qualifier annotations, and "categories" names the field in Moshi's error
     * messages.
     */
    private val listOfConsentCategoryAdapter: JsonAdapter<List<ConsentCategory>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ConsentCategory::class.java),
    emptySet(), "categories")

    override fun fromJson(reader: JsonReader): ConsentResponse {
        // Stays null until the key is read; if the key repeats, the last value wins.
        var categories: List<ConsentCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of leaving categories unset.
                0 -> categories = listOfConsentCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key must also be consumed so the reader stays on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} reaches this point with categories still null and throws as a missing
        // property.
        return ConsentResponse(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfConsentCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    /**
     * The capacity is 37 because "GeneratedJsonAdapter(" is 21 characters, "ConsentResponse" is 15
     * and ")" is 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ConsentResponse").append(')')
    }
}
