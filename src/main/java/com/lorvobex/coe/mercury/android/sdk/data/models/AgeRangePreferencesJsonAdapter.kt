/*
 * Reads and writes AgeRangePreferences as a JSON object with nullable integer fields max and min.
 * While reading, fromJson records in a bit mask which fields appeared. It calls the normal
 * constructor when both appeared, and otherwise the Kotlin defaults constructor, found by
 * reflection and cached.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AgeRangePreferencesJsonAdapter(moshi: Moshi) :
    JsonAdapter<AgeRangePreferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "max")

  /**
   * Filled by the first fromJson call that needs defaults and reused afterwards. Volatile so other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AgeRangePreferences>? = null

  public override fun fromJson(reader: JsonReader): AgeRangePreferences {
    var max: Int? = null
    var min: Int? = null
    // Starts with every bit set. Bit 0 tracks max and bit 1 tracks min, and a set bit tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // max
          max = nullableIntAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so an explicit null counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // min
          min = nullableIntAdapter.fromJson(reader)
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
    // This is the starting mask with bits 0 and 1 cleared. For example, an object with only max
    // leaves mask0 at 0xfffffffe, which takes the reflective path so min gets its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AgeRangePreferences(
          max = max,
          min = min
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveRedundantSpreadOperator")
      val localConstructor: Constructor<AgeRangePreferences> =
          this.constructorRef ?: AgeRangePreferences::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          max,
          min,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AgeRangePreferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    nullableIntAdapter.toJson(writer, value_.max)
    writer.name("min")
    nullableIntAdapter.toJson(writer, value_.min)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AgeRangePreferences").append(')')
    }
}
