/*
 * Tracks which profile fields a caller has assigned, so an update can carry only those fields.
 * Every property starts as null and uses an observable delegate. The delegate's callback adds the
 * property's Field to the inherited fields on each assignment, whatever the old or new value. This
 * means "was set" is tracked separately from "is non-null".
 */
package io.wondrous.sns.data.model

import java.util.Date
import kotlin.properties.Delegates

/**
 * Holds the updates made to fields in a profile.
 *
 * After calling setters on any fields in this class the corresponding [Field] is added to [fields].
 */
class ProfileUpdate : Update<ProfileUpdate.Field>() {

    /**
     * There is one constant per property below, and each property's callback adds only its own
     * constant.
     */
    enum class Field {
        About,
        Age,
        Birthdate,
        FirstName,
        Gender,
        SearchGender,
        InterestedIn,
        Location,
        PrivacySettings,
        Languages
    }

    /**
     * Assigning null, or the value already held, still records the field, so an explicit null
     * stays distinguishable from a field never touched.
     */
    var about: String? by Delegates.observable(null) { _, _, _ ->
        fields += Field.About
    }

    var age: Int? by Delegates.observable(null) { _, _, _ ->
        fields += Field.Age
    }

    var birthdate: Date? by Delegates.observable(null) { _, _, _ ->
        fields += Field.Birthdate
    }

    var firstName: String? by Delegates.observable(null) { _, _, _ ->
        fields += Field.FirstName
    }

    var gender: Gender? by Delegates.observable(null) { _, _, _ ->
        fields += Field.Gender
    }

    var searchGender: SearchGender? by Delegates.observable(null) { _, _, _ ->
        fields += Field.SearchGender
    }

    var interestedIn: InterestedIn? by Delegates.observable(null) { _, _, _ ->
        fields += Field.InterestedIn
    }

    var location: LocationUpdate? by Delegates.observable(null) { _, _, _ ->
        fields += Field.Location
    }

    var privacySettings: PrivacySettingsUpdate? by Delegates.observable(null) { _, _, _ ->
        fields += Field.PrivacySettings
    }

    var languages: List<String>? by Delegates.observable(null) { _, _, _ ->
        fields += Field.Languages
    }
}
