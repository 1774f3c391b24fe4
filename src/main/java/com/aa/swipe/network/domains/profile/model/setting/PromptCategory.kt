/*
 * Holds a prompt category's numeric id and optional name for kotlinx.serialization and Android
 * Parcel transport, and writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PromptCategory(
    val categoryId: Int,
    val categoryName: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptCategory> = object : Parcelable.Creator<PromptCategory> {
            override fun createFromParcel(parcel: Parcel): PromptCategory {
                // Reads the id and then the name, matching the write order, and a name written as
                // null comes back as null.
                return PromptCategory(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PromptCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

}
