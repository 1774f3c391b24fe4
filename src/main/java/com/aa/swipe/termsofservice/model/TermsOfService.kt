/*
 * Holds a terms-of-service record that can be serialized with kotlinx.serialization and sent
 * through an Android Parcel. writeToParcel writes the status as its enum name and then three
 * strings, and CREATOR reads them back in that exact order, so reordering either side would swap
 * fields.
 */
package com.aa.swipe.termsofservice.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.termsofservice.adapter.TermsOfServiceStatus
import kotlinx.serialization.Serializable

@Serializable
data class TermsOfService(
    val status: TermsOfServiceStatus,
    val lastUpdatedOn: String,
    val termsOfServiceHash: String,
    val termsOfServiceType: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsOfService> = object : Parcelable.Creator<TermsOfService> {
            override fun createFromParcel(parcel: Parcel): TermsOfService {
                // Each readString is forced non-null and the status name goes through valueOf. A
                // parcel not written by writeToParcel throws here instead of giving a partial
                // object.
                return TermsOfService(
                    TermsOfServiceStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TermsOfService?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name, not its ordinal, is stored so that valueOf on the reading side can map it
        // back.
        dest.writeString(status.name)
        dest.writeString(lastUpdatedOn)
        dest.writeString(termsOfServiceHash)
        dest.writeString(termsOfServiceType)
    }
}
