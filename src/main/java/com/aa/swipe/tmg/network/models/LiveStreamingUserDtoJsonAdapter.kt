/*
 * Converts LiveStreamingUserDto to and from JSON objects with Moshi, handing each field to a
 * per-type adapter obtained once from the Moshi instance at construction. Reading collects the
 * twelve fields into locals chosen by option index and records in a bit mask which defaulted
 * fields were seen. It then builds the object through the ordinary constructor when all of them
 * were seen, or otherwise through the Kotlin synthetic default-argument constructor, which is
 * found reflectively and cached. Writing emits all twelve fields in a fixed order and rejects a
 * null value.
 */
package com.aa.swipe.tmg.network.models

import com.aa.swipe.onboarding.gender.model.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class LiveStreamingUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveStreamingUserDto>() {
    /**
     * Name order matters: selectName returns the position in this list, and each branch in
     * fromJson is keyed by that position, so reordering here requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gender", "locationLongitude",
        "locationLatitude", "firstName", "seekingGender", "fullImageUrl",
        "thumbnailImageUrl", "age", "city", "state", "country", "aboutMe")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java,
        emptySet(), "gender")

    /**
     * Shared by both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "locationLongitude")

    /**
     * Shared by every string field that must not be null: firstName, both image URLs, city, state
     * and country.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "firstName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "age")

    /**
     * Only aboutMe reads through this adapter, so it is the one string field where a JSON null is
     * accepted instead of raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "aboutMe")

    /**
     * Holds the synthetic constructor after its first reflective lookup; volatile so a reference
     * stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStreamingUserDto>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LiveStreamingUserDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStreamingUserDto {
        var gender: Gender? = null
        var locationLongitude: Double? = null
        var locationLatitude: Double? = null
        var firstName: String? = null
        var seekingGender: Gender? = null
        var fullImageUrl: String? = null
        var thumbnailImageUrl: String? = null
        var age: Int? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var aboutMe: String? = null
        // Starts with all bits set; bit i is cleared when the constructor parameter at position i,
        // one with a default, is read. Bits 0, 4, 8, 9, 10 and 11 belong to gender, seekingGender,
        // city, state, country and aboutMe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed together with its value so the loop can move on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gender = this.genderAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }

                    // The bit is cleared only after the null check, so a cleared bit guarantees a
                    // non-null local for the casts further down.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Fields without a default set no bit: an explicit null fails here, while an
                    // absent key is caught later by missingProperty.
                    locationLongitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationLongitude", "locationLongitude", reader)

                }
                2 -> {
                    locationLatitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationLatitude", "locationLatitude", reader)

                }
                3 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)

                }
                4 -> {
                    seekingGender = this.genderAdapter.fromJson(reader)
                    if (seekingGender == null) {
                        throw Util.unexpectedNull("seekingGender", "seekingGender", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    fullImageUrl = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fullImageUrl", "fullImageUrl", reader)
                }
                6 -> {
                    thumbnailImageUrl = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
                }
                7 -> {
                    age = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                }
                8 -> {
                    // A repeated key overwrites the earlier value; the bit is already clear, so
                    // the mask does not change.
                    city = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    state = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    country = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("country", "country", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // An explicit JSON null still clears the bit, so the object gets null rather
                    // than the default for aboutMe.
                    aboutMe = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present: use the primary constructor.
        if (mask0 == 0xfffff0ee.toInt()) {
             // Example: when all six defaulted keys are present, mask0 ends as 0xfffff0ee and this
             // path needs no reflection; the as casts cannot fail because each bit was cleared
             // only after a non-null read.
             return LiveStreamingUserDto(
                gender = gender as Gender,
                locationLongitude = locationLongitude ?: throw Util.missingProperty("locationLongitude",
                    "locationLongitude", reader),
                locationLatitude = locationLatitude ?: throw Util.missingProperty("locationLatitude",
                    "locationLatitude", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                seekingGender = seekingGender as Gender,
                fullImageUrl = fullImageUrl ?: throw Util.missingProperty("fullImageUrl", "fullImageUrl", reader),
                thumbnailImageUrl = thumbnailImageUrl ?: throw Util.missingProperty("thumbnailImageUrl",
                    "thumbnailImageUrl", reader),
                age = age ?: throw Util.missingProperty("age", "age", reader),
                city = city as String,
                state = state as String,
                country = country as String,
                aboutMe = aboutMe
            )
        }

        // Some defaults are needed: call the synthetic constructor with the presence mask.
        val constructorRef = this.constructorRef ?: LiveStreamingUserDto::class
            .java.getDeclaredConstructor(
                Gender::class.java, java.lang.Double.TYPE, java.lang.Double.TYPE, String::class.java,
                Gender::class.java, String::class.java, String::class.java, Integer.TYPE,
                String::class.java, String::class.java, String::class.java, String::class
                    .java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // The mask tells the synthetic constructor which defaulted parameters to replace. For
        // example, if only city was absent, mask0 is 0xfffff1ee with bit 8 still set, so city
        // receives its default even though its null local is passed. The trailing null fills the
        // DEFAULT_CONSTRUCTOR_MARKER parameter, and absent non-defaulted fields still throw
        // missingProperty.
        return constructorRef.newInstance(
            gender,
            locationLongitude ?: throw Util.missingProperty("locationLongitude", "locationLongitude", reader),
            locationLatitude ?: throw Util.missingProperty("locationLatitude", "locationLatitude", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            seekingGender,
            fullImageUrl ?: throw Util.missingProperty("fullImageUrl", "fullImageUrl", reader),
            thumbnailImageUrl ?: throw Util.missingProperty("thumbnailImageUrl", "thumbnailImageUrl", reader),
            age ?: throw Util.missingProperty("age", "age", reader),
            city,
            state,
            country,
            aboutMe,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveStreamingUserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, whether or not it has a default, in the same order as options.
        writer.beginObject()
        writer.name("gender")
        this.genderAdapter.toJson(writer, value_.gender)
        writer.name("locationLongitude")
        this.doubleAdapter.toJson(writer, value_.locationLongitude)
        writer.name("locationLatitude")
        this.doubleAdapter.toJson(writer, value_.locationLatitude)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("seekingGender")
        this.genderAdapter.toJson(writer, value_.seekingGender)
        writer.name("fullImageUrl")
        this.stringAdapter.toJson(writer, value_.fullImageUrl)
        writer.name("thumbnailImageUrl")
        this.stringAdapter.toJson(writer, value_.thumbnailImageUrl)
        writer.name("age")
        this.intAdapter.toJson(writer, value_.age)
        writer.name("city")
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        this.stringAdapter.toJson(writer, value_.state)
        writer.name("country")
        this.stringAdapter.toJson(writer, value_.country)
        writer.name("aboutMe")
        // aboutMe goes through the nullable adapter, so a null value here does not make this
        // adapter fail.
        this.nullableStringAdapter.toJson(writer, value_.aboutMe)
        writer.endObject()
    }
}
