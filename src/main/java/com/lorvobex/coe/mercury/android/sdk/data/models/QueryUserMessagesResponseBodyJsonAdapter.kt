/*
 * Reads and writes the JSON form of QueryUserMessagesResponseBody with Moshi, mapping the
 * snake_case keys to its four properties. fromJson walks the object once, keeps each recognised
 * value in a local and skips unknown keys. It then builds the body either directly or through a
 * reflectively found constructor, and the mask0 bit that records whether a messages key was seen
 * decides which. The string and map properties are required: a JSON null fails as soon as it is
 * read, and an absent key fails after the object closes. toJson writes all four keys in a fixed
 * order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QueryUserMessagesResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QueryUserMessagesResponseBody>() {
  public override fun toString(): String = "GeneratedJsonAdapter(QueryUserMessagesResponseBody)"

  /**
   * Positions here are the indices selectName returns, so branch 0 is campaigns_ui_app_url and
   * branch 3 is messages; reordering the names means renumbering the when branches.
   */
  private val options: Options = Options.of("campaigns_ui_app_url", "campaigns_ui_app_version",
      "ux_signals",
      "messages")

  /**
   * Shared by both string keys; a null it returns is rejected by fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "campaignsUiAppUrl")

  private val uxSignalsAdapter: JsonAdapter<Map<String, Boolean>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "uxSignals")

  private val messagesAdapter: JsonAdapter<List<ApiMessage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiMessage::class.java), emptySet(),
      "messages")

  @Volatile
  private var constructorRef: Constructor<QueryUserMessagesResponseBody>? = null


  public override fun fromJson(reader: JsonReader): QueryUserMessagesResponseBody {
    var campaignsUiAppUrl: String? = null
    var campaignsUiAppVersion: String? = null
    var uxSignals: Map<String, Boolean>? = null
    var messages: List<ApiMessage>? = null
    // Bit 3 stays set while messages has not been seen; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // campaignsUiAppUrl
          campaignsUiAppUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignsUiAppUrl",
              "campaigns_ui_app_url", reader)
        }
        1 -> {
          // campaignsUiAppVersion
          campaignsUiAppVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignsUiAppVersion",
              "campaigns_ui_app_version", reader)
        }
        2 -> {
          // uxSignals
          uxSignals = uxSignalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uxSignals", "ux_signals",
              reader)
        }
        3 -> {
          // messages
          messages = messagesAdapter.fromJson(reader)
          // Clearing bit 3 marks messages as supplied even when its value is JSON null: -1 and
          // 0xfffffff7 gives 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when the messages key appeared; otherwise mask0 is still -1, bit 3 is set, and
    // the synthetic constructor uses the default for messages.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QueryUserMessagesResponseBody(
          campaignsUiAppUrl = campaignsUiAppUrl ?: throw Util.missingProperty("campaignsUiAppUrl",
              "campaigns_ui_app_url", reader),
          campaignsUiAppVersion = campaignsUiAppVersion ?: throw Util.missingProperty("campaignsUiAppVersion",
              "campaigns_ui_app_version", reader),
          uxSignals = uxSignals ?: throw Util.missingProperty("uxSignals", "ux_signals", reader),
          messages = messages
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<QueryUserMessagesResponseBody> = this.constructorRef ?:
          QueryUserMessagesResponseBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Map::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order: the four values, then mask0, then null
      // for the marker parameter.
      return localConstructor.newInstance(
          campaignsUiAppUrl ?: throw Util.missingProperty("campaignsUiAppUrl", "campaigns_ui_app_url", reader),
          campaignsUiAppVersion ?: throw Util.missingProperty("campaignsUiAppVersion",
              "campaigns_ui_app_version", reader),
          uxSignals ?: throw Util.missingProperty("uxSignals", "ux_signals", reader),
          messages,
          mask0,
          null
      )
    }
  }

  /**
   * Throws for a null body rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: QueryUserMessagesResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaigns_ui_app_url")
    stringAdapter.toJson(writer, value_.campaignsUiAppUrl)
    writer.name("campaigns_ui_app_version")
    stringAdapter.toJson(writer, value_.campaignsUiAppVersion)
    writer.name("ux_signals")
    uxSignalsAdapter.toJson(writer, value_.uxSignals)
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
