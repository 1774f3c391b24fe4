/*
 * Converts Location to and from a JSON object with nullable latitude and longitude numbers, using
 * one Double adapter for both fields. While reading, a bit mask records which keys appeared. The
 * mask then picks either the plain constructor or a reflective one that lets Location supply
 * values for absent properties, and that constructor is looked up once and cached.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LocationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Location>() {

    /**
     * selectName returns 0 for latitude, 1 for longitude and -1 for any other key.
     */
    private val options = JsonReader.Options.of("latitude", "longitude")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "latitude")

    /**
     * Volatile so a constructor cached on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Location").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Location {
        var latitude: Double? = null
        var longitude: Double? = null
        // All bits start set; reading latitude clears bit 0 and reading longitude clears bit 1, so
        // reading both gives -1 and not 1 and not 2 = -4, which is 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both properties were present, so the primary constructor can be used directly.
        return if (mask0 == 0xfffffffc.toInt()) {
            Location(latitude, longitude)
        } else {
            // If a key is missing, as with mask -2 when only latitude was read, the four-argument
            // constructor gets the mask so Location uses its defaults for the properties whose
            // bits are still set.
            val localConstructor: Constructor<Location> = constructorRef ?:
            Location::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(latitude, longitude, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
