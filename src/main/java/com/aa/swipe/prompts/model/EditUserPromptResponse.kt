/*
 * Carries lists of text and voice prompts, read from the JSON keys "text" and "voice" by
 * kotlinx.serialization and passed between Android components through Parcelize.
 */
package com.aa.swipe.prompts.model

import android.os.Parcelable
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key gives an empty list, but an explicit JSON null gives null, so readers must check
 * for both.
 */
@Serializable
@Parcelize
data class EditUserPromptResponse(
    @SerialName("text")
    var editUserPromptResponse: List<EditUserPrompt>? = emptyList(),
    @SerialName("voice")
    var editUserVoicePromptResponse: List<VoicePrompt>? = emptyList()
) : Parcelable
