/*
 * Serializes UserExperiment under the JSON keys experiment_name and variant_name, both handled by
 * string adapters. fromJson records in mask0 whether variant_name arrived. It uses the direct
 * constructor when it did and a cached defaults constructor when it did not. A missing or null
 * experiment_name throws.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class UserExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<UserExperiment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("experiment_name", "variant_name")

  private val experimentNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "experimentName")

  private val variantNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variantName")

  // Cached synthetic constructor that applies the parameter defaults.
  @Volatile
  private var constructorRef: Constructor<UserExperiment>? = null

  public override fun fromJson(reader: JsonReader): UserExperiment {
    var experimentName: String? = null
    var variantName: String? = null
    // Bits still set mark parameters that fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, so a failure points to the
        // wire name.
        0 -> experimentName = experimentNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("experimentName", "experiment_name", reader)
        1 -> {
          variantName = variantNameAdapter.fromJson(reader)
          // Only variant_name changes the mask, because experiment_name has no default to fall
          // back on.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"experiment_name":"a","variant_name":null} leaves mask0 at -3 and takes this
    // branch, while leaving out variant_name keeps -1 and goes to the defaults constructor.
    if (mask0 == (1 shl 1).inv()) {
      return UserExperiment(
          experimentName = experimentName ?: throw Util.missingProperty("experimentName",
              "experiment_name", reader),
          variantName = variantName
      )
    } else {
      // The lookup happens on the first call that needs defaults, and later calls reuse
      // constructorRef.
      val localConstructor: Constructor<UserExperiment> = this.constructorRef
          ?: UserExperiment::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // experiment_name is checked here as well, because it has no default and the constructor
      // cannot supply one.
      return localConstructor.newInstance(
          experimentName ?: throw Util.missingProperty("experimentName", "experiment_name",
              reader),
          variantName,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserExperiment?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experiment_name")
    experimentNameAdapter.toJson(writer, value_.experimentName)
    writer.name("variant_name")
    variantNameAdapter.toJson(writer, value_.variantName)
    writer.endObject()
  }

  /**
   * 36 is 21 for the prefix, 14 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserExperiment").append(')') }
}
