/*
 * Converts SetAuthenticatedPayloadRequest to and from JSON under the keys UserId and
 * NorlaDorAdditionalData. fromJson requires a non-null UserId and accepts any value, null
 * included, for NorlaDorAdditionalData. It uses mask0 to choose between the plain constructor and
 * a reflectively found one that applies the class default. toJson writes both keys in that order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SetAuthenticatedPayloadRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetAuthenticatedPayloadRequest>() {
  public override fun toString(): String = "GeneratedJsonAdapter(SetAuthenticatedPayloadRequest)"

  /**
   * Index 0 is UserId and index 1 is NorlaDorAdditionalData, matching the when branches.
   */
  private val options: Options = Options.of("UserId", "NorlaDorAdditionalData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Typed as nullable, so a JSON null for NorlaDorAdditionalData is read as null without an error.
   */
  private val payloadAdapter: JsonAdapter<UserAuthenticatedPayload?> =
      moshi.adapter(UserAuthenticatedPayload::class.java, emptySet(), "norlaDorAdditionalData")

  @Volatile
  private var constructorRef: Constructor<SetAuthenticatedPayloadRequest>? = null


  public override fun fromJson(reader: JsonReader): SetAuthenticatedPayloadRequest {
    var userId: String? = null
    var norlaDorAdditionalData: UserAuthenticatedPayload? = null
    // Only bit 1, for NorlaDorAdditionalData, is ever cleared; userId is not tracked because it
    // has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for UserId fails here at once, while an absent UserId fails only after the
        // whole object is read.
        0 -> {
          // userId
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "UserId",
              reader)
        }
        1 -> {
          // norlaDorAdditionalData
          norlaDorAdditionalData = payloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means NorlaDorAdditionalData was present, even as null. Its absence leaves
    // -1 and takes the reflective path.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SetAuthenticatedPayloadRequest(
          userId = userId ?: throw Util.missingProperty("userId", "UserId", reader),
          norlaDorAdditionalData = norlaDorAdditionalData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SetAuthenticatedPayloadRequest> = this.constructorRef ?:
          SetAuthenticatedPayloadRequest::class.java.getDeclaredConstructor(String::class.java,
          UserAuthenticatedPayload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order matches the declared constructor: userId, norlaDorAdditionalData, mask0,
      // then null for the marker; a missing UserId throws before the call.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "UserId", reader),
          norlaDorAdditionalData,
          mask0,
          null
      )
    }
  }

  /**
   * A null request throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: SetAuthenticatedPayloadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UserId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("NorlaDorAdditionalData")
    payloadAdapter.toJson(writer, value_.norlaDorAdditionalData)
    writer.endObject()
  }
}
