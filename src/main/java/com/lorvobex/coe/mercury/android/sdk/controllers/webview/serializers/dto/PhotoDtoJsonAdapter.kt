/*
 * Reads and writes PhotoDto JSON objects with a required "url" and an optional "caption", skipping
 * unknown keys. fromJson uses mask0 to track whether caption appeared. If it did, the Kotlin
 * constructor is called directly. If not, it calls a constructor that takes a default mask, so
 * caption gets its declared default. That constructor is found by reflection once and cached in
 * constructorRef.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhotoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  private val captionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "caption")

  /**
   * Volatile, so a constructor cached on one thread is seen by other threads. Two threads may both
   * look it up, and both get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PhotoDto>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PhotoDto").append(')')
  }

  override fun fromJson(reader: JsonReader): PhotoDto {
      var url: String? = null
      var caption: String? = null
      // -1 while "caption" is absent, -3 once it was read; passed to the defaults constructor.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
              1 -> {
                  // An explicit JSON null is accepted here and still counts as caption being
                  // present.
                  caption = captionAdapter.fromJson(reader)
                  mask0 = -3
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      if (mask0 == -3) {
          return PhotoDto(
              url = url ?: throw Util.missingProperty("url", "url", reader),
              caption = caption
          )
      }
      // The parameters are url, caption, the int mask and a marker. Passing mask -1 with a null
      // caption leaves caption to its default. For example, {"url":"a"} keeps mask0 at -1 and
      // takes this path.
      val localConstructor: Constructor<PhotoDto> = this.constructorRef
          ?: PhotoDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          caption,
          mask0,
          null
      )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoDto?) {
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
}
