/*
 * Turns snake_case JSON objects into ApiAsset values and back. fromJson reads keys in any order
 * into locals, then builds the object directly if dimensions appeared, or else through a cached
 * reflective constructor so ApiAsset can supply its default. toJson writes all five keys in a
 * fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiAssetJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAsset>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson must keep the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asset_id", "asset_hash",
      "file_type", "url", "dimensions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assetId")

  private val dimensionsAdapter: JsonAdapter<Dimensions> = moshi.adapter(Dimensions::class.java,
      emptySet(), "dimensions")

  @Volatile
  private var cachedConstructor: Constructor<ApiAsset>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiAsset").append(')') }

  override fun fromJson(reader: JsonReader): ApiAsset {
    var assetId: String? = null
    var assetHash: String? = null
    var fileType: String? = null
    var url: String? = null
    var dimensions: Dimensions? = null
    // Bit 4 (0x10) stands for dimensions, the fifth constructor parameter; a bit still set at
    // construction tells the defaults constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required string fails here, while an absent key fails later as a
        // missing property.
        0 -> assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId", "asset_id",
            reader)
        1 -> assetHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetHash", "asset_hash",
            reader)
        2 -> fileType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileType", "file_type",
            reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        4 -> {
          dimensions = dimensionsAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, so a JSON null keeps dimensions null
          // instead of taking the default.
          mask = mask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with only bit 4 cleared, meaning dimensions was read; an object without
    // that key leaves mask at -1 and takes the else branch.
    if (mask == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiAsset(
        assetId = assetId ?: throw Util.missingProperty("assetId", "asset_id", reader),
        assetHash = assetHash ?: throw Util.missingProperty("assetHash", "asset_hash", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "file_type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        dimensions = dimensions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApiAsset> = this.cachedConstructor ?:
          ApiAsset::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Dimensions::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Required strings are checked again here. The looked-up signature is the five fields, the
      // int mask and the marker type, with null passed for the marker.
      return localConstructor.newInstance(
          assetId ?: throw Util.missingProperty("assetId", "asset_id", reader),
          assetHash ?: throw Util.missingProperty("assetHash", "asset_hash", reader),
          fileType ?: throw Util.missingProperty("fileType", "file_type", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          dimensions,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiAsset?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asset_id")
    stringAdapter.toJson(writer, value.assetId)
    writer.name("asset_hash")
    stringAdapter.toJson(writer, value.assetHash)
    writer.name("file_type")
    stringAdapter.toJson(writer, value.fileType)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("dimensions")
    dimensionsAdapter.toJson(writer, value.dimensions)
    writer.endObject()
  }
}
