/*
 * Reads and writes ApiNorlaDorInputField as a JSON object with the keys input_type,
 * string_input_options and select_input_options, passing each value to an adapter taken from the
 * Moshi instance at construction. fromJson records in a bitmask which optional keys appeared. When
 * both appeared it calls the constructor directly. Otherwise it calls the defaults constructor,
 * found by reflection and cached in constructorRef, so keys absent from the JSON fall back to the
 * class's defaults. toJson always writes all three keys.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import transfer.InputType

internal class ApiNorlaDorInputFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiNorlaDorInputField>() {

  /**
   * Key order matters: selectName returns an index into this list, and the when branches in
   * fromJson match on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("input_type",
      "string_input_options", "select_input_options")

  private val inputTypeAdapter: JsonAdapter<InputType> = moshi.adapter(InputType::class.java,
      emptySet(), "inputType")

  private val stringInputOptionsAdapter: JsonAdapter<ApiStringInputOptions?> =
      moshi.adapter(ApiStringInputOptions::class.java, emptySet(), "stringInputOptions")

  private val selectInputOptionsAdapter: JsonAdapter<ApiSelectInputOptions?> =
      moshi.adapter(ApiSelectInputOptions::class.java, emptySet(), "selectInputOptions")

  @Volatile
  private var constructorRef: Constructor<ApiNorlaDorInputField>? = null

  override fun fromJson(reader: JsonReader): ApiNorlaDorInputField {
    var inputType: InputType? = null
    var stringInputOptions: ApiStringInputOptions? = null
    var selectInputOptions: ApiSelectInputOptions? = null
    // Starts with every bit set. Bit 1 is cleared when string_input_options is read and bit 2 when
    // select_input_options is read; a bit still set tells the defaults constructor to use that
    // parameter's default. An explicit JSON null still clears the bit, so null is passed rather
    // than the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          inputType = inputTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType",
              "input_type", reader)
        }
        1 -> {
          stringInputOptions = stringInputOptionsAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          selectInputOptions = selectInputOptionsAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were present. For a
    // body with only input_type and select_input_options, mask ends as 0xfffffffb, so the
    // reflective path runs and stringInputOptions takes its default.
    if (mask == 0xfffffff9.toInt()) {
      return ApiNorlaDorInputField(
          inputType = inputType ?: throw Util.missingProperty("inputType", "input_type",
              reader),
          stringInputOptions = stringInputOptions,
          selectInputOptions = selectInputOptions
      )
    } else {
      // The lookup runs on first use and is then cached; concurrent first calls may each look it
      // up, which only repeats the same work.
      @Suppress("removal")
      val localConstructor: Constructor<ApiNorlaDorInputField> = this.constructorRef ?:
      ApiNorlaDorInputField::class.java.getDeclaredConstructor(InputType::class.java,
          ApiStringInputOptions::class.java, ApiSelectInputOptions::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the looked-up signature: the three properties, then the Int mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          inputType ?: throw Util.missingProperty("inputType", "input_type", reader),
          stringInputOptions, selectInputOptions, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiNorlaDorInputField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("input_type")
    inputTypeAdapter.toJson(writer, value_.inputType)
    writer.name("string_input_options")
    stringInputOptionsAdapter.toJson(writer, value_.stringInputOptions)
    writer.name("select_input_options")
    selectInputOptionsAdapter.toJson(writer, value_.selectInputOptions)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("ApiNorlaDorInputField").append(')')
  }
}
