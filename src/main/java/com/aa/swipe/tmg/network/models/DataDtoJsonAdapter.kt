/*
 * Converts between JSON objects and DataDto with Moshi, mapping eleven wire keys such as
 * oauthClientID and parseRealTimeURL onto Kotlin properties that may be named differently. Reading
 * matches each key against a fixed options table by index, keeps values in nullable locals, skips
 * unknown keys, and builds the DataDto only after the object closes, so every property must be
 * present and non-null. Writing emits all eleven keys in the options order, sending strings and
 * the integer provider through adapters taken from the shared Moshi instance.
 */
package com.aa.swipe.tmg.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "unused"
)
public class DataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataDto>() {
  /**
   * selectName returns the index of the matched key in this list, and the when branches in
   * fromJson rely on those indexes, so adding or reordering a name here without renumbering the
   * branches would assign values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oauthClientID",
      "oauthClientSecret", "parseApiUrl", "parseRealTimeURL", "tmgRealTimeUrl", "tmgApiUrl",
      "oAuthUrl", "rewardsUrl", "giftAssetUrl", "provider", "baseDomain")

  /**
   * One String adapter, fetched once per adapter instance, serves all ten string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "provider")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): DataDto {
    // Each local stays null until its key is read, and a repeated key overwrites the earlier
    // value.
    var clientId: String? = null
    var clientSecret: String? = null
    var parseApiUrl: String? = null
    var parseRealTimeUrl: String? = null
    var tmgRealTimeUrl: String? = null
    var tmgApiUrl: String? = null
    var oAuthUrl: String? = null
    var rewardsUrl: String? = null
    var giftAssetUrl: String? = null
    var provider: Int? = null
    var baseDomain: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key sent with JSON null fails at once through unexpectedNull, unlike a key that never
        // appears, which is reported after the loop by missingProperty.
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "oauthClientID", reader)
        1 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret",
            "oauthClientSecret", reader)
        2 -> parseApiUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parseApiUrl",
            "parseApiUrl", reader)
        3 -> parseRealTimeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parseRealTimeUrl",
            "parseRealTimeURL", reader)
        4 -> tmgRealTimeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tmgRealTimeUrl",
            "tmgRealTimeUrl", reader)
        5 -> tmgApiUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tmgApiUrl",
            "tmgApiUrl", reader)
        6 -> oAuthUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oAuthUrl",
            "oAuthUrl", reader)
        7 -> rewardsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardsUrl",
            "rewardsUrl", reader)
        8 -> giftAssetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftAssetUrl",
            "giftAssetUrl", reader)
        9 -> provider = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
            "provider", reader)
        10 -> baseDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseDomain",
            "baseDomain", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so extra server
          // keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building waits until endObject so keys may arrive in any order; absent fields are checked in
    // argument order, so a payload lacking only oauthClientSecret fails on clientSecret.
    return DataDto(
        clientId = clientId ?: throw Util.missingProperty("clientId", "oauthClientID", reader),
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "oauthClientSecret",
            reader),
        parseApiUrl = parseApiUrl ?: throw Util.missingProperty("parseApiUrl", "parseApiUrl", reader),
        parseRealTimeUrl = parseRealTimeUrl ?: throw Util.missingProperty("parseRealTimeUrl",
            "parseRealTimeURL", reader),
        tmgRealTimeUrl = tmgRealTimeUrl ?: throw Util.missingProperty("tmgRealTimeUrl",
            "tmgRealTimeUrl", reader),
        tmgApiUrl = tmgApiUrl ?: throw Util.missingProperty("tmgApiUrl", "tmgApiUrl", reader),
        oAuthUrl = oAuthUrl ?: throw Util.missingProperty("oAuthUrl", "oAuthUrl", reader),
        rewardsUrl = rewardsUrl ?: throw Util.missingProperty("rewardsUrl", "rewardsUrl", reader),
        giftAssetUrl = giftAssetUrl ?: throw Util.missingProperty("giftAssetUrl", "giftAssetUrl", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        baseDomain = baseDomain ?: throw Util.missingProperty("baseDomain", "baseDomain", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DataDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the wire names in the options order, so output read back through fromJson restores
    // an equal set of values.
    writer.beginObject()
    writer.name("oauthClientID")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("oauthClientSecret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("parseApiUrl")
    stringAdapter.toJson(writer, value_.parseApiUrl)
    writer.name("parseRealTimeURL")
    stringAdapter.toJson(writer, value_.parseRealTimeUrl)
    writer.name("tmgRealTimeUrl")
    stringAdapter.toJson(writer, value_.tmgRealTimeUrl)
    writer.name("tmgApiUrl")
    stringAdapter.toJson(writer, value_.tmgApiUrl)
    writer.name("oAuthUrl")
    stringAdapter.toJson(writer, value_.oAuthUrl)
    writer.name("rewardsUrl")
    stringAdapter.toJson(writer, value_.rewardsUrl)
    writer.name("giftAssetUrl")
    stringAdapter.toJson(writer, value_.giftAssetUrl)
    writer.name("provider")
    intAdapter.toJson(writer, value_.provider)
    writer.name("baseDomain")
    stringAdapter.toJson(writer, value_.baseDomain)
    writer.endObject()
  }

  /**
   * Capacity 29 equals the length of the result, GeneratedJsonAdapter(DataDto): 21 characters for
   * the prefix, 7 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("DataDto").append(')') }
}
