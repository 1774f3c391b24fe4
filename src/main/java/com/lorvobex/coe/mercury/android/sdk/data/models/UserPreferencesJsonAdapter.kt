/*
 * Converts UserPreferences to and from JSON under eleven snake_case keys. Six list fields share
 * one List<String?> adapter, two string fields share another, and the nested range objects and the
 * Float distance each get their own adapter, all taken from the Moshi instance. fromJson fills
 * local variables in whatever order the keys arrive, clearing one bit of a mask for each key seen.
 * If every key came, it calls the primary constructor. Otherwise it passes the mask to the
 * reflected Kotlin defaults constructor, which it caches after the first lookup. toJson writes
 * every key in declaration order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserPreferencesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserPreferences>() {
  /**
   * The position of each name in this list is the index that selectName returns, and each index
   * picks a when branch. Reordering this list without changing the branches would put values in
   * the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("gender_seeks", "has_kids", "want_kids", "pet_types", "body_types",
      "education_levels", "exercises", "relationship_statuses", "age_range", "height_range_in_cm",
      "maximum_distance_in_km")

  /**
   * Because the type is built with Types.newParameterizedType, the list elements are decoded as
   * strings. The six list properties all use this single instance.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "genderSeeks")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "hasKids")

  private val nullableAgeRangePreferencesAdapter: JsonAdapter<AgeRangePreferences?> =
      moshi.adapter<AgeRangePreferences?>(AgeRangePreferences::class.java, emptySet(), "ageRange")

  private val nullableHeightRangePreferencesAdapter: JsonAdapter<HeightRangePreferences?> =
      moshi.adapter<HeightRangePreferences?>(HeightRangePreferences::class.java, emptySet(),
      "heightRangeInCm")

  /**
   * Uses the boxed Float type so that a JSON null or a missing value can be carried as null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "maximumDistanceInKm")

  /**
   * Set after the first decode that lacks a key. It is volatile so that other threads see the
   * stored constructor. Concurrent first calls may each do the lookup, and the last store is the
   * one kept.
   */
  @Volatile
  private var constructorRef: Constructor<UserPreferences>? = null

  public override fun fromJson(reader: JsonReader): UserPreferences {
    var allSet: Int
    var genderSeeks: List<String?>? = null
    var hasKids: String? = null
    var wantKids: String? = null
    var petTypes: List<String?>? = null
    var bodyTypes: List<String?>? = null
    var educationLevels: List<String?>? = null
    var exercises: List<String?>? = null
    var relationshipStatuses: List<String?>? = null
    var ageRange: AgeRangePreferences? = null
    var heightRangeInCm: HeightRangePreferences? = null
    var maximumDistanceInKm: Float? = null
    reader.beginObject()
    // Each of the eleven keys clears one bit, from 0x1 for gender_seeks to 0x400 for
    // maximum_distance_in_km, following the order of options.
    allSet = 0xffffffff.toInt()
    while(reader.hasNext()) {
      // A key that is not in options gives -1. A repeated key runs its branch again, so the later
      // value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // 	genderSeeks: kotlin.collections.List<kotlin.String?>? from reader with options
          genderSeeks =
                  nullableListOfNullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x1.inv()
        }
        1 -> {
          // 	hasKids: kotlin.String? from reader with options
          hasKids = nullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x2.inv()
        }
        2 -> {
          // 	wantKids: kotlin.String? from reader with options
          wantKids = nullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x4.inv()
        }
        3 -> {
          // 	petTypes: kotlin.collections.List<kotlin.String?>? from reader with options
          petTypes =
                  nullableListOfNullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x8.inv()
        }
        4 -> {
          // 	bodyTypes: kotlin.collections.List<kotlin.String?>? from reader with options
          bodyTypes =
                  nullableListOfNullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x10.inv()
        }
        5 -> {
          // 	educationLevels: kotlin.collections.List<kotlin.String?>? from reader with options
          educationLevels =
                  nullableListOfNullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x20.inv()
        }
        6 -> {
          // 	exercises: kotlin.collections.List<kotlin.String?>? from reader with options
          exercises =
                  nullableListOfNullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x40.inv()
        }
        7 -> {
          // 	relationshipStatuses: kotlin.collections.List<kotlin.String?>? from reader with options
          relationshipStatuses =
                  nullableListOfNullableStringAdapter.fromJson(reader)
            allSet = allSet and 0x80.inv()
        }
        8 -> {
          // 	ageRange: com.lorvobex.coe.mercury.android.sdk.data.models.AgeRangePreferences? from reader
          // with options
          ageRange = nullableAgeRangePreferencesAdapter.fromJson(reader)
            allSet = allSet and 0x100.inv()
        }
        9 -> {
          // 	heightRangeInCm: com.lorvobex.coe.mercury.android.sdk.data.models.HeightRangePreferences?
          // from reader with options
          heightRangeInCm = nullableHeightRangePreferencesAdapter.fromJson(reader)
            allSet = allSet and 0x200.inv()
        }
        10 -> {
          // 	maximumDistanceInKm: kotlin.Float? from reader with options
          maximumDistanceInKm = nullableFloatAdapter.fromJson(reader)
            allSet = allSet and 0x400.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested array or object, so extra keys
          // do not make decoding fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eleven keys present leaves the low 11 bits clear, giving 0xfffff800. If only age_range
    // and maximum_distance_in_km came, only 0x100 and 0x400 are cleared, allSet is 0xfffffaff, and
    // decoding takes the constructor path.
    if (allSet == 0xfffff800.toInt()) {
      return UserPreferences(
          genderSeeks, hasKids, wantKids, petTypes, bodyTypes, educationLevels, exercises,
          relationshipStatuses, ageRange, heightRangeInCm, maximumDistanceInKm)
    }
    // Some fields were missing: go through the synthetic defaults constructor
    val localConstructor: Constructor<UserPreferences> = this.constructorRef ?:
        UserPreferences::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
        List::class.java, AgeRangePreferences::class.java, HeightRangePreferences::class.java,
        Float::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The parameter types looked up above and the arguments passed here both follow the
    // declaration order of UserPreferences, followed by the Int mask and a null for the marker
    // slot. Adding or reordering a property means updating both lists.
    return localConstructor.newInstance(
        genderSeeks, hasKids, wantKids, petTypes, bodyTypes, educationLevels, exercises,
        relationshipStatuses, ageRange, heightRangeInCm, maximumDistanceInKm, allSet, null)
  }

  public override fun toJson(writer: JsonWriter, value_: UserPreferences?) {
    // Write a null UserPreferences through the nullSafe() wrapper instead, because this method
    // rejects null.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    // Every name is written, even when its field is null. Whether a null pair actually appears in
    // the output depends on the writer's serializeNulls setting. The nested range objects are
    // written by their own adapters.
    writer.beginObject()
    writer.name("gender_seeks")
    nullableListOfNullableStringAdapter.toJson(writer, value_.genderSeeks)
    writer.name("has_kids")
    nullableStringAdapter.toJson(writer, value_.hasKids)
    writer.name("want_kids")
    nullableStringAdapter.toJson(writer, value_.wantKids)
    writer.name("pet_types")
    nullableListOfNullableStringAdapter.toJson(writer, value_.petTypes)
    writer.name("body_types")
    nullableListOfNullableStringAdapter.toJson(writer, value_.bodyTypes)
    writer.name("education_levels")
    nullableListOfNullableStringAdapter.toJson(writer, value_.educationLevels)
    writer.name("exercises")
    nullableListOfNullableStringAdapter.toJson(writer, value_.exercises)
    writer.name("relationship_statuses")
    nullableListOfNullableStringAdapter.toJson(writer, value_.relationshipStatuses)
    writer.name("age_range")
    nullableAgeRangePreferencesAdapter.toJson(writer, value_.ageRange)
    writer.name("height_range_in_cm")
    nullableHeightRangePreferencesAdapter.toJson(writer, value_.heightRangeInCm)
    writer.name("maximum_distance_in_km")
    nullableFloatAdapter.toJson(writer, value_.maximumDistanceInKm)
    writer.endObject()
  }

  /**
   * The capacity of 37 fits the whole text exactly: 21 characters for the prefix, 15 for
   * "UserPreferences" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserPreferences").append(')') }
}
