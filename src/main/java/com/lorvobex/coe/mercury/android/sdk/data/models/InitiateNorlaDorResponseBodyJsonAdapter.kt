/*
 * Converts InitiateNorlaDorResponseBody to and from JSON in the same way as the request adapter.
 * fromJson records the optional keys it sees in a bit mask, requires profile_transfer_id, and then
 * uses either the direct constructor or a reflectively found default-arguments constructor that is
 * cached in constructorRef. One String adapter serves phone_number, email and profile_photo_url.
 * toJson always emits the five keys in the same order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class InitiateNorlaDorResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitiateNorlaDorResponseBody>() {
  /**
   * The positions in this list are the case numbers in fromJson, so reordering it remaps the
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_transfer_id",
      "input_fields", "phone_number", "email", "profile_photo_url")

  private val norlaDorIdAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java,
      emptySet(), "norlaDorId")

  /**
   * Lists need a parameterized type so that each element is decoded as ApiNorlaDorInputField and
   * not as a raw map.
   */
  private val inputFieldsAdapter: JsonAdapter<List<ApiNorlaDorInputField>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiNorlaDorInputField::class.java),
      emptySet(), "inputFields")

  /**
   * The three String fields share this adapter, and the "phoneNumber" argument affects only the
   * name used in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * It is looked up on the first call that needs defaults and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<InitiateNorlaDorResponseBody>? = null

  override fun fromJson(reader: JsonReader): InitiateNorlaDorResponseBody {
    // All bits start set, meaning every parameter is absent. Each optional key clears its bit. Bit
    // 0 stays set because norlaDorId has no default.
    var mask0 = -1
    var norlaDorId: UUID? = null
    var inputFields: List<ApiNorlaDorInputField>? = null
    var phoneNumber: String? = null
    var email: String? = null
    var profilePhotoUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A profile_transfer_id with a null value fails right away. Leaving the key out fails only
        // after the whole object has been read.
        0 -> norlaDorId = norlaDorIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("norlaDorId", "profile_transfer_id", reader)
        1 -> {
          inputFields = inputFieldsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          profilePhotoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Equality holds only when input_fields, phone_number, email and profile_photo_url have all
    // appeared, null values included. For example, a body with only profile_transfer_id and email
    // gives mask0 0xfffffff7 and takes the reflective path.
    if (mask0 == 0xffffffe1.toInt()) {
      return InitiateNorlaDorResponseBody(
          norlaDorId = norlaDorId ?: throw
              Util.missingProperty("norlaDorId", "profile_transfer_id", reader),
          inputFields = inputFields,
          phoneNumber = phoneNumber,
          email = email,
          profilePhotoUrl = profilePhotoUrl
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          InitiateNorlaDorResponseBody::class.java.getDeclaredConstructor(UUID::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing mask tells the constructor which parameters to take from their defaults. With
      // mask 0xfffffff7, inputFields, phoneNumber and profilePhotoUrl become their null defaults,
      // while email keeps the parsed value.
      return localConstructor.newInstance(
          norlaDorId ?: throw Util.missingProperty("norlaDorId",
              "profile_transfer_id", reader),
          inputFields,
          phoneNumber,
          email,
          profilePhotoUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Without .nullSafe() a null value throws here. A non-null value always writes every key,
   * including nullable ones that are null.
   */
  override fun toJson(writer: JsonWriter, value: InitiateNorlaDorResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_transfer_id")
    norlaDorIdAdapter.toJson(writer, value.norlaDorId)
    writer.name("input_fields")
    inputFieldsAdapter.toJson(writer, value.inputFields)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("profile_photo_url")
    stringAdapter.toJson(writer, value.profilePhotoUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("InitiateNorlaDorResponseBody")
          .append(')')
  }
}
