/*
 * Reads and writes ApiSensitiveUserPreferences as a JSON object with seven string-list keys.
 * fromJson matches each key against options, decodes its value with the one shared list adapter,
 * and clears that key's bit in an int mask. After the object closes, the mask picks one of two
 * constructors: the plain one when every key was seen, otherwise Kotlin's defaults constructor,
 * found by reflection and cached in constructorRef. toJson writes all seven keys back in the same
 * fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiSensitiveUserPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSensitiveUserPreferences>() {
    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("ethnicities", "gender_seeks", "marijuana_habits", "politics",
            "religions", "sexual_roles", "smoking_habits")

    /**
     * One adapter serves all seven properties because they share the type List<String>.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "ethnicities")

    @Volatile
    private var constructorRef: Constructor<ApiSensitiveUserPreferences>? = null

    override fun fromJson(reader: JsonReader): ApiSensitiveUserPreferences {
        // Starts with all 32 bits set; bit n is cleared once the key at options index n is read,
        // even when its value is JSON null.
        var mask = -1
        var ethnicities: List<String>? = null
        var genderSeeks: List<String>? = null
        var marijuanaHabits: List<String>? = null
        var politics: List<String>? = null
        var religions: List<String>? = null
        var sexualRoles: List<String>? = null
        var smokingHabits: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ethnicities = stringListAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0; the following branches clear bits 1 through 6 the
                    // same way.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    genderSeeks = stringListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    marijuanaHabits = stringListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    politics = stringListAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    religions = stringListAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    sexualRoles = stringListAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    smokingHabits = stringListAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 all cleared, meaning every key appeared, so the primary
        // constructor can take the values as they are.
        @Suppress("RemoveExplicitTypeArguments")
        return if (mask == 0xffffff80.toInt()) {
            ApiSensitiveUserPreferences(
                    ethnicities = ethnicities,
                    genderSeeks = genderSeeks,
                    marijuanaHabits = marijuanaHabits,
                    politics = politics,
                    religions = religions,
                    sexualRoles = sexualRoles,
                    smokingHabits = smokingHabits
            )
        } else {
            // A set bit in the mask tells this synthetic constructor to use the default for that
            // parameter. Example: if only politics and religions are present, the mask is
            // 0xffffffe7, so the other five parameters fall back to null.
            val localConstructor: Constructor<ApiSensitiveUserPreferences> =
                    this.constructorRef ?: ApiSensitiveUserPreferences::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, which only serves to make
            // the synthetic signature distinct.
            localConstructor.newInstance(
                    ethnicities,
                    genderSeeks,
                    marijuanaHabits,
                    politics,
                    religions,
                    sexualRoles,
                    smokingHabits,
                    mask,
                    null
            )
        }
    }

    /**
     * Requires a non-null value and writes every key, passing null lists on to stringListAdapter
     * instead of leaving them out here.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSensitiveUserPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ethnicities")
        stringListAdapter.toJson(writer, value_.ethnicities)
        writer.name("gender_seeks")
        stringListAdapter.toJson(writer, value_.genderSeeks)
        writer.name("marijuana_habits")
        stringListAdapter.toJson(writer, value_.marijuanaHabits)
        writer.name("politics")
        stringListAdapter.toJson(writer, value_.politics)
        writer.name("religions")
        stringListAdapter.toJson(writer, value_.religions)
        writer.name("sexual_roles")
        stringListAdapter.toJson(writer, value_.sexualRoles)
        writer.name("smoking_habits")
        stringListAdapter.toJson(writer, value_.smokingHabits)
        writer.endObject()
    }

    /**
     * 49 is the exact length of the resulting text
     * GeneratedJsonAdapter(ApiSensitiveUserPreferences).
     */
    override fun toString(): String {
        val result = StringBuilder(49)
        result.append("GeneratedJsonAdapter(").append("ApiSensitiveUserPreferences")
        result.append(')')
        return result.toString()
    }
}
