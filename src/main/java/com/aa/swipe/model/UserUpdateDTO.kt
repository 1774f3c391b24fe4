/*
 * Holds a user's profile fields for an update request and can be passed between Android
 * components. With kotlinx serialization, each property maps to the JSON key in its @SerialName,
 * and id is left out of that output. For Parcel transport, writeToParcel and
 * CREATOR.createFromParcel must stay mirror images: each writes or reads fields in one fixed
 * order. Nullable objects and lists are marked with a leading 0 or 1 flag, and the lists of ints
 * and settings also carry their size. Anything added to the constructor must be added at the same
 * position in both Parcel methods.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.api.dto.GenderSearchCriteria
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.GenderSerializer
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UserUpdateDTO constructor(
    @Transient
    var id: String? = null,
    @SerialName("firstName")
    var name: String? = null,
    @SerialName("email")
    var email: String? = null,
    @SerialName("gender")
    @Serializable(with = GenderSerializer::class)
    var gender: Gender? = null,
    @SerialName("searchCriteria")
    var genderSearchCriteria: GenderSearchCriteria? = null,
    @SerialName("birthDate")
    @Serializable(with = UTCDateSerializer::class)
    var birthdate: Date? = null,
    @SerialName("occupation")
    var occupation: String? = null,
    @SerialName("education")
    var education: String? = null,
    @SerialName("faithStatement")
    var faithStatement: String? = null,
    @SerialName("essay")
    var aboutMe: String? = null,
    @SerialName("genderIdentities")
    var genderIdentities: List<Int>? = null,
    @SerialName("rootsNames")
    var roots: List<String>? = null,
    @SerialName("denominationNames")
    var denominations: List<String>? = null,
    @SerialName("userProfileAttributes")
    var userProfileSettings: List<ProfileSettingOption>? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: createFromParcel reads these values back positionally, so any mismatch shifts
     * every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(email)
        // The 0/1 flag tells the reader whether a payload follows, since the reader cannot tell
        // null from data on its own.
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The gender is stored by constant name and restored with Gender.valueOf, so renaming
            // a constant breaks parcels written under the old name.
            dest.writeString(gender!!.name)
        }
        if (genderSearchCriteria == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            genderSearchCriteria!!.writeToParcel(dest, flags)
        }
        // writeSerializable accepts null, so birthdate needs no presence flag.
        dest.writeSerializable(birthdate)
        dest.writeString(occupation)
        dest.writeString(education)
        dest.writeString(faithStatement)
        dest.writeString(aboutMe)

        if (genderIdentities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader can preallocate and loop; for
            // example, [3, 7] is written as 1, 2, 3, 7.
            dest.writeInt(genderIdentities!!.size)
            for(it in genderIdentities!!) {
                dest.writeInt(it)
            }
        }

        // writeStringList encodes null itself, and createStringArrayList turns that back into
        // null, so these lists need no flag.
        dest.writeStringList(roots)
        dest.writeStringList(denominations)

        // This uses the same flag-then-size layout as genderIdentities, but each option writes its
        // own fields.
        if (userProfileSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userProfileSettings!!.size)
            for (it in userProfileSettings!!) {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserUpdateDTO> {
            // Every read here follows the exact order of writeToParcel.
            override fun createFromParcel(parcel: Parcel): UserUpdateDTO {
                val id: String? = parcel.readString()
                val name: String? = parcel.readString()
                val email: String? = parcel.readString()
                val gender: Gender?
                if (parcel.readInt() == 0) {
                    gender = null
                } else {
                    // The !! relies on flag 1 always being followed by a written name.
                    gender = Gender.valueOf(parcel.readString()!!)
                }
                val genderSearchCriteria: GenderSearchCriteria?
                if (parcel.readInt() == 0) {
                    genderSearchCriteria = null
                } else {
                    genderSearchCriteria = GenderSearchCriteria.CREATOR.createFromParcel(parcel)
                }
                val birthdate: Date? = parcel.readSerializable() as Date?
                val occupation: String? = parcel.readString()
                val education: String? = parcel.readString()
                val faithStatement: String? = parcel.readString()
                val aboutMe: String? = parcel.readString()
                val genderIdentities: MutableList<Int>?
                if (parcel.readInt() == 0) {
                    genderIdentities = null
                } else {
                    var idsSize: Int = parcel.readInt()
                    genderIdentities = ArrayList(idsSize)
                    // With idsSize 0 the range 0..-1 is empty, so an empty list is returned rather
                    // than null.
                    for (i in 0..idsSize-1) {
                        genderIdentities.add(parcel.readInt())
                    }
                }
                val roots: MutableList<String>? = parcel.createStringArrayList()
                val denominations: MutableList<String>? = parcel.createStringArrayList()
                val profileList: MutableList<ProfileSettingOption>?
                if (parcel.readInt() == 0) {
                    profileList = null
                } else {
                    var profileListSize: Int = parcel.readInt()
                    profileList = ArrayList(profileListSize)
                    for (i in 0..profileListSize-1) {
                        profileList.add(
                            ProfileSettingOption.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                // The arguments are positional and must follow the constructor's declaration
                // order.
                return UserUpdateDTO(
                    id, name, email, gender, genderSearchCriteria, birthdate, occupation, education,
                    faithStatement, aboutMe, genderIdentities, roots, denominations, profileList
                )
            }

            // Parcelable.Creator requires this; it returns a null-filled array of the requested
            // size.
            override fun newArray(size: Int): Array<UserUpdateDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
