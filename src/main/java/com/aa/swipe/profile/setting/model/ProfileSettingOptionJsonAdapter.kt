/*
 * Converts between JSON objects and ProfileSettingOption values using Moshi. fromJson matches each
 * key against a fixed options table and decodes its value with a per-type delegate adapter. It
 * records in a bitmask which constructor parameters were present. When all four were read it calls
 * the constructor directly; otherwise it calls a reflective defaults constructor, cached in
 * constructorRef, so absent properties keep their declared defaults. toJson writes the same four
 * keys back, with the emojiDrawable property under the JSON key "icons".
 */
package com.aa.swipe.profile.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileSettingOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileSettingOption>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileSettingOption").append(')')
    }

    /**
     * Order matters: selectName returns the index into this list, so cases 0 to 3 in fromJson
     * stand for name, text, value and icons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "text", "value", "icons")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * javaObjectType gives the boxed Integer, so the adapter can yield null for a JSON null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "value")

    /**
     * Used for the "icons" key; unlike the nullable delegates above, a decoded null is rejected in
     * fromJson.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "emojiDrawable")

    /**
     * Lazily filled reflective constructor; concurrent first calls may each look it up, and any of
     * the results works the same.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileSettingOption>? = null

    public override fun fromJson(reader: JsonReader): ProfileSettingOption {
        var name: String? = null
        var text: String? = null
        var value: Int? = null
        var emojiDrawable: List<String>? = null
        // A cleared bit marks a constructor parameter read from JSON; set bits fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Bit 1 rather than 0, because bit 0 belongs to the first constructor
                    // parameter, which JSON never supplies, so that bit stays set.
                    mask = mask and (1 shl 1).inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                2 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                3 -> {
                    // An explicit JSON null for icons throws, while the nullable fields above
                    // accept null and still clear their bit.
                    emojiDrawable = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emojiDrawable", "icons", reader
                    )
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 1 through 4 cleared, so this holds only when all four keys appeared;
        // for example, a body without "value" leaves bit 3 set, mask is -23, and the reflective
        // path runs.
        if (mask == -31) {
            return ProfileSettingOption(
                name = name,
                text = text,
                value = value,
                emojiDrawable = emojiDrawable as List<String>
            )
        }
        // Seven property parameter types, followed by the int mask and the marker type that the
        // defaults constructor takes.
        val localConstructor: Constructor<ProfileSettingOption> = this.constructorRef
            ?: ProfileSettingOption::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The first, sixth and seventh arguments are placeholders whose mask bits 0, 5 and 6 are
        // never cleared, so the constructor substitutes their defaults; the same happens for any
        // of the four JSON fields that were absent.
        return localConstructor.newInstance(
            null,
            name,
            text,
            value,
            emojiDrawable,
            null,
            false,
            mask,
            null
        )
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ProfileSettingOption?): Unit {
        // Null input is refused here; callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("icons")
        listOfStringAdapter.toJson(writer, value_.emojiDrawable)
        writer.endObject()
    }
}
