/*
 * Converts UpdateCustomGroupRequestBody to and from JSON with one string adapter per key. fromJson
 * records in a bit mask which keys arrived, then calls either the plain constructor or a defaults
 * constructor found by reflection that fills in absent parameters. That constructor is looked up
 * once and kept in constructorRef.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class UpdateCustomGroupRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCustomGroupRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "notes")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val notesAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "notes")

  // Cached synthetic constructor that applies the parameter defaults.
  @Volatile
  private var constructorRef: Constructor<UpdateCustomGroupRequestBody>? = null

  public override fun fromJson(reader: JsonReader): UpdateCustomGroupRequestBody {
    var name: String? = null
    var notes: String? = null
    // Bits still set mark parameters that fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // name is required: a JSON null here throws at once, while an absent key throws later,
        // when the object is built.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> {
          notes = notesAdapter.fromJson(reader)
          // Bit 1 stands for notes, and clearing it records that notes was present, even when its
          // value was null.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // (1 shl 1).inv() is -3, meaning notes was present, so the direct constructor needs no
    // defaults. Bit 0 for name is never cleared because name has no default.
    if (mask0 == (1 shl 1).inv()) {
      return UpdateCustomGroupRequestBody(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          notes = notes
      )
    } else {
      val localConstructor: Constructor<UpdateCustomGroupRequestBody> = this.constructorRef
          ?: UpdateCustomGroupRequestBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // When notes is absent mask0 stays -1, which tells the constructor to use the notes default;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          notes,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateCustomGroupRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("notes")
    notesAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdateCustomGroupRequestBody").append(')') }
}
