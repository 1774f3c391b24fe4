/*
 * Converts Preferences to and from JSON objects with the keys gender_seeks, age_range and
 * height_range. fromJson reads each known key through a list-of-String adapter or a shared
 * RangeOfint adapter and skips unknown keys with their values. It clears one mask0 bit per key it
 * sees. When all three were seen it builds Preferences directly; otherwise it calls the reflective
 * defaults constructor, cached in cachedConstructor, so the missing properties take their declared
 * defaults. toJson writes all three keys in fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PreferencesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Preferences>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("gender_seeks", "age_range", "height_range")

  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "genderSeeks")

  private val nullableRangeOfintAdapter: JsonAdapter<RangeOfint?> =
      moshi.adapter(RangeOfint::class.java, emptySet(), "ageRange")

  @Volatile
  private var cachedConstructor: Constructor<Preferences>? = null

  override fun fromJson(reader: JsonReader): Preferences {
    var genderSeeks: List<String>? = null
    var ageRange: RangeOfint? = null
    var heightRange: RangeOfint? = null
    // Bits 0, 1 and 2 stand for genderSeeks, ageRange and heightRange; a set bit means the key was
    // absent and the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          genderSeeks = listOfStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property is the null read from JSON
          // rather than its default.
          mask0 = (mask0 and 0xfffffffe.toInt())
        }
        1 -> {
          ageRange = nullableRangeOfintAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffd.toInt())
        }
        2 -> {
          heightRange = nullableRangeOfintAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffb.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"age_range":{}} gives mask0 = -1 and not 2 = 0xfffffffd, which differs from
    // 0xfffffff8, so bits 0 and 2 send genderSeeks and heightRange to their defaults.
    @Suppress("NAME_SHADOWING")
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Preferences(
          genderSeeks = genderSeeks,
          ageRange = ageRange,
          heightRange = heightRange
          )
    }
    // The cached constructor takes the three properties, then the int mask and the defaults
    // marker, which newInstance below passes as null.
    val localConstructor: Constructor<Preferences> = cachedConstructor ?:
        Preferences::class.java.getDeclaredConstructor(List::class.java, RangeOfint::class.java,
        RangeOfint::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      cachedConstructor = it
    }

    return localConstructor.newInstance(
        genderSeeks,
        ageRange,
        heightRange,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value_: Preferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender_seeks")
    listOfStringAdapter.toJson(writer, value_.genderSeeks)
    writer.name("age_range")
    nullableRangeOfintAdapter.toJson(writer, value_.ageRange)
    writer.name("height_range")
    nullableRangeOfintAdapter.toJson(writer, value_.heightRange)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Preferences").append(')') }
}
