/*
 * Holds one selectable option of a profile setting: display text and an optional numeric value.
 * kotlinx.serialization handles both, while name is left out of JSON but kept in the hand-written
 * parcel layout of text, presence flag plus value, then name.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProfileSettingSelectionDTO(
    var text: String? = null,
    var value: Int? = null,
    // Not part of the serialized form
    @Transient
    var name: String = "",
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(text)
        // Presence flag, followed by the value when present
        val value = value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        // name is never null, so the reader's non-null assertion on readString holds for parcels
        // written here.
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSettingSelectionDTO> = object : Parcelable.Creator<ProfileSettingSelectionDTO> {
            override fun createFromParcel(parcel: Parcel): ProfileSettingSelectionDTO {
                // Reads follow write order; a flag of 0 leaves value null without reading another
                // int.
                return ProfileSettingSelectionDTO(
                    parcel.readString(),
                    parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ProfileSettingSelectionDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
