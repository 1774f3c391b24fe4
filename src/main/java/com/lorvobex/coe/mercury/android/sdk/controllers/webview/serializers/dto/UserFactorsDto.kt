package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import json.JsonField
import json.JsonModel

/**
 * Every field has a default, so a payload missing any key still builds an instance. Most lists and
 * objects default to null, which keeps an absent value apart from an empty one. Photos defaults to
 * an empty list instead, so it is never null. The three booleans default to false, so a payload
 * without hasActiveSubscription or either consent key reads as no subscription and no consent. The
 * wire keys come from each JsonField name, not from the property name, so renaming a property
 * leaves the JSON unchanged, while editing a name changes what is read and written.
 */
@JsonModel(generateAdapter = true)
internal data class UserFactorsDto(
    @JsonField(name = "birthday") val birthday: String? = null,
    @JsonField(name = "genderReductive") val genderReductive: List<String>? = null,
    @JsonField(name = "preferences") val preferences: UserPreferencesDto? = null,
    @JsonField(name = "photos") val photos: List<PhotoDto> = emptyList(),
    @JsonField(name = "popularityScore") val popularityScore: Int? = null,
    @JsonField(name = "genderPresentation") val genderPresentation: List<String>? = null,
    @JsonField(name = "education") val education: String? = null,
    @JsonField(name = "firstName") val firstName: String? = null,
    @JsonField(name = "lastName") val lastName: String? = null,
    @JsonField(name = "bio") val bio: String? = null,
    @JsonField(name = "aboutMe") val aboutMe: String? = null,
    @JsonField(name = "lookingFor") val lookingFor: String? = null,
    @JsonField(name = "registrationDate") val registrationDate: String? = null,
    @JsonField(name = "heightInCm") val heightInCm: Float? = null,
    @JsonField(name = "hasActiveSubscription") val hasActiveSubscription: Boolean = false,
    @JsonField(name = "coordinates") val coordinates: CoordinatesDto? = null,
    @JsonField(name = "impreciseSelectedLocation") val impreciseSelectedLocation: List<CoordinatesDto>? = null,
    @JsonField(name = "hasKids") val hasKids: String? = null,
    @JsonField(name = "wantsKids") val wantsKids: String? = null,
    @JsonField(name = "jobTitle") val jobTitle: String? = null,
    @JsonField(name = "jobCompany") val jobCompany: String? = null,
    @JsonField(name = "pets") val pets: List<String>? = null,
    @JsonField(name = "languagesSpoken") val languagesSpoken: List<String>? = null,
    @JsonField(name = "highestEducation") val highestEducation: String? = null,
    @JsonField(name = "intent") val intent: List<String>? = null,
    @JsonField(name = "interests") val interests: List<String>? = null,
    @JsonField(name = "relationshipStatus") val relationshipStatus: String? = null,
    @JsonField(name = "childrenDisposition") val childrenDisposition: List<String>? = null,
    @JsonField(name = "relationshipTypes") val relationshipTypes: List<String>? = null,
    @JsonField(name = "astrologicalSign") val astrologicalSign: String? = null,
    @JsonField(name = "bodyType") val bodyType: String? = null,
    @JsonField(name = "exercise") val exercise: String? = null,
    @JsonField(name = "work") val work: String? = null,
    @JsonField(name = "hasConsentedToThirdPartyDataSharing") val hasConsentedToThirdPartyDataSharing: Boolean = false,
    @JsonField(name = "hasConsentedToTargetedMarketing") val hasConsentedToTargetedMarketing: Boolean = false,
    @JsonField(name = "incomingLikeRate") val incomingLikeRate: Double? = null,
    @JsonField(name = "outgoingLikeRate") val outgoingLikeRate: Double? = null,
    @JsonField(name = "religion") val religion: List<String>? = null,
    @JsonField(name = "ethnicity") val ethnicity: List<String>? = null,
    @JsonField(name = "sexualRole") val sexualRole: List<String>? = null,
    @JsonField(name = "politics") val politics: String? = null,
    @JsonField(name = "smoking") val smoking: String? = null,
    @JsonField(name = "marijuana") val marijuana: String? = null,
    @JsonField(name = "drinking") val drinking: String? = null,
    @JsonField(name = "userExperiments") val userExperiments: List<UserExperimentDto>? = null,
    @JsonField(name = "consents") val consents: List<UserConsentDto>? = null,
)
