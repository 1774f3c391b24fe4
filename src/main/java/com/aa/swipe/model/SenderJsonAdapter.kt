/*
 * Converts Sender objects to and from JSON objects keyed SenderId, Gender, Username and PhotoUrl,
 * all read and written as nullable strings through one shared string adapter. fromJson records in
 * a bit mask which of the four keys appeared. When all four did, it calls the Sender constructor
 * directly. Otherwise it calls a constructor found by reflection that takes the mask, and caches
 * that constructor in constructorRef. toJson always writes the four keys in a fixed order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SenderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sender>() {
  /**
   * Index order here matches the branches in fromJson, from 0 for SenderId through 3 for PhotoUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SenderId", "Gender", "Username", "PhotoUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "senderId")

  /**
   * Looked up on the first incomplete object and reused after that; concurrent first calls may
   * each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Sender>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Sender").append(')')
    }

  override fun fromJson(reader: JsonReader): Sender {
    var senderId: String? = null
    var gender: String? = null
    var username: String? = null
    var photoUrl: String? = null
    // Starts with every bit set, and each key read clears its own bit (bit 0 SenderId through bit
    // 3 PhotoUrl); a repeated key clears the same bit again and its last value wins.
    var mask: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          senderId = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          photoUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits clear means every key was present; for example, a body with only SenderId
    // and Username gives 0xFFFFFFFA, so the else branch runs and Gender and PhotoUrl take the
    // defaults their still-set bits select.
    return if (mask == 0xfffffff0.toInt()) {
      Sender(
      senderId = senderId,
      gender = gender,
      username = username,
      photoUrl = photoUrl
      )
    } else {
      val localConstructor: Constructor<Sender> = this.constructorRef ?:
          Sender::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter that follows the mask.
      localConstructor.newInstance(
          senderId,
          gender,
          username,
          photoUrl,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Sender?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SenderId")
    // Null values also go through the adapter; whether the name is then written depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.senderId)
    writer.name("Gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("Username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("PhotoUrl")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.endObject()
  }
}
