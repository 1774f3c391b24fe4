/*
 * Converts an AuthToken to and from a JSON object with the fields "token" and "expires". Reading
 * walks the object's names against an options table and keeps a bit mask that records whether
 * "expires" was present. It then builds the token either through the primary constructor or, when
 * expiration must fall back to its default, through a reflected constructor that is cached across
 * calls. Writing emits both fields.
 */
package com.aa.swipe.core.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class AuthTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthToken>() {
  /**
   * The order sets the indexes: selectName returns 0 for "token", 1 for "expires" and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expires")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "expiration")

  @Volatile
  private var constructorRef: Constructor<AuthToken>? = null

  override fun fromJson(reader: JsonReader): AuthToken {
    var token: String? = null
    var expiration: Date? = null
    // All bits start set, meaning "use the default". Clearing bit value 2 marks expiration as
    // supplied, so -1 becomes -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for token fails right away instead of being stored.
        0 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        1 -> {
          expiration = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means "expires" was present, even as null, so every constructor argument is known.
    if (mask0 == -3) {
      return AuthToken(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        expiration = expiration
      )
    } else {
      // This constructor takes the mask plus a marker, and Kotlin uses the mask to apply
      // expiration's default of null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuthToken> = this.constructorRef ?:
          AuthToken::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // If two threads race here, each looks the constructor up and the last write wins.
              // The result is the same.
              this.constructorRef = it }
      return localConstructor.newInstance(
          token ?: throw Util.missingProperty("token", "token", reader),
          expiration,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuthToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("expires")
    // "expires" is always written, so reading the output back takes the -3 path.
    nullableDateAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AuthToken").append(')') }
}
