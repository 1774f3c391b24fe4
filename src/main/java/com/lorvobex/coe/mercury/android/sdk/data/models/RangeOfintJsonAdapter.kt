/*
 * Converts RangeOfint to and from a JSON object with optional max and min keys. fromJson records
 * in mask0 which keys appeared and calls the constructor directly only when both did. Otherwise a
 * cached reflective constructor lets the class defaults fill in the missing ones. toJson writes
 * both keys every time.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RangeOfintJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RangeOfint>() {
  public override fun toString(): String = "GeneratedJsonAdapter(RangeOfint)"

  private val options: Options = Options.of("max", "min")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "max")

  @Volatile
  private var constructorRef: Constructor<RangeOfint>? = null


  public override fun fromJson(reader: JsonReader): RangeOfint {
    var max: Int? = null
    var min: Int? = null
    // Bit 0 tracks max and bit 1 tracks min; a set bit means that key was not seen.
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
          // max
          max = integerAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null is passed through rather than
          // replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // min
          min = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, as for input {"max":5,"min":1}; input {"max":5}
    // leaves 0xfffffffe and goes down the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RangeOfint(
          max = max,
          min = min
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RangeOfint> = this.constructorRef ?:
          RangeOfint::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 tells the constructor which parameters to default, and the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          max,
          min,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RangeOfint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    integerAdapter.toJson(writer, value_.max)
    writer.name("min")
    integerAdapter.toJson(writer, value_.min)
    writer.endObject()
  }
}
