/*
 * Collects the fields of a profile update, which Gson turns into JSON by reading the private
 * fields directly through their SerializedName keys. Callers create an empty instance, call the
 * setters for the values they want to change, then hand the object to the serializer. There are no
 * getters, so from Kotlin the object can only be written.
 */
package io.wondrous.sns.api.tmg.profile.request

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.profile.model.TmgLocation

import java.net.URL

class TmgPutProfileRequest {
    @SerializedName("location")
    private var location: TmgLocation? = null

    @SerializedName("displayName")
    private var displayName: String? = null

    @SerializedName("about")
    private var about: String? = null

    @SerializedName("age")
    private var age: Int? = null

    @SerializedName("locale")
    private var locale: String? = null

    @SerializedName("firstName")
    private var firstName: String? = null

    @SerializedName("gender")
    private var gender: String? = null

    /**
     * Plural Kotlin names map to singular JSON keys here and for bodyType, so keep the annotation
     * values when renaming.
     */
    @SerializedName("ethnicity")
    private var ethnicities: Collection<String>? = null

    @SerializedName("bodyType")
    private var bodyTypes: Collection<String>? = null

    /**
     * Sent under the key "height", just as educationLevel is sent as "education"; the JSON carries
     * only the number, with no unit.
     */
    @SerializedName("height")
    private var heightInMm: Int? = null

    @SerializedName("religion")
    private var religion: String? = null

    @SerializedName("hasChildren")
    private var hasChildren: String? = null

    @SerializedName("education")
    private var educationLevel: String? = null

    @SerializedName("smoker")
    private var smoker: String? = null

    @SerializedName("lookingFor")
    private var lookingFor: Collection<String>? = null

    @SerializedName("interestedIn")
    private var interestedIn: String? = null

    @SerializedName("interests")
    private var interests: Collection<String>? = null

    @SerializedName("searchGender")
    private var searchGender: String? = null

    /**
     * Gson writes each URL in its string form.
     */
    @SerializedName("images")
    private var images: Collection<URL>? = null

    /**
     * Every setter only assigns, so passing null clears a value set earlier and the last call
     * wins.
     */
    fun setLocation(location: TmgLocation?) {
        this.location = location
    }

    fun setDisplayName(displayName: String?) {
        this.displayName = displayName
    }

    fun setAbout(about: String?) {
        this.about = about
    }

    fun setAge(age: Int?) {
        this.age = age
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setGender(gender: String?) {
        this.gender = gender
    }

    /**
     * Collections are stored by reference, not copied, so changes the caller makes before
     * serialization are sent too.
     */
    fun setEthnicities(ethnicities: Collection<String>?) {
        this.ethnicities = ethnicities
    }

    fun setBodyTypes(bodyTypes: Collection<String>?) {
        this.bodyTypes = bodyTypes
    }

    fun setHeightInMm(heightInMm: Int?) {
        this.heightInMm = heightInMm
    }

    fun setReligion(religion: String?) {
        this.religion = religion
    }

    fun setHasChildren(hasChildren: String?) {
        this.hasChildren = hasChildren
    }

    fun setEducationLevel(educationLevel: String?) {
        this.educationLevel = educationLevel
    }

    fun setSmoker(smoker: String?) {
        this.smoker = smoker
    }

    fun setLookingFor(lookingFor: Collection<String>?) {
        this.lookingFor = lookingFor
    }

    fun setInterestedIn(interestedIn: String?) {
        this.interestedIn = interestedIn
    }

    fun setInterests(interests: Collection<String>?) {
        this.interests = interests
    }

    fun setSearchGender(searchGender: String?) {
        this.searchGender = searchGender
    }

    fun setImages(images: Collection<URL>?) {
        this.images = images
    }
}
