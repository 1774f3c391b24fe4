/*
 * Holds one portal result as a serializable data class; every field is nullable and defaults to
 * null, so decoding input that omits a key still succeeds.
 */
package com.aa.swipe.portals.model

import com.aa.swipe.prompts.voice.editprofile.model.VoicePromptMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key "metadata" is bound to the metaData property; every other property uses its
 * own name as its key.
 */
@Serializable
data class PortalResults(
    val type: Int? = null,
    @SerialName("metadata") val metaData: VoicePromptMetadata? = null,
    val typeName: String? = null,
    val user: PortalUser? = null,
    val image: String? = null,
    val caption: String? = null,
    val audioUrl: String? = null,
    val voicePromptAttributeValue: Int? = null,
    val attributeValue: Int? = null
)
