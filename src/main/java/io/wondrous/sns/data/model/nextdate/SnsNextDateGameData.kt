package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.model.Gender

/**
 * An age bound counts as a filter only when both ends are set; one alone is ignored.
 */
data class SnsNextDateGameData(
        val gameId: String,
        val lat: Double?,
        val lon: Double?,
        val targetGender: Gender?,
        val targetAgeFrom: Int?,
        val targetAgeTo: Int?,
        val maxDistanceInKm: Int?,
        val isBlindDateEnabled: Boolean,
        val gameBadges: List<String>,
) {
    /**
     * In order to check if any specific user has an access for the game
     * @see isInAgeRange
     */
    val hasTargetAgeRange: Boolean
        get() = targetAgeFrom != null && targetAgeTo != null

    /**
     * UNKNOWN counts as no gender filter, as in compareGender, so any gender may join.
     */
    val hasTargetGender: Boolean
        get() = targetGender != null && targetGender != Gender.UNKNOWN

    /**
     * @return false in case this game does not have any filters
     */
    val hasAnyFilter: Boolean
        get() = hasTargetAgeRange || hasTargetGender || isLocationFilterEnabled
}
