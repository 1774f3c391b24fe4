/*
 * Reads and writes EditUserPromptResponse as a JSON object whose only recognized key is "text",
 * and hands the list items to a Moshi adapter for EditUserPrompt. fromJson records in a bit mask
 * whether "text" was seen. If it was, fromJson calls the constructor directly; otherwise it
 * reflectively calls the synthetic defaults constructor so the empty-list default applies. That
 * constructor is looked up once and cached in a volatile field.
 */
package com.aa.swipe.prompts.written.editprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditUserPromptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EditUserPromptResponse>() {
  /**
   * selectName returns 0 for "text" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val listOfEditUserPromptAdapter: JsonAdapter<List<EditUserPrompt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EditUserPrompt::class.java), emptySet(), "editUserPromptResponse")

  @Volatile
  private var constructorRef: Constructor<EditUserPromptResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EditUserPromptResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): EditUserPromptResponse {
    // Starts with all bits set; clearing bit 0 marks the one defaulted parameter as supplied, e.g.
    // -1 and 1.inv() gives 0xfffffffe.
    var mask0 = -1
    var editUserPromptResponse: List<EditUserPrompt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              // An explicit JSON null for "text" throws here instead of falling back to the
              // default list.
              editUserPromptResponse = listOfEditUserPromptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editUserPromptResponse", "text", reader)
              mask0 = mask0 and 1.inv()
            }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when "text" was read.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EditUserPromptResponse(
          editUserPromptResponse = editUserPromptResponse as List<EditUserPrompt>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EditUserPromptResponse> = this.constructorRef ?:
          EditUserPromptResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 0 is still set, so the defaults constructor uses the empty list; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          editUserPromptResponse,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: EditUserPromptResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    listOfEditUserPromptAdapter.toJson(writer, `value_`.editUserPromptResponse)
    writer.endObject()
  }
}
