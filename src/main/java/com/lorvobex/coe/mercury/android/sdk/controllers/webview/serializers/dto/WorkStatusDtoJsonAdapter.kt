/*
 * Converts WorkStatusDto to and from a JSON object keyed id, status, payloadType and payload.
 * Reading matches each key against the options table, holds the values in locals and builds the
 * DTO only after the object closes. Writing emits all four keys in a fixed order. The delegate
 * adapters are fetched from the Moshi instance once, at construction, and reused for every call.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class WorkStatusDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkStatusDto>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "status", "payloadType",
      "payload")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  @JvmField
  val payloadTypeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "payloadType")

  @JvmField
  val objectAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
      "payload")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WorkStatusDto").append(')') }

  override fun fromJson(reader: JsonReader): WorkStatusDto {
    var id: String? = null
    var status: String? = null
    var payloadType: String? = null
    var payload: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or status throws here, while a missing key is caught only after the
        // loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> payloadType = payloadTypeAdapter.fromJson(reader)
        3 -> payload = objectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WorkStatusDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        payloadType = payloadType,
        payload = payload
    )
  }

  override fun toJson(writer: JsonWriter, value: WorkStatusDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("payloadType")
    payloadTypeAdapter.toJson(writer, value.payloadType)
    writer.name("payload")
    objectAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
