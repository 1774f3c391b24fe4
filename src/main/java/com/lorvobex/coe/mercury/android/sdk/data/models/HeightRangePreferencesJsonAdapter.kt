/*
 * Reads and writes HeightRangePreferences as a JSON object with Moshi, using one nullable Int
 * adapter for both bounds. fromJson records in a bitmask which keys appeared. It calls the
 * constructor directly when both keys appeared, and otherwise uses a cached reflective constructor
 * that applies defaults for the missing ones.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeightRangePreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<HeightRangePreferences>() {
    /**
     * Index 0 is max and index 1 is min, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

            private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "max")

    override fun toString(): String {
        
                // 44 is the exact length: a 21-character prefix, a 22-character class name and the
                // closing parenthesis.
                return StringBuilder(44).append("GeneratedJsonAdapter(").append("HeightRangePreferences").append(')').toString()
            
    }


    override fun fromJson(reader: JsonReader): HeightRangePreferences {
        
                var max: Int? = null
                var min: Int? = null
        // Bit 0 tracks max and bit 1 tracks min; each bit is cleared when its key is read, even if
        // the value is JSON null.
        var mask0 = -1
                reader.beginObject()
        while (reader.hasNext()) {
    when (reader.selectName(options)) {
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
          0 -> {
            max = intAdapter.fromJson(reader)

            mask0 = mask0 and 0x0000_0001.inv()
          }
          1 -> {
            min = intAdapter.fromJson(reader)

            mask0 = mask0 and 0x0000_0002.inv()
          }
    }
  }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. For {"max": 180} only bit 0 clears, leaving
        // 0xfffffffe, so min comes from its default through reflection.
        if (mask0 == 0xffff_fffc.toInt()) {
            // All parameters with defaults were present, call the constructor directly
            @Suppress("UNCHECKED_CAST")
            return HeightRangePreferences(
                max = max, 
                min = min
            )
        } else {
            // Reflection required, some parameters were absent
            val localConstructor: Constructor<HeightRangePreferences> = this.constructorRef ?:
                HeightRangePreferences::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the looked-up signature: both bounds, then the mask, then null for
            // the marker.
            return localConstructor.newInstance(
                max, 
                min, 
                    mask0,
                null
            )
        }
            
    }
    /**
     * Set once found, so later partial objects reuse it without another lookup.
     */
    @Volatile private var constructorRef: Constructor<HeightRangePreferences>? = null
    

    override fun toJson(writer: JsonWriter, value: HeightRangePreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.endObject()
    }
}
