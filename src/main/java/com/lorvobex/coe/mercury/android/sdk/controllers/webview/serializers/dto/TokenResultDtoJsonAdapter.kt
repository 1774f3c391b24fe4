/*
 * Reads and writes TokenResultDto objects as JSON through Moshi, with a required status string and
 * an optional jwt string held in two separate adapters. fromJson collects both, ignores unknown
 * names and enforces status once the object is closed.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class TokenResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TokenResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "jwt")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Differs from statusAdapter only in its nullable type, since jwt may be null or absent.
   */
  private val jwtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "jwt")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TokenResultDto").append(')') }

  public override fun fromJson(reader: JsonReader): TokenResultDto {
    var status: String? = null
    var jwt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> jwt = jwtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "status" throws missingProperty here, while a null one already failed in branch 0;
    // jwt is passed through as read.
    return TokenResultDto(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        jwt = jwt,
    )
  }

  /**
   * Writes status then jwt; a null DTO is refused, so callers that need nulls must use a nullSafe
   * wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: TokenResultDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("jwt")
    jwtAdapter.toJson(writer, value_.jwt)
    writer.endObject()
  }
}
