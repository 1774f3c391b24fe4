/*
 * Reads and writes SetAuthenticatedPayloadResponse as a JSON object with a single required token
 * key. Because the token property has no default, fromJson calls the constructor directly and
 * needs no mask or reflection.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetAuthenticatedPayloadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetAuthenticatedPayloadResponse>() {
  public override fun toString(): String = "GeneratedJsonAdapter(SetAuthenticatedPayloadResponse)"

  private val options: Options = Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Unknown keys are skipped and a repeated token key keeps the later value; a null token throws
   * at once, and a missing one throws after endObject.
   */
  public override fun fromJson(reader: JsonReader): SetAuthenticatedPayloadResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // token
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
      }
    }
    reader.endObject()
    return SetAuthenticatedPayloadResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * Throws for a null response; otherwise writes exactly one key.
   */
  public override fun toJson(writer: JsonWriter, value_: SetAuthenticatedPayloadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
