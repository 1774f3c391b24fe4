package com.e2p.feature.telmelix.presentation.shared.editor

import kotlinx.serialization.Serializable

/**
 * Navigation route of the photo editor. Photo fields travel as parallel lists (entry i of each list
 * belongs to photo i); launchContext is a LaunchContext name.
 */
@Serializable
data class TelmeLixEditorRoute(
    val photoUris: List<String> = emptyList(),
    val cropRegions: List<String> = emptyList(),
    val tileImageUris: List<String> = emptyList(),
    val captions: List<String> = emptyList(),
    val targetIndex: Int = 0,
    val undersizedPhotoCount: Int = 0,
    val duplicatePhotoCount: Int = 0,
    val launchContext: String = "ONBOARDING",
)
