/*
 * Reads and writes Coordinates as a JSON object with latitude and longitude keys, both optional. A
 * bitmask of the keys seen decides whether the plain constructor runs. Otherwise a cached
 * synthetic constructor fills absent fields with their null defaults.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoordinatesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * The boxed Double type lets JSON null map to null; one adapter serves both fields.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<Coordinates>? = null

  override fun fromJson(reader: JsonReader): Coordinates {
    var latitude: Double? = null
    var longitude: Double? = null
    // Bit 0 stands for latitude and bit 1 for longitude; a bit still set when the synthetic
    // constructor is called means that field takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys appeared. Example: {"latitude": 1.5} leaves mask0 at
    // 0xfffffffe, so longitude comes from its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Coordinates(
          latitude = latitude,
          longitude = longitude)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          Coordinates::class.java.getDeclaredConstructor(Double::class.javaObjectType,
              Double::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The reflective lookup runs only while constructorRef is empty; later reads reuse the
      // cached constructor.
      return constructorRef.newInstance(
          /* latitude = */ latitude,
          /* longitude = */ longitude,
          /* mask0 = */ mask0,
          /* mask1 = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Coordinates?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Coordinates").append(')') }
}
