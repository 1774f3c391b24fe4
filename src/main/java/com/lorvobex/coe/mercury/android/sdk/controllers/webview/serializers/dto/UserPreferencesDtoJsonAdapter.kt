/*
 * Converts UserPreferencesDto to and from JSON objects with Moshi, using one nested adapter per
 * value type. fromJson reads keys in any order and matches each against the options list by index.
 * It stores the value in a local and clears that index's bit in an int mask. At the end of the
 * object, a fully cleared mask builds the DTO directly; otherwise the mask and a cached reflective
 * constructor let the DTO fill absent fields with their defaults. toJson writes all seventeen keys
 * in the options order.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPreferencesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserPreferencesDto>() {
  /**
   * A name's position in this list is the index selectName returns and the mask bit fromJson
   * clears, from wantKids at 0 to smokingHabits at 16. Inserting or reordering a name means
   * renumbering the when branches and changing the full-mask constant to match.
   */
  private val options: Options = Options.of(
      "wantKids",
      "hasKids",
      "pets",
      "bodyType",
      "highestEducation",
      "exercise",
      "relationshipStatus",
      "age",
      "heightInCm",
      "distanceInKilometers",
      "genderSeeking",
      "ethnicities",
      "marijuanaHabits",
      "politics",
      "religions",
      "sexualRoles",
      "smokingHabits",
  )

  /**
   * Shared by wantKids and hasKids, the two single-string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wantKids")

  /**
   * One List<String> adapter serves all twelve list fields.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> = 
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pets")

  private val ageRangeAdapter: JsonAdapter<AgeRangeDto?> = moshi.adapter(AgeRangeDto::class.java,
      emptySet(), "age")

  private val heightRangeAdapter: JsonAdapter<HeightRangeDto?> =
      moshi.adapter(HeightRangeDto::class.java, emptySet(), "heightInCm")

  /**
   * javaObjectType requests the boxed Float, matching the nullable property.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "distanceInKilometers")

  @Volatile
  private var constructorRef: Constructor<UserPreferencesDto>? = null

  /**
   * Consumes exactly one JSON object. Each local starts null, so an absent key leaves its local
   * null and its mask bit set.
   */
  override fun fromJson(reader: JsonReader): UserPreferencesDto = reader.run {
    var wantKids: String? = null
    var hasKids: String? = null
    var pets: List<String>? = null
    var bodyType: List<String>? = null
    var highestEducation: List<String>? = null
    var exercise: List<String>? = null
    var relationshipStatus: List<String>? = null
    var age: AgeRangeDto? = null
    var heightInCm: HeightRangeDto? = null
    var distanceInKilometers: Float? = null
    var genderSeeking: List<String>? = null
    var ethnicities: List<String>? = null
    var marijuanaHabits: List<String>? = null
    var politics: List<String>? = null
    var religions: List<String>? = null
    var sexualRoles: List<String>? = null
    var smokingHabits: List<String>? = null
    // One bit per field; a bit is cleared once that field has been read.
    var mask = -1
    beginObject()
    while (hasNext()) {
      // A key whose value is an explicit JSON null still reaches its branch and clears its bit, so
      // it counts as read. A repeated key overwrites the earlier value.
      when (selectName(options)) {
        0 -> {
          wantKids = stringAdapter.fromJson(this)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          hasKids = stringAdapter.fromJson(this)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          pets = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          bodyType = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          highestEducation = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          exercise = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          relationshipStatus = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          age = ageRangeAdapter.fromJson(this)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          heightInCm = heightRangeAdapter.fromJson(this)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          distanceInKilometers = floatAdapter.fromJson(this)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          genderSeeking = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          ethnicities = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          marijuanaHabits = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 12).inv()
        }
        13 -> {
          politics = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 13).inv()
        }
        14 -> {
          religions = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 14).inv()
        }
        15 -> {
          sexualRoles = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 15).inv()
        }
        16 -> {
          smokingHabits = listOfStringAdapter.fromJson(this)
          mask = mask and (1 shl 16).inv()
        }
        -1 -> { 
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Clearing bits 0 to 16 leaves only bits 17 to 31, which is 0xfffe0000. For example, if the
    // JSON omits only pets, bit 2 stays set, the mask is 0xfffe0004 and the else branch runs.
    if (mask == 0xfffe0000.toInt()) {
      // Every field was read, so the primary constructor is enough.
      UserPreferencesDto(
          wantKids = wantKids,
          hasKids = hasKids,
          pets = pets,
          bodyType = bodyType,
          highestEducation = highestEducation,
          exercise = exercise,
          relationshipStatus = relationshipStatus,
          age = age,
          heightInCm = heightInCm,
          distanceInKilometers = distanceInKilometers,
          genderSeeking = genderSeeking,
          ethnicities = ethnicities,
          marijuanaHabits = marijuanaHabits,
          politics = politics,
          religions = religions,
          sexualRoles = sexualRoles,
          smokingHabits = smokingHabits,
      )
    } else {
      // Missing fields take their defaults through the synthetic constructor, selected by the mask.
      val localConstructor: Constructor<UserPreferencesDto> = constructorRef
          ?: UserPreferencesDto::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              AgeRangeDto::class.java,
              HeightRangeDto::class.java,
              Float::class.javaObjectType,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { constructorRef = it }
      // The arguments must line up with the types given to getDeclaredConstructor. They are the
      // seventeen values in property order, then the mask and then null for the marker parameter.
      // Values whose bit is still set are passed as null here and replaced by the constructor's
      // defaults.
      localConstructor.newInstance(
          wantKids,
          hasKids,
          pets,
          bodyType,
          highestEducation,
          exercise,
          relationshipStatus,
          age,
          heightInCm,
          distanceInKilometers,
          genderSeeking,
          ethnicities,
          marijuanaHabits,
          politics,
          religions,
          sexualRoles,
          smokingHabits,
          mask,
          null,
      )
    }
  }

  /**
   * A null DTO is rejected with NullPointerException rather than written as JSON null. Wrapping
   * this adapter with nullSafe() handles that case before this method runs.
   */
  override fun toJson(writer: JsonWriter, value_: UserPreferencesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call is followed by exactly one value write, in the same order as the options
    // list. Properties that are null still go through their nested adapter.
    writer.run {
      beginObject()
      name("wantKids")
      stringAdapter.toJson(writer, value_.wantKids)
      name("hasKids")
      stringAdapter.toJson(writer, value_.hasKids)
      name("pets")
      listOfStringAdapter.toJson(writer, value_.pets)
      name("bodyType")
      listOfStringAdapter.toJson(writer, value_.bodyType)
      name("highestEducation")
      listOfStringAdapter.toJson(writer, value_.highestEducation)
      name("exercise")
      listOfStringAdapter.toJson(writer, value_.exercise)
      name("relationshipStatus")
      listOfStringAdapter.toJson(writer, value_.relationshipStatus)
      name("age")
      ageRangeAdapter.toJson(writer, value_.age)
      name("heightInCm")
      heightRangeAdapter.toJson(writer, value_.heightInCm)
      name("distanceInKilometers")
      floatAdapter.toJson(writer, value_.distanceInKilometers)
      name("genderSeeking")
      listOfStringAdapter.toJson(writer, value_.genderSeeking)
      name("ethnicities")
      listOfStringAdapter.toJson(writer, value_.ethnicities)
      name("marijuanaHabits")
      listOfStringAdapter.toJson(writer, value_.marijuanaHabits)
      name("politics")
      listOfStringAdapter.toJson(writer, value_.politics)
      name("religions")
      listOfStringAdapter.toJson(writer, value_.religions)
      name("sexualRoles")
      listOfStringAdapter.toJson(writer, value_.sexualRoles)
      name("smokingHabits")
      listOfStringAdapter.toJson(writer, value_.smokingHabits)
      endObject()
    }
  }

  /**
   * Produces GeneratedJsonAdapter(UserPreferencesDto); 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserPreferencesDto").append(')')
  }
}
