/*
 * Holds a terms-of-service hash and type as a value that kotlinx.serialization can serialize and
 * Android can pass as a Parcelable, with hand-written parcel code that writes and reads the two
 * strings in the same order.
 */
package com.aa.swipe.termsofservice.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TermsOfServiceRequest(
    val termsOfServiceHash: String,
    val termsOfServiceType: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(termsOfServiceHash)
        dest.writeString(termsOfServiceType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TermsOfServiceRequest> {
            // Reads the fields in write order. The !! throws if either string comes back null.
            override fun createFromParcel(parcel: Parcel) = TermsOfServiceRequest(
                termsOfServiceHash = parcel.readString()!!,
                termsOfServiceType = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<TermsOfServiceRequest?> = arrayOfNulls(size)
        }
    }
}
