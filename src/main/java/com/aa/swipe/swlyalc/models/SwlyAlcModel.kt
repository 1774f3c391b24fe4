/*
 * Holds optional display and purchase fields for one offer, and can be serialized with
 * kotlinx.serialization or passed through an Android Parcel. The hand-written Parcelable writes
 * the fields in a fixed order in writeToParcel, and CREATOR reads them back in that same order.
 */
package com.aa.swipe.swlyalc.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SwlyAlcModel(
  val title: String? = null,
  val subTitle: String? = null,
  val cta: String? = null,
  val bannerUrl: String? = null,
  val appRateCardKey: Int? = null,
  val refId: String? = null,
  val vendorProductId: String? = null,
  val currency: String? = null,
  val price: Float? = null,
  val promoId: String? = null,
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SwlyAlcModel> =
      object : Parcelable.Creator<SwlyAlcModel> {
        override fun createFromParcel(parcel: Parcel): SwlyAlcModel {
          // Reads must follow writeToParcel's order exactly. For example, reading price before
          // currency would shift every later field. For the two nullable numbers, a leading 0 flag
          // yields null and 1 means the value follows.
          return SwlyAlcModel(
            title = parcel.readString(),
            subTitle = parcel.readString(),
            cta = parcel.readString(),
            bannerUrl = parcel.readString(),
            appRateCardKey = if (parcel.readInt() == 0) null else parcel.readInt(),
            refId = parcel.readString(),
            vendorProductId = parcel.readString(),
            currency = parcel.readString(),
            price = if (parcel.readInt() == 0) null else parcel.readFloat(),
            promoId = parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<SwlyAlcModel?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(subTitle)
    dest.writeString(cta)
    dest.writeString(bannerUrl)
    // Nullable primitives are written as a presence flag (0/1) followed by the value
    appRateCardKey.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    dest.writeString(refId)
    dest.writeString(vendorProductId)
    dest.writeString(currency)
    // The presence flag is always an Int, even though the price itself is written as a Float.
    price.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeFloat(it)
      }
    }
    // promoId is the last field, matching the final read in createFromParcel.
    dest.writeString(promoId)
  }
}
