/*
 * Carries the result of editing one profile setting across a Parcel: the setting ID, the chosen
 * selections and the dealbreaker flag. writeToParcel and the companion creator read and write the
 * fields in the same order. Equality and hashing compare exactly those three fields.
 */
package com.aa.swipe.v3.preferences

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO

data class PreferenceEditResult(
    val settingId: Int,
    val selections: ArrayList<ProfileSettingSelectionDTO>,
    val isDealbreaker: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PreferenceEditResult> {
        override fun createFromParcel(parcel: Parcel): PreferenceEditResult {
            val id = parcel.readInt()
            // The count written before the selections says how many to read. Reading in any order
            // other than the one writeToParcel uses would misalign every later field.
            val size = parcel.readInt()
            val selections = ArrayList<ProfileSettingSelectionDTO>(size)
            repeat(size) {
                val selection = ProfileSettingSelectionDTO.CREATOR.createFromParcel(parcel)
                selections.add(selection)
            }
            // Booleans travel as ints: true is written as 1, and any nonzero int reads back as
            // true.
            val isDealbreaker = parcel.readInt() != 0
            return PreferenceEditResult(id, selections, isDealbreaker)
        }

        override fun newArray(size: Int): Array<PreferenceEditResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(settingId)
        parcel.writeInt(selections.size)

        selections.forEach { selection ->
            selection.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (isDealbreaker) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PreferenceEditResult) return false

        if (settingId != other.settingId) return false
        if (selections != other.selections) return false
        return isDealbreaker == other.isDealbreaker
    }

    override fun hashCode(): Int {
        var result = settingId.hashCode()
        result = 31 * result + selections.hashCode()
        result = 31 * result + isDealbreaker.hashCode()
        return result
    }
}
