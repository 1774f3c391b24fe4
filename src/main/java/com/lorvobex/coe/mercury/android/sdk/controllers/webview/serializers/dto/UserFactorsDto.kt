package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a payload missing any key still builds an instance. Most lists and
 * objects default to null, which keeps an absent value apart from an empty one. Photos defaults to
 * an empty list instead, so it is never null. The three booleans default to false, so a payload
 * without hasActiveSubscription or either consent key reads as no subscription and no consent. The
 * wire keys come from each Json name, not from the property name, so renaming a property
 * leaves the JSON unchanged, while editing a name changes what is read and written.
 */
@JsonClass(generateAdapter = true)
internal data class UserFactorsDto(
    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "genderReductive") val genderReductive: List<String>? = null,
    @Json(name = "preferences") val preferences: UserPreferencesDto? = null,
    @Json(name = "photos") val photos: List<PhotoDto> = emptyList(),
    @Json(name = "popularityScore") val popularityScore: Int? = null,
    @Json(name = "genderPresentation") val genderPresentation: List<String>? = null,
    @Json(name = "education") val education: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "bio") val bio: String? = null,
    @Json(name = "aboutMe") val aboutMe: String? = null,
    @Json(name = "lookingFor") val lookingFor: String? = null,
    @Json(name = "registrationDate") val registrationDate: String? = null,
    @Json(name = "heightInCm") val heightInCm: Float? = null,
    @Json(name = "hasActiveSubscription") val hasActiveSubscription: Boolean = false,
    @Json(name = "coordinates") val coordinates: CoordinatesDto? = null,
    @Json(name = "impreciseSelectedLocation") val impreciseSelectedLocation: List<CoordinatesDto>? = null,
    @Json(name = "hasKids") val hasKids: String? = null,
    @Json(name = "wantsKids") val wantsKids: String? = null,
    @Json(name = "jobTitle") val jobTitle: String? = null,
    @Json(name = "jobCompany") val jobCompany: String? = null,
    @Json(name = "pets") val pets: List<String>? = null,
    @Json(name = "languagesSpoken") val languagesSpoken: List<String>? = null,
    @Json(name = "highestEducation") val highestEducation: String? = null,
    @Json(name = "intent") val intent: List<String>? = null,
    @Json(name = "interests") val interests: List<String>? = null,
    @Json(name = "relationshipStatus") val relationshipStatus: String? = null,
    @Json(name = "childrenDisposition") val childrenDisposition: List<String>? = null,
    @Json(name = "relationshipTypes") val relationshipTypes: List<String>? = null,
    @Json(name = "astrologicalSign") val astrologicalSign: String? = null,
    @Json(name = "bodyType") val bodyType: String? = null,
    @Json(name = "exercise") val exercise: String? = null,
    @Json(name = "work") val work: String? = null,
    @Json(name = "hasConsentedToThirdPartyDataSharing") val hasConsentedToThirdPartyDataSharing: Boolean = false,
    @Json(name = "hasConsentedToTargetedMarketing") val hasConsentedToTargetedMarketing: Boolean = false,
    @Json(name = "incomingLikeRate") val incomingLikeRate: Double? = null,
    @Json(name = "outgoingLikeRate") val outgoingLikeRate: Double? = null,
    @Json(name = "religion") val religion: List<String>? = null,
    @Json(name = "ethnicity") val ethnicity: List<String>? = null,
    @Json(name = "sexualRole") val sexualRole: List<String>? = null,
    @Json(name = "politics") val politics: String? = null,
    @Json(name = "smoking") val smoking: String? = null,
    @Json(name = "marijuana") val marijuana: String? = null,
    @Json(name = "drinking") val drinking: String? = null,
    @Json(name = "userExperiments") val userExperiments: List<UserExperimentDto>? = null,
    @Json(name = "consents") val consents: List<UserConsentDto>? = null,
)
