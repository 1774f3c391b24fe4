/*
 * Holds optional match preferences and converts some of them into the SDK Preferences type. Only
 * gender seeking, age and height go into that conversion, and the remaining fields are left out of
 * it. Each range is mapped to a RangeOfint, with min and max taken from the range's ends.
 */
package app.model

import com.lorvobex.coe.mercury.android.sdk.data.models.Preferences
import com.lorvobex.coe.mercury.android.sdk.data.models.RangeOfint

data class MercuryPreferences(
    val wantKids: String? = null,
    val hasKids: String? = null,
    val pets: List<String>? = null,
    val bodyType: List<String>? = null,
    val highestEducation: List<String>? = null,
    val exercise: List<String>? = null,
    val relationshipStatus: List<String>? = null,
    val age: IntRange? = null,
    val heightInCm: FloatRange? = null,
    val distanceInKilometers: Float? = null,
    val genderSeeking: List<String>? = null,
    val ethnicities: List<String>? = null,
    val marijuanaHabits: List<String>? = null,
    val politics: List<String>? = null,
    val religions: List<String>? = null,
    val sexualRoles: List<String>? = null,
    val smokingHabits: List<String>? = null,
) {
    /**
     * Float bounds are truncated by toInt, so 170.9 to 185.5 becomes min 170 and max 185.
     */
    fun heightRange(): RangeOfint? {
        val heightInCm = heightInCm ?: return null
        return RangeOfint(
            max = heightInCm.max.toInt(),
            min = heightInCm.min.toInt(),
        )
    }

    fun toPreferences(): Preferences =
        Preferences(
            genderSeeks = genderSeeking,
            ageRange = toPreferenceRange(age),
            heightRange = heightRange(),
        )

    /**
     * Takes the IntRange's inclusive first and last, so 18..30 gives min 18 and max 30, and a
     * range written 30..18 passes through with min 30 and max 18.
     */
    fun toPreferenceRange(range: IntRange?): RangeOfint? =
        range?.let {
            RangeOfint(
                max = it.last,
                min = it.first,
            )
        }
}
