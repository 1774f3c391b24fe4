/*
 * Holds one voice prompt answer that can be both JSON-serialized, with the SerialName keys mapping
 * the JSON fields onto the inherited prompt properties, and passed through an Android Parcel.
 * writeToParcel and CREATOR form a pair that must stay in step: each field is written and read in
 * the same fixed order, and nullable non-string fields carry a presence flag.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import app.profile.prompts.ProfilePromptAnswer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoicePrompt(
    @SerialName("promptResponse")
    override var promptResponse: String? = null,
    @SerialName("displayOrder")
    override var promptDisplayOrderId: Int? = null,
    @SerialName("prompt")
    override var promptTitle: String? = null,
    @SerialName("userProfileAttributeGUID")
    override var userProfileGuid: String? = null,
    @SerialName("promptId")
    override var editUserPromptId: Int? = null,
    @SerialName("metadata")
    var metadata: VoicePromptMetadata? = null,
    @SerialName("contextTrackingId")
    var contextTrackingId : String? = null
): ProfilePromptAnswer(), Parcelable {


    override fun describeContents(): Int = 0

    /**
     * Strings are written directly, but the nullable Ints and metadata first get a flag: 1
     * followed by the value, or 0 alone when null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest)
        {
            writeString(promptResponse)
            // Example: a display order of 3 writes 1 then 3, while null writes only 0.
            promptDisplayOrderId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(promptTitle)
            writeString(userProfileGuid)
            editUserPromptId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // The nested metadata writes its own fields into the same parcel, so its reader must
            // consume exactly those fields.
            metadata?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeString(contextTrackingId)
        }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires for Parcelable
         * classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoicePrompt> = object : Parcelable.Creator<VoicePrompt> {
            override fun createFromParcel(parcel: Parcel): VoicePrompt =
                with(parcel) {

                    // Named arguments are evaluated in the order written, so each flag is read
                    // before its value and the reads follow the write order; a 0 flag skips
                    // reading the value.
                    VoicePrompt(
                        promptResponse = readString(),
                        promptDisplayOrderId = if (readInt() == 0) null else readInt(),
                        promptTitle = readString(),
                        userProfileGuid = readString(),
                        editUserPromptId = if (readInt() == 0) null else readInt(),
                        metadata = if (readInt() == 0) null else VoicePromptMetadata.CREATOR.createFromParcel(parcel),
                        contextTrackingId = readString()
                    )
                }

            override fun newArray(size: Int): Array<VoicePrompt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
