package app.ratecard

import android.os.Parcel
import android.os.Parcelable

/**
 * One feature line of a rate card package. It travels inside RateCardPackage's parcel, which calls
 * CREATOR and writeToParcel directly (no class name is written). No file held it; written from
 * its callers (RateCardPackage, RateCardStateProvider).
 */
data class Feature(
    val title: String,
    val subTitle: String,
    val type: FeatureType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = object : Parcelable.Creator<Feature> {
            override fun createFromParcel(parcel: Parcel): Feature = Feature(
                title = parcel.readString().orEmpty(),
                subTitle = parcel.readString().orEmpty(),
                type = FeatureType.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
        }
    }
}
