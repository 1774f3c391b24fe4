/*
 * Holds one profile essay's settings, serializable with kotlinx.serialization and passable through
 * Android Parcels by hand-written parcel code. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, with booleans stored as ints and the nullable visibility
 * flag stored as a presence marker followed by its value.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProfileEssay(
    val essayId: Int,
    val essayTitle: String,
    val isEditable: Boolean,
    val isPublicVisible: Boolean?,
    val isShowOnProfileUserEditable: Boolean,
    val minCharacters: Int,
    val maxCharacters: Int,
    val categoryId: Int,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(essayId)
        dest.writeString(essayTitle)
        dest.writeInt(if (isEditable) 1 else 0)
        // A null flag writes a single 0, while true writes 1 then 1 and false writes 1 then 0, so
        // the reader knows whether a second int follows.
        isPublicVisible?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeInt(if (isShowOnProfileUserEditable) 1 else 0)
        dest.writeInt(minCharacters)
        dest.writeInt(maxCharacters)
        dest.writeInt(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ProfileEssay> {
                override fun createFromParcel(parcel: Parcel) =
                    ProfileEssay(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<ProfileEssay>(size)
            }
    }
}
