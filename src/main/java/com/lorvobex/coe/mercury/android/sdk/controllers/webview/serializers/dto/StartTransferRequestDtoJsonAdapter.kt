/*
 * Reads and writes StartTransferRequestDto objects as JSON, where messageId is optional and has a
 * default in the DTO. fromJson records in a bit mask whether the name appeared and picks the
 * constructor path from that mask.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StartTransferRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartTransferRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messageId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  @Volatile
  private var constructorRef: Constructor<StartTransferRequestDto>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StartTransferRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): StartTransferRequestDto {
    var messageId: String? = null
    // All bits set means no field seen yet; bit 0 is cleared when "messageId" is read, even if its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messageId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With bit 0 cleared the mask equals 0x1.inv(), so the plain constructor receives the value
    // that was read.
    if (mask0 == 0x1.inv()) {
      return StartTransferRequestDto(
          messageId = messageId,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          StartTransferRequestDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Here the mask still has bit 0 set, telling the default-argument constructor to use
      // messageId's default instead of the passed null.
      return localConstructor.newInstance(messageId, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StartTransferRequestDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }
}
