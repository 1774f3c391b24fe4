/*
 * Converts between JSON objects and ProfileSettingDTO using Moshi. fromJson reads id,
 * showOnProfile and responses through delegate adapters and tracks in a bitmask which parameters
 * with defaults were present. It then calls either the constructor directly or a cached reflective
 * defaults constructor, so absent parameters take their defaults. id has no default, so a missing
 * id throws on both paths. toJson writes the three keys and never emits name.
 */
package com.aa.swipe.profile.setting.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileSettingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileSettingDTO>() {
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProfileSettingDTO").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "showOnProfile", "responses")

    /**
     * Adapter for the primitive Int, so a JSON null for id is rejected in fromJson rather than
     * stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showOnProfile")

    private val listOfProfileSettingSelectionDTOAdapter: JsonAdapter<List<ProfileSettingSelectionDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, ProfileSettingSelectionDTO::class.java
            ), emptySet(), "responses"
        )

    @Volatile
    private var constructorRef: Constructor<ProfileSettingDTO>? = null

    public override fun fromJson(reader: JsonReader): ProfileSettingDTO {
        var id: Int? = null
        // Placeholder only: if the key is absent its mask bit stays set, and the constructor uses
        // the default true instead of this false.
        var showOnProfile: Boolean = false
        var responses: List<ProfileSettingSelectionDTO>? = null
        // A cleared bit marks a constructor parameter read from JSON; set bits fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id clears no bit because it has no default; its presence is checked after the
                // loop instead.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> {
                    // A JSON null for showOnProfile or responses throws instead of falling back to
                    // the default.
                    showOnProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showOnProfile", "showOnProfile", reader
                    )
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    responses = listOfProfileSettingSelectionDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "responses", "responses", reader
                    )
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, meaning both showOnProfile and responses were read;
        // for example, {"id":5} keeps mask at -1 and takes the reflective path, giving
        // showOnProfile true and an empty responses list.
        if (mask == -7) {
            return ProfileSettingDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                showOnProfile = showOnProfile,
                responses = responses as List<ProfileSettingSelectionDTO>
            )
        }
        // The four property types, including the transient name, then the int mask and the marker
        // type.
        val localConstructor: Constructor<ProfileSettingDTO> = this.constructorRef
            ?: ProfileSettingDTO::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // name is passed null with bit 3 still set, so it gets its default; the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            showOnProfile,
            responses,
            null,
            mask,
            null
        )
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ProfileSettingDTO?): Unit {
        // Null input is refused; wrap the adapter with nullSafe to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("showOnProfile")
        booleanAdapter.toJson(writer, value_.showOnProfile)
        writer.name("responses")
        listOfProfileSettingSelectionDTOAdapter.toJson(writer, value_.responses)
        writer.endObject()
    }
}
