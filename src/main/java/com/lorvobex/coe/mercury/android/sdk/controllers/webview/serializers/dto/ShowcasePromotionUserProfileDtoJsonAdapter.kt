/*
 * Reads and writes ShowcasePromotionUserProfileDto objects as JSON through Moshi. The constructor
 * fetches one delegate adapter per field type from the given Moshi instance, and fromJson and
 * toJson reuse them on every call. fromJson matches each name against a fixed option table, keeps
 * values in locals and skips names it does not know. It builds the DTO only after the closing
 * brace, so a missing required field is reported once the whole object has been read.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ShowcasePromotionUserProfileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowcasePromotionUserProfileDto>() {
  /**
   * Positions in this list are what selectName returns, so they must stay in step with the
   * branches in fromJson; for example "age" sits at index 5 and is handled by branch 5, so
   * reordering names without renumbering branches would fill the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("targetBrand", "targetBrandDescription", "messageId", "firstName", "photos",
      "age", "gender", "heightCm", "bio", "interests", "details", "city", "state", "sharedSearchTerms")

  /**
   * Serves the five required string fields, and fromJson treats a null result from it as an error
   * for each of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetBrand")

  private val photosAdapter: JsonAdapter<List<ShowcasePromotionPhotoDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ShowcasePromotionPhotoDto::class.java), emptySet(), "photos")

  private val ageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "age")

  /**
   * Uses the boxed Float type so heightCm can be left null, and fromJson accepts a null from it.
   */
  private val heightCmAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "heightCm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bio")

  private val interestsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "interests")

  private val detailsAdapter: JsonAdapter<List<ShowcasePromotionDetailDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ShowcasePromotionDetailDto::class.java), emptySet(), "details")

  /**
   * Same list type as interestsAdapter, but sharedSearchTerms is required, so fromJson rejects a
   * null or missing value here while interests may be null.
   */
  private val sharedSearchTermsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "sharedSearchTerms")

  /**
   * The capacity 53 is the exact length of the result: 21 prefix characters, 31 for the type name
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ShowcasePromotionUserProfileDto").append(')') }

  public override fun fromJson(reader: JsonReader): ShowcasePromotionUserProfileDto {
    // A null local means the name has not been seen yet, which the final constructor call relies
    // on to tell missing required fields from present ones.
    var targetBrand: String? = null
    var targetBrandDescription: String? = null
    var messageId: String? = null
    var firstName: String? = null
    var photos: List<ShowcasePromotionPhotoDto>? = null
    var age: Int? = null
    var gender: String? = null
    var heightCm: Float? = null
    var bio: String? = null
    var interests: List<String>? = null
    var details: List<ShowcasePromotionDetailDto>? = null
    var city: String? = null
    var state: String? = null
    var sharedSearchTerms: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, with the reader's current
        // path, rather than at construction.
        0 -> targetBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetBrand",
            "targetBrand", reader)
        1 -> targetBrandDescription = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetBrandDescription", "targetBrandDescription", reader)
        2 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        4 -> photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photos",
            reader)
        5 -> age = ageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
        6 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
            reader)
        // Branches 7 to 12 take a null or an absent value alike; in every branch a repeated name
        // overwrites the earlier value.
        7 -> heightCm = heightCmAdapter.fromJson(reader)
        8 -> bio = nullableStringAdapter.fromJson(reader)
        9 -> interests = interestsAdapter.fromJson(reader)
        10 -> details = detailsAdapter.fromJson(reader)
        11 -> city = nullableStringAdapter.fromJson(reader)
        12 -> state = nullableStringAdapter.fromJson(reader)
        13 -> sharedSearchTerms = sharedSearchTermsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sharedSearchTerms", "sharedSearchTerms", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means the name never appeared and raises missingProperty;
    // for example an object without "age" fails at the age argument even though every other field
    // was read.
    return ShowcasePromotionUserProfileDto(
        targetBrand = targetBrand ?: throw Util.missingProperty("targetBrand", "targetBrand", reader),
        targetBrandDescription = targetBrandDescription ?:
            throw Util.missingProperty("targetBrandDescription", "targetBrandDescription", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
        age = age ?: throw Util.missingProperty("age", "age", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        heightCm = heightCm,
        bio = bio,
        interests = interests,
        details = details,
        city = city,
        state = state,
        sharedSearchTerms = sharedSearchTerms ?:
            throw Util.missingProperty("sharedSearchTerms", "sharedSearchTerms", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShowcasePromotionUserProfileDto?):
      Unit {
    // Null DTOs must be handled by a nullSafe wrapper, because this adapter only writes real
    // objects.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetBrand")
    stringAdapter.toJson(writer, value_.targetBrand)
    writer.name("targetBrandDescription")
    stringAdapter.toJson(writer, value_.targetBrandDescription)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("photos")
    photosAdapter.toJson(writer, value_.photos)
    writer.name("age")
    ageAdapter.toJson(writer, value_.age)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("heightCm")
    heightCmAdapter.toJson(writer, value_.heightCm)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, value_.bio)
    writer.name("interests")
    interestsAdapter.toJson(writer, value_.interests)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("sharedSearchTerms")
    sharedSearchTermsAdapter.toJson(writer, value_.sharedSearchTerms)
    writer.endObject()
  }
}
