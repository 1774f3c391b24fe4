/*
 * Holds the fields sent to save a recorded voice prompt answer, and serializes with either Moshi
 * or kotlinx.serialization under the same JSON keys. It overrides toString, equals and hashCode so
 * that the waveform array is handled by its contents.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.model

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the waveform has a default, an empty array, so callers must pass every other argument
 * explicitly, even when the value is null.
 */
@Serializable
data class SaveVoicePromptRequest (
    var voiceRecording: String?,
    var transcription: String?,
    var transcriptionScore: Double?,
    var durationInSeconds: Double?,
    @Json(name = "waveform") @SerialName("waveform") var waveFormValues: DoubleArray = DoubleArray(0),
    @Json(name = "promptId") @SerialName("promptId") var editUserPromptId: Int?,
    @Json(name = "displayOrder") @SerialName("displayOrder") var promptDisplayOrderId: Int?,
    @Json(name = "userProfileAttributeGUID") @SerialName("userProfileAttributeGUID") var userProfileGuid: String?,
){
    /**
     * An empty companion still lets extension functions be declared on
     * SaveVoicePromptRequest.Companion.
     */
    companion object {}

    /**
     * contentToString prints the waveform's values; the default would print only an array
     * reference.
     */
    override fun toString(): String {
        return "SaveVoicePromptRequest(voiceRecording=$voiceRecording, " +
                "transcription=$transcription, " +
                "transcriptionScore=$transcriptionScore, " +
                "durationInSeconds=$durationInSeconds, " +
                "waveFormValues=${waveFormValues.contentToString()}, " +
                "editUserPromptId=$editUserPromptId, " +
                "promptDisplayOrderId=$promptDisplayOrderId, " +
                "userProfileGuid=$userProfileGuid)"
    }

    /**
     * The equals a data class generates compares DoubleArray by reference, so two requests with
     * equal waveforms would differ; contentEquals compares element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SaveVoicePromptRequest

        if (voiceRecording != other.voiceRecording) return false
        if (transcription != other.transcription) return false
        if (transcriptionScore != other.transcriptionScore) return false
        if (durationInSeconds != other.durationInSeconds) return false
        if (!waveFormValues.contentEquals(other.waveFormValues)) return false
        if (editUserPromptId != other.editUserPromptId) return false
        if (promptDisplayOrderId != other.promptDisplayOrderId) return false
        if (userProfileGuid != other.userProfileGuid) return false
        return true
    }

    /**
     * This must agree with equals: contentHashCode gives equal waveforms equal hashes, and a null
     * field adds 0. An Int id's hash is its own value, so ids are added directly.
     */
    override fun hashCode(): Int {
        var result = voiceRecording?.hashCode() ?: 0
        result = 31 * result + (transcription?.hashCode() ?: 0)
        result = 31 * result + (transcriptionScore?.hashCode() ?: 0)
        result = 31 * result + (durationInSeconds?.hashCode() ?: 0)
        result = 31 * result + waveFormValues.contentHashCode()
        result = 31 * result + (editUserPromptId ?: 0)
        result = 31 * result + (promptDisplayOrderId ?: 0)
        result = 31 * result + (userProfileGuid?.hashCode() ?: 0)
        return result
    }

}
