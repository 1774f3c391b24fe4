/*
 * Holds one rate-card package offer and carries it between Android components as a Parcelable.
 * writeToParcel writes each field in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in that same sequence, so a field added, removed or moved in one must be changed the same
 * way in the other. Lists travel as a size followed by their elements, the two enums as their
 * constant names, and the Boolean as an Int.
 */
package app.ratecard

import android.os.Parcel
import android.os.Parcelable
import com.e2p.network._openapigen.affinityratecard._enum.OfferType

/**
 * Of the 25 constructor properties, only promoId, title and subTitle are nullable; equals,
 * hashCode and copy come from the data class and cover all of them.
 */
data class RateCardPackage(
    val features: List<Feature>,
    val displayOrder: Int,
    val vendorProductId: String,
    val description: String,
    val isDefault: Boolean,
    val bannerUrl: String,
    val purchasableCTAs: List<PurchasableCta>,
    val disclaimer: String,

    val price: Float,
    val pricePerUnit: Float,

    val perUnitDescription: String,
    val unitPriceGroup: String,
    val count: Int,
    val highlightDescription: String,
    val offerType: OfferType,
    val renewalPrice: Float,
    val renewalPricePerUnit: Float,
    val upgradeRenewalPrice: Float,
    val offerId: String,
    val currencySymbol: String,
    val promoId: String?,
    val title: String?,
    val subTitle: String?,
    val template: BannerVisibility,
    val currencyCode: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateCardPackage> = object : Parcelable.Creator<RateCardPackage> {
            override fun createFromParcel(parcel: Parcel): RateCardPackage {
                // The size is read first, then that many Features are read through Feature.CREATOR
                // directly; for example, a size of 2 gives two reads, matching the inline writes
                // in writeToParcel.
                val features = List(parcel.readInt()) {
                    Feature.CREATOR.createFromParcel(parcel)
                }.toList()
                val order = parcel.readInt()
                // The writer never writes null for these fields, so a null here means the reads
                // are out of step with the writes, and the !! throws.
                val productId = parcel.readString()!!
                val description = parcel.readString()!!
                // Any nonzero Int reads as true; the writer only produces 1 or 0.
                val isDefault = parcel.readInt() != 0
                val bannerUrl = parcel.readString()!!
                // Elements are read as written; a null entry is kept as is.
                @Suppress("UNCHECKED_CAST")
                val ctas = List(parcel.readInt()) {
                    // This reads what writeParcelable wrote, looking up the element's class with
                    // this class's loader.
                    parcel.readParcelable<PurchasableCta>(RateCardPackage::class.java.classLoader)
                } as List<PurchasableCta>
                val disclaimer = parcel.readString()!!
                val price = parcel.readFloat()
                val pricePerUnit = parcel.readFloat()
                val perUnit = parcel.readString()!!
                val group = parcel.readString()!!
                val count = parcel.readInt()
                val highlightDescription = parcel.readString()!!
                // valueOf throws IllegalArgumentException unless the string exactly matches an
                // OfferType constant name.
                val offerType = OfferType.valueOf(parcel.readString()!!)
                val renewal = parcel.readFloat()
                val renewalPricePerUnit = parcel.readFloat()
                val upgradeRenewalPrice = parcel.readFloat()
                val offerId = parcel.readString()!!
                val currencySymbol = parcel.readString()!!
                // promoId, title and subTitle are read without !! because the writer may store
                // null for them.
                val promoId = parcel.readString()
                val title = parcel.readString()
                val subTitle = parcel.readString()
                val template = BannerVisibility.valueOf(parcel.readString()!!)
                val currencyCode = parcel.readString()!!
                return RateCardPackage(
                    features = features,
                    displayOrder = order,
                    vendorProductId = productId,
                    description = description,
                    isDefault = isDefault,
                    bannerUrl = bannerUrl,
                    purchasableCTAs = ctas,
                    disclaimer = disclaimer,
                    price = price,
                    pricePerUnit = pricePerUnit,
                    perUnitDescription = perUnit,
                    unitPriceGroup = group,
                    count = count,
                    highlightDescription = highlightDescription,
                    offerType = offerType,
                    renewalPrice = renewal,
                    renewalPricePerUnit = renewalPricePerUnit,
                    upgradeRenewalPrice = upgradeRenewalPrice,
                    offerId = offerId,
                    currencySymbol = currencySymbol,
                    promoId = promoId,
                    title = title,
                    subTitle = subTitle,
                    template = template,
                    currencyCode = currencyCode,
                )
            }

            // The returned array holds only nulls, one slot for each element of the requested
            // size.
            override fun newArray(size: Int): Array<RateCardPackage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside apply, this is dest, so every write goes to the same Parcel in the order that
        // createFromParcel expects.
        dest.apply {
            // Collections ///
            writeInt(features.size)
            // Each Feature writes its fields directly with no class name in front, which is why
            // the reader calls Feature.CREATOR rather than readParcelable.
            features.forEach { it.writeToParcel(this, flags) }

            // int ////
            writeInt(displayOrder)

            // String ////
            writeString(vendorProductId)
            writeString(description)

            // Boolean ////
            writeInt(if (isDefault) 1 else 0)

            // String ////
            writeString(bannerUrl)

            // Collection////
            writeInt(purchasableCTAs.size)
            // writeParcelable writes each element's class name before its fields, unlike the
            // Feature loop above, and the reader depends on that.
            purchasableCTAs.forEach { writeParcelable(it, flags) }

            // String////
            writeString(disclaimer)

            // float ////
            writeFloat(price)
            writeFloat(pricePerUnit)

            // String////
            writeString( perUnitDescription)
            writeString(unitPriceGroup)

            //Int////
            writeInt(count)

            //String////
            writeString(highlightDescription)

            // Enum ////
            writeString(offerType.name)

            //float////
            writeFloat(renewalPrice)
            writeFloat(renewalPricePerUnit)
            writeFloat(upgradeRenewalPrice)

            //String ////
            writeString(offerId)

            // String ////
            writeString(currencySymbol)
            // writeString accepts null, which these three nullable fields may hold.
            writeString(promoId)
            writeString(title)
            writeString(subTitle)

            // Enum ////
            writeString(template.name)

            // String ////
            writeString(currencyCode)
        }
    }
}
