/*
 * Holds a deck id and its prompts, JSON-serializable and parcelable. writeToParcel writes the id,
 * the prompt count and then each prompt in order. The Creator reads that layout back, using the
 * count to know how many prompts to read.
 */
package com.aa.swipe.model.game

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import kotlinx.serialization.Serializable

@Serializable
data class GameDeck(
    val id: String,
    val prompts: List<GamePrompt> = mutableListOf(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Written before the prompts so the reader knows where the list ends.
        dest.writeInt(prompts.size)
        prompts.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameDeck> = Creator()
    }

    class Creator : Parcelable.Creator<GameDeck> {
        override fun createFromParcel(parcel: Parcel): GameDeck {
            val id = parcel.readString()
            val size = parcel.readInt()
            val prompts = ArrayList<GamePrompt>(size)
            // For example, a stored count of 2 reads two prompts in a row, leaving the Parcel
            // after the second.
            repeat(size) {
                prompts.add(parcelableCreator<GamePrompt>().createFromParcel(parcel))
            }
            // Throws if the id read back is null; a non-null String id was written, so this holds
            // when writer and reader layouts match.
            return GameDeck(id!!, prompts)
        }

        override fun newArray(size: Int): Array<GameDeck?> {
            return arrayOfNulls(size)
        }
    }
}
