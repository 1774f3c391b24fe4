/*
 * Converts a profile attribute, with its nested responses, to and from an Android Parcel, and is
 * also marked for kotlinx serialization. writeToParcel and the CREATOR's createFromParcel must
 * handle the same fields in the same order, because a parcel has no field names. showOnProfile is
 * derived from isPublicVisible at construction and is never written to the parcel.
 */
package com.aa.swipe.profile.attributes.model.view

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Transient
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttributeView(
    val id: Int,
    val text: String,
    val category: Int = -1,
    val displayOrder: Int = -1,
    val isPublicVisible: Boolean? = null,
    val responses: List<ProfileAttributeSelectionView> = listOf(),
    val icons: List<String> = emptyList(),
    val contextTrackingId: String? = null,
) : Parcelable {
    // If not specified we assume the default (true)
    @Transient
    val showOnProfile = isPublicVisible == null || isPublicVisible

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileAttributeView> {
            override fun createFromParcel(parcel: Parcel): ProfileAttributeView {
                // Arguments are read in exactly the order writeToParcel writes them.
                return ProfileAttributeView(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    buildList {
                        // The count written before the responses says how many items to read, and
                        // each item reads its own fields.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<ProfileAttributeSelectionView>().createFromParcel(parcel))
                        }
                    },
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ProfileAttributeView?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(text)
            writeInt(category)
            writeInt(displayOrder)
            // The inner writeInt(1) runs before the outer call. So false writes 1 then 0, true
            // writes 1 then 1, and null writes a single 0.
            writeInt(
                isPublicVisible?.run {
                    writeInt(1)
                    if (this) 1 else 0
                } ?: 0,
            )
            writeInt(responses.size)
            responses.forEach {
                it.writeToParcel(dest, flags)
            }
            // This list is read back with createStringArrayList.
            writeStringList(icons)
            writeString(contextTrackingId)
        }
    }
}
