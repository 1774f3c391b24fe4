/*
 * Holds a prompt's id and optional text as a SelectPromptItem. It can be serialized with
 * kotlinx.serialization and passed through Android Parcels by hand-written Parcelable code.
 */
package com.aa.swipe.prompts.selectprompt.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Prompt(
    var promptId: Int,
    var prompt: String?
) : Parcelable, SelectPromptItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel's read order, an int and then a string.
        dest.writeInt(this.promptId)
        dest.writeString(this.prompt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prompt> = object : Parcelable.Creator<Prompt> {
            override fun createFromParcel(parcel: Parcel): Prompt {
                // A null prompt goes in with writeString and comes back as null.
                return Prompt(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Prompt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
