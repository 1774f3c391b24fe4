/*
 * Holds optional English and Spanish text for one name, and can be serialized with
 * kotlinx.serialization or passed through Android Parcels.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LocalizedNames(
    var en: String? = null,
    var es: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedNames> = object : Parcelable.Creator<LocalizedNames> {
            override fun createFromParcel(source: Parcel): LocalizedNames = LocalizedNames(source)
            override fun newArray(size: Int): Array<LocalizedNames?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads en then es, the order writeToParcel writes them; Parcel strings may be null, so unset
     * names come back as null.
     */
    private constructor(source: Parcel) : this(
        en = source.readString(),
        es = source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(es)
    }
}
