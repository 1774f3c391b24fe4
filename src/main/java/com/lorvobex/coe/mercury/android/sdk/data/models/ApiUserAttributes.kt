/*
 * Holds a user's profile, device, consent and preference attributes as they appear in the
 * service's JSON, with each Kotlin property mapped to a snake_case key through Moshi. Only
 * cultureInfo must be present; every other attribute is nullable and defaults to null, so a
 * partial payload still decodes. Nested values such as platform, coordinates, photos, consents and
 * preferences are decoded by the adapters for their own types.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi generates an adapter for this class at build time, so decoding needs no reflection. A
 * payload missing culture_info, or giving it as null, makes that adapter throw JsonDataException;
 * any other absent key just keeps its null default. Moshi ships no adapter for OffsetDateTime, so
 * the Moshi instance must have one registered for registration_date. By default Moshi leaves null
 * properties out when encoding, so unset fields add no keys.
 */
@JsonClass(generateAdapter = true)
data class ApiUserAttributes(
    @Json(name = "culture_info") val cultureInfo: String,

    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "platform") val platform: ApiPlatform? = null,
    @Json(name = "device") val device: String? = null,
    @Json(name = "os_version") val osVersion: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "bio") val bio: String? = null,
    @Json(name = "height_in_cm") val heightInCm: Float? = null,
    @Json(name = "coordinates") val coordinates: Coordinates? = null,
    @Json(name = "registration_date") val registrationDate: OffsetDateTime? = null,
    @Json(name = "astrological_sign") val astrologicalSign: String? = null,
    @Json(name = "looking_for") val lookingFor: String? = null,
    @Json(name = "education") val education: String? = null,
    @Json(name = "work") val work: String? = null,
    @Json(name = "has_kids") val hasKids: String? = null,
    @Json(name = "wants_kids") val wantsKids: String? = null,
    @Json(name = "job_title") val jobTitle: String? = null,
    @Json(name = "job_company") val jobCompany: String? = null,
    @Json(name = "relationship_status") val relationshipStatus: String? = null,
    @Json(name = "relationship_types") val relationshipTypes: List<String>? = null,
    @Json(name = "education_level") val educationLevel: String? = null,
    @Json(name = "body_type") val bodyType: String? = null,
    @Json(name = "exercise") val exercise: String? = null,
    @Json(name = "pet_types") val petTypes: List<String>? = null,
    @Json(name = "gender_reductives") val genderReductives: List<String>? = null,
    @Json(name = "gender_presentations") val genderPresentations: List<String>? = null,
    @Json(name = "relationship_intents") val relationshipIntents: List<String>? = null,
    @Json(name = "languages_spoken") val languagesSpoken: List<String>? = null,
    @Json(name = "interests") val interests: List<String>? = null,
    @Json(name = "incoming_like_rate") val incomingLikeRate: Double? = null,
    @Json(name = "outgoing_like_rate") val outgoingLikeRate: Double? = null,
    @Json(name = "push_notification_status") val pushNotificationStatus: ApiPushStatus? = null,
    @Json(name = "photos") val photos: List<Photo>? = null,
    @Json(name = "has_consented_to_third_party_data_sharing") val hasConsentedToThirdPartyDataSharing: Boolean? = null,
    @Json(name = "has_consented_to_targeted_marketing") val hasConsentedToTargetedMarketing: Boolean? = null,
    @Json(name = "has_active_subscription") val hasActiveSubscription: Boolean? = null,
    @Json(name = "consents") val consents: List<ApiUserConsent>? = null,
    @Json(name = "preferences") val preferences: UserPreferences? = null,
)
