/*
 * Converts DenominationData to and from a JSON object with the keys id, localizedName,
 * selectedDenomination, drawable and canBeSelected, reading and writing each value through
 * adapters taken from the given Moshi instance. fromJson tracks which keys appeared in a bit mask.
 * When all five appeared it calls the primary constructor directly. Otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection, so missing parameters keep their declared
 * defaults. That constructor is looked up once and cached. toJson writes the same five keys in the
 * same order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class DenominationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DenominationData>() {

    /**
     * Index order here must match the when branches in fromJson; the JSON key "localizedName"
     * feeds the name property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "localizedName",
        "selectedDenomination", "drawable",
        "canBeSelected"
    )

    /**
     * One adapter serves both id and drawable, and a JSON null is kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Shared by selectedDenomination and canBeSelected; fromJson turns a null from it into an
     * unexpectedNull error instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "selectedDenomination")

    @Volatile
    private var constructorRef: Constructor<DenominationData>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DenominationData").append(')')
    }

    override fun fromJson(reader: JsonReader): DenominationData {
        var id: Int? = null
        var name: String? = null
        var selectedDenomination: Boolean = false
        var drawable: Int? = null
        var canBeSelected: Boolean = false
        // Each cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index into options, or -1 for a key not listed, which
            // is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    selectedDenomination = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedDenomination",
                            "selectedDenomination", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    drawable = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    canBeSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canBeSelected",
                            "canBeSelected", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, so every field was read. For example, {"id":3}
        // leaves mask0 at -1 with bit 0 cleared, which is -2, so it takes the reflective path with
        // defaults for the other four fields.
        if (mask0 == -32) {
            return DenominationData(id, name, selectedDenomination, drawable, canBeSelected)
        } else {
            // The parameter types must match the synthetic constructor exactly: the five fields, a
            // List, the Int mask and the marker type.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: DenominationData::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(
                Int::class.javaObjectType,
                String::class.java, Boolean::class.java, Int::class.javaObjectType,
                Boolean::class.java,
                List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                this.constructorRef = it
            }
            // Slot 5 fills the List parameter with null; bit 5 of mask0 is never cleared, so that
            // parameter always takes its default.
            val arrayOfNulls = arrayOfNulls<Any>(8)
            arrayOfNulls[0] = id
            arrayOfNulls[1] = name
            arrayOfNulls[2] = selectedDenomination
            arrayOfNulls[3] = drawable
            arrayOfNulls[4] = canBeSelected
            arrayOfNulls[5] = null
            arrayOfNulls[6] = mask0
            arrayOfNulls[7] = null
            return constructorRef.newInstance(*arrayOfNulls)
        }
    }

    /**
     * Non-null values only; every property is written under its JSON key, with name going out as
     * "localizedName".
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: DenominationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("localizedName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("selectedDenomination")
        booleanAdapter.toJson(writer, value_.selectedDenomination)
        writer.name("drawable")
        nullableIntAdapter.toJson(writer, value_.drawable)
        writer.name("canBeSelected")
        booleanAdapter.toJson(writer, value_.canBeSelected)
        writer.endObject()
    }
}
