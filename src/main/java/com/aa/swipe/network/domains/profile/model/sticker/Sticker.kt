/*
 * Holds one sticker that kotlinx.serialization reads from JSON, mapping the imageUrl and keywords
 * keys onto stickerUrl and tags, and that Android can pass between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel are a matched pair that must write and read the
 * fields in the same order. selectedPosition is the only field that can change after construction.
 */
package com.aa.swipe.network.domains.profile.model.sticker

import android.os.Parcel
import android.os.Parcelable
import profileitems.ProfileItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class Sticker(
    val id: Int,
    val category: String,
    val profileAttributeId: Int,
    var selectedPosition: Int?,
    val title: String,
    @SerialName("imageUrl") val stickerUrl: String?,
    val headline: String,
    val body: String,
    @SerialName("keywords") val tags: List<String> = emptyList(),
    // 0 marks a sticker another member can send; a missing key counts as 0.
    val type: Int = 0,
) : Parcelable, ProfileItem {

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(category)
        dest.writeInt(profileAttributeId)
        // Presence flag, followed by the value only when it is set
        val selectedPosition = selectedPosition
        if (selectedPosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, position 3 is written as 1 then 3, while null is written as a single 0,
            // so the reader consumes one or two ints.
            dest.writeInt(selectedPosition)
        }
        dest.writeString(title)
        // stickerUrl may be null here, and the reader keeps it nullable.
        dest.writeString(stickerUrl)
        dest.writeString(headline)
        dest.writeString(body)
        dest.writeStringList(tags)
        dest.writeInt(type)
    }

    companion object {
		@JvmField val CREATOR: Parcelable.Creator<Sticker> = object : Parcelable.Creator<Sticker> {
            override fun createFromParcel(parcel: Parcel): Sticker {
                // Reads must follow the writeToParcel order exactly, since reordering either side
                // shifts every later field. The !! on category, title, headline, body and tags
                // throws if any of those reads back as null.
                return Sticker(
                    id = parcel.readInt(),
                    category = parcel.readString()!!,
                    profileAttributeId = parcel.readInt(),
                    selectedPosition = if (parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString()!!,
                    stickerUrl = parcel.readString(),
                    headline = parcel.readString()!!,
                    body = parcel.readString()!!,
                    tags = parcel.createStringArrayList()!!,
                    type = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Sticker?> {
                return arrayOfNulls(size)
            }
        }

        const val SELECTED = 1
    }
}
