/*
 * Converts GenderIdentity to and from JSON objects with the keys id, name and canBeSelected,
 * delegating each value to the Moshi adapter for its type. Unknown keys are skipped. While
 * reading, a bit mask records which defaulted constructor arguments were supplied. When
 * canBeSelected is present, the primary constructor is called directly; otherwise the synthetic
 * default-arguments constructor is found by reflection, cached and invoked so Kotlin defaults
 * apply. Writing emits only the three JSON properties.
 */
package com.aa.swipe.onboarding.gender.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<GenderIdentity>() {

    /**
     * The index order here matches the when branches: 0 is id, 1 is name and 2 is canBeSelected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "canBeSelected")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canBeSelected")

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GenderIdentity>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GenderIdentity").append(')')
    }

    override fun fromJson(reader: JsonReader): GenderIdentity {
        var id: Int? = null
        var name: String? = null
        // The placeholder false is ignored when mask bit 2 is still set, so the constructor
        // default true applies instead.
        var canBeSelected: Boolean? = false

        // All bits set means every parameter starts as "use default". Bit n corresponds to
        // parameter n, so canBeSelected, the third parameter, is bit 2 (0x4).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key throws
                // missingProperty after the object ends.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    canBeSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canBeSelected", "canBeSelected", reader)
                    // Clearing bit 2 turns -1 into 0xFFFFFFFB, which equals 0x4.inv(), marking
                    // canBeSelected as supplied.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // canBeSelected was read, so only the transient properties fall back to their defaults
        if (mask0 == 0x00000004.inv()) {
            return GenderIdentity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                canBeSelected = canBeSelected!!
            )
        } else {
            // The parameter types are the six declared properties, then an int mask, then the
            // marker type, matching the synthetic default constructor.
            val localConstructor: Constructor<GenderIdentity> = this.constructorRef ?: GenderIdentity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The null, 0 and null arguments fill the transient parameters, whose mask bits stay
            // set so their defaults are used. If canBeSelected was absent, mask0 is still -1, and
            // it becomes true. The last null fills the marker.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                canBeSelected!!,
                null,
                0,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GenderIdentity?) {
        if (value == null) {
            // Null values are rejected; callers needing them must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.intAdapter.toJson(writer, value.id)
            writer.name("name")
            this.stringAdapter.toJson(writer, value.name)
            writer.name("canBeSelected")
            this.booleanAdapter.toJson(writer, value.canBeSelected)
            writer.endObject()
        }
    }
}
