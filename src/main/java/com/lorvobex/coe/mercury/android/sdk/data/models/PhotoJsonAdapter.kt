/*
 * Reads and writes Photo objects as JSON objects with the keys url and caption. fromJson reads the
 * object once, matches each name against options, hands each value to a String adapter and records
 * in mask0 whether caption appeared. It then calls the Photo constructor directly, or, when
 * caption was absent, the reflective defaults constructor kept in cachedConstructor. toJson always
 * writes both keys in that order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Photo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val captionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "caption")

  @Volatile
  private var cachedConstructor: Constructor<Photo>? = null

  override fun fromJson(reader: JsonReader): Photo {
    var url: String? = null
    var caption: String? = null
    // All bits set means every defaulted parameter takes its default; clearing bit 1 marks caption
    // as given, and url has no bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for url fails here, while a missing url key fails after the loop
        // through missingProperty.
        0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> {
          caption = captionAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffd.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"a"} leaves mask0 at -1, so the direct call is skipped and the defaults
    // constructor gets mask -1, making caption take its declared default.
    @Suppress("NAME_SHADOWING")
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Photo(
          url = url ?: throw Util.missingProperty("url", "url", reader),
          caption = caption
          )
    }
    // The constructor is looked up once per adapter and reused; concurrent first calls may each
    // look it up, and whichever is stored afterwards gives the same constructor.
    val localConstructor: Constructor<Photo> = cachedConstructor ?:
        Photo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      cachedConstructor = it
    }

    return localConstructor.newInstance(
        url ?: throw Util.missingProperty("url", "url", reader),
        caption,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value_: Photo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("caption")
    captionAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Photo").append(')') }
}
