/*
 * Converts GenderResponse to and from a JSON object with "genders" and "genderIdentities" keys,
 * using one shared list adapter for both. Reading records which keys appeared as cleared bits in a
 * mask. It then calls the constructor directly or uses a cached reflective defaults constructor
 * for absent keys. Writing emits both keys in a fixed order.
 */
package com.aa.swipe.onboarding.gender.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GenderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenderResponse>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is genders, 1 is
   * genderIdentities.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("genders", "genderIdentities")

  private val listOfGenderIdentityAdapter: JsonAdapter<List<GenderIdentity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenderIdentity::class.java),
      emptySet(), "genders")

  @Volatile
  private var constructorRef: Constructor<GenderResponse>? = null

  @OptIn(ExperimentalStdlibApi::class)
  public override fun fromJson(reader: JsonReader): GenderResponse {
    var genders: List<GenderIdentity>? = null
    var identities: List<GenderIdentity>? = null
    // Starts with all bits set; bit 0 is cleared once genders is read and bit 1 once identities is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of being stored; a repeated key overwrites
          // the earlier list.
          genders = listOfGenderIdentityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("genders", "genders", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          identities = listOfGenderIdentityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("identities", "genderIdentities", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc; with only genders present the mask stays 0xfffffffe, so
    // the still-set bit 1 tells the defaults constructor to supply identities.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GenderResponse(
        genders = genders!!,
        identities = identities!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GenderResponse> = this.constructorRef ?:
          GenderResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached after the first lookup; concurrent first calls may each resolve it and get the
        // same constructor.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
      genders,
      identities,
      mask0,
      null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GenderResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("genders")
    listOfGenderIdentityAdapter.toJson(writer, value_.genders)
    writer.name("genderIdentities")
    listOfGenderIdentityAdapter.toJson(writer, value_.identities)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GenderResponse").append(')') }
}
