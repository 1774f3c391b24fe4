/*
 * Lets a list of SwlyAlc results be serialized with kotlinx.serialization and passed through an
 * Android Parcel by a hand-written CREATOR. writeToParcel writes the count and then each element,
 * and createFromParcel reads them back in the same order, so the two sides must change together.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class SwlyAlcResponse(val results: List<SwlyAlc>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwlyAlcResponse> = object : Parcelable.Creator<SwlyAlcResponse> {
            override fun createFromParcel(parcel: Parcel): SwlyAlcResponse {
                // The count is read first because the writer puts it before any element. For
                // example, 3 here means three SwlyAlc records follow, and the list is presized for
                // them.
                val resultSize = parcel.readInt()
                val resultList = ArrayList<SwlyAlc>(resultSize)
                (0 until resultSize).forEach { _ ->
                    val swlyAlc = parcelableCreator<SwlyAlc>().createFromParcel(parcel)
                    resultList.add(swlyAlc)
                }
                return SwlyAlcResponse(resultList)
            }

            override fun newArray(size: Int): Array<SwlyAlcResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(results.size)  // Write the size first

        results.forEach {
            it.writeToParcel(dest, flags)  // Write each SwlyAlc object
        }
    }
}
