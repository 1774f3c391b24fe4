/*
 * Carries whether the user tapped the boost button, with parcelling written by hand. writeToParcel
 * stores the flag as 1 or 0, and createFromParcel reads any nonzero int as true, so the two must
 * stay in step.
 */
package app.interstitial

import android.os.Parcel
import android.os.Parcelable

/**
 * Response wrapper for the peak time interstitial flow.
 */
data class PeakTimeInterstitialResponse(val didTapGetBoost: Boolean) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (didTapGetBoost) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PeakTimeInterstitialResponse> {
        override fun createFromParcel(parcel: Parcel): PeakTimeInterstitialResponse {
            return PeakTimeInterstitialResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PeakTimeInterstitialResponse?> {
            return arrayOfNulls(size)
        }
    }
}
