/*
 * Collects profile fields in mutable properties and turns them into a Profile with build. create
 * supplies the user id, and buildUpon starts a builder from an existing Profile by copying its
 * fields through populateFrom. firstName, gender and interestedIn are lateinit, so build throws
 * UninitializedPropertyAccessException unless they were assigned or populateFrom ran first.
 */
package io.wondrous.sns.data.model

import androidx.annotation.Size
import java.net.MalformedURLException
import java.net.URL

class ProfileBuilder {

    lateinit var tmgUserId: TmgUserId
    @Size(min = 1L, max = 300L)
    lateinit var firstName: String
    var age: Int? = null
    lateinit var gender: Gender
    var searchGender: SearchGender? = null
    lateinit var interestedIn: InterestedIn
    var lastName: String? = null
    @Size(max = 1000L)
    var bio: String? = null
    var location: SnsLocation? = null
    var displayName: String? = null

    /**
     * Photos given only as URLs; build turns each into a ProfilePhoto holding just the large
     * value.
     */
    val photoUrls: MutableSet<URL> = mutableSetOf()
    val photos = mutableListOf<ProfilePhoto>()
    var education: Education? = null
    val bodyTypes = mutableSetOf<BodyType>()
    val ethnicities = mutableSetOf<Ethnicity>()
    var hasChildren: HasChildren? = null
    var height: Int? = null
    val interests = mutableSetOf<Interest>()
    val lookingFor = mutableSetOf<LookingFor>()
    var religion: Religion? = null
    var smoker: Smoker? = null


    /**
     * A URL already present as some photo's large value is skipped, so a URL copied by
     * populateFrom with its photo is not added twice and that photo keeps its square and id; since
     * photos is mutated, repeating build adds nothing for merged URLs.
     */
    fun build(): Profile {
        photos.addAll(photoUrls
                .filter { url -> photos.none { it.large == url.toString() } }
                .map { ProfilePhoto(large = it.toString()) }
        )

        return Profile(
                networkUserId = tmgUserId.id,
                network = tmgUserId.network,
                lastSeen = 0,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName,
                age = age,
                gender = gender,
                searchGender = searchGender,

                profileImages = photos,
                location = location,
                about = bio,
                interests = interests.toList(),
                ethnicity = ethnicities.toList(),
                bodyTypes = bodyTypes.toList(),
                lookingFor = lookingFor.toList(),

                height = height?.takeIf { it > 0 },
                religion = religion,
                hasChildren = hasChildren,
                education = education,
                smoker = smoker,

                interestedIn = interestedIn
        )
    }

    /**
     * Collections are appended to rather than cleared, and a missing first name, gender or
     * interestedIn gets a default so build can run.
     */
    @Throws(MalformedURLException::class)
    fun populateFrom(other: Profile) {
        firstName = other.firstName.orEmpty()
        lastName = other.lastName.orEmpty()
        displayName = other.displayName
        age = other.age
        gender = other.gender ?: Gender.UNKNOWN
        searchGender = other.searchGender
        interestedIn = other.interestedIn ?: InterestedIn.BOTH

        // URL throws MalformedURLException for an invalid large value, after the fields above are
        // already assigned.
        other.profileImages.orEmpty().mapNotNull { it.large }
                .map { URL(it) }
                .forEach(photoUrls::add)
        photos.addAll(other.profileImages.orEmpty())


        bio = other.about
        interests.addAll(other.interests)

        ethnicities.addAll(other.ethnicity)
        bodyTypes.addAll(other.bodyTypes)
        lookingFor.addAll(other.lookingFor)

        height = other.height
        location = other.location
        religion = other.religion
        hasChildren = other.hasChildren
        education = other.education
        smoker = other.smoker
    }

    companion object {

        @JvmStatic
        @JvmName("from")
        @Throws(MalformedURLException::class)
        fun Profile.buildUpon() = create(TmgUserId(this.socialNetwork.name(), networkUserId))
                .apply {
                    populateFrom(this@buildUpon)
                }

        @JvmStatic
        fun create(tmgUserId: TmgUserId) = ProfileBuilder().apply {
            this.tmgUserId = tmgUserId
        }
    }
}
