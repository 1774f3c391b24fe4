/*
 * Holds a prompt's id, optional text and optional category id for kotlinx.serialization and
 * Android Parcel transport, and a flag int marks a null category id, so writer and reader must
 * keep one field order.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Prompts(
    var promptId: Int,
    var prompt: String?,
    val categoryId: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(promptId)
        dest.writeString(prompt)
        val categoryId = categoryId
        // For example, categoryId 5 writes flag 1 and then 5, while null writes only flag 0.
        if (categoryId == null) {
            dest.writeInt(0) // Write a flag indicating categoryId is null
        } else {
            dest.writeInt(1) // Write a flag indicating categoryId is not null
            dest.writeInt(categoryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prompts> = object : Parcelable.Creator<Prompts> {
            override fun createFromParcel(parcel: Parcel): Prompts {
                // Kotlin evaluates arguments left to right, so the reads follow the write order,
                // and a 0 flag reads no further int.
                return Prompts(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Prompts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
