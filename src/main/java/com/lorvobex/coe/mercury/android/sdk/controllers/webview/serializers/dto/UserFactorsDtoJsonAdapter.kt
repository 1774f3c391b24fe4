/*
 * Maps a flat JSON object of 46 user attributes to UserFactorsDto and back through Moshi. Each
 * value is read with a shared adapter per value type, and the keys are matched against a fixed
 * options list. For every key it reads, fromJson clears one bit in two int masks, which together
 * hold one bit per property. When every property was present, it calls the constructor with named
 * arguments. Otherwise it passes the masks to Kotlin's default-argument constructor, found once by
 * reflection and cached in constructorRef, so that the constructor fills in defaults for absent
 * keys. toJson writes every key, in the same order as the options.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserFactorsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserFactorsDto>() {
  /**
   * The position of each name here is the value selectName returns and the when branch that
   * handles it. Positions 0 to 31 map to bits of mask0, and 32 to 45 map to bits 0 to 13 of mask1,
   * so reordering this list means renumbering the branches and bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birthday", "genderReductive",
      "preferences", "photos", "popularityScore", "genderPresentation", "education", "firstName",
      "lastName", "bio", "aboutMe", "lookingFor", "registrationDate", "heightInCm",
      "hasActiveSubscription", "coordinates", "impreciseSelectedLocation", "hasKids", "wantsKids",
      "jobTitle", "jobCompany", "pets", "languagesSpoken", "highestEducation", "intent", "interests",
      "relationshipStatus", "childrenDisposition", "relationshipTypes", "astrologicalSign", "bodyType",
      "exercise", "work", "hasConsentedToThirdPartyDataSharing",
      "hasConsentedToTargetedMarketing", "incomingLikeRate", "outgoingLikeRate", "religion",
      "ethnicity", "sexualRole", "politics", "smoking", "marijuana", "drinking", "userExperiments",
      "consents")

  /**
   * One adapter serves every nullable String property; the third argument only names the first
   * property that uses it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "birthday")

  /**
   * Shared by all List<String> properties, from genderReductive through sexualRole.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "genderReductive")

  private val preferencesAdapter: JsonAdapter<UserPreferencesDto?> =
      moshi.adapter(UserPreferencesDto::class.java, emptySet(), "preferences")

  /**
   * Typed as non-null, so a JSON null for photos is rejected in fromJson rather than stored.
   */
  private val photosAdapter: JsonAdapter<List<PhotoDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoDto::class.java), emptySet(),
      "photos")

  /**
   * Uses the boxed Integer type so that a JSON null can become a null popularityScore;
   * floatAdapter and doubleAdapter follow the same pattern.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "popularityScore")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "heightInCm")

  /**
   * Non-null Boolean adapter shared by hasActiveSubscription and both consent flags; a JSON null
   * for any of them throws in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasActiveSubscription")

  private val coordinatesAdapter: JsonAdapter<CoordinatesDto?> =
      moshi.adapter(CoordinatesDto::class.java, emptySet(), "coordinates")

  private val coordinatesListAdapter: JsonAdapter<List<CoordinatesDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoordinatesDto::class.java), emptySet(),
      "impreciseSelectedLocation")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "incomingLikeRate")

  private val userExperimentsAdapter: JsonAdapter<List<UserExperimentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserExperimentDto::class.java), emptySet(),
      "userExperiments")

  private val consentsAdapter: JsonAdapter<List<UserConsentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserConsentDto::class.java), emptySet(),
      "consents")

  /**
   * Holds the synthetic default-argument constructor after its first lookup, so later decodes that
   * lack some keys skip the reflective search.
   */
  @Volatile
  private var constructorRef: Constructor<UserFactorsDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "UserFactorsDto" + ")"

  override fun fromJson(reader: JsonReader): UserFactorsDto {
    var birthday: String? = null
    var genderReductive: List<String>? = null
    var preferences: UserPreferencesDto? = null
    var photos: List<PhotoDto>? = null
    var popularityScore: Int? = null
    var genderPresentation: List<String>? = null
    var education: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var bio: String? = null
    var aboutMe: String? = null
    var lookingFor: String? = null
    var registrationDate: String? = null
    var heightInCm: Float? = null
    // These three Boolean locals start at false only to fill the primitive parameter slots of the
    // reflective constructor. If the key is absent, its mask bit stays set and the constructor
    // substitutes its own default instead of this false.
    var hasActiveSubscription: Boolean? = false
    var coordinates: CoordinatesDto? = null
    var impreciseSelectedLocation: List<CoordinatesDto>? = null
    var hasKids: String? = null
    var wantsKids: String? = null
    var jobTitle: String? = null
    var jobCompany: String? = null
    var pets: List<String>? = null
    var languagesSpoken: List<String>? = null
    var highestEducation: String? = null
    var intent: List<String>? = null
    var interests: List<String>? = null
    var relationshipStatus: String? = null
    var childrenDisposition: List<String>? = null
    var relationshipTypes: List<String>? = null
    var astrologicalSign: String? = null
    var bodyType: String? = null
    var exercise: String? = null
    var work: String? = null
    var hasConsentedToThirdPartyDataSharing: Boolean? = false
    var hasConsentedToTargetedMarketing: Boolean? = false
    var incomingLikeRate: Double? = null
    var outgoingLikeRate: Double? = null
    var religion: List<String>? = null
    var ethnicity: List<String>? = null
    var sexualRole: List<String>? = null
    var politics: String? = null
    var smoking: String? = null
    var marijuana: String? = null
    var drinking: String? = null
    var userExperiments: List<UserExperimentDto>? = null
    var consents: List<UserConsentDto>? = null
    // Every bit starts set, meaning the property was not seen. mask0 covers option indices 0 to
    // 31, and mask1 covers 32 to 45.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    // A key that appears twice is read twice: the later value replaces the earlier one, and its
    // bit simply stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          birthday = stringAdapter.fromJson(reader)
          // Clearing bit n marks option n as present. For example, reading only birthday and
          // photos leaves mask0 at -1 with bits 0 and 3 cleared, which is -10.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          genderReductive = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          preferences = preferencesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // An explicit JSON null throws here, so photos is null after the loop only when the key
          // was absent. In that case bit 3 stays set and the constructor default applies.
          photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
              "photos", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          popularityScore = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          genderPresentation = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          education = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          bio = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          aboutMe = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          lookingFor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          registrationDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          heightInCm = floatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          // The Elvis throw turns a JSON null into a JsonDataException naming the property,
          // instead of leaving the local null.
          hasActiveSubscription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasActiveSubscription", "hasActiveSubscription", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          coordinates = coordinatesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          impreciseSelectedLocation = coordinatesListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          hasKids = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          wantsKids = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          jobTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          jobCompany = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          pets = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          languagesSpoken = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          highestEducation = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          intent = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          interests = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          relationshipStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          childrenDisposition = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          relationshipTypes = stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          astrologicalSign = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          bodyType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          exercise = stringAdapter.fromJson(reader)
          // 1 shl 31 is Int.MIN_VALUE, so this clears the sign bit. Once all 32 low options are
          // read, mask0 ends at exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          work = stringAdapter.fromJson(reader)
          // Option 32 starts the second mask at bit 0, so for every branch from here on the bit
          // number is the option index minus 32.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          hasConsentedToThirdPartyDataSharing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasConsentedToThirdPartyDataSharing", "hasConsentedToThirdPartyDataSharing", reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          hasConsentedToTargetedMarketing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasConsentedToTargetedMarketing", "hasConsentedToTargetedMarketing", reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          incomingLikeRate = doubleAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          outgoingLikeRate = doubleAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          religion = stringListAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          ethnicity = stringListAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          sexualRole = stringListAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          politics = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          smoking = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          marijuana = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          drinking = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          userExperiments = userExperimentsAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          consents = consentsAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        -1 -> {
          // Keys not in options are consumed along with their values, so unknown fields are
          // ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16384 is -1 with the low 14 bits cleared. Together with mask0 == 0, this means all 46 keys
    // were seen, so every local holds a decoded value, and the !! and the cast cannot fail.
    if (mask0 == 0 && mask1 == -16384) {
      // All parameters with defaults are set, invoke the constructor directly
      // The non-null cast throws if `photos` is null.
      @Suppress("UNCHECKED_CAST")
      return UserFactorsDto(
          birthday = birthday,
          genderReductive = genderReductive,
          preferences = preferences,
          photos = photos as List<PhotoDto>,
          popularityScore = popularityScore,
          genderPresentation = genderPresentation,
          education = education,
          firstName = firstName,
          lastName = lastName,
          bio = bio,
          aboutMe = aboutMe,
          lookingFor = lookingFor,
          registrationDate = registrationDate,
          heightInCm = heightInCm,
          hasActiveSubscription = hasActiveSubscription!!,
          coordinates = coordinates,
          impreciseSelectedLocation = impreciseSelectedLocation,
          hasKids = hasKids,
          wantsKids = wantsKids,
          jobTitle = jobTitle,
          jobCompany = jobCompany,
          pets = pets,
          languagesSpoken = languagesSpoken,
          highestEducation = highestEducation,
          intent = intent,
          interests = interests,
          relationshipStatus = relationshipStatus,
          childrenDisposition = childrenDisposition,
          relationshipTypes = relationshipTypes,
          astrologicalSign = astrologicalSign,
          bodyType = bodyType,
          exercise = exercise,
          work = work,
          hasConsentedToThirdPartyDataSharing = hasConsentedToThirdPartyDataSharing!!,
          hasConsentedToTargetedMarketing = hasConsentedToTargetedMarketing!!,
          incomingLikeRate = incomingLikeRate,
          outgoingLikeRate = outgoingLikeRate,
          religion = religion,
          ethnicity = ethnicity,
          sexualRole = sexualRole,
          politics = politics,
          smoking = smoking,
          marijuana = marijuana,
          drinking = drinking,
          userExperiments = userExperiments,
          consents = consents
      )
    }
    // Copying the volatile field into a local gives one read for both the null check and the call.
    val localConstructor: Constructor<UserFactorsDto>? = constructorRef
    return if (localConstructor == null) {
      // Lazily fetch the reflective constructor once and cache it.
      val constructor = UserFactorsDto::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, UserPreferencesDto::class.java, List::class.java, Int::class.javaObjectType,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Float::class.javaObjectType, Boolean::class.javaPrimitiveType, CoordinatesDto::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, String::class.java, List::class.java,
          List::class.java, String::class.java, List::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Double::class.javaObjectType, Double::class.javaObjectType,
          List::class.java, List::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Caching happens before the first call, so the lookup is reused even if this newInstance
      // throws.
      constructorRef = constructor
      // Arguments must match the declared parameter types in order: the 46 properties, then mask0
      // and mask1 for the properties with defaults, then null for the DEFAULT_CONSTRUCTOR_MARKER
      // slot. Any InvocationTargetException from newInstance propagates out of fromJson.
      constructor.newInstance(
          birthday,
          genderReductive,
          preferences,
          photos,
          popularityScore,
          genderPresentation,
          education,
          firstName,
          lastName,
          bio,
          aboutMe,
          lookingFor,
          registrationDate,
          heightInCm,
          hasActiveSubscription,
          coordinates,
          impreciseSelectedLocation,
          hasKids,
          wantsKids,
          jobTitle,
          jobCompany,
          pets,
          languagesSpoken,
          highestEducation,
          intent,
          interests,
          relationshipStatus,
          childrenDisposition,
          relationshipTypes,
          astrologicalSign,
          bodyType,
          exercise,
          work,
          hasConsentedToThirdPartyDataSharing,
          hasConsentedToTargetedMarketing,
          incomingLikeRate,
          outgoingLikeRate,
          religion,
          ethnicity,
          sexualRole,
          politics,
          smoking,
          marijuana,
          drinking,
          userExperiments,
          consents,
          mask0,
          mask1,
          null
      )
    } else {
      // Call the cached reflective constructor with the masks of the properties that were set
      localConstructor.newInstance(
          birthday,
          genderReductive,
          preferences,
          photos,
          popularityScore,
          genderPresentation,
          education,
          firstName,
          lastName,
          bio,
          aboutMe,
          lookingFor,
          registrationDate,
          heightInCm,
          hasActiveSubscription,
          coordinates,
          impreciseSelectedLocation,
          hasKids,
          wantsKids,
          jobTitle,
          jobCompany,
          pets,
          languagesSpoken,
          highestEducation,
          intent,
          interests,
          relationshipStatus,
          childrenDisposition,
          relationshipTypes,
          astrologicalSign,
          bodyType,
          exercise,
          work,
          hasConsentedToThirdPartyDataSharing,
          hasConsentedToTargetedMarketing,
          incomingLikeRate,
          outgoingLikeRate,
          religion,
          ethnicity,
          sexualRole,
          politics,
          smoking,
          marijuana,
          drinking,
          userExperiments,
          consents,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Callers that may pass null must use nullSafe(), because this adapter refuses a null value
   * instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UserFactorsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as the options list, whatever its value.
    writer.beginObject()
    writer.name("birthday")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("genderReductive")
    stringListAdapter.toJson(writer, value_.genderReductive)
    writer.name("preferences")
    preferencesAdapter.toJson(writer, value_.preferences)
    writer.name("photos")
    photosAdapter.toJson(writer, value_.photos)
    writer.name("popularityScore")
    integerAdapter.toJson(writer, value_.popularityScore)
    writer.name("genderPresentation")
    stringListAdapter.toJson(writer, value_.genderPresentation)
    writer.name("education")
    stringAdapter.toJson(writer, value_.education)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bio)
    writer.name("aboutMe")
    stringAdapter.toJson(writer, value_.aboutMe)
    writer.name("lookingFor")
    stringAdapter.toJson(writer, value_.lookingFor)
    writer.name("registrationDate")
    stringAdapter.toJson(writer, value_.registrationDate)
    writer.name("heightInCm")
    floatAdapter.toJson(writer, value_.heightInCm)
    writer.name("hasActiveSubscription")
    // The three Boolean properties go through the same non-null adapter used for reading, so they
    // are written as JSON true or false.
    booleanAdapter.toJson(writer, value_.hasActiveSubscription)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.name("impreciseSelectedLocation")
    coordinatesListAdapter.toJson(writer, value_.impreciseSelectedLocation)
    writer.name("hasKids")
    stringAdapter.toJson(writer, value_.hasKids)
    writer.name("wantsKids")
    stringAdapter.toJson(writer, value_.wantsKids)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.name("jobCompany")
    stringAdapter.toJson(writer, value_.jobCompany)
    writer.name("pets")
    stringListAdapter.toJson(writer, value_.pets)
    writer.name("languagesSpoken")
    stringListAdapter.toJson(writer, value_.languagesSpoken)
    writer.name("highestEducation")
    stringAdapter.toJson(writer, value_.highestEducation)
    writer.name("intent")
    stringListAdapter.toJson(writer, value_.intent)
    writer.name("interests")
    stringListAdapter.toJson(writer, value_.interests)
    writer.name("relationshipStatus")
    stringAdapter.toJson(writer, value_.relationshipStatus)
    writer.name("childrenDisposition")
    stringListAdapter.toJson(writer, value_.childrenDisposition)
    writer.name("relationshipTypes")
    stringListAdapter.toJson(writer, value_.relationshipTypes)
    writer.name("astrologicalSign")
    stringAdapter.toJson(writer, value_.astrologicalSign)
    writer.name("bodyType")
    stringAdapter.toJson(writer, value_.bodyType)
    writer.name("exercise")
    stringAdapter.toJson(writer, value_.exercise)
    writer.name("work")
    stringAdapter.toJson(writer, value_.work)
    writer.name("hasConsentedToThirdPartyDataSharing")
    booleanAdapter.toJson(writer, value_.hasConsentedToThirdPartyDataSharing)
    writer.name("hasConsentedToTargetedMarketing")
    booleanAdapter.toJson(writer, value_.hasConsentedToTargetedMarketing)
    writer.name("incomingLikeRate")
    doubleAdapter.toJson(writer, value_.incomingLikeRate)
    writer.name("outgoingLikeRate")
    doubleAdapter.toJson(writer, value_.outgoingLikeRate)
    writer.name("religion")
    stringListAdapter.toJson(writer, value_.religion)
    writer.name("ethnicity")
    stringListAdapter.toJson(writer, value_.ethnicity)
    writer.name("sexualRole")
    stringListAdapter.toJson(writer, value_.sexualRole)
    writer.name("politics")
    stringAdapter.toJson(writer, value_.politics)
    writer.name("smoking")
    stringAdapter.toJson(writer, value_.smoking)
    writer.name("marijuana")
    stringAdapter.toJson(writer, value_.marijuana)
    writer.name("drinking")
    stringAdapter.toJson(writer, value_.drinking)
    writer.name("userExperiments")
    userExperimentsAdapter.toJson(writer, value_.userExperiments)
    writer.name("consents")
    consentsAdapter.toJson(writer, value_.consents)
    // Closes the object opened above. Writing nothing after the last value keeps the writer's
    // nesting balanced for the caller.
    writer.endObject()
  }
}
