/*
 * Converts JSON objects with the keys experiment_name and variant_name into UserExperimentDto
 * values and back, reading and writing each value with a Moshi String adapter. fromJson collects
 * both fields and records in a bit mask whether variant_name appeared. It then either calls the
 * constructor directly or falls back to a default-argument constructor found by reflection and
 * cached in constructorRef.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserExperimentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserExperimentDto>() {
  /**
   * selectName returns the index in this list, so branch 0 handles experiment_name and branch 1
   * handles variant_name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experiment_name", "variant_name")

  private val experimentNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "experimentName")

  private val variantNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "variantName")

  @Volatile
  private var constructorRef: Constructor<UserExperimentDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "UserExperimentDto" + ")"

  override fun fromJson(reader: JsonReader): UserExperimentDto {
    var experimentName: String? = null
    var variantName: String? = null
    // All bits start set, and reading variant_name clears bit 1, so the mask goes from -1 to -1
    // and not 2, which is -3. Bit 0 is never cleared because experimentName has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> experimentName = experimentNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentName", "experiment_name",
            reader)
        1 -> {
          variantName = variantNameAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -3) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserExperimentDto(experimentName ?: throw Util.missingProperty("experimentName",
          "experiment_name", reader),
          variantName)
    }
    // Reached only when variant_name was absent: mask0 stays -1, so the default-argument
    // constructor fills in variantName's default. A missing experiment_name still throws before
    // either constructor runs.
    val localConstructor: Constructor<UserExperimentDto>? = constructorRef
    return if (localConstructor == null) {
      val constructor = UserExperimentDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The field is written without a lock, so concurrent first calls may each look the
      // constructor up; later calls reuse whichever one was stored.
      constructorRef = constructor
      constructor.newInstance(
          experimentName ?: throw Util.missingProperty("experimentName", "experiment_name", reader),
          variantName,
          mask0,
          null
      )
    } else {
      localConstructor.newInstance(
          experimentName ?: throw Util.missingProperty("experimentName", "experiment_name", reader),
          variantName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserExperimentDto?) {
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
}
