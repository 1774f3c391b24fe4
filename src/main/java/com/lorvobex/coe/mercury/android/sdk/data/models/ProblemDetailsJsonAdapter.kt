/*
 * Converts ProblemDetails to and from JSON objects with five optional keys. One String adapter
 * serves type, title, detail and instance, and a boxed Int adapter serves status. fromJson skips
 * unknown keys, and a repeated key overwrites the earlier value while its mask0 bit stays cleared.
 * When every key was present it calls the constructor directly; otherwise it calls the cached
 * reflective defaults constructor with mask0, so absent properties take their defaults. toJson
 * writes the five keys in declaration order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProblemDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProblemDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "status",
      "detail", "instance")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The boxed Integer class is passed so the adapter yields Int? and can carry a JSON null for
   * status.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  @Volatile
  private var cachedConstructor: Constructor<ProblemDetails>? = null

  override fun fromJson(reader: JsonReader): ProblemDetails {
    var type: String? = null
    var title: String? = null
    var status: Int? = null
    var detail: String? = null
    var instance: String? = null
    // Bits 0 to 4 follow the constructor order type, title, status, detail, instance; the fully
    // populated value is 0xffffffe0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffe.toInt())
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffd.toInt())
        }
        2 -> {
          status = intAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffb.toInt())
        }
        3 -> {
          detail = stringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffff7.toInt())
        }
        4 -> {
          instance = stringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffffef.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"x","status":404} clears bits 1 and 2, giving 0xfffffff9, so the defaults
    // constructor fills type, detail and instance from their defaults.
    @Suppress("NAME_SHADOWING")
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProblemDetails(
          type = type,
          title = title,
          status = status,
          detail = detail,
          instance = instance
          )
    }
    val localConstructor: Constructor<ProblemDetails> = cachedConstructor ?:
        ProblemDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }

    return localConstructor.newInstance(
        type,
        title,
        status,
        detail,
        instance,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value_: ProblemDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether null members show up in the output
    // depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
    writer.name("instance")
    stringAdapter.toJson(writer, value_.instance)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length of the result: 21 characters of prefix, 14 for
   * ProblemDetails and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProblemDetails").append(')') }
}
