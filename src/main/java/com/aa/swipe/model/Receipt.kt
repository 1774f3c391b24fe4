/*
 * Receipt carries the details of one paid order, read from JSON through kotlinx serialization,
 * where two JSON keys map to differently named properties, and passed between Android components
 * as a Parcelable. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so a field added, removed or moved
 * in one must change in the other too.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Receipt(

    val orderNumber: Long,
    val orderTotal: Float,
    @SerialName(value = "orderTotalWithSalesTax")
    val orderTotalWithTax: Float,
    @SerialName(value = "salesTaxAmount")
    val salesTax: Float,
    val referenceNumber: String,
    val paymentDate: String?,
    val renewalDate: String?,
    val renewalAmount: Float?,
    val paymentType: String,
    var disclaimer: ArrayList<String>,
    val taxTerms: ArrayList<String>,
) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = Creator()
    }

    class Creator : Parcelable.Creator<Receipt> {
        /**
         * The non-null asserts on referenceNumber, paymentType and both lists match non-null
         * properties, so they hold for any parcel that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) =
            Receipt(
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )

        override fun newArray(size: Int): Array<Receipt?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderNumber)
        dest.writeFloat(orderTotal)
        dest.writeFloat(orderTotalWithTax)
        dest.writeFloat(salesTax)
        dest.writeString(referenceNumber)
        dest.writeString(paymentDate)
        dest.writeString(renewalDate)
        // Parcel has no nullable float, so an int flag comes first: null writes only 0, while 4.99
        // writes 1 and then 4.99, and the reader reads the float only after a nonzero flag.
        if (renewalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(renewalAmount)
        }

        dest.writeString(paymentType)
        dest.writeStringList(disclaimer)
        dest.writeStringList(taxTerms)
    }
}
