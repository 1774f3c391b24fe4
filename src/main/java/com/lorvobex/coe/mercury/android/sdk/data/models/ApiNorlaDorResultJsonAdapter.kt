/*
 * Converts ApiNorlaDorResult, a transfer snapshot, to and from a JSON object with a required
 * status and six optional keys. One UUID adapter and one String adapter are shared by the fields
 * of matching type. fromJson clears one mask bit for each optional key it sees. If all six
 * appeared it calls the constructor directly; otherwise it passes the mask to the defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes all seven keys
 * in declaration order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID
import transfer.ErrorCode2
import transfer.TransferState

internal class ApiNorlaDorResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiNorlaDorResult>() {

  /**
   * The index order here decides which when branch handles each key and which mask bit that branch
   * clears: index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "profile_transfer_id", "message_id", "destination_brand_id", "download_link",
      "error_code", "error_message")

  private val statusAdapter: JsonAdapter<TransferState> = moshi.adapter(TransferState::class.java,
      emptySet(), "status")

  /**
   * Shared by profile_transfer_id, message_id and destination_brand_id, even though it was created
   * with the name norlaDorId.
   */
  private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
      "norlaDorId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "downloadLink")

  private val errorCodeAdapter: JsonAdapter<ErrorCode2?> = moshi.adapter(ErrorCode2::class.java,
      emptySet(), "errorCode")

  @Volatile
  private var constructorRef: Constructor<ApiNorlaDorResult>? = null

  override fun fromJson(reader: JsonReader): ApiNorlaDorResult {
    var status: TransferState? = null
    var norlaDorId: UUID? = null
    var messageId: UUID? = null
    var destinationBrandId: UUID? = null
    var downloadLink: String? = null
    var errorCode: ErrorCode2? = null
    var errorMessage: String? = null
    // Bit 0 belongs to status and is never cleared. Bits 1 to 6 follow the optional keys in
    // options order, and a bit still set at construction means that parameter takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null status fails here at once, while a missing one fails after endObject through
          // missingProperty.
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          norlaDorId = uuidAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          messageId = uuidAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          destinationBrandId = uuidAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          downloadLink = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          errorCode = errorCodeAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          errorMessage = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 is -1 with bits 1 through 6 cleared, meaning every optional key was present. For
    // a body holding only status and error_code, mask ends as 0xffffffdf, so only bit 5 is cleared
    // and the other five optional properties take their null defaults.
    if (mask == 0xffffff81.toInt()) {
      return ApiNorlaDorResult(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          norlaDorId = norlaDorId,
          messageId = messageId,
          destinationBrandId = destinationBrandId,
          downloadLink = downloadLink,
          errorCode = errorCode,
          errorMessage = errorMessage
      )
    } else {
      // The constructor's parameters are the seven properties, then the Int mask, then the marker,
      // which newInstance receives as null.
      @Suppress("removal")
      val localConstructor: Constructor<ApiNorlaDorResult> =
          this.constructorRef ?: ApiNorlaDorResult::class.java.getDeclaredConstructor(
          TransferState::class.java, UUID::class.java, UUID::class.java, UUID::class.java,
          String::class.java, ErrorCode2::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          norlaDorId, messageId, destinationBrandId, downloadLink, errorCode, errorMessage,
          mask, null)
    }
  }

  /**
   * Null optional properties are still handed to their adapters, so whether such keys appear in
   * the output depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: ApiNorlaDorResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("profile_transfer_id")
    uuidAdapter.toJson(writer, value_.norlaDorId)
    writer.name("message_id")
    uuidAdapter.toJson(writer, value_.messageId)
    writer.name("destination_brand_id")
    uuidAdapter.toJson(writer, value_.destinationBrandId)
    writer.name("download_link")
    stringAdapter.toJson(writer, value_.downloadLink)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ApiNorlaDorResult").append(')')
  }
}
