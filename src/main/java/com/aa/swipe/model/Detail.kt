/*
 * Describes a product feature record that can be read by kotlinx serialization, with its date
 * handled by UTCDateSerializer, and is also Parcelable by hand. writeToParcel and Creator must
 * keep the same field order: feature name, date, type name, text, then a presence flag before the
 * optional attribute value.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class Detail (
        val productFeature: ProductFeature,
        @Serializable(with = UTCDateSerializer::class)
        val createdAt: Date,
        val type: ProductType,
        val text: String?,
        val attributeValue: Int?
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(productFeature.name) // Product feature
        dest?.writeSerializable(createdAt)     // Date createdAt
        dest?.writeString(type?.name)          // Product type
        dest?.writeString(text)                // Text
        // A 0 or 1 flag comes before the value so that null can be told apart from any real
        // integer; for example, 5 is written as 1 then 5, and null as just 0.
        if (attributeValue == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(attributeValue)     // Attribute value
        }
    }

    // Implement the CREATOR
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = Creator()
    }

    class Creator : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            // Enum names are turned back into constants with valueOf, which throws if a written
            // name matches no constant.
            return Detail(
                ProductFeature.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date,
                ProductType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
