/*
 * Reads and writes ApiUserConsent JSON through Moshi. fromJson scans the object once, fills
 * nullable locals and records in mask0 whether is_granted appeared. It then builds the model with
 * the plain constructor, or with a defaults-aware constructor found by reflection and cached in
 * constructorRef. toJson writes both keys in option order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ApiUserConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserConsent>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiUserConsent").append(')')
  }

  /**
   * Index 0 is consent_id and index 1 is is_granted; selectName returns these indices, or -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consent_id", "is_granted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "consentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "isGranted")

  @Volatile
  private var constructorRef: Constructor<ApiUserConsent>? = null

  public override fun fromJson(reader: JsonReader): ApiUserConsent {
    var consentId: String? = null
    var isGranted: Boolean? = null
    // All bits start set; clearing bit 1 records that is_granted was present, even as an explicit
    // null, so its default is not applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for consent_id throws here at once, while an absent key throws only after
        // the object is closed.
        0 -> consentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentId",
            "consent_id", reader)
        1 -> {
          isGranted = booleanAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffffd
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown key, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 is every bit set except bit 1, so is_granted was seen and the plain constructor is
    // enough; e.g. {"consent_id":"a"} leaves mask0 at -1 and takes the reflective path.
    if (mask0 == -3) {
        return ApiUserConsent(
           consentId = consentId ?: throw Util.missingProperty("consentId", "consent_id", reader),
          isGranted = isGranted,
        )
    }

    val localConstructor: Constructor<ApiUserConsent> = this.constructorRef ?:
    ApiUserConsent::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      consentId ?: throw Util.missingProperty("consentId", "consent_id", reader),
      isGranted,
      mask0,
      null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiUserConsent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consent_id")
    stringAdapter.toJson(writer, value_.consentId)
    writer.name("is_granted")
    booleanAdapter.toJson(writer, value_.isGranted)
    writer.endObject()
  }
}
