/*
 * Converts Denomination to and from a JSON object with the keys name and id, mapped to
 * denominationsName and denominationsId. id is required and non-null, while name is optional and
 * tracked in a one-bit mask. When name was present, fromJson calls the constructor with named
 * arguments. Otherwise it calls the reflective defaults constructor, which is looked up once and
 * cached. toJson writes both keys back.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class DenominationJsonAdapter(
   moshi: Moshi
) : JsonAdapter<Denomination>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "denominationsName")

    /**
     * Non-null Int adapter, so a JSON null for id is rejected rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "denominationsId")

    /**
     * Cached after the first lookup so later fromJson calls skip the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<Denomination>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Denomination").append(')')
    }

    override fun fromJson(reader: JsonReader): Denomination {
        var name: String? = null
        var id: Int? = null
        // Each cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // id clears no mask bit because it has no default; its absence is caught after
                    // the loop with missingProperty.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("denominationsId", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -2 means only bit 0 was cleared, so name was read; {"name":"x","id":5} ends here, while
        // {"id":5} leaves mask0 at -1.
        if (mask0 == -2) {
            return Denomination(
                denominationsName = name,
                denominationsId = id ?: throw Util.missingProperty("denominationsId", "id", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: Denomination::class.java.getDeclaredConstructor(
                String::class.java, Int::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // On this path mask0 is -1, so the defaults constructor ignores the null name passed
            // in and uses the declared default for denominationsName.
            return constructorRef.newInstance(
                name,
                id ?: throw Util.missingProperty("denominationsId", "id", reader),
                mask0, null)
        }
    }

    /**
     * Non-null values only; always writes name then id.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Denomination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.denominationsName)
        writer.name("id")
        intAdapter.toJson(writer, value_.denominationsId)
        writer.endObject()
    }
}
