/*
 * Holds a voice prompt's transcription, its score, its duration and its waveform samples. It can
 * be serialized with kotlinx, where the waveform uses the key "waveForm", and passed between
 * Android components as a Parcelable. Equality and hashing compare the waveform by its contents,
 * not by array identity. The parcel write order in writeToParcel must match the read order in
 * ParcelCreator field by field.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import app.audio.waveform.WaveformNormalizer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoicePromptMetadata(
    var transcription: String? = null,
    var transcriptionScore: Double? = null,
    var durationInSeconds: Double? = null,
    @SerialName("waveForm")
    var waveFormValues: DoubleArray? = doubleArrayOf(),
) : Parcelable {

    /**
     * Recomputed on every access: copies the samples into a list, normalizes them with
     * WaveformNormalizer and returns a new array, or null when waveFormValues is null.
     */
    val normalizedWaveForm: DoubleArray? get() = waveFormValues?.toMutableList()?.let { with(WaveformNormalizer) { it.normalizeWaveform() } }?.toDoubleArray()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VoicePromptMetadata

        if (transcription != other.transcription) return false
        if (transcriptionScore != other.transcriptionScore) return false
        if (durationInSeconds != other.durationInSeconds) return false
        // Two null waveforms compare equal.
        if (!waveFormValues.contentEquals(other.waveFormValues)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transcription?.hashCode() ?: 0
        result = 31 * result + (transcriptionScore?.hashCode() ?: 0)
        result = 31 * result + (durationInSeconds?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals so equal instances hash equally, and a null
        // array contributes 0.
        result = 31 * result + waveFormValues.contentHashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.transcription)
        val transcriptionScore = this.transcriptionScore
        // A nullable double is written as a 0/1 presence flag, followed by the value only when
        // present, so the reader knows whether a double follows.
        if (transcriptionScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(transcriptionScore)
        }
        val durationInSeconds = this.durationInSeconds
        if (durationInSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(durationInSeconds)
        }
        // A null array is written as a marker that createDoubleArray reads back as null.
        dest.writeDoubleArray(this.waveFormValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoicePromptMetadata> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<VoicePromptMetadata> {
        /**
         * Reads in the order writeToParcel wrote: the string, the flagged score, the flagged
         * duration, then the array.
         */
        override fun createFromParcel(parcel: Parcel): VoicePromptMetadata =
            VoicePromptMetadata(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.createDoubleArray(),
            )

        override fun newArray(size: Int): Array<VoicePromptMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
