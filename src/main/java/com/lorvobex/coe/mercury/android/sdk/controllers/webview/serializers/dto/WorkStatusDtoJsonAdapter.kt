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
  /**
   * Branch numbers in b follow this order, so 0 is id and 3 is payload. Reordering these names
   * without changing the branches would store values in the wrong fields.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "status", "payloadType",
      "payload")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.f<String>(String::class.java,
      emptySet(), "id")

  @JvmField
  val payloadTypeAdapter: JsonAdapter<String?> = moshi.f<String?>(String::class.java,
      emptySet(), "payloadType")

  @JvmField
  val objectAdapter: JsonAdapter<Any?> = moshi.f<Any?>(Any::class.java, emptySet(),
      "payload")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WorkStatusDto").append(')') }

  /**
   * id and status must be present and not JSON null, or reading throws. payloadType and payload
   * stay null when absent. A repeated name overwrites the earlier value.
   */
  override fun b(reader: JsonReader): WorkStatusDto {
    var id: String? = null
    var status: String? = null
    var payloadType: String? = null
    var payload: Any? = null
    reader.c()
    while (reader.s()) {
      when (reader.T(options)) {
        0 -> id = stringAdapter.b(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = stringAdapter.b(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> payloadType = payloadTypeAdapter.b(reader)
        3 -> payload = objectAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.g0()
          reader.l0()
        }
      }
    }
    reader.o()
    return WorkStatusDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        payloadType = payloadType,
        payload = payload
    )
  }

  /**
   * Names are written in the same order as options, and a null DTO throws instead of being
   * written.
   */
  override fun j(writer: JsonWriter, value: WorkStatusDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.u("id")
    stringAdapter.j(writer, value.id)
    writer.u("status")
    stringAdapter.j(writer, value.status)
    writer.u("payloadType")
    payloadTypeAdapter.j(writer, value.payloadType)
    writer.u("payload")
    objectAdapter.j(writer, value.payload)
    writer.p()
  }
}
