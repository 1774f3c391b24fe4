package com.aa.swipe.v3.discovery.domain.model

/**
 * Domain model representing a profile photo.
 *
 * @property facePhotoUrl URL of the face photo
 * @property url URL of the photo
 * @property contextTrackingId Optional tracking ID for analytics
 * @property suggestions List of suggestions for the photo
 */
data class Photo(
    val facePhotoUrl: String,
    val url: String,
    val contextTrackingId: String?,
    val suggestions: List<String> = emptyList(),
)
