/*
 * Holds one user's profile together with consent flags and experiment assignments, and converts
 * the consent list and experiment map into the SDK's ApiUserConsent and UserExperiment models.
 * Most properties are nullable and default to null, while sensitiveConsent, birthDate,
 * preferences, hasActiveSubscription, thirdPartyConsent and targetedConsent must always be
 * supplied.
 */
package app.model

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiUserConsent
import com.lorvobex.coe.mercury.android.sdk.data.models.UserExperiment
import java.time.Instant

/**
 * Equality, hashCode and copy cover every constructor property; photos defaults to an empty list
 * rather than null.
 */
data class MercuryUserProfile(
    val sensitiveConsent: Signal,
    val birthDate: Instant,
    val genderReductive: List<String>? = null,
    val preferences: MercuryPreferences,
    val photos: List<Photo2> = listOf(),
    val popularityScore: Int? = null,
    val genderPresentation: List<String>? = null,
    val education: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val bio: String? = null,
    val aboutMe: String? = null,
    val lookingFor: String? = null,
    val regDate: Instant? = null,
    val heightInCm: Float? = null,
    val hasActiveSubscription: Boolean,
    val impreciseLocation: LatLng? = null,
    val impreciseSelectedLocation: List<LatLng>? = null,
    val hasKids: String? = null,
    val wantsKids: String? = null,
    val jobTitle: String? = null,
    val jobCompany: String? = null,
    val pets: List<String>? = null,
    val languagesSpoken: List<String>? = null,
    val highestEducation: String? = null,
    val intent: List<String>? = null,
    val interests: List<String>? = null,
    val relationshipStatus: String? = null,
    val childrenDisposition: List<String>? = null,
    val relationshipType: List<String>? = null,
    val astrologicalSign: String? = null,
    val bodyType: String? = null,
    val exercise: String? = null,
    val work: String? = null,
    val thirdPartyConsent: Boolean,
    val targetedConsent: Boolean,
    val incomingLikeRate: Double? = null,
    val outgoingLikeRate: Double? = null,
    val religion: List<String>? = null,
    val ethnicity: List<String>? = null,
    val sexualRole: List<String>? = null,
    val politics: String? = null,
    val smoking: String? = null,
    val marijuana: String? = null,
    val drinking: String? = null,
    val userExperiments: Map<String, String>? = null,
    val userConsents: List<MercuryUserConsent>? = null,
) {
    // Keeps each consent's consentId and isGranted in list order; returns null when userConsents
    // is null and an empty list when it is empty.
    fun toApiUserConsents(): List<ApiUserConsent>? {
        return userConsents?.map {
            ApiUserConsent(
                it.consentId,
                it.isGranted
            )
        }
    }

    // Each map entry becomes one UserExperiment, with the key as experimentId and the value as
    // variantId, in the map's iteration order; a null map yields null, so mapOf("a" to "b") gives
    // a single UserExperiment("a", "b").
    fun toUserExperiments() = userExperiments?.map { (experimentId, variantId) ->
        UserExperiment(experimentId, variantId)
    }
}
