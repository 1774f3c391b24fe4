/*
 * Models each row of the editable profile details list as a closed set of data classes, one per
 * field. Each class holds a triggerName and that field's nullable current value. Because the class
 * is sealed, a when over Item can be exhaustive. Because the rows are data classes, they compare
 * by value.
 */
package io.wondrous.sns.profile.edit.details

import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsLocation

sealed class Item {

    abstract val triggerName: String

    data class FirstName(
        override val triggerName: String,
        val firstName: String?
    ) : Item()


    data class BirthDate(
        override val triggerName: String,
        val age: Int?
    ) : Item()

    /**
     * The model type is written fully qualified because, inside Item, the simple name Gender
     * refers to this nested class; SearchGender does the same.
     */
    data class Gender(
        override val triggerName: String,
        val gender: io.wondrous.sns.data.model.Gender?
    ) : Item()

    data class SearchGender(
        override val triggerName: String,
        val searchGender: io.wondrous.sns.data.model.SearchGender?
    ) : Item()

    data class Location(
        override val triggerName: String,
        val location: SnsLocation?
    ) : Item()

    data class AboutMe(
        override val triggerName: String,
        val aboutMe: String?
    ) : Item()

    data class Interested(
        override val triggerName: String,
        val interested: InterestedIn?
    ) : Item()

    /**
     * Carries only its triggerName and holds no field value.
     */
    data class SocialMedia(
        override val triggerName: String,
    ) : Item()

}
