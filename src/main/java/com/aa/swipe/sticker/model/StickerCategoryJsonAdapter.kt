/*
 * Converts StickerCategory to and from a JSON object. Reading, it matches each key against a fixed
 * option table, decodes the value with the matching child adapter, skips unknown keys, and then
 * builds the category. Writing, it emits all three keys in a fixed order.
 */
package com.aa.swipe.sticker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StickerCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StickerCategory>() {

  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must keep this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "groupAsOther", "stickers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "groupAsOther")

  private val listOfStickerAdapter: JsonAdapter<List<Sticker>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sticker::class.java), emptySet(), "stickers")

  /**
   * The capacity of 37 equals the length of "GeneratedJsonAdapter(StickerCategory)", which is 21 +
   * 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StickerCategory").append(')')
  }

  override fun fromJson(reader: JsonReader): StickerCategory {
    var name: String? = null
    // This starts as true, so an object without the key ends up with true, matching the
    // constructor default.
    var groupAsOther: Boolean? = true
    var stickers: List<Sticker>? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any known key throws at once, even for keys that have a
        // default.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> groupAsOther = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupAsOther",
            "groupAsOther", reader)
        2 -> stickers = listOfStickerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stickers", "stickers",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only name is required. For example, {"name":"x"} yields groupAsOther true and no stickers.
    return StickerCategory(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        groupAsOther = groupAsOther ?: true,
        stickers = stickers ?: emptyList()
    )
  }

  /**
   * A null value throws instead of writing a JSON null; wrapping the adapter with nullSafe()
   * handles nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: StickerCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("groupAsOther")
    booleanAdapter.toJson(writer, value_.groupAsOther)
    writer.name("stickers")
    listOfStickerAdapter.toJson(writer, value_.stickers)
    writer.endObject()
  }
}
