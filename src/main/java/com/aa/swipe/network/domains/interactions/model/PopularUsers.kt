/*
 * Models a page of popular users that can be built from serialized data and passed through Android
 * Parcels. PopularUsers.writeToParcel writes the item count, then each item, then the scalar
 * fields. PopularUsersCreator reads them back in the same order and hands each item to
 * PopularUsersItemCreator, so the writer and reader must stay in step field by field.
 */
package com.aa.swipe.network.domains.interactions.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PopularUsers(
    val items: List<PopularUsersItem>,
    val totalItems: Int,
    val maxResults: Int?,
    val pageIndex: Int,
    val pageSize: Int,
    val pageOffset: Int,
    val countSinceLastViewedDate: Int,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PopularUsers> = PopularUsersCreator()
    }

    @Serializable
    data class PopularUsersItem(
        val primaryPhotoUri: String?,
        val isAbovePopularityThreshold: Boolean,
    ) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PopularUsersItem> =
                PopularUsersItemCreator()
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(primaryPhotoUri)
            // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
            // true.
            dest.writeInt(if (isAbovePopularityThreshold) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(totalItems)
        // Presence flag, then the value when present.
        maxResults?.also { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeInt(pageIndex)
        dest.writeInt(pageSize)
        dest.writeInt(pageOffset)
        dest.writeInt(countSinceLastViewedDate)
    }
}

class PopularUsersCreator : Parcelable.Creator<PopularUsers> {
    /**
     * Reads fields in the same order that writeToParcel writes them. For example, maxResults of 20
     * is the two ints 1 and 20, while null is a single 0, so the flag decides whether a second int
     * is read.
     */
    override fun createFromParcel(parcel: Parcel): PopularUsers = PopularUsers(
        items = List(parcel.readInt()) { PopularUsers.PopularUsersItem.CREATOR.createFromParcel(parcel) },
        totalItems = parcel.readInt(),
        maxResults = if (parcel.readInt() == 0) null else parcel.readInt(),
        pageIndex = parcel.readInt(),
        pageSize = parcel.readInt(),
        pageOffset = parcel.readInt(),
        countSinceLastViewedDate = parcel.readInt(),
    )

    override fun newArray(size: Int): Array<PopularUsers?> = arrayOfNulls(size)
}

class PopularUsersItemCreator : Parcelable.Creator<PopularUsers.PopularUsersItem> {
    /**
     * Mirrors PopularUsersItem.writeToParcel by reading the nullable string first and then the int
     * flag.
     */
    override fun createFromParcel(parcel: Parcel) = PopularUsers.PopularUsersItem(
        primaryPhotoUri = parcel.readString(),
        isAbovePopularityThreshold = parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<PopularUsers.PopularUsersItem?> = arrayOfNulls(size)
}
