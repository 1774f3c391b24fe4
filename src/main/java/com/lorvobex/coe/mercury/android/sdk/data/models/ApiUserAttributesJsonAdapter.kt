/*
 * Converts ApiUserAttributes to and from a JSON object with snake_case keys, using one Moshi
 * adapter per value type obtained when the adapter is built. fromJson reads keys in any order into
 * local variables and records in two bitmasks which defaulted properties appeared. It then builds
 * the object either through the primary constructor, when every such property appeared, or through
 * the Kotlin defaults constructor found by reflection and cached. culture_info is the one property
 * with no mask bit, and a null or missing value for it throws. toJson writes all 39 properties in
 * a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * The Moshi instance must supply adapters for every property type used here, including
 * ApiPlatform, Coordinates, OffsetDateTime, Photo, ApiUserConsent and UserPreferences; a failed
 * lookup throws while this class is being constructed.
 */
internal class ApiUserAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserAttributes>() {

    /**
     * Each name's position is the index selectName returns, so this order must match the branch
     * numbers in fromJson and the mask bit each branch clears. For example, platform is index 2
     * and clears 0x4 in mask0, and push_notification_status is index 32 and clears 0x1 in mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "culture_info",
        "birthday",
        "platform",
        "device",
        "os_version",
        "first_name",
        "last_name",
        "bio",
        "height_in_cm",
        "coordinates",
        "registration_date",
        "astrological_sign",
        "looking_for",
        "education",
        "work",
        "has_kids",
        "wants_kids",
        "job_title",
        "job_company",
        "relationship_status",
        "relationship_types",
        "education_level",
        "body_type",
        "exercise",
        "pet_types",
        "gender_reductives",
        "gender_presentations",
        "relationship_intents",
        "languages_spoken",
        "interests",
        "incoming_like_rate",
        "outgoing_like_rate",
        "push_notification_status",
        "photos",
        "has_consented_to_third_party_data_sharing",
        "has_consented_to_targeted_marketing",
        "has_active_subscription",
        "consents",
        "preferences"
    )

    /**
     * Used only for culture_info; a JSON null read through it is turned into an error in fromJson
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cultureInfo")

    /**
     * Shared by every optional string property, though the lookup names birthday; the third
     * argument only names a property for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthday")

    private val platformAdapter: JsonAdapter<ApiPlatform?> =
        moshi.adapter(ApiPlatform::class.java, emptySet(), "platform")

    /**
     * The boxed Float type lets a missing or null height be held as null.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "heightInCm")

    private val coordinatesAdapter: JsonAdapter<Coordinates?> =
        moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "registrationDate")

    /**
     * Serves all seven string-list properties, from relationship_types to interests; the list
     * itself may be null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "relationshipTypes"
        )

    /**
     * Shared by incoming_like_rate and outgoing_like_rate, using the boxed Double so null is
     * allowed.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "incomingLikeRate")

    private val apiPushStatusAdapter: JsonAdapter<ApiPushStatus?> =
        moshi.adapter(ApiPushStatus::class.java, emptySet(), "pushNotificationStatus")

    private val listOfPhotoAdapter: JsonAdapter<List<Photo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Photo::class.java
            ),
            emptySet(),
            "photos"
        )

    /**
     * Shared by the three boolean properties; the boxed type lets each be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasConsentedToThirdPartyDataSharing"
        )

    private val listOfApiUserConsentAdapter: JsonAdapter<List<ApiUserConsent>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiUserConsent::class.java
            ),
            emptySet(),
            "consents"
        )

    private val nullableUserPreferencesAdapter: JsonAdapter<UserPreferences?> =
        moshi.adapter(UserPreferences::class.java, emptySet(), "preferences")

    @Volatile
    private var cachedConstructor: Constructor<ApiUserAttributes>? = null

    /**
     * Expects the reader to be positioned at a JSON object. Unknown keys are skipped and a
     * repeated key keeps its last value. A JSON null for an optional property still counts as
     * present, so null is passed instead of the class default.
     */
    override fun fromJson(reader: JsonReader): ApiUserAttributes {
        // Every local starts as null, so an absent key and an explicit JSON null hold the same
        // value here; only the masks tell them apart.
        var cultureInfo: String? = null
        var birthday: String? = null
        var platform: ApiPlatform? = null
        var device: String? = null
        var osVersion: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var bio: String? = null
        var heightInCm: Float? = null
        var coordinates: Coordinates? = null
        var registrationDate: OffsetDateTime? = null
        var astrologicalSign: String? = null
        var lookingFor: String? = null
        var education: String? = null
        var work: String? = null
        var hasKids: String? = null
        var wantsKids: String? = null
        var jobTitle: String? = null
        var jobCompany: String? = null
        var relationshipStatus: String? = null
        var relationshipTypes: List<String>? = null
        var educationLevel: String? = null
        var bodyType: String? = null
        var exercise: String? = null
        var petTypes: List<String>? = null
        var genderReductives: List<String>? = null
        var genderPresentations: List<String>? = null
        var relationshipIntents: List<String>? = null
        var languagesSpoken: List<String>? = null
        var interests: List<String>? = null
        var incomingLikeRate: Double? = null
        var outgoingLikeRate: Double? = null
        var pushNotificationStatus: ApiPushStatus? = null
        var photos: List<Photo>? = null
        var hasConsentedToThirdPartyDataSharing: Boolean? = null
        var hasConsentedToTargetedMarketing: Boolean? = null
        var hasActiveSubscription: Boolean? = null
        var consents: List<ApiUserConsent>? = null
        var preferences: UserPreferences? = null
        // Both masks start with every bit set, meaning use the default, and each present key
        // clears its bit. mask0 covers constructor parameters 0 to 31 and mask1 covers parameters
        // 32 to 38, matching the defaults constructor's one bit per parameter, 32 per int.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        // Reads one name-value pair per pass until the object has no more names.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // culture_info has no default, so it clears no mask bit; an explicit null stops
                // parsing here with an error naming both the property and the JSON key.
                0 -> {
                    cultureInfo = stringAdapter.fromJson(reader)
                    if (cultureInfo == null) {
                        throw Util.unexpectedNull("cultureInfo", "culture_info", reader)
                    }
                }
                // birthday is parameter 1, so it clears bit 1; bit 0 of mask0 belongs to
                // cultureInfo and is never cleared.
                1 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    platform = platformAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    device = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    osVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // A JSON number is read as a boxed Float; a JSON null still clears the bit, so
                    // the null is kept rather than the default.
                    heightInCm = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // Nested objects are handed to their own adapters, which consume the whole
                    // value before the loop moves on.
                    coordinates = coordinatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    registrationDate = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    astrologicalSign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    lookingFor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    education = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    work = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    hasKids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    wantsKids = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    jobTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    jobCompany = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    relationshipStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    // The same list adapter is reused for the six later string-list branches, each
                    // with its own bit.
                    relationshipTypes = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    educationLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    bodyType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    exercise = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    petTypes = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    genderReductives = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    genderPresentations = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    relationshipIntents = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    languagesSpoken = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    interests = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    // Bit 30 of mask0; the next branch uses bit 31, the last bit that fits in one
                    // int.
                    incomingLikeRate = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    outgoingLikeRate = doubleAdapter.fromJson(reader)
                    // 0x80000000 is a Long literal in Kotlin, so toInt() is needed to get the sign
                    // bit, bit 31, for parameter 31.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    // Parameter 32 is the first to overflow mask0, so it starts mask1 at bit 0.
                    pushNotificationStatus = apiPushStatusAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    // A list of nested Photo objects, each read by the Photo adapter.
                    photos = listOfPhotoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    hasConsentedToThirdPartyDataSharing = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    hasConsentedToTargetedMarketing = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                36 -> {
                    hasActiveSubscription = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    consents = listOfApiUserConsentAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    // preferences is parameter 38, the last one, and clears bit 6 of mask1.
                    preferences = nullableUserPreferencesAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                -1 -> {
                    // The name was not in the options list, so both the name and its whole value,
                    // including any nested structure, are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with all 39 keys present, mask0 has bits 1 to 31 cleared and keeps bit 0,
        // giving 0x1, and mask1 has bits 0 to 6 cleared, giving 0xffffff80. If only culture_info
        // and birthday are present, mask0 is 0xfffffffd and the defaults path is taken.
        if (mask0 == 0x1 && mask1 == 0xffffff80.toInt()) {
            // Every defaulted property was present, so the primary constructor can be used.
            if (cultureInfo == null) {
                // Reached only when culture_info was absent, because an explicit null already
                // threw while reading.
                throw Util.missingProperty("cultureInfo", "culture_info", reader)
            }

            return ApiUserAttributes(
                cultureInfo = cultureInfo,
                birthday = birthday,
                platform = platform,
                device = device,
                osVersion = osVersion,
                firstName = firstName,
                lastName = lastName,
                bio = bio,
                heightInCm = heightInCm,
                coordinates = coordinates,
                registrationDate = registrationDate,
                astrologicalSign = astrologicalSign,
                lookingFor = lookingFor,
                education = education,
                work = work,
                hasKids = hasKids,
                wantsKids = wantsKids,
                jobTitle = jobTitle,
                jobCompany = jobCompany,
                relationshipStatus = relationshipStatus,
                relationshipTypes = relationshipTypes,
                educationLevel = educationLevel,
                bodyType = bodyType,
                exercise = exercise,
                petTypes = petTypes,
                genderReductives = genderReductives,
                genderPresentations = genderPresentations,
                relationshipIntents = relationshipIntents,
                languagesSpoken = languagesSpoken,
                interests = interests,
                incomingLikeRate = incomingLikeRate,
                outgoingLikeRate = outgoingLikeRate,
                pushNotificationStatus = pushNotificationStatus,
                photos = photos,
                hasConsentedToThirdPartyDataSharing = hasConsentedToThirdPartyDataSharing,
                hasConsentedToTargetedMarketing = hasConsentedToTargetedMarketing,
                hasActiveSubscription = hasActiveSubscription,
                consents = consents,
                preferences = preferences
            )
        } else {
            // Absent properties are filled in by the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var constructor = this.cachedConstructor
            if (constructor == null) {
                // The parameter types must list the 39 properties in constructor order, followed
                // by one int per mask and the marker type; any mismatch makes
                // getDeclaredConstructor throw NoSuchMethodException.
                constructor = ApiUserAttributes::class.java.getDeclaredConstructor(
                    String::class.java, // cultureInfo
                    String::class.java, // birthday
                    ApiPlatform::class.java, // platform
                    String::class.java, // device
                    String::class.java, // osVersion
                    String::class.java, // firstName
                    String::class.java, // lastName
                    String::class.java, // bio
                    Float::class.javaObjectType, // heightInCm
                    Coordinates::class.java, // coordinates
                    OffsetDateTime::class.java, // registrationDate
                    String::class.java, // astrologicalSign
                    String::class.java, // lookingFor
                    String::class.java, // education
                    String::class.java, // work
                    String::class.java, // hasKids
                    String::class.java, // wantsKids
                    String::class.java, // jobTitle
                    String::class.java, // jobCompany
                    String::class.java, // relationshipStatus
                    List::class.java, // relationshipTypes
                    String::class.java, // educationLevel
                    String::class.java, // bodyType
                    String::class.java, // exercise
                    List::class.java, // petTypes
                    List::class.java, // genderReductives
                    List::class.java, // genderPresentations
                    List::class.java, // relationshipIntents
                    List::class.java, // languagesSpoken
                    List::class.java, // interests
                    Double::class.javaObjectType, // incomingLikeRate
                    Double::class.javaObjectType, // outgoingLikeRate
                    ApiPushStatus::class.java, // pushNotificationStatus
                    List::class.java, // photos
                    Boolean::class.javaObjectType, // hasConsentedToThirdPartyDataSharing
                    Boolean::class.javaObjectType, // hasConsentedToTargetedMarketing
                    Boolean::class.javaObjectType, // hasActiveSubscription
                    List::class.java, // consents
                    UserPreferences::class.java, // preferences
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored so that later calls skip the reflection lookup.
                cachedConstructor = constructor
            }
            // Checked after the lookup and before construction, so a missing culture_info still
            // leaves the constructor cached.
            if (cultureInfo == null) {
                throw Util.missingProperty("cultureInfo", "culture_info", reader)
            }
            // Each set bit tells the constructor to replace that argument with the class default,
            // so the nulls passed for absent properties are ignored. Bit 0 of mask0 stays set for
            // cultureInfo, but its value is always given. The final null fills the marker slot.
            return constructor.newInstance(
                cultureInfo, // 1
                birthday, // 2
                platform, // 3
                device, // 4
                osVersion, // 5
                firstName, // 6
                lastName, // 7
                bio, // 8
                heightInCm, // 9
                coordinates, // 10
                registrationDate, // 11
                astrologicalSign, // 12
                lookingFor, // 13
                education, // 14
                work, // 15
                hasKids, // 16
                wantsKids, // 17
                jobTitle, // 18
                jobCompany, // 19
                relationshipStatus, // 20
                relationshipTypes, // 21
                educationLevel, // 22
                bodyType, // 23
                exercise, // 24
                petTypes, // 25
                genderReductives, // 26
                genderPresentations, // 27
                relationshipIntents, // 28
                languagesSpoken, // 29
                interests, // 30
                incomingLikeRate, // 31
                outgoingLikeRate, // 32
                pushNotificationStatus, // 33
                photos, // 34
                hasConsentedToThirdPartyDataSharing, // 35
                hasConsentedToTargetedMarketing, // 36
                hasActiveSubscription, // 37
                consents, // 38
                preferences, // 39
                mask0, // 40
                mask1, // 41
                null // 42
            )
        }
    }

    /**
     * Writes every property in the same order as the options list, passing null-valued ones to
     * their adapters as well.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ApiUserAttributes?
    ) {
        // Only a non-null object is accepted; nullable values need a null-safe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("culture_info")
        // cultureInfo is non-null on the class, so the plain string adapter is used.
        stringAdapter.toJson(writer, value_.cultureInfo)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value_.device)
        writer.name("os_version")
        nullableStringAdapter.toJson(writer, value_.osVersion)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value_.bio)
        writer.name("height_in_cm")
        // Written through the boxed Float adapter, which also handles a null height.
        floatAdapter.toJson(writer, value_.heightInCm)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("registration_date")
        // Written through the OffsetDateTime adapter that the Moshi instance supplied at
        // construction.
        offsetDateTimeAdapter.toJson(writer, value_.registrationDate)
        writer.name("astrological_sign")
        nullableStringAdapter.toJson(writer, value_.astrologicalSign)
        writer.name("looking_for")
        nullableStringAdapter.toJson(writer, value_.lookingFor)
        writer.name("education")
        nullableStringAdapter.toJson(writer, value_.education)
        writer.name("work")
        nullableStringAdapter.toJson(writer, value_.work)
        writer.name("has_kids")
        nullableStringAdapter.toJson(writer, value_.hasKids)
        writer.name("wants_kids")
        nullableStringAdapter.toJson(writer, value_.wantsKids)
        writer.name("job_title")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("job_company")
        nullableStringAdapter.toJson(writer, value_.jobCompany)
        writer.name("relationship_status")
        nullableStringAdapter.toJson(writer, value_.relationshipStatus)
        writer.name("relationship_types")
        // The string-list adapter writes each list as a JSON array of strings.
        nullableListOfNullableStringAdapter.toJson(writer, value_.relationshipTypes)
        writer.name("education_level")
        nullableStringAdapter.toJson(writer, value_.educationLevel)
        writer.name("body_type")
        nullableStringAdapter.toJson(writer, value_.bodyType)
        writer.name("exercise")
        nullableStringAdapter.toJson(writer, value_.exercise)
        writer.name("pet_types")
        nullableListOfNullableStringAdapter.toJson(writer, value_.petTypes)
        writer.name("gender_reductives")
        nullableListOfNullableStringAdapter.toJson(writer, value_.genderReductives)
        writer.name("gender_presentations")
        nullableListOfNullableStringAdapter.toJson(writer, value_.genderPresentations)
        writer.name("relationship_intents")
        nullableListOfNullableStringAdapter.toJson(writer, value_.relationshipIntents)
        writer.name("languages_spoken")
        nullableListOfNullableStringAdapter.toJson(writer, value_.languagesSpoken)
        writer.name("interests")
        nullableListOfNullableStringAdapter.toJson(writer, value_.interests)
        writer.name("incoming_like_rate")
        doubleAdapter.toJson(writer, value_.incomingLikeRate)
        writer.name("outgoing_like_rate")
        doubleAdapter.toJson(writer, value_.outgoingLikeRate)
        writer.name("push_notification_status")
        // Enum-like values are written by the adapters supplied for ApiPushStatus and, above,
        // ApiPlatform.
        apiPushStatusAdapter.toJson(writer, value_.pushNotificationStatus)
        writer.name("photos")
        // Each photo is written as a nested object by the Photo adapter.
        listOfPhotoAdapter.toJson(writer, value_.photos)
        writer.name("has_consented_to_third_party_data_sharing")
        booleanAdapter.toJson(writer, value_.hasConsentedToThirdPartyDataSharing)
        writer.name("has_consented_to_targeted_marketing")
        booleanAdapter.toJson(writer, value_.hasConsentedToTargetedMarketing)
        writer.name("has_active_subscription")
        booleanAdapter.toJson(writer, value_.hasActiveSubscription)
        writer.name("consents")
        // Each consent is written as a nested object by the ApiUserConsent adapter.
        listOfApiUserConsentAdapter.toJson(writer, value_.consents)
        writer.name("preferences")
        nullableUserPreferencesAdapter.toJson(writer, value_.preferences)
        // Closes the object opened at the start of toJson; all 39 names are written before it.
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 characters of prefix, 17 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ApiUserAttributes").append(')')
    }
}
