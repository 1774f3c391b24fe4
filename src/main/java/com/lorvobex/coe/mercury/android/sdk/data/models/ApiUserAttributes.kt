package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.g_2
import dt.i_2
import enums.ApiPlatform
import enums.ApiPushStatus
import java.time.OffsetDateTime

/**
 * cultureInfo is the only parameter without a default, so every instance must supply it. All other
 * fields default to null, so a caller can build an instance with any subset of attributes set.
 * registrationDate uses OffsetDateTime, which carries its UTC offset along with the date and time.
 */
@i_2(generateAdapter = true)
data class ApiUserAttributes(
    @g_2(name = "culture_info") val cultureInfo: String,

    @g_2(name = "birthday") val birthday: String? = null,
    @g_2(name = "platform") val platform: ApiPlatform? = null,
    @g_2(name = "device") val device: String? = null,
    @g_2(name = "os_version") val osVersion: String? = null,
    @g_2(name = "first_name") val firstName: String? = null,
    @g_2(name = "last_name") val lastName: String? = null,
    @g_2(name = "bio") val bio: String? = null,
    @g_2(name = "height_in_cm") val heightInCm: Float? = null,
    @g_2(name = "coordinates") val coordinates: Coordinates? = null,
    @g_2(name = "registration_date") val registrationDate: OffsetDateTime? = null,
    @g_2(name = "astrological_sign") val astrologicalSign: String? = null,
    @g_2(name = "looking_for") val lookingFor: String? = null,
    @g_2(name = "education") val education: String? = null,
    @g_2(name = "work") val work: String? = null,
    @g_2(name = "has_kids") val hasKids: String? = null,
    @g_2(name = "wants_kids") val wantsKids: String? = null,
    @g_2(name = "job_title") val jobTitle: String? = null,
    @g_2(name = "job_company") val jobCompany: String? = null,
    @g_2(name = "relationship_status") val relationshipStatus: String? = null,
    @g_2(name = "relationship_types") val relationshipTypes: List<String>? = null,
    @g_2(name = "education_level") val educationLevel: String? = null,
    @g_2(name = "body_type") val bodyType: String? = null,
    @g_2(name = "exercise") val exercise: String? = null,
    @g_2(name = "pet_types") val petTypes: List<String>? = null,
    @g_2(name = "gender_reductives") val genderReductives: List<String>? = null,
    @g_2(name = "gender_presentations") val genderPresentations: List<String>? = null,
    @g_2(name = "relationship_intents") val relationshipIntents: List<String>? = null,
    @g_2(name = "languages_spoken") val languagesSpoken: List<String>? = null,
    @g_2(name = "interests") val interests: List<String>? = null,
    @g_2(name = "incoming_like_rate") val incomingLikeRate: Double? = null,
    @g_2(name = "outgoing_like_rate") val outgoingLikeRate: Double? = null,
    @g_2(name = "push_notification_status") val pushNotificationStatus: ApiPushStatus? = null,
    @g_2(name = "photos") val photos: List<Photo>? = null,
    @g_2(name = "has_consented_to_third_party_data_sharing") val hasConsentedToThirdPartyDataSharing: Boolean? = null,
    @g_2(name = "has_consented_to_targeted_marketing") val hasConsentedToTargetedMarketing: Boolean? = null,
    @g_2(name = "has_active_subscription") val hasActiveSubscription: Boolean? = null,
    @g_2(name = "consents") val consents: List<ApiUserConsent>? = null,
    @g_2(name = "preferences") val preferences: UserPreferences? = null,
)
