package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DimensionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Dimensions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * One boxed-Int adapter serves both width and height.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  /**
   * Looked up by reflection once, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<Dimensions>? = null

  override fun fromJson(reader: JsonReader): Dimensions {
    var width: Int? = null
    var height: Int? = null
    // Bit 0 marks width as unread and bit 1 marks height. Set bits make the synthetic
    // constructor use the null defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          width = intAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          height = intAdapter.fromJson(reader)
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
    // 0xfffffffc means both bits were cleared, so every parameter was read and the plain
    // constructor is enough.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Dimensions(
          width = width,
          height = height)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          Dimensions::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return constructorRef.newInstance(
          /* width = */ width,
          /* height = */ height,
          /* mask0 = */ mask0,
          /* mask1 = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Dimensions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  /**
   * 32 = 21 for the prefix + 10 for the class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Dimensions").append(')') }
}
