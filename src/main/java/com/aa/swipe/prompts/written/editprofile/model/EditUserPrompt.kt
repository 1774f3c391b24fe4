/*
 * Holds one written profile prompt answer so it can move between JSON and Android Parcels. Its
 * constructor properties override fields of ProfilePromptAnswer and map JSON keys through
 * kotlinx.serialization names and Moshi @Json names. writeToParcel and CREATOR.createFromParcel
 * carry no keys, so both must handle the same fields in the same order. Any new field must be
 * added at the same position in both.
 */
package com.aa.swipe.prompts.written.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.profile.prompts.ProfilePromptAnswer

@Serializable
data class EditUserPrompt(
    @SerialName("promptResponse") override var promptResponse: String? = null,
    @Json(name = "displayOrder") @SerialName("displayOrder") override var promptDisplayOrderId: Int? = null,
    @Json(name = "prompt") @SerialName("prompt") override var promptTitle: String? = null,
    @Json(name = "userProfileAttributeGUID") @SerialName("userProfileAttributeGUID") override var userProfileGuid: String? = null,
    @Json(name = "promptId") @SerialName("promptId") override var editUserPromptId: Int? = null,
    @SerialName("contextTrackingId") var contextTrackingId: String? = null,
    @SerialName("suggestions") var suggestions: List<String>? = null
    ): ProfilePromptAnswer(),
    Parcelable {

    //parcelable implementation; nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promptResponse)
        if (promptDisplayOrderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promptDisplayOrderId!!)
        }
        dest.writeString(promptTitle)
        dest.writeString(userProfileGuid)
        if (editUserPromptId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(editUserPromptId!!)
        }
        dest.writeString(contextTrackingId)
        // A null list is written so that createStringArrayList reads it back as null rather than
        // empty.
        dest.writeStringList(suggestions)
    }

    /**
     * Zero is returned because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditUserPrompt> = object : Parcelable.Creator<EditUserPrompt> {
            override fun createFromParcel(parcel: Parcel): EditUserPrompt {
                // The arguments are read in constructor order. Each flag read decides whether the
                // next read happens: a written 1 then 3 gives promptDisplayOrderId 3, while a
                // written 0 gives null, and the next read is promptTitle.
                return EditUserPrompt(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<EditUserPrompt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
