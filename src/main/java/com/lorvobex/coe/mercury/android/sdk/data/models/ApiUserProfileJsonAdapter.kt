/*
 * Maps ApiUserProfile to and from a flat JSON object of 38 snake_case keys using Moshi. fromJson
 * reads each known key into a nullable local with one of the shared adapters and skips unknown
 * keys. It records which keys appeared by clearing bits in two Int masks. When every key was
 * present, the primary constructor is called; otherwise a reflectively found constructor gets the
 * masks so absent fields take their declared defaults, and that constructor is cached in
 * constructorRef. toJson writes all 38 keys in the same order as options.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ApiUserProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserProfile>() {
    /**
     * Returns a fixed label naming the model; nothing else in the adapter uses it.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiUserProfile").append(')')
    }

    /**
     * The position of each name is both the index selectName returns and the mask bit that key
     * owns: indices 0 to 31 map to bits 0 to 31 of mask0, and 32 to 37 map to bits 0 to 5 of
     * mask1. Reordering this list therefore means renumbering the when branches and their masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday", "is_payer", "incoming_like_rate",
        "outgoing_like_rate", "gender_reductives", "photos", "first_name", "last_name", "bio", "height_in_cm",
        "gender_presentations", "ethnicities", "work", "interests", "politics", "religions", "looking_for",
        "education", "has_kids", "wants_kids", "job_title", "job_company", "relationship_status",
        "relationship_types", "sexual_roles", "astrological_sign", "highest_education", "drinking", "intents",
        "smoking", "marijuana", "body_type", "pets", "exercise", "languages_spoken", "coordinates", "preferences", "user_experiments")

    /**
     * One String adapter serves every string field, not just birthday; the last argument is only a
     * name passed to Moshi for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "birthday")

    /**
     * Asking for the boxed Boolean type lets Moshi's standard adapter return null for a JSON null
     * instead of failing as a primitive would.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
        emptySet(), "isPayer")

    /**
     * The boxed Double type lets a JSON null map to null; incoming_like_rate and
     * outgoing_like_rate share this adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(),
        "incomingLikeRate")

    /**
     * Types.newParameterizedType builds List<String> so the element type survives erasure; this
     * one adapter reads and writes every List<String> field.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "genderReductives")

    private val listOfPhotoAdapter: JsonAdapter<List<Photo>> = moshi.adapter<List<Photo>>(Types.newParameterizedType(List::class.java,
        Photo::class.java), emptySet(), "photos")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaObjectType, emptySet(),
        "heightInCm")

    /**
     * Nested objects are handed to whatever adapters Moshi holds for Coordinates, Preferences,
     * Photo and UserExperiment, so their shape is checked there, not here.
     */
    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter<Coordinates>(Coordinates::class.java,
        emptySet(), "coordinates")

    private val preferencesAdapter: JsonAdapter<Preferences> = moshi.adapter<Preferences>(Preferences::class.java,
        emptySet(), "preferences")

    private val listOfUserExperimentAdapter: JsonAdapter<List<UserExperiment>> =
            moshi.adapter<List<UserExperiment>>(Types.newParameterizedType(List::class.java,
            UserExperiment::class.java), emptySet(), "userExperiments")

    @Volatile
    private var constructorRef: Constructor<ApiUserProfile>? = null

    /**
     * Consumes exactly one JSON object, so the reader must be positioned at its opening brace or
     * beginObject throws.
     */
    override fun fromJson(reader: JsonReader): ApiUserProfile {
        // Every field starts null and stays null whether its key is absent or its value is JSON
        // null; only the masks tell those two cases apart.
        var birthday: String? = null
        var isPayer: Boolean? = null
        var incomingLikeRate: Double? = null
        var outgoingLikeRate: Double? = null
        var genderReductives: List<String>? = null
        var photos: List<Photo>? = null
        var firstName: String? = null
        var lastName: String? = null
        var bio: String? = null
        var heightInCm: Float? = null
        var genderPresentations: List<String>? = null
        var ethnicities: List<String>? = null
        var work: String? = null
        var interests: List<String>? = null
        var politics: String? = null
        var religions: List<String>? = null
        var lookingFor: String? = null
        var education: String? = null
        var hasKids: String? = null
        var wantsKids: String? = null
        var jobTitle: String? = null
        var jobCompany: String? = null
        var relationshipStatus: String? = null
        var relationshipTypes: List<String>? = null
        var sexualRoles: List<String>? = null
        var astrologicalSign: String? = null
        var highestEducation: String? = null
        var drinking: String? = null
        var intents: List<String>? = null
        var smoking: String? = null
        var marijuana: String? = null
        var bodyType: String? = null
        var pets: List<String>? = null
        var exercise: String? = null
        var languagesSpoken: List<String>? = null
        var coordinates: Coordinates? = null
        var preferences: Preferences? = null
        var userExperiments: List<UserExperiment>? = null
        // Both masks start at -1, with all bits set; a bit still set at the end means that key
        // never appeared and the field's default should apply.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        // A repeated key is read again and overwrites the earlier value, and its mask bit is
        // simply cleared a second time.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // No field here rejects null: the value may be null while the bit is still
                    // cleared, so an explicit JSON null overrides the field's default.
                    birthday = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffe
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    isPayer = booleanAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffd
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    incomingLikeRate = doubleAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffb
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    outgoingLikeRate = doubleAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffff7
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    genderReductives = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffffef
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    photos = listOfPhotoAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffffdf
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffffbf
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    lastName = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffff7f
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    bio = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffeff
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    heightInCm = floatAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffdff
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    genderPresentations = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffbff
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    ethnicities = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffff7ff
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    work = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffefff
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    interests = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffdfff
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    politics = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffbfff
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    religions = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffff7fff
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    lookingFor = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffeffff
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    education = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffdffff
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    hasKids = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffbffff
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    wantsKids = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfff7ffff
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    jobTitle = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffefffff
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    jobCompany = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffdfffff
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    relationshipStatus = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xffbfffff
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    relationshipTypes = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xff7fffff
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    sexualRoles = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfeffffff
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }

                25 -> {
                    astrologicalSign = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfdffffff
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }

                26 -> {
                    highestEducation = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfbffffff
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }

                27 -> {
                    drinking = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xf7ffffff
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }

                28 -> {
                    intents = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xefffffff
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }

                29 -> {
                    smoking = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xdfffffff
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }

                30 -> {
                    marijuana = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xbfffffff
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }

                // Bit 31 is the sign bit, so its mask 0x7FFFFFFF already fits in an Int and needs
                // no toInt(). The other masks above exceed Int.MAX_VALUE as literals and must be
                // converted.
                31 -> {
                    bodyType = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0x7fffffff
                    mask0 = mask0 and 0x7FFFFFFF
                }

                // From index 32 the bits live in mask1, starting again at bit 0; e.g. pets clears
                // bit 0, which takes mask1 from -1 to -2.
                32 -> {
                    pets = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffe
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                33 -> {
                    exercise = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffd
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                34 -> {
                    languagesSpoken = listOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffffb
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                35 -> {
                    coordinates = coordinatesAdapter.fromJson(reader)
                    // $mask = $mask and 0xfffffff7
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                36 -> {
                    preferences = preferencesAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffffef
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }

                // user_experiments is the last key and owns bit 5 of mask1; a new key would take
                // bit 6 and change the -64 check below.
                37 -> {
                    userExperiments = listOfUserExperimentAdapter.fromJson(reader)
                    // $mask = $mask and 0xffffffdf
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }

                -1 -> {
                    // Unknown key, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched name and skipValue
                    // consumes its whole value, including nested arrays or objects, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any construction, so the reader ends positioned
        // just after this object.
        reader.endObject()
        // mask0 == 0 means bits 0 to 31 are all cleared, and mask1 == -64 (0xFFFFFFC0) means bits
        // 0 to 5 are cleared, so all 38 keys were seen and no default is needed. E.g. a payload
        // with only bio and pets ends with mask0 at -257 and mask1 at -2, which fails this check
        // and falls through to the reflective path.
        if (mask0 == 0 && mask1 == -64) {
            return ApiUserProfile(
                birthday = birthday,
                isPayer = isPayer,
                incomingLikeRate = incomingLikeRate,
                outgoingLikeRate = outgoingLikeRate,
                genderReductives = genderReductives,
                photos = photos,
                firstName = firstName,
                lastName = lastName,
                bio = bio,
                heightInCm = heightInCm,
                genderPresentations = genderPresentations,
                ethnicities = ethnicities,
                work = work,
                interests = interests,
                politics = politics,
                religions = religions,
                lookingFor = lookingFor,
                education = education,
                hasKids = hasKids,
                wantsKids = wantsKids,
                jobTitle = jobTitle,
                jobCompany = jobCompany,
                relationshipStatus = relationshipStatus,
                relationshipTypes = relationshipTypes,
                sexualRoles = sexualRoles,
                astrologicalSign = astrologicalSign,
                highestEducation = highestEducation,
                drinking = drinking,
                intents = intents,
                smoking = smoking,
                marijuana = marijuana,
                bodyType = bodyType,
                pets = pets,
                exercise = exercise,
                languagesSpoken = languagesSpoken,
                coordinates = coordinates,
                preferences = preferences,
                userExperiments = userExperiments
            )
        }

        // The parameter list is the 38 field types in constructor order, then two Int masks, then
        // the marker type; List is raw because generic types are erased at runtime. A type
        // mismatch makes getDeclaredConstructor throw NoSuchMethodException, while swapping two
        // fields of the same type would silently assign values to the wrong fields.
        val localConstructor = constructorRef
            ?: ApiUserProfile::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType,
                List::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
                Float::class.javaObjectType, List::class.java, List::class.java, String::class.java,
                List::class.java,
                String::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
                List::class.java, Coordinates::class.java, Preferences::class.java, List::class.java,
                Integer.TYPE,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Stored after the first lookup so later partial payloads skip the reflective
                // search.
                constructorRef = it
            }
        // Arguments follow the lookup order. mask0 and mask1 tell the constructor which parameters
        // take defaults, and the trailing null fills the marker slot. Exceptions thrown inside the
        // constructor arrive wrapped in InvocationTargetException, as with any reflective call.
        return localConstructor.newInstance(
            birthday,
            isPayer,
            incomingLikeRate,
            outgoingLikeRate,
            genderReductives,
            photos,
            firstName,
            lastName,
            bio,
            heightInCm,
            genderPresentations,
            ethnicities,
            work,
            interests,
            politics,
            religions,
            lookingFor,
            education,
            hasKids,
            wantsKids,
            jobTitle,
            jobCompany,
            relationshipStatus,
            relationshipTypes,
            sexualRoles,
            astrologicalSign,
            highestEducation,
            drinking,
            intents,
            smoking,
            marijuana,
            bodyType,
            pets,
            exercise,
            languagesSpoken,
            coordinates,
            preferences,
            userExperiments,
            mask0,
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiUserProfile?) {
        // A null profile is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options. Null fields go through each
        // adapter's null handling, so whether their keys appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("is_payer")
        booleanAdapter.toJson(writer, value_.isPayer)
        writer.name("incoming_like_rate")
        doubleAdapter.toJson(writer, value_.incomingLikeRate)
        writer.name("outgoing_like_rate")
        doubleAdapter.toJson(writer, value_.outgoingLikeRate)
        writer.name("gender_reductives")
        // The shared list adapter writes each List<String> field, mirroring its use in fromJson.
        listOfStringAdapter.toJson(writer, value_.genderReductives)
        writer.name("photos")
        listOfPhotoAdapter.toJson(writer, value_.photos)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("bio")
        stringAdapter.toJson(writer, value_.bio)
        writer.name("height_in_cm")
        floatAdapter.toJson(writer, value_.heightInCm)
        writer.name("gender_presentations")
        listOfStringAdapter.toJson(writer, value_.genderPresentations)
        writer.name("ethnicities")
        listOfStringAdapter.toJson(writer, value_.ethnicities)
        writer.name("work")
        stringAdapter.toJson(writer, value_.work)
        writer.name("interests")
        listOfStringAdapter.toJson(writer, value_.interests)
        writer.name("politics")
        stringAdapter.toJson(writer, value_.politics)
        writer.name("religions")
        listOfStringAdapter.toJson(writer, value_.religions)
        writer.name("looking_for")
        stringAdapter.toJson(writer, value_.lookingFor)
        writer.name("education")
        stringAdapter.toJson(writer, value_.education)
        writer.name("has_kids")
        stringAdapter.toJson(writer, value_.hasKids)
        writer.name("wants_kids")
        stringAdapter.toJson(writer, value_.wantsKids)
        writer.name("job_title")
        stringAdapter.toJson(writer, value_.jobTitle)
        writer.name("job_company")
        stringAdapter.toJson(writer, value_.jobCompany)
        writer.name("relationship_status")
        stringAdapter.toJson(writer, value_.relationshipStatus)
        writer.name("relationship_types")
        listOfStringAdapter.toJson(writer, value_.relationshipTypes)
        writer.name("sexual_roles")
        listOfStringAdapter.toJson(writer, value_.sexualRoles)
        writer.name("astrological_sign")
        stringAdapter.toJson(writer, value_.astrologicalSign)
        writer.name("highest_education")
        stringAdapter.toJson(writer, value_.highestEducation)
        writer.name("drinking")
        stringAdapter.toJson(writer, value_.drinking)
        writer.name("intents")
        listOfStringAdapter.toJson(writer, value_.intents)
        writer.name("smoking")
        stringAdapter.toJson(writer, value_.smoking)
        writer.name("marijuana")
        stringAdapter.toJson(writer, value_.marijuana)
        writer.name("body_type")
        stringAdapter.toJson(writer, value_.bodyType)
        writer.name("pets")
        listOfStringAdapter.toJson(writer, value_.pets)
        writer.name("exercise")
        stringAdapter.toJson(writer, value_.exercise)
        writer.name("languages_spoken")
        listOfStringAdapter.toJson(writer, value_.languagesSpoken)
        writer.name("coordinates")
        // Coordinates, Preferences and the UserExperiment list are written by their own Moshi
        // adapters, so their JSON shape is defined there.
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("preferences")
        preferencesAdapter.toJson(writer, value_.preferences)
        writer.name("user_experiments")
        listOfUserExperimentAdapter.toJson(writer, value_.userExperiments)
        writer.endObject()
    }
}
