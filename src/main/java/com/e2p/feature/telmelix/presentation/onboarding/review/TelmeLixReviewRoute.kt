/*
 * Serializable navigation route for the review screen: photo URIs plus optional string lists that
 * default to empty.
 */
package com.e2p.feature.telmelix.presentation.onboarding.review

import kotlinx.serialization.Serializable

@Serializable
data class TelmeLixReviewRoute(
    val photoUris: List<String>,
    val cropRegions: List<String> = emptyList(),
    val tileImageUris: List<String> = emptyList(),
    val captions: List<String> = emptyList(),
)
