/*
 * Models a paged list of profile setting categories that kotlinx.serialization decodes from JSON,
 * where the list arrives under "items", and that Android components pass around as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must agree on one field order: the presence flag with
 * maxResults, then totalItems, the category count and each category's own parcel form.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSettingResponse(
    val maxResults: Int?,
    val totalItems: Int,
    @SerialName("items")
    val profileSettingCategories: List<ProfileSettingCategory>,
) : Parcelable {
    companion object {
        const val MAX_FILTERS_DEFAULT = 3

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSettingResponse> = object : Parcelable.Creator<ProfileSettingResponse> {
            override fun createFromParcel(parcel: Parcel): ProfileSettingResponse {
                // Arguments are read in the order writeToParcel wrote them; a flag of 0 gives a
                // null maxResults and consumes no second int.
                return ProfileSettingResponse(
                    parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
                    parcel.readInt(),
                    mutableListOf<ProfileSettingCategory>().let { list ->
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Each category is rebuilt by its Parcelize creator, which matches the
                            // per-item writeToParcel call in writeToParcel.
                            list.add(parcelableCreator<ProfileSettingCategory>().createFromParcel(parcel))
                        }
                        return@let list
                    },
                )
            }

            override fun newArray(size: Int): Array<ProfileSettingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Presence flag, followed by the value when present
        if (maxResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxResults)
        }
        dest.writeInt(totalItems)
        // The count goes before the items so the reader knows how many to read; an empty list
        // writes just 0.
        dest.writeInt(profileSettingCategories.size)
        profileSettingCategories.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
