/*
 * Converts UserIdentifier to and from a JSON object with the keys "type", "value" and "verified",
 * handing each field to a nullable String or Boolean adapter taken from the Moshi instance.
 * fromJson accepts the keys in any order and records which ones it saw in a bitmask. If a key was
 * absent, it builds the object through the Kotlin defaults constructor, which it finds by
 * reflection once and then caches. toJson writes the three names in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserIdentifierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserIdentifier>() {
  /**
   * selectName returns positions in this list, so its order must match the when branches 0, 1 and
   * 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "verified")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "verified")

  @Volatile
  private var constructorRef: Constructor<UserIdentifier>? = null

  public override fun fromJson(reader: JsonReader): UserIdentifier {
    var allSet: Int
    var type: String? = null
    var value: String? = null
    var verified: Boolean? = null
    reader.beginObject()
    // All bits start set, and reading a key clears that key's bit, so a key whose JSON value is
    // null still counts as present.
    allSet = 0xffffffff.toInt()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // 	type: kotlin.String? from reader with options
          type = nullableStringAdapter.fromJson(reader)
            allSet = allSet and 1.inv()
        }
        1 -> {
          // 	value: kotlin.String? from reader with options
          value = nullableStringAdapter.fromJson(reader)
            allSet = allSet and 2.inv()
        }
        2 -> {
          // 	verified: kotlin.Boolean? from reader with options
          verified = nullableBooleanAdapter.fromJson(reader)
            allSet = allSet and 4.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys appeared, the low three bits are clear and allSet equals 0xfffffff8. If
    // only "type" came, allSet is 0xfffffffe and decoding falls through to the constructor path.
    if (allSet == 0xfffffff8.toInt()) {
      return UserIdentifier(type, value, verified)
    }
    // Some fields were missing: go through the synthetic defaults constructor
    val localConstructor: Constructor<UserIdentifier> = this.constructorRef ?:
        UserIdentifier::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each bit still set tells the defaults constructor to use the declared default for that
    // parameter, and the trailing null fills the marker slot.
    return localConstructor.newInstance(type, value, verified, allSet, null)
  }

  public override fun toJson(writer: JsonWriter, value_: UserIdentifier?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("verified")
    nullableBooleanAdapter.toJson(writer, value_.verified)
    writer.endObject()
  }

  /**
   * The capacity of 36 fits the whole text exactly: 21 characters for "GeneratedJsonAdapter(", 14
   * for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserIdentifier").append(')') }
}
