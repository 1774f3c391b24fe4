/*
 * Converts the showcase-messages response between JSON and QueryShowcaseMessagesResponseBody using
 * Moshi. The constructor gets one delegate adapter per property type from the given Moshi
 * instance. fromJson matches each key through the options table and keeps the values in locals. It
 * also records in a bitmask which optional list fields appeared. It then builds the object either
 * directly or through Kotlin's defaults constructor, which it finds by reflection and caches in
 * constructorCache. toJson writes the same five keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
/** ADAPTER FOR QueryShowcaseMessagesResponseBody **/
class QueryShowcaseMessagesResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryShowcaseMessagesResponseBody>() {

  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering the
   * names means renumbering the when branches; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "ux_signals",
    "campaigns_ui_app_url",
    "campaigns_ui_app_version",
    "messages",
    "showcase_brands"
  )

  /**
   * Values use boxed Booleans (javaObjectType) because a primitive type cannot be a type argument
   * of Map.
   */
  private val uxSignalsAdapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(
    Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType),
    emptySet(),
    "uxSignals"
  )

  private val campaignsUiAppUrlAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "campaignsUiAppUrl"
  )

  private val messagesAdapter: JsonAdapter<List<ApiMessage>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, ApiMessage::class.java),
    emptySet(),
    "messages"
  )

  private val showcaseBrandsAdapter: JsonAdapter<List<ApiShowcaseBrand>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, ApiShowcaseBrand::class.java),
    emptySet(),
    "showcaseBrands"
  )

  override fun fromJson(reader: JsonReader): QueryShowcaseMessagesResponseBody {
    // Each optional property that is present clears its bit, so defaults apply only to missing ones
    var localMask: Int = -1
    var uxSignals: Map<String, Boolean>? = null
    var campaignsUiAppUrl: String? = null
    var campaignsUiAppVersion: String? = null
    var messages: List<ApiMessage>? = null
    var showcaseBrands: List<ApiShowcaseBrand>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          uxSignals = this.uxSignalsAdapter.fromJson(reader)
          // A key that is present with a JSON null fails here. A key that is absent is only caught
          // after the loop, by missingProperty.
          if (uxSignals == null) throw Util.unexpectedNull(
            "uxSignals",
            "ux_signals",
            reader
          )
        }

        1 -> {
          campaignsUiAppUrl = this.campaignsUiAppUrlAdapter.fromJson(reader)
          if (campaignsUiAppUrl == null) throw Util.unexpectedNull(
            "campaignsUiAppUrl",
            "campaigns_ui_app_url",
            reader
          )
        }

        2 -> {
          // The version is also parsed as a plain string, so the String adapter built for the URL
          // is reused here and in toJson.
          campaignsUiAppVersion = this.campaignsUiAppUrlAdapter.fromJson(reader)
          if (campaignsUiAppVersion == null) throw Util.unexpectedNull(
            "campaignsUiAppVersion",
            "campaigns_ui_app_version",
            reader
          )
        }

        3 -> {
          // Bit 3 belongs to messages, constructor parameter index 3. An explicit JSON null still
          // clears the bit, so the null is kept rather than replaced by the default.
          localMask = localMask and 0xfffffff7.toInt()
          messages = this.messagesAdapter.fromJson(reader)
        }

        4 -> {
          // Bit 4 belongs to showcaseBrands, constructor parameter index 4.
          localMask = localMask and 0xffffffef.toInt()
          showcaseBrands = this.showcaseBrandsAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown keys are skipped together with their whole value, nested content included. A
          // repeated known key simply overwrites the earlier local.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both optional lists appeared, so the
    // primary constructor is enough. Example: if only messages is present the mask is 0xfffffff7,
    // which fails this test, and the reflective path runs with bit 4 still set.
    if (localMask == 0xffffffe7.toInt()) {
      if (uxSignals == null) throw Util.missingProperty("uxSignals", "ux_signals", reader)
      if (campaignsUiAppUrl == null) throw Util.missingProperty("campaignsUiAppUrl", "campaigns_ui_app_url", reader)
      if (campaignsUiAppVersion == null) throw Util.missingProperty(
        "campaignsUiAppVersion",
        "campaigns_ui_app_version",
        reader
      )
      return QueryShowcaseMessagesResponseBody(
        uxSignals,
        campaignsUiAppUrl,
        campaignsUiAppVersion,
        messages,
        showcaseBrands
      )
    } else {
      // The defaults constructor takes the five values, then the mask, then a marker. Each set bit
      // makes it replace that parameter with its declared default, so the value passed in that
      // slot is ignored.
      var localConstructor: Constructor<QueryShowcaseMessagesResponseBody>? = this.constructorCache
      if (localConstructor == null) {
        @Suppress("UNCHECKED_CAST") localConstructor =
          QueryShowcaseMessagesResponseBody::class.java.getDeclaredConstructor(
            Map::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also {
            this.constructorCache = it
          }
      }
      // These checks run after the constructor lookup, but still before any instance is created.
      if (uxSignals == null) throw Util.missingProperty("uxSignals", "ux_signals", reader)
      if (campaignsUiAppUrl == null) throw Util.missingProperty("campaignsUiAppUrl", "campaigns_ui_app_url", reader)
      if (campaignsUiAppVersion == null) throw Util.missingProperty(
        "campaignsUiAppVersion",
        "campaigns_ui_app_version",
        reader
      )
      // The trailing null fills the marker parameter, which only makes the signature distinct.
      return localConstructor.newInstance(
        uxSignals,
        campaignsUiAppUrl,
        campaignsUiAppVersion,
        messages,
        showcaseBrands,
        localMask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QueryShowcaseMessagesResponseBody?) {
    // Null input is refused rather than written as JSON null; a nullSafe wrapper deals with that
    // case before this adapter is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ux_signals")
    this.uxSignalsAdapter.toJson(writer, value_.uxSignals)
    writer.name("campaigns_ui_app_url")
    this.campaignsUiAppUrlAdapter.toJson(writer, value_.campaignsUiAppUrl)
    writer.name("campaigns_ui_app_version")
    this.campaignsUiAppUrlAdapter.toJson(writer, value_.campaignsUiAppVersion)
    writer.name("messages")
    this.messagesAdapter.toJson(writer, value_.messages)
    writer.name("showcase_brands")
    this.showcaseBrandsAdapter.toJson(writer, value_.showcaseBrands)
    writer.endObject()
  }

  /**
   * 55 is only the starting capacity of the builder.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("QueryShowcaseMessagesResponseBody").append(')')
  }

  /**
   * Filled lazily the first time input lacks an optional list. Volatile makes a stored constructor
   * visible to other threads; a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<QueryShowcaseMessagesResponseBody>? = null
}
