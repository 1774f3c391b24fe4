/*
 * Root pairs an optional name with a numeric id, read from the JSON keys "name" and "id", and is
 * also Parcelable. writeToParcel writes the name and then the id, and createFromParcel reads them
 * in that order.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Root(
    @SerialName(value = "name")
    var rootsName: String? = null,
    @SerialName(value = "id")
    var rootsId: Int
) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Root> = Creator()
    }

    class Creator : Parcelable.Creator<Root> {

        /**
         * The name is read as a nullable string because rootsName may be null, while the id has no
         * default and so must be present in JSON.
         */
        override fun createFromParcel(parcel: Parcel) = Root(
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Root?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rootsName)
        dest.writeInt(rootsId)
    }
}
