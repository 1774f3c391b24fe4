/*
 * Declares the serializable model for a profile's general section, whose snake_case JSON keys are
 * mapped to camelCase properties by SerialName. Instant fields are converted through
 * InstantSerializer, and location, photos and preferences nest their own DTOs.
 */
package com.aa.swipe.piertopier.network.dtos

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Birthday and location are non-null, so a JSON null there fails decoding. The other fields accept
 * null, though without defaults their keys are still expected.
 */
@Serializable
data class GeneralDto(
    @Serializable(with = InstantSerializer::class) val birthday: Instant,
    @SerialName("first_name") val firstName: String?,
    @SerialName("gender_presentation") val genderPresentation: List<String>?,
    @SerialName("gender_reductive") val genderReductive: List<String>?,
    @SerialName("highest_education") val highestEducation: String?,
    @SerialName("languages_spoken") val languagesSpoken: List<String>?,
    val location: LocationDto,
    val pets: List<String>?,
    val photos: List<PhotoDto>?,
    val preferences: GeneralPreferencesDto?,
    @SerialName("registration_date") @Serializable(with = InstantSerializer::class) val registrationDate: Instant?,
    @SerialName("relationship_intent") val relationshipIntent: List<String>?,
    @SerialName("relationship_status") val relationshipStatus: String?,
    @SerialName("has_kids") val hasKids: String?,
    @SerialName("wants_kids") val wantKids: String?,
    @SerialName("astrological_sign") val astrologicalSign: String?,
    val height: Float?,
    @SerialName("body_type") val bodyType: String?,
    val exercise: String?,
    @SerialName("about_me") val aboutMe: String?,
    val work: String?,
) {
    /**
     * The empty companion object lets extension functions be declared on GeneralDto.Companion.
     */
    companion object
}
