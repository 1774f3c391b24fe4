/*
 * Holds a game's metadata and deck, read from JSON with the metadata under the "game" key. For
 * Android parcels it writes the metadata and then the deck into the same Parcel, and its Creator
 * reads them back in that same order.
 */
package com.aa.swipe.model.game

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Game(
    @SerialName("game")
    val gameMetaData: GameMetaData,
    val deck: GameDeck = GameDeck(""),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        gameMetaData.writeToParcel(dest, flags)
        deck.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = Creator()
    }

    class Creator : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            // Reads must follow writeToParcel's order, metadata before deck, because both share
            // one Parcel.
            return Game(
                parcelableCreator<GameMetaData>().createFromParcel(parcel),
                GameDeck.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }
}
