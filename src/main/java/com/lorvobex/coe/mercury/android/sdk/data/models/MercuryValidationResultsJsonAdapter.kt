/*
 * Converts MercuryValidationResults to and from a JSON object holding one key, errors. Its list
 * value goes through a list adapter that hands each element to the MercuryValidationResult
 * adapter. A one-bit mask records whether errors was present, and when it was absent, construction
 * goes through a cached reflective constructor that applies the default.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress(
    "DEPRECATION",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
    "RedundantVisibilityModifier",
)
public class MercuryValidationResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MercuryValidationResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * newParameterizedType builds List<MercuryValidationResult> as a runtime type, so Moshi returns
   * an adapter for that element type rather than for a raw List.
   */
  private val nullableListOfMercuryValidationResultAdapter: JsonAdapter<List<MercuryValidationResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MercuryValidationResult::class.java), emptySet(), "errors")

  @Volatile
  private var cachedConstructor: Constructor<MercuryValidationResults>? = null

  override fun fromJson(reader: JsonReader): MercuryValidationResults {
    var errors: List<MercuryValidationResult>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errors = nullableListOfMercuryValidationResultAdapter.fromJson(reader)
          // $mask is inverted
          mask = mask and (0xfffffffe).toInt()
        }
      }
    }
    reader.endObject()
    // This holds whenever errors appeared, even as JSON null or an empty array. Only input without
    // the key, such as {}, keeps bit 0 set and takes the default-filling constructor.
    if (mask == (0xfffffffe).toInt()) {
      return MercuryValidationResults(
        errors = errors,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The constructor is looked up once by the parameter types List, the int mask and the
        // marker, then reused by later calls.
        localConstructor =
            MercuryValidationResults::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
        errors,
        mask,
        null,
      )
    }
  }

  /**
   * Always writes the errors key; a null model throws.
   */
  override fun toJson(writer: JsonWriter, value_: MercuryValidationResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    nullableListOfMercuryValidationResultAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MercuryValidationResults").append(')')
  }
}
