/*
 * Converts RootsData to and from a JSON object with six keys and skips unknown keys while reading.
 * fromJson fills one local per key and clears one mask bit for each key it sees. If every key was
 * present, it calls the primary constructor directly. Otherwise it reflectively calls Kotlin's
 * defaults constructor, so absent fields take their declared defaults, and it caches that
 * constructor for later calls. toJson writes all six keys in a fixed order and leaves
 * emojiDrawable out.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RootsDataJsonAdapter(moshi: Moshi) : JsonAdapter<RootsData>() {

    /**
     * The position of each name here is the index that selectName returns, which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rootsId",
        "canonicalName",
        "localizedNames",
        "drawable",
        "selectedRoot",
        "canBeSelected"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val nullableLocalizedNamesAdapter: JsonAdapter<LocalizedNames?> = moshi.adapter(
        LocalizedNames::class.java, emptySet(), "localizedNames"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "selectedRoot"
    )

    @Volatile
    private var constructorRef: Constructor<RootsData>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RootsData").append(')')
    }

    override fun fromJson(reader: JsonReader): RootsData {
        var id: Int? = null
        var name: String? = null
        var localizedNames: LocalizedNames? = null
        var drawable: Int? = null
        var selectedRoot: Boolean = false
        // These local defaults matter only on the direct path; on the masked path the constructor
        // substitutes RootsData's own defaults for any key never seen.
        var canBeSelected: Boolean = false

        // All bits start set, meaning every parameter uses its default until its key is read.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown keys are consumed whole so the loop can continue with the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    localizedNames = nullableLocalizedNamesAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    drawable = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    // A JSON null for this non-null Boolean fails with an error naming the key,
                    // rather than storing null.
                    selectedRoot = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectedRoot",
                            "selectedRoot",
                            reader
                        )
                    mask = mask and 16.inv()
                }

                5 -> {
                    canBeSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "canBeSelected",
                            "canBeSelected",
                            reader
                        )
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the six low bits of -1 gives -64, so this holds only when every key appeared.
        if (mask == -64) {
            return RootsData(
                id, name, localizedNames, drawable, selectedRoot, canBeSelected
            )
        }

        // Example: a body holding only rootsId leaves mask at -2, so the other fields take their
        // defaults and canBeSelected becomes true rather than the local false.
        val localConstructor: Constructor<RootsData> = this.constructorRef ?: RootsData::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            LocalizedNames::class.java,
            Int::class.javaObjectType,
            Boolean::class.java,
            Boolean::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
            this@RootsDataJsonAdapter.constructorRef = this
        }
        // Arguments follow the constructor's parameters, then the mask, then null for the marker;
        // the null emojiDrawable slot yields its default because bit 64 stays set.
        return localConstructor.newInstance(
            id,
            name,
            localizedNames,
            drawable,
            selectedRoot,
            canBeSelected,
            null,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RootsData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rootsId")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("canonicalName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("localizedNames")
        nullableLocalizedNamesAdapter.toJson(writer, value_.localizedNames)
        writer.name("drawable")
        nullableIntAdapter.toJson(writer, value_.drawable)
        writer.name("selectedRoot")
        booleanAdapter.toJson(writer, value_.selectedRoot)
        writer.name("canBeSelected")
        booleanAdapter.toJson(writer, value_.canBeSelected)
        writer.endObject()
    }
}
